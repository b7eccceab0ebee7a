/*
 * Builds the pause menu: an image, a resume button that hands pauseScene.scene back to engine.a,
 * and an exit button that saves high scores and ends the process. Setup runs initScene, then
 * reload, whose loadTextures must finish before createScene reads the regions. pauseScene is
 * public and must be assigned before resume is touched.
 */
package app.scene;

import android.content.Context;

import app.score.HighScoreHud;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.GameHolder;
import sound.MusicPlayer;
import sound.SoundEffects;

public class ResumeScene extends BaseScene {
	
	private org.anddev.andengine.opengl.c.d.b_2 resumeRegion;
	public org.anddev.andengine.opengl.c.d.b_2 pikachuRegion;
	public org.anddev.andengine.opengl.c.d.b_2 exitRegion;

	org.anddev.andengine.opengl.c.a.a.a_2 resumeTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 pikachuTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 exitTexture;

	org.anddev.andengine.d.e.c_2  resumeButton, pikachuButton, exitButton;
		
	public PauseScene  pauseScene = null;
	

	public void initScene(Context ctx, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(ctx, engine, camera);
	}
	
	@Override
	public void loadTextures() {

		resumeTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(resumeTexture);
		pikachuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(pikachuTexture);
		exitTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(exitTexture);

		resumeRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(resumeTexture, context, "Resume/res.png", 0,0);
		pikachuRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(pikachuTexture, context, "Resume/pikachu.png", 0,0);
		exitRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(exitTexture, context, "Resume/Exits.png", 0,0);

	}
	
	@Override
	public void createScene() {

		scene = new org.anddev.andengine.d.c.b_2();
		int centerX = (int) (( camera.e()  / 2) - (resumeRegion.b() / 2));
		pikachuButton = new org.anddev.andengine.d.e.c_2(centerX -100, 50, pikachuRegion);
		scene.b(pikachuButton);
		
		// Placed at centerX, which is half of camera.e() minus half of resumeRegion.b(); the exit
		// button sits 50 lower at 330, matching the height of 50 given here.
		resumeButton = new org.anddev.andengine.d.e.c_2(centerX, 280, 182, 50, resumeRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	returnToGame();
    					// Undoes the music toggle made by PauseScene's pause button, and the
    					// banner shown there is hidden again.
    					MusicPlayer.toggle();
    					GameHolder.getInstance().gameplay.hideBanner();
                    }
                    return true;
            };
		};

		scene.b(resumeButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) resumeButton);

		
		exitButton = new org.anddev.andengine.d.e.c_2(centerX, 330, 182, 50, exitRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
		    			SoundEffects.play(2);
                    	// Scores are saved before System.exit(0) because that call ends the
                    	// process, and nothing after it runs.
                    	HighScoreHud.saveScores();
                    	System.exit(0);
                    }
                    return true;
            };
		};

		scene.b(exitButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) exitButton);

		scene.a(new org.anddev.andengine.d.c.a.b_2(255,255,255));
		
		// Runs when the scene is built, not when it is shown, so the banner call happens once per
		// createScene.
		GameHolder.getInstance().gameplay.showBanner();
	}
	
	public void returnToGame(){
		
		engine.a(pauseScene.scene);
	}
	
	public void reload(){
		this.loadTextures();
		this.createScene();
	}
	
}
