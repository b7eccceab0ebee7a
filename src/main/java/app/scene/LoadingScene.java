/*
 * Creates and initialises every other scene, shows its own loading scene, and then builds the rest
 * on a background thread. initScene must run before createScene, because the thread started in
 * createScene calls methods on each scene object. That thread builds each scene and assigns the
 * cross-references their touch handlers use. It then passes the menu's scene to engine.a and only
 * after that starts music and sound effects. Static fields let the static startGame return to this
 * loading scene later, re-theme the board and go back to the menu.
 */
package app.scene;

import android.content.Context;

import sound.MusicPlayer;
import sound.SoundEffects;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.Board;
import com.dranera.picacup.Tile;

public class LoadingScene extends BaseScene
{

	public static org.anddev.andengine.d.e.c_2 logoSprite;
	public PauseScene playScene;
	public ResumeScene resumeScene;
	public HelpScene helpScene;
	public static MenuScene menuScene;
	public SettingScene settingScene;
	public NextLevelScene nextLevelScene;
	public GameOverScene gameOverScene;
	
	/**
	 * Set to this loading scene in createScene. startGame reads it, so calling startGame before
	 * createScene dereferences null.
	 */
	public static org.anddev.andengine.d.c.b_2 currentScene = null;
	
	/**
	 * Read once in createScene and passed as a long to loadingAnimSprite.a. This class never reads
	 * it again.
	 */
	public static int animDuration = 500;
	org.anddev.andengine.opengl.c.a.a.a_2 loadingTexture;
	org.anddev.andengine.d.e.c_2 loadingBarSprite;
	org.anddev.andengine.opengl.c.d.b_2 loadingRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 logoTexture;
	org.anddev.andengine.opengl.c.d.b_2 logoRegion;
	
	boolean loaded = false;
	
	int frameCount = 0;
	int speed = 3;
	int angle = speed;
	
	
	public void initScene (final Context context, final org.anddev.andengine.c.a_2 engine, final org.anddev.andengine.c.a.a_2 camera)
	{
		init(context, engine, camera);
		
		// Here the scene objects are only created and given context, engine and camera. Their
		// textures and scenes are built later on the background thread.
		menuScene = new MenuScene();
		menuScene.initScene(context, engine, camera);
		
		playScene = new PauseScene();
		playScene.initScene(context, engine, camera);
		
		resumeScene = new ResumeScene();
		resumeScene.initScene(context, engine, camera);
		
		helpScene = new HelpScene();
		helpScene.initScene(context, engine, camera);
		
		
		
		settingScene = new SettingScene();
		settingScene.initScene(context, engine, camera);
		
		
		nextLevelScene = new NextLevelScene();
		nextLevelScene.initScene(context, engine, camera);
		
		gameOverScene = new GameOverScene();
		gameOverScene.initScene(context, engine, camera);
	}

	
	private org.anddev.andengine.opengl.c.a.a.a_2 loadingTexture2;
	private static org.anddev.andengine.d.e.a_2 loadingAnimSprite;
	private static org.anddev.andengine.opengl.c.d.d_2 loadingAnimation;
	public void loadTextures()
	{		
		loadingTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		loadingRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(loadingTexture, context, "Bounus/loading.png", 0, 0);
		engine.h().a(loadingTexture);
		
		logoTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.d_2.f);
		logoRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(logoTexture, context, "Bounus/thaorom.png", 0, 0);
		engine.h().a(logoTexture);
		
