/*
 * Shows a between-levels screen with a header image and two buttons, and drives an overlay sprite
 * from a per-frame handler. Setup runs initScene, which builds and initializes the FlowerBonus
 * overlay, then loadAll. The next button advances MenuScene.level, refills the timer and tiles,
 * and hands pauseScene.scene to engine.a. The menu button also advances the level but hands
 * menuScene.scene over instead. Both buttons clear the static BonusItem shield and bonus flags,
 * which PauseScene's update handler tests.
 */
package app.scene;

import android.content.Context;

import app.bonus.BonusItem;
import app.bonus.FlowerBonus;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.Board;
import com.dranera.picacup.Tile;
import sound.SoundEffects;

public class NextLevelScene extends BaseScene {
	
	
	/**
	 * Static and set only by the menu button here, so it outlives this scene instance; nothing in
	 * this class clears it.
	 */
	public static boolean returnedToMenu = false;

	private org.anddev.andengine.opengl.c.d.b_2 completeRegion;
	public org.anddev.andengine.opengl.c.d.b_2 nextRegion;
	public org.anddev.andengine.opengl.c.d.b_2 gotoMenuRegion;


	org.anddev.andengine.opengl.c.a.a.a_2 completeTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 nextTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 menuTexture;


	org.anddev.andengine.d.e.c_2 completeButton, nextButton, menuButton;

	/**
	 * Package-private and null until code in app.scene assigns it; the next button's handler
	 * dereferences it, so it has to be set before that button is touched.
	 */
	PauseScene  pauseScene = null;
	MenuScene menuScene = null;
	LoadingScene loadingScene = null;
		
	FlowerBonus overlayLayer;
	
	public void initScene(Context ctx, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(ctx, engine, camera);
		overlayLayer = new FlowerBonus();
		overlayLayer.initScene(ctx, engine, camera);
	}
	
	@Override
	public void loadTextures() {

		completeTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(completeTexture);
		nextTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(nextTexture);
		menuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(menuTexture);

		completeRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(completeTexture, context, "NextLevel/completelevel.png", 0,0);
		nextRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(nextTexture, context, "NextLevel/nextlevel.png", 0,0);
		gotoMenuRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(menuTexture, context, "NextLevel/gotomenu.png", 0,0);

	}
	
	@Override
	public void createScene() {

		scene = new org.anddev.andengine.d.c.b_2();
		// Half of camera.e() minus half of nextRegion.b(), truncated to int; with 800 and 182 this
		// is 400 - 91 = 309, and the header sits 50 to the right of it. nextRegion is null until
		// loadTextures has run.
		int centerX = (int) (( camera.e()  / 2) - (nextRegion.b() / 2));

		// Added only with scene.b and given no touch override, unlike the two buttons below, which
		// are also passed to scene.a.
		completeButton = new org.anddev.andengine.d.e.c_2(centerX+50, 70, 500,89, completeRegion);
		scene.b(completeButton);
		
		nextButton = new org.anddev.andengine.d.e.c_2(290, 320, 182, 50, nextRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // The body runs only for events whose e() is 0, but every event is still
                    // reported as handled by returning true.
                    if(pSceneTouchEvent.e() == 0) {
						SoundEffects.play(2);
                    	com.dranera.picacup.MenuScene.level++;
                    	com.dranera.picacup.MenuScene.time = 100;
                    	nextButton.d(0.6f);
                    	// Tiles are reset first, then each tile sprite is moved back to its stored
                    	// x and y and given d(1f), so the next level starts from the board's home
                    	// layout.
                    	Board.resetTiles();

        				for (Tile tile : Board.tiles) {
    						tile.sprite.a((float) tile.x, (float) tile.y);
    						tile.sprite.d(1f);

        				}

	                	engine.a(pauseScene.scene);
	                	nextButton.d(1f);
	                	
	                	overlayLayer.hideFlowers();
	                	// PauseScene's update handler hands nextLevelScene.scene to the engine
	                	// whenever shieldActive is true, so this flag must be cleared here or play
	                	// would jump straight back to this screen.
	                	BonusItem.shieldActive = false;
	                	BonusItem.bonusActive = false;
	                	pauseScene.itemPanel.resetBonus();
                    }
                    return true;
            };
		};

		scene.b(nextButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) nextButton);
		
		
		
		menuButton = new org.anddev.andengine.d.e.c_2(290, 370, 182, 50, gotoMenuRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
						SoundEffects.play(2);
                    	// The level is advanced here too, but unlike the next button the timer and
                    	// tiles are left as they are.
                    	com.dranera.picacup.MenuScene.level++;
                    	returnedToMenu = true;
                    	menuButton.d(0.6f);
                	    // menuScene must be assigned before this button is pressed.
                	    engine.a(menuScene.scene);
                	    menuScene.resetButtons();
	                	menuButton.d(1f);
	                	overlayLayer.hideFlowers();
	                	BonusItem.shieldActive = false;
	                	BonusItem.bonusActive = false;

                    }
                    return true;
            };
		};

		scene.b(menuButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) menuButton);

		scene.a(new org.anddev.andengine.d.c.a.b_2(255,255,255));
		overlayLayer.enterScene(scene);

		
		// Each frame adds 1 to angle and, while it is below 360, also adds stepSize, so from 3 it
		// runs 3, 7, 11 ... 359; the next frame's increment gives 360, which resets it to 3.
		scene.a(new org.anddev.andengine.c.b.a_2() {
			@Override
			public void a(float pSecondsElapsed) {
				angle++;
				if(angle<360){
					angle+=stepSize;
				}
				else{
					angle = stepSize;
				}
				overlayLayer.hoaSprite.b(angle);
			}
		});
		
	}
	
	/**
	 * Both are set by the constructor below and changed only by the update handler registered in
	 * createScene.
	 */
	int angle;
	int stepSize;
	public NextLevelScene() {
		stepSize = 3;
		angle = stepSize;
	}

	/**
	 * Textures must come first because createScene builds every sprite from the regions that
	 * loadTextures assigns.
	 */
	public void loadAll() {
		this.loadTextures();
		this.createScene();
	}

}
