/*
 * Builds the main menu from six touch sprites: new game, continue, a store link, exit, settings
 * and a mascot that leads to help. Each handler acts only when pSceneTouchEvent.e() returns 0. The
 * handlers pass other scenes' scene objects to engine.a, so LoadingScene must assign gameScene,
 * helpScene and settingScene before the menu is touched. New game and continue change shared
 * static state: the level, score, time and gameStarted held by the other MenuScene class named in
 * full, plus flags on GameOverScene, NextLevelScene and SettingScene. Five of the sprites go into
 * the static buttons list, and resetButtons walks that list when other scenes return here.
 */
package app.scene;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.score.HighScoreHud;
import sound.SoundEffects;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.GameHolder;
import com.dranera.picacup.PlayButton;

import java.util.ArrayList;

public class MenuScene extends BaseScene
{

	/**
	 * Static, so every instance shares it and each createScene call replaces it. resetButtons
	 * dereferences null if it runs before any createScene.
	 */
	static ArrayList<org.anddev.andengine.d.e.c_2> buttons;
	
	/**
	 * The scene started by new game and resumed by continue. It is null until LoadingScene assigns
	 * it.
	 */
	PauseScene gameScene = null;
	
	
	public void initScene (final Context context, final org.anddev.andengine.c.a_2 engine, final org.anddev.andengine.c.a.a_2 camera)
	{
		init(context, engine, camera);
	}

	org.anddev.andengine.opengl.c.a.a.a_2 newGameTexture;
	org.anddev.andengine.d.e.c_2 newGameSprite;
	org.anddev.andengine.opengl.c.d.b_2 newGameRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 continueTexture;
	org.anddev.andengine.d.e.c_2 continueSprite;
	org.anddev.andengine.opengl.c.d.b_2 continueRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 settingTexture;
	org.anddev.andengine.d.e.c_2 settingSprite;
	org.anddev.andengine.opengl.c.d.b_2 settingRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 helpTexture;
	org.anddev.andengine.d.e.c_2 helpSprite;
	org.anddev.andengine.opengl.c.d.b_2 helpRegion;

	org.anddev.andengine.opengl.c.a.a.a_2 exitTexture;
	org.anddev.andengine.d.e.c_2 exitSprite;
	org.anddev.andengine.opengl.c.d.b_2 exitRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 mascotTexture;
	org.anddev.andengine.d.e.c_2 mascotSprite;
	org.anddev.andengine.opengl.c.d.b_2 mascotRegion;
	
