/*
 * Builds and runs the end-of-game screen: a title sprite, a heading sprite, a star sprite, a score
 * text and a button that returns to the menu. buildScene runs loadTextures before createScene
 * because every sprite is built from a region that loadTextures fills. A per-frame handler copies
 * the static score, held by the other MenuScene class named in full, into the text each frame and
 * feeds the star counter-driven values. The static gameOver flag and startSprite link this scene
 * to the menu's handlers. The caller must assign menuScene before the button is touched.
 */
package app.scene;

import android.content.Context;

import app.score.HighScoreHud;
import sound.SoundEffects;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.GameHolder;

public class GameOverScene extends BaseScene
{

	/**
	 * Set true when the player leaves through the menu button. MenuScene's new-game and continue
	 * handlers set it back to false.
	 */
	public static boolean gameOver = false;
	/**
	 * Static, so both handlers reach the sprite made by the latest createScene call. It is null
	 * until then.
	 */
	public static org.anddev.andengine.d.e.c_2 startSprite;
	
	/**
	 * Left null here. LoadingScene assigns it after buildScene, and the button handler
	 * dereferences it.
	 */
	MenuScene menuScene = null;
	org.anddev.andengine.opengl.c.a.a.a_2 gameOverTexture;
	org.anddev.andengine.d.e.c_2 gameOverSprite;
	private org.anddev.andengine.opengl.c.d.b_2 gameOverRegion;
	
	public void initScene (final Context context, final org.anddev.andengine.c.a_2 engine, final org.anddev.andengine.c.a.a_2 camera)
	{
		init(context, engine, camera);
	}

	public void loadTextures()
	{
		// Each texture goes to engine.h().a before any region is loaded into it. The star uses a
		// 64 by 64 texture and the others use 1024 by 512.
		gameOverTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(gameOverTexture);
		
		heightScoreTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(heightScoreTexture);
		
		gotoMenuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(gotoMenuTexture);
		
		startTexture = new org.anddev.andengine.opengl.c.a.a.a_2(64, 64, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(startTexture);

		
		gameOverRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(gameOverTexture, context, "GameOver/gameover.png", 0, 0);
		heightScoreRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(heightScoreTexture, context, "GameOver/heightscore.png", 0, 0);
		gotoMenuRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(gotoMenuTexture, context, "NextLevel/gotomenu.png", 0, 0);
		startRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(startTexture, context, "GameOver/start.png", 0, 0);
	}

	
	

	org.anddev.andengine.d.e.c_2 heightScoreSprite;
	public org.anddev.andengine.opengl.c.d.b_2 heightScoreRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 heightScoreTexture;
	org.anddev.andengine.opengl.c.a.a.a_2 gotoMenuTexture;
	public org.anddev.andengine.opengl.c.d.b_2 gotoMenuRegion;
	org.anddev.andengine.d.e.c_2 gotoMenuSprite;
	public org.anddev.andengine.opengl.c.d.b_2 startRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 startTexture;
	public void createScene()
	{
		this.scene = new org.anddev.andengine.d.c.b_2();
		
		gameOverSprite = new org.anddev.andengine.d.e.c_2(150,50,500,122, gameOverRegion);
		this.scene.b(gameOverSprite);
		
		heightScoreSprite = new org.anddev.andengine.d.e.c_2(160,165,169,40, heightScoreRegion);
		this.scene.b(heightScoreSprite);
		
		// No width and height are passed here, unlike the other sprites, so its size comes from
		// startRegion.
		startSprite = new org.anddev.andengine.d.e.c_2(470,155, startRegion);
		this.startSprite.a(false);
		this.scene.b(startSprite);
		
		
		
		gotoMenuSprite = new org.anddev.andengine.d.e.c_2(300, 300, 203,60, gotoMenuRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			// The body runs only when e() returns 0. Every other value skips it but still
	 			// returns true.
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				GameOverScene.startSprite.a(false);
	 				// d(0.6f) and d(1f) are both called inside this one handler, so the 0.6 value
	 				// is replaced before the handler returns.
	 				gotoMenuSprite.d(0.6f);
	 				engine.a(menuScene.scene);
	 				menuScene.resetButtons();
	 				gotoMenuSprite.d(1f);
	 				// MenuScene's continue handler reads this flag to call resetGame and to reset
	 				// level, score and time.
	 				gameOver = true;

	 				GameOverScene.startSprite.a(false);
	 				// Records the final score on exit unless the table already holds it, using the
	 				// static score from the game package.
	 				if (!HighScoreHud.highScores.contains(com.dranera.picacup.MenuScene.score))
	 					HighScoreHud.insertScore(com.dranera.picacup.MenuScene.score);
	 				GameHolder.getInstance().gameplay.showBanner();
	 			} 
	 			return true;
	 		}	
		};
		this.scene.b(gotoMenuSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) gotoMenuSprite);
		
		
		
		
		// The first text is the score at createScene time. The frame handler replaces it every
		// frame.
		scoreText = new org.anddev.andengine.d.f.a_2(
				370,
				180, 
				com.dranera.picacup.MenuScene.font, 
				String.valueOf(com.dranera.picacup.MenuScene.score),
				50);

		this.scene.b(scoreText);
		
		this.scene.a (new org.anddev.andengine.d.c.a.b_2(255, 255, 255));
		
		this.scene.a (new org.anddev.andengine.c.b.a_2() {
			@Override
			public void a (float pSecondsElapsed)
			{
				// Runs every frame, so score changes made after createScene show up without
				// rebuilding the scene.
				scoreText.a(String.valueOf(com.dranera.picacup.MenuScene.score));
				
				 // Runs every frame until the score enters the table once, so the star appears as
				 // soon as the score qualifies and stays shown until the exit button hides it.
				 if (!startSprite.a() && HighScoreHud.insertScore(com.dranera.picacup.MenuScene.score))
				 {
					 startSprite.a(true);
				 }
				 
				 // Grow and spin the star over the first frames, then restart the cycle
				 if(animFrame <= 10)
				 {
					 // Trace: animFrame takes 1 to 10, giving c 0.1 to 1.0 and b 10 to 100. At 11
					 // the else branch sets 0, and the next frame passes 0 to both before counting
					 // up again, so each later cycle lasts 12 frames.
					 startSprite.c(0.1f*animFrame);
					 startSprite.b(animFrame*10);
					 
					 animFrame++;
				 }
				 else
				 {
					 animFrame = 0;
				 }
			}
		});
	};
	org.anddev.andengine.d.f.a_2 scoreText;
	/**
	 * Starts at 1 rather than 0, so the first cycle lasts 11 frames, one fewer than the later
	 * ones.
	 */
	int animFrame = 1;
	public void buildScene()
	{
	   loadTextures();
	   createScene();
	}
}