		loadingTexture2 = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		loadingAnimation = org.anddev.andengine.opengl.c.a.a.b_2.a(loadingTexture2, context, "Loading/Load5.png",0, 0, 1, 6);
		engine.h().a(loadingTexture2);
		
	}
	
	

	public void createScene()
	{
		this.scene = new org.anddev.andengine.d.c.b_2();
		
		loadingBarSprite = new org.anddev.andengine.d.e.c_2(320, 230, this.loadingRegion);
		this.scene.b(loadingBarSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) loadingBarSprite);
		
		logoSprite = new org.anddev.andengine.d.e.c_2(350, 130, this.logoRegion);
		this.scene.b(logoSprite);
		
		
		
		
		
		loadingAnimSprite = new org.anddev.andengine.d.e.a_2(100, 230, loadingAnimation);	
		loadingAnimSprite.a((long) animDuration);
		this.scene.b(loadingAnimSprite);
		
		currentScene = scene;
		
        // Build the other scenes in the background and wire them together
        new Thread(new Runnable() {
		        	// Every scene is built and wired before engine.a receives the menu scene. This
		        	// means the menu handlers already hold gameScene, helpScene and settingScene
		        	// by then.
		        	public void run() {
		        		// show runs first and builds menuScene.scene, which engine.a receives at
		        		// the end of this thread.
		        		menuScene.show();
		        		
		        		playScene.menuScene = menuScene;
		        		playScene.reload();
		        		resumeScene.reload();
		        		
		        		helpScene.buildScene();
		        		
		        		settingScene.load();
		        		
		        		nextLevelScene.loadAll();
		        		
		        		gameOverScene.buildScene();
		        		gameOverScene.menuScene = menuScene;
		        		playScene.gameOverScene = gameOverScene;
		        		playScene.nextLevelScene = nextLevelScene;
		        		nextLevelScene.pauseScene = playScene;
		        		nextLevelScene.menuScene = menuScene;
		        		
		        		menuScene.settingScene = settingScene;
		        		settingScene.menuScene = menuScene;
		        		menuScene.gameScene = playScene;
		        		menuScene.helpScene = helpScene;
		        		helpScene.menuScene = menuScene;
		        		resumeScene.pauseScene = playScene;
		        		playScene.resumeScene = resumeScene;

		        		// Music starts only after every scene has been built and wired.
		        		engine.a(menuScene.scene);
		        		MusicPlayer.init(context);
		        		MusicPlayer.start();
		        		SoundEffects.init(context);
		        	}
		        }).start();
		
		
		this.scene.a (new org.anddev.andengine.d.c.a.b_2(255, 255, 255));
		

		this.scene.a(new org.anddev.andengine.c.b.a_2()
		{
		    @Override
		    public void a(final float pSecondsElapsed) 
		    {
		    	// Trace: angle starts at 3 and rises by 4 each frame, one from angle++ and three
		    	// from speed, giving 3, 7, 11 and so on up to 359. On the next frame angle++ gives
		    	// 360, the test fails and angle returns to 3, so one cycle spans 90 frames.
		    	angle++;
		    	if(angle < 360)
		    	{
		    	  angle += speed;
		    	}
		    	else
		    	{
		    		angle = speed;
		    	}
		    	logoSprite.b(angle);
		    	
		    	try
				{
					frameCount++;
				}
				catch (Exception ex)
				{
				}
		    }
		});
	};
	
	public void buildScene()
	{
	   loadTextures();
	   createScene();
	}
	
	/**
	 * It can use engine from a static method only because engine is a static field inherited from
	 * BaseScene. It needs createScene to have set currentScene, logoSprite and loadingAnimSprite
	 * first.
	 */
	public static void startGame()
	{
        new Thread(new Runnable() {
	        	public void run() {
	        		// Both sprites are passed to currentScene.c before the loading scene goes to
	        		// engine.a again.
	        		LoadingScene.currentScene.c(loadingAnimSprite);
	        		LoadingScene.currentScene.c(logoSprite);
	        		engine.a(LoadingScene.currentScene);
	        		try
					{
						// If the sleep is interrupted, the stack trace is printed and the steps
						// below still run.
						Thread.sleep(50);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	        		
					Board.applyTheme(SettingScene.selectedTheme);
					// After applyTheme runs with the selected theme, each tile's sprite receives
					// that tile's x and y and d(1f).
					for (Tile tile : Board.tiles)
					{
						tile.sprite.a(tile.x, tile.y);
						tile.sprite.d(1f);
					}
					
	        		engine.a(menuScene.scene);
	        	}
	        }).start();
	}
}