	HelpScene helpScene = null;
	SettingScene settingScene = null;
	public void loadTextures()
	{		
		newGameTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		newGameRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(newGameTexture, context, "Menu/NewGame.png", 0, 0);
		engine.h().a(newGameTexture);
		
		continueTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		continueRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(continueTexture, context, "Menu/continune.png", 0, 0);
		engine.h().a(continueTexture);
		
		settingTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		settingRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(settingTexture, context, "Menu/setting.png", 0, 0);
		engine.h().a(settingTexture);
		
		helpTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		helpRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(helpTexture, context, "Menu/Help.png", 0, 0);
		engine.h().a(helpTexture);
		
		exitTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
		exitRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(exitTexture, context, "Menu/Exits.png", 0, 0);
		engine.h().a(exitTexture);
		
		mascotTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		mascotRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mascotTexture, context, "Menu/pikachu8.png", 0, 0);
		engine.h().a(mascotTexture);
	}

	
	public void createScene()
	{
		this.scene = new org.anddev.andengine.d.c.b_2();
		
		newGameSprite = new org.anddev.andengine.d.e.c_2(70, 50, this.newGameRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			if (pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				// isPaused is set true right before the test below, so resetGame runs on every
	 				// new game.
	 				gameScene.isPaused = true;
	 				resetButtons();
	 				newGameSprite.d(0.6f);
	 				
	 				if(gameScene.isPaused)
	 				{
		 				gameScene.resetGame();
	 				}

	 				engine.a(gameScene.scene);
	 				// Level and score are reset after engine.a receives the game scene. Clearing
	 				// gameOver below keeps a later continue off the game-over path.
	 				com.dranera.picacup.MenuScene.level = 1;
	 				com.dranera.picacup.MenuScene.score = 0;

	 				GameOverScene.gameOver = false;
	 				GameHolder.getInstance().gameplay.hideBanner();
	 			}
	 			return true;
	 		}	
		};
		this.scene.b(newGameSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) newGameSprite);
		
		
		continueSprite = new org.anddev.andengine.d.e.c_2(70, 120, this.continueRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				resetButtons();
	 				continueSprite.d(0.6f);
	 				// First block: if the game was left through NextLevelScene or GameOverScene,
	 				// resetGame runs and PlayButton.playSprite.a(true) is called before the game
	 				// scene goes to engine.a.
	 				if(NextLevelScene.returnedToMenu || GameOverScene.gameOver)
	 				{
		 				gameScene.resetGame();
		 				PlayButton.playSprite.a(true);
		 				NextLevelScene.returnedToMenu = false;
		 				NextLevelScene.returnedToMenu = false;
	 				}
	 				engine.a(gameScene.scene);
	 				
	 		        // Second block, example: after GameOverScene sets gameOver, this resets level
	 		        // to 1, score to 0 and time to 100 and clears the flags. If only settings
	 		        // changed during a started game, the counters reset here, but resetGame above
	 		        // runs only when returnedToMenu or gameOver is set.
	 		        if (GameOverScene.gameOver || (SettingScene.settingsChanged && com.dranera.picacup.MenuScene.gameStarted))
	 				{
		 		        PlayButton.playSprite.a(true);
		                com.dranera.picacup.MenuScene.level = 1;
		                com.dranera.picacup.MenuScene.score = 0;
		                com.dranera.picacup.MenuScene.time = 100;
		                GameOverScene.gameOver = false;
		                com.dranera.picacup.MenuScene.gameStarted = false;
		                SettingScene.settingsChanged = false;
	 				}
	 				GameHolder.getInstance().gameplay.hideBanner();
	 			}
	 			return true;
	 		}	
		};
		this.scene.b(continueSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) continueSprite);
		
		helpSprite = new org.anddev.andengine.d.e.c_2(70, 190, this.helpRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				// Open the store page, falling back to the web page when no store app handles it
	 				try
					{
	 					// Any exception from opening the market URI, such as no app handling it,
	 					// leads to the web URL. An exception from the second startActivity is not
	 					// caught here.
	 					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.moregames"));
						context.startActivity(myIntent);
					}
					catch(Exception e)
					{
						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.moregames"));
						context.startActivity(myIntent);
					}
	 			} 
	 			return true;
	 		}
		};
		this.scene.b(helpSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) helpSprite);
		
		
		exitSprite = new org.anddev.andengine.d.e.c_2(70, 260, this.exitRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				resetButtons();
	 				exitSprite.d(0.6f);
	 				// Scores are saved before System.exit(0), since nothing after that call runs.
	 				HighScoreHud.saveScores();
	 				System.exit(0);
	 			} 
	 			return true;
	 		}	
		};
		this.scene.b(exitSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) exitSprite);
		
		settingSprite = new org.anddev.andengine.d.e.c_2(70, 330, this.settingRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				resetButtons();
	 				settingSprite.d(0.6f);
	 				// settingScene must be assigned before this runs, or the dereference fails.
	 				engine.a(settingScene.scene);
	 			} 
	 			return true;
	 		}	
		};
		this.scene.b(settingSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) settingSprite);
		
		mascotSprite = new org.anddev.andengine.d.e.c_2(350, 70, this.mascotRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			// A touch-down on the mascot opens the help scene.
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				// This handler calls neither resetButtons nor d, which matches the mascot's
	 				// absence from the buttons list.
	 				engine.a(helpScene.scene);
	 			}
	 			return true;
	 		}	
		};
		this.scene.b(mascotSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) mascotSprite);
		
		// Only these five are dimmed and restored by resetButtons(); the mascot is not included.
		buttons = new ArrayList<org.anddev.andengine.d.e.c_2>();
		// The order of adds is the order resetButtons visits the sprites.
		buttons.add(newGameSprite);
		buttons.add(continueSprite);
		buttons.add(helpSprite);
		buttons.add(exitSprite);
		buttons.add(settingSprite);
		
		this.scene.a (new org.anddev.andengine.d.c.a.b_2(255, 255, 255));
	}

	/**
	 * Passes 1f to d on each listed sprite. Handlers call this before giving their own sprite
	 * 0.6f, so only the touched sprite keeps 0.6 until HelpScene or GameOverScene calls this
	 * again.
	 */
	public void resetButtons()
	{
		for(org.anddev.andengine.d.e.c_2 button : buttons)
		{
			button.d(1f);
		}
	}
	
	/**
	 * Builds the menu and then calls gameplay.showBanner(), in that order.
	 */
	public void show()
	{
		// loadTextures must come first, since every sprite createScene builds uses a region it
		// sets.
		loadTextures();
		createScene();
		GameHolder.getInstance().gameplay.showBanner();
	}
}
