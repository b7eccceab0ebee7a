/*
 * Builds the theme screen from four option buttons, a tick marker and an OK button, all placed at
 * fixed coordinates. Each option's handler calls selectTheme with its number and moves the tick to
 * that option's coordinates. OK either calls LoadingScene.startGame, when settingsChanged is set,
 * or hands menuScene.scene back to engine.a. Setup runs initScene, then load, which loads textures
 * before building the scene.
 */
package app.scene;

import android.content.Context;

import com.dranera.picacup.BaseScene;
import sound.SoundEffects;

/**
 * Theme selection screen with four options; the choice goes to the static selectedTheme, which
 * resetGame reads as Board.themeId.
 */
public class SettingScene extends BaseScene {
	
	
	org.anddev.andengine.opengl.c.d.b_2 settingRegion;
	org.anddev.andengine.opengl.c.d.b_2 frameRegion;
	org.anddev.andengine.opengl.c.d.b_2 tickRegion;
	org.anddev.andengine.opengl.c.d.b_2 okRegion;


	org.anddev.andengine.opengl.c.a.a.a_2 settingTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 frameTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 tickTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 okTexture;


	org.anddev.andengine.d.e.c_2 titleSprite, optionButton, selectedTickSprite, okButton;

	MenuScene menuScene = null;
	LoadingScene  loadingScene = null;
	/**
	 * Static, so the choice and the changed flag persist across instances and rebuilds; the
	 * default theme is 2.
	 */
	public static int selectedTheme = 2;
	/**
	 * Set by selectTheme; nothing in this class clears it.
	 */
	public static boolean settingsChanged = false;
	public void initScene(Context ctx, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(ctx, engine, camera);
	}
	
	@Override
	public void loadTextures() {


		// Each texture holds one image at 0,0; createScene reads settingRegion.b() to centre the
		// title and the OK button.
		settingTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		settingRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(settingTexture, context, "Setting/Settingitem.png", 0,0);
		engine.h().a(settingTexture);
		frameTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		frameRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(frameTexture, context, "Setting/Ovuong.png", 0,0);
		engine.h().a(frameTexture);

		tickTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		tickRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(tickTexture, context, "Setting/tick1.png", 0,0);
		engine.h().a(tickTexture);
		
		okTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		okRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(okTexture, context, "Setting/OK.png", 0,0);
		engine.h().a(okTexture);


	}
	
	@Override
	public void createScene() {

		scene = new org.anddev.andengine.d.c.b_2();
		int centerX = (int) (( camera.e()  / 2) - (settingRegion.b() / 2));
		titleSprite = new org.anddev.andengine.d.e.c_2(centerX, 100, settingRegion);
		scene.b(titleSprite);
		
		// optionButton is reassigned for each of the four options. Every instance is added to the
		// scene before the next assignment, so all four stay attached, while the field ends up
		// holding the last one.
		optionButton = new org.anddev.andengine.d.e.c_2(70, 260,  frameRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	selectTheme(1);
                		// selectedTickSprite is read when the touch happens, and by then
                		// createScene has assigned it below.
                		selectedTickSprite.a(70, 260);

                    }
                    return true;
            };
		};

		scene.b(optionButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) optionButton);

		// The options are 200 apart on x, at 70, 270, 470 and 670, all at y 260, and are numbered
		// 1 to 4.
		optionButton = new org.anddev.andengine.d.e.c_2(270, 260,  frameRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	selectTheme(2);
                		selectedTickSprite.a(270, 260);

                    }
                    return true;
            };
		};

		scene.b(optionButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) optionButton);
		
		optionButton = new org.anddev.andengine.d.e.c_2(470, 260,  frameRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	selectTheme(3);
                		selectedTickSprite.a(470, 260);

                    }
                    return true;
            };
		};

		scene.b(optionButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) optionButton);

		optionButton = new org.anddev.andengine.d.e.c_2(670, 260,  frameRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	selectTheme(4);
                		selectedTickSprite.a(670, 260);

                    }
                    return true;
            };
		};

		scene.b(optionButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) optionButton);


		// Starts at 270, 260, the second option's coordinates, matching the default selectedTheme
		// of 2.
		selectedTickSprite = new org.anddev.andengine.d.e.c_2(270, 260 , 64,61, tickRegion);
		scene.b(selectedTickSprite);
		
		
		
		okButton = new org.anddev.andengine.d.e.c_2(centerX, 400, 182, 50, okRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	okButton.d(0.6f);
	                	okButton.d(1f);
	             		// menuScene is null until assigned from the same package and is used on
	             		// both paths, so it must be set before OK is touched.
	             		menuScene.resetButtons();
	                	// A changed theme goes through LoadingScene.startGame; with no change, the
	                	// menu scene is handed straight to engine.a.
	                	if(settingsChanged)
	                		LoadingScene.startGame();
	                	else
	                		engine.a(menuScene.scene);
                    }
                    return true;
            };
		};

		scene.b(okButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) okButton);
		scene.a(new org.anddev.andengine.d.c.a.b_2(255,255,255));
	}
	
	/**
	 * A tap on another theme sets settingsChanged; a tap on the ticked one changes nothing, so a
	 * change already made stays until it is applied.
	 */
	public void selectTheme(int theme){
		if(selectedTheme!=theme){
			selectedTheme = theme;
			settingsChanged = true;
		}
	}
	
	/**
	 * loadTextures must run first because createScene builds every sprite from the regions it
	 * assigns.
	 */
	public void load() {
		this.loadTextures();
		this.createScene();
	}
	
}
