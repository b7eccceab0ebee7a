/*
 * Base for the game tests. launch resets every static the game keeps, gives media a fixed length
 * of 1600, builds and sets up the Gameplay activity, and steps the looper until the sound effects
 * have loaded. The helpers step the main looper's clock in engine frames, turn camera coordinates
 * into touches on the engine surface, and find scenes and tiles through static fields. Because the
 * state lives in statics, freshProcess must run before each launch, or values from earlier tests
 * carry into later ones.
 */
package com.dranera.picacup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.bonus.BonusItem;
import app.scene.GameOverScene;
import app.scene.LoadingScene;
import app.scene.NextLevelScene;
import app.scene.SettingScene;
import app.score.ScoreStorage;
import com.dranera.picacup.hint.MoveFinder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.d.Entity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import registry.TileRegistry;
import sound.MusicPlayer;
import sound.SoundEffects;

/** Launches the game as a fresh process would, and drives it as a player does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<Gameplay> controller;
	protected Gameplay game;

	@Before
	public void launch() {
		freshProcess();
		// Each media source reports a duration of 1600 with no preparation delay, so the shadow
		// player can prepare and play the music asset.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1600, 0));
		controller = Robolectric.buildActivity(Gameplay.class).setup();
		game = controller.get();
		// SoundEffects.init assigns the pool only after every effect is loaded, so a pool that is
		// not null means that start-up work has reached its end.
		waitFor(() -> SoundEffects.pool != null);
	}

	/** The game keeps its state in statics; a new process starts them afresh. */
	static void freshProcess() {
		Board.tiles.clear();
		Board.slots.clear();
		TileRegistry.tiles.clear();
		ScoreStorage.scores.clear();
		MoveFinder.moveTiles.clear();
		Tile.connectors.clear();
		GameLogic.grid = null;
		GameLogic.resetSelection();
		GameLogic.pointsPerMatch = 5;
		MenuScene.level = 1;
		MenuScene.time = 100;
		MenuScene.score = 0;
		MenuScene.gameStarted = false;
		Tile.solved = false;
		HintScene.allMatched = false;
		HintScene.animStep = 6;
		PlayButton.playing = false;
		BonusItem.shieldActive = BonusItem.magnetActive = BonusItem.bonusActive = BonusItem.comboActive = false;
		GameOverScene.gameOver = false;
		NextLevelScene.returnedToMenu = false;
		SettingScene.selectedTheme = 2;
		SettingScene.settingsChanged = false;
		MusicPlayer.enabled = true;
		// Clearing the player and the pool makes the waitFor in launch wait for this activity's
		// sound set-up, not for the previous test's.
		MusicPlayer.player = null;
		SoundEffects.pool = null;
	}

	protected static org.anddev.andengine.d.c.b_2 shown() {
		return BaseScene.engine.scene;
	}

	protected static LoadingScene loading() {
		return game().loadingScene;
	}

	static Gameplay game() {
		return GameHolder.getInstance().gameplay;
	}

	/** Lets the looper clock run on while the background work catches up. */
	protected static void waitFor(BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			frames(1);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		frames(1);
	}

	protected static void frames(int count) {
		// Advances the main looper clock by count frames of FRAME_MILLIS each and runs every
		// message due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(count * org.anddev.andengine.c.a_2.FRAME_MILLIS));
	}

	protected static void seconds(double count) {
		// The count is rounded to the nearest whole frame, so any time shorter than half a frame
		// runs none.
		frames((int) Math.round(count * 1000 / org.anddev.andengine.c.a_2.FRAME_MILLIS));
	}

	/** A tap on the surface at camera point x, y. */
	protected static void tapAt(float x, float y) {
		// The surface is the first child of the content view's first child. Scaling by its size
		// over 800 by 480 turns camera points into pixels; for example, on a surface 1600 wide, x
		// 400 becomes 800.
		ViewGroup content = game().findViewById(android.R.id.content);
		View surface = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		float sx = surface.getWidth() / 800f, sy = surface.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same time and point make one tap; each event is recycled after
		// it is dispatched.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
			surface.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	protected static boolean bannerShown() {
		return game().banner.getVisibility() == View.VISIBLE;
	}

	protected static app.scene.PauseScene play() {
		return loading().playScene;
	}

	/** New Game from the menu, then the play button. */
	protected static void startPlaying() {
		tapAt(100, 70);
		tapAt(490, 430);
	}

	/**
	 * Linear search over Board.tiles; the test fails if no tile has that row and column.
	 */
	protected static Tile tileAt(int row, int col) {
		for (Tile tile : Board.tiles)
			if (tile.row == row && tile.col == col)
				return tile;
		throw new AssertionError("no tile at " + row + "," + col);
	}

	/** Gives the tile at row, col the item of the other one, on the board and in the grid. */
	protected static void sameItem(Tile tile, Tile other) {
		tile.item = other.item;
		GameLogic.grid[tile.row][tile.col] = other.item;
	}

	protected static void tap(Tile tile) {
		tap(tile.sprite);
	}

	/**
	 * Taps the centre of the entity's bounds, in camera coordinates.
	 */
	protected static void tap(Entity entity) {
		tapAt(entity.x + entity.width / 2, entity.y + entity.height / 2);
	}
}
