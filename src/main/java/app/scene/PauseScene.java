/*
 * Runs the play screen, whose update handler acts as the game loop. initScene creates every
 * component, loadTextures loads their images, and createScene (also via reload) attaches them to a
 * fresh scene. Each frame the handler counts down the shared MenuScene.time and clears a solved
 * pair, which may roll a bonus. It picks game over or level complete by passing another scene's
 * scene to engine.a. It also runs the bonus flash and scale timers and copies score, level, time
 * and high score into text fields. Game state lives in statics shared with Board, Tile, BonusItem
 * and MenuScene.
 */
package app.scene;

import android.content.Context;
import android.text.format.Time;

import app.bonus.BonusItem;
import app.bonus.EffectLayer;
import app.score.HighScoreHud;
import com.dranera.picacup.BackgroundScene;
import com.dranera.picacup.BaseScene;
import com.dranera.picacup.Board;
import com.dranera.picacup.GameHolder;
import com.dranera.picacup.HintScene;
import com.dranera.picacup.LineDrawer;
import com.dranera.picacup.PlayButton;
import com.dranera.picacup.RefreshButton;
import com.dranera.picacup.Tile;
import sound.MusicPlayer;
import sound.SoundEffects;

import java.util.Random;

public class PauseScene extends BaseScene {
	
	org.anddev.andengine.opengl.c.d.b_2 pauseRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 pauseTexture;
	
	
	public PlayButton playButton;
	public RefreshButton refreshButton;
	public HintScene hintButton;
	public BackgroundScene background;
	public Board gameBoard;
	public com.dranera.picacup.MenuScene infoPanel;
	public LineDrawer lineDrawer;
	public HighScoreHud highScoreHud;
	public EffectLayer effectLayer;
	public BonusItem itemPanel;

	org.anddev.andengine.d.e.c_2 pauseButton;
	
	public boolean isPaused = false;

	Time clock;
	/**
	 * Holds the wall-clock second of the last countdown step, so the timer moves at most once per
	 * distinct second, however many frames run.
	 */
	int lastSecond = 0;
	/**
	 * Counts frames since Tile.solved became true; the cleanup happens on the second such frame.
	 */
	int tickCount = 0;
	
	/**
	 * The handler scales the bonus sprite by 0.1 times this value and cycles it between 4 and 7.
	 */
	public int bonusScaleStep = 4;
	public int bonusScaleIncrement = 1;
	/**
	 * Counts distinct seconds while a bonus is active; lastFlashSecond holds the second last
	 * counted.
	 */
	public int flashCount =0;
	public int lastFlashSecond = 0;
	
	/**
	 * These four are null until assigned from the same package; the pause button and the handler's
	 * game-over and level-complete checks dereference them, so all must be set before the scene
	 * runs.
	 */
	ResumeScene  resumeScene = null;
	MenuScene menuScene = null;
	NextLevelScene nextLevelScene = null;

	GameOverScene gameOverScene = null;


	
	
	/**
	 * Only creates and initializes components; textures load in loadTextures and nothing is
	 * attached until createScene, which must follow both.
	 */
	public void initScene(Context ctx, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(ctx, engine, camera);

		playButton = new PlayButton();
		refreshButton = new RefreshButton();
		hintButton = new HintScene();
				
		playButton.load(ctx, engine, camera);
		refreshButton.load(ctx, engine, camera);

		hintButton.initScene(ctx, engine, camera);

		gameBoard = new Board(ctx, engine, camera);

		background = new BackgroundScene(); 
		background.initScene(ctx, engine, camera);

		infoPanel = new com.dranera.picacup.MenuScene();
		infoPanel.load(ctx, engine, camera);
		
		lineDrawer = new LineDrawer();
		lineDrawer.initLine(ctx, engine, camera);
		clock = new Time();
		
		highScoreHud = new HighScoreHud();
		highScoreHud.initScene(ctx, engine, camera);
		
		effectLayer = new EffectLayer();
		effectLayer.initScene(ctx, engine, camera);
		
		itemPanel = new BonusItem();
		itemPanel.initScene(ctx, engine, camera);


	}
	
	
	public void loadTextures() {

		playButton.createTexture();
		refreshButton.createTexture();
		hintButton.loadTexture();
		background.loadTexture();
		infoPanel.createTextures();
		highScoreHud.loadTextures();
		itemPanel.loadTexture();
		
		
		// - button pause
		pauseTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.d_2.f);
		engine.h().a(pauseTexture);	

		pauseRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.pauseTexture, this.context, "Pause.png", 0,0);
		
				
	}
	
	public void createScene() {

		this.scene = new org.anddev.andengine.d.c.b_2();

		this.background.initSprite(scene);
		this.itemPanel.enterScene(scene);
		this.gameBoard.setScene(scene);
		this.gameBoard.createTiles();
				
		this.playButton.attachTo(scene);		
		this.playButton.board = this.gameBoard; 
		
		this.refreshButton.attachTo(scene);

		hintButton.initSprite(scene);

		infoPanel.attachTo(scene);
		highScoreHud.loadScores();
		highScoreHud.enterScene(scene);
		
		
		// menuScene must already be assigned when createScene runs or infoPanel gets null.
		infoPanel.menuScene = menuScene;

		// Score is zeroed each time the scene is built, and Board.playButton is pointed at this
		// instance's play button.
		com.dranera.picacup.MenuScene.score = 0;
		Board.playButton = playButton;
		effectLayer.enterScene(scene);
		
		scene.f();
		
		// Toggles the music, hands resumeScene.scene to engine.a and shows the banner;
		// ResumeScene's resume button toggles the music again, so the two calls pair up.
		pauseButton = new org.anddev.andengine.d.e.c_2(690, 388, 40, 40, pauseRegion){
            @Override
            public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
                                      float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.e() == 0) {
						SoundEffects.play(2);
						MusicPlayer.toggle();
                    	showPauseMenu();
    					GameHolder.getInstance().gameplay.showBanner();
                    }
                    return true;
            };
		};

		scene.b(pauseButton);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) pauseButton);



		scene.a(new org.anddev.andengine.d.c.a.b_2(180, 24, 100));
				
		scene.b(true);
		// Any touch on the scene itself passes false to itemPanel.spawnSprite.a; the handler's
		// scaling step runs only while spawnSprite.a() returns true.
		scene.a(new org.anddev.andengine.d.c.b_2.b_3() {
			@Override
			public boolean a(org.anddev.andengine.d.c.b_2 pScene, org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
				itemPanel.spawnSprite.a(false);
				return true;
			}
		});

		

		// register an update handler for game timers and managing animation state
		scene.a(new org.anddev.andengine.c.b.a_2() {
			
			@Override
			public void a(float pSecondsElapsed) {
				clock.setToNow();
				int iSecond = clock.second;

				// Time drops by one only when the play sprite's a() is false, no magnet is active
				// and the wall-clock second differs from the last step. From 100, about a hundred
				// distinct seconds of play bring it to 0, and from 10 down each step also plays
				// sound 6.
				if(!PlayButton.playSprite.a() && lastSecond != iSecond && !BonusItem.magnetActive){
					
					com.dranera.picacup.MenuScene.time--;
					if(com.dranera.picacup.MenuScene.time<=10){
						SoundEffects.play(6);
					}
					
					lastSecond = iSecond;
				}

				// Checked on every frame, not only on frames where time changes.
				if(com.dranera.picacup.MenuScene.time==0){
					
					SoundEffects.play(4);
					engine.a(gameOverScene.scene);

				}

				if (Tile.solved) {
					tickCount++;
					
					// Cleanup waits for the second frame after a solve, so the solved state lasts
					// one frame before the connectors are removed.
					if(tickCount == 2){
						try {
							Tile.undoSelection();
							if(Tile.connectors.size()!=0){
								for(int i=0; i< Tile.connectors.size(); i++)
									scene.c(Tile.connectors.get(i));
							}

							Random md = new Random();
							
							// non-zero entries give a chance to spawn a bonus item
							int[] bonusItems = {0,1,0,0,2,0,0,4,0,0,0,1,0,0,3,0,0,1,4,0,0,0};
							
							// nextInt(length - 1) draws an index from 0 to 20, and 7 of those 21
							// entries are non-zero, so about one solve in three starts a bonus,
							// and only when no combo is already active.
							int value = bonusItems[md.nextInt(bonusItems.length-1)];
							if(value!=0 && !BonusItem.comboActive){
								itemPanel.randomizePosition();
								itemPanel.changeTexture();
								BonusItem.bonusActive = true;
								BonusItem.comboActive = true;
								flashCount = 0;
								
							}
							
						} catch (Exception e) {
						}

						// Any exception in the try block is caught and dropped, so Tile.solved and
						// tickCount are still reset here.
						Tile.solved = false;
						tickCount = 0;
						// This removal runs outside the try, so the connectors are detached even
						// if the try stopped before its own loop.
						if(Tile.connectors.size()!=0){
							for(int i=0; i< Tile.connectors.size(); i++)
								scene.c(Tile.connectors.get(i));
						}
					}
					
				}
				
				// Because && binds tighter than ||, an active shield alone moves play to
				// nextLevelScene. Otherwise every tile must be idle, the play sprite's a() must be
				// false and no solve may be pending.
				if (allItemsIdle() && !PlayButton.playSprite.a() && !Tile.solved || BonusItem.shieldActive) {
					SoundEffects.play(5);
					engine.a(nextLevelScene.scene);

				}

				infoPanel.timeText.a(String.valueOf(com.dranera.picacup.MenuScene.time));
				int currentScore = com.dranera.picacup.MenuScene.score;
				if(currentScore % 200 == 0){
				}
				
				// Adds one count per new second while a bonus is active and plays sound 7 each
				// time; on the eighth count the bonus is undone and its sprite reset.
				if(BonusItem.bonusActive && lastFlashSecond != iSecond){
					flashCount++;
					lastFlashSecond = iSecond;
					SoundEffects.play(7);
					
					if(flashCount == 8){
						itemPanel.resetEffects();
						flashCount = 0;
						BonusItem.bonusActive = false;
						// -1 never equals clock.second, which runs from 0 to 59, so the first
						// frame of the next bonus always counts as a new second.
						lastFlashSecond = -1;
						itemPanel.spawnSprite.a(false);
						itemPanel.resetPosition();
					}
								
				}

				
				// The step goes from 4 to 5, 6 and 7 over three frames, giving scales 0.5, 0.6 and
				// 0.7; on the frame where it is 7 it returns to 4 with no scale call, and the
				// cycle repeats.
				if(itemPanel.spawnSprite.a()){
					if(bonusScaleStep<=6){
						bonusScaleStep+=bonusScaleIncrement;
						itemPanel.spawnSprite.c((float) (0.1*bonusScaleStep));
					}
					else{
						bonusScaleStep = 4;
					}
					
				}

				infoPanel.scoreText.a(String.valueOf(com.dranera.picacup.MenuScene.score));
				infoPanel.levelText.a(String.valueOf(com.dranera.picacup.MenuScene.level));
				highScoreHud.scoreText.a(String.valueOf(HighScoreHud.highScores.get(0)));
				if(HintScene.allMatched)HintScene.animateSelected();
			}
			
		});
	}
	
	/**
	 * Returns true when no tile sprite reports a() as true, and also when Board.tiles is empty.
	 */
	public boolean allItemsIdle() {
		for (Tile tile : Board.tiles) if (tile.sprite.a()) return false;
		return true;
	}
	
	public void showPauseMenu() {
		
		engine.a(resumeScene.scene);
	}

	
	public void resetGame() {
	    // The theme chosen in SettingScene is copied into Board.themeId before resetTiles runs, so
	    // the reset sees the current choice.
	    Board.themeId = SettingScene.selectedTheme;
	    Board.resetTiles();
	    for (Tile tile : Board.tiles) {
			tile.sprite.a((float) tile.x, (float) tile.y);
			tile.sprite.a(false);
			tile.sprite.d(1f);

		}

	    PlayButton.playSprite.a(true);
	    PlayButton.playing = false;
		// The same starting time that the next-level button sets.
		com.dranera.picacup.MenuScene.time = 100;
		GameOverScene.startSprite.a(false);
		
		if(HintScene.allMatched)HintScene.resetSelected();
		itemPanel.resetBonus();
		
		
	}
	
	public void reload(){
		this.loadTextures();
		this.createScene();
	}
	
}
