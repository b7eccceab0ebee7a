/*
 * Plays the board screen with the GameTest helpers. Each test starts a game, changes a tile or a
 * static where it needs a known layout, taps, runs frames, and checks tiles, score, time and the
 * HUD. Tiles are made to match by copying one item onto another with sameItem, and the hint check
 * builds a board with no move left.
 */
package com.dranera.picacup;

import static org.junit.Assert.*;

import com.dranera.picacup.hint.MoveFinder;

import org.junit.Test;

import app.scene.LoadingScene;
import sound.MusicPlayer;

/** Jobs 2 to 7, 19 and 20: a new game, play, matching, refresh, hint, the timer and the HUD. */
public class PlayTest extends GameTest {
	@Test
	public void newGameShowsAHiddenBoardAtLevelOne() {
		// Stale values are set first so the test shows that New Game resets them.
		MenuScene.level = 3;
		MenuScene.score = 40;
		MenuScene.time = 20;
		tapAt(100, 70);
		assertSame(play().scene, shown());
		for (Tile tile : Board.tiles)
			assertFalse(tile.sprite.a());
		assertTrue(PlayButton.playSprite.a());
		assertEquals(1, MenuScene.level);
		assertEquals(0, MenuScene.score);
		assertEquals(100, MenuScene.time);
		assertFalse(bannerShown());
	}

	@Test
	public void playShowsTheTilesOnceAndStartsTheTimer() {
		tapAt(100, 70);
		// Two seconds on the hidden board leave the timer at 100, so the timer does not run before
		// play is pressed.
		seconds(2);
		assertEquals(100, MenuScene.time);
		tapAt(490, 430);
		for (Tile tile : Board.tiles)
			assertTrue(tile.sprite.a());
		assertFalse(PlayButton.playSprite.a());
		// A second press of play must not bring back a tile hidden after the first press, so the
		// reveal happens once.
		tileAt(1, 1).sprite.a(false);
		tapAt(490, 430);
		assertFalse(tileAt(1, 1).sprite.a());
		// One frame first settles the count; then three seconds take exactly three off the timer.
		frames(1);
		int time = MenuScene.time;
		seconds(3);
		assertEquals(time - 3, MenuScene.time);
	}

	@Test
	public void aMatchDrawsItsPathScoresAndClearsBothTiles() {
		startPlaying();
		Tile first = tileAt(1, 2), second = tileAt(1, 6);
		sameItem(second, first);
		tap(first);
		tap(second);
		// Right after the second tap, the connector path is in the scene and 5 points are scored.
		// The tiles stay one more frame and vanish on the next, along with the connectors.
		assertFalse(Tile.connectors.isEmpty());
		assertTrue(play().scene.children.containsAll(Tile.connectors));
		assertEquals(5, MenuScene.score);
		frames(1);
		assertTrue(first.sprite.a() && second.sprite.a());
		frames(1);
		assertFalse(first.sprite.a() || second.sprite.a());
		assertFalse(play().scene.children.contains(Tile.connectors.get(0)));
	}

	@Test
	public void aMissRestoresBothTilesAndASecondTapDeselects() {
		startPlaying();
		Tile first = tileAt(4, 4), other = tileAt(4, 5);
		// item % 18 + 1 gives a different item within 1 to 18; for example, 18 becomes 1 and 5
		// becomes 6.
		other.item = first.item % 18 + 1;
		tap(first);
		// Tapping the same tile twice deselects it and restores full alpha.
		tap(first);
		assertNull(GameLogic.firstTile);
		assertEquals(1f, first.sprite.alpha, 0);
		tap(first);
		tap(other);
		// A pair with different items is still on the board after three frames, at full alpha, and
		// scores nothing.
		frames(3);
		assertTrue(first.sprite.a() && other.sprite.a());
		assertEquals(1f, first.sprite.alpha, 0);
		assertEquals(1f, other.sprite.alpha, 0);
		assertEquals(0, MenuScene.score);
	}

	@Test
	public void refreshMovesTheTilesAndKeepsClearedCellsEmpty() {
		startPlaying();
		Tile first = tileAt(1, 2), second = tileAt(1, 6);
		sameItem(second, first);
		tap(first);
		tap(second);
		frames(2);
		// After one match, refresh at 370, 430 moves the tiles. The 70 tiles still fill 70
		// distinct cells, each sprite sits at col * 38 + 174 and row * 45 + 38 (row 1, col 2 gives
		// 250, 83), and the grid holds the item of each visible tile or -1 for the two cleared
		// tiles.
		tapAt(370, 430);
		java.util.Set<Integer> slots = new java.util.HashSet<Integer>();
		int empty = 0;
		for (Tile tile : Board.tiles) {
			// row * 12 + col is unique for each cell because a row is 12 cells wide.
			slots.add(tile.row * 12 + tile.col);
			assertEquals(tile.col * 38 + 174, tile.sprite.x, 0);
			assertEquals(tile.row * 45 + 38, tile.sprite.y, 0);
			assertEquals(tile.sprite.a() ? tile.item : -1, GameLogic.grid[tile.row][tile.col]);
			if (!tile.sprite.a())
				empty++;
		}
		assertEquals(70, slots.size());
		assertEquals(2, empty);
	}

	@Test
	public void hintPulsesAConnectablePairUntilAMatch() {
		startPlaying();
		// The hint at 250, 430 picks two tiles with the same item. Between frames the first tile's
		// scale grows by 0.1 while staying within 0.6 to 1.
		tapAt(250, 430);
		assertTrue(HintScene.allMatched);
		Tile first = Board.tiles.get(HintScene.selectedIndices[0]), second = Board.tiles.get(HintScene.selectedIndices[1]);
		assertEquals(first.item, second.item);
		frames(1);
		float scale = first.sprite.scale;
		frames(1);
		assertEquals(scale + 0.1f, first.sprite.scale, 0.001);
		assertTrue(scale >= 0.6f && scale < 1f);
		// Matching the hinted pair ends the hint and sets the scale back to 1.
		tap(first);
		tap(second);
		frames(2);
		assertFalse(HintScene.allMatched);
		assertEquals(1f, first.sprite.scale, 0);

		// Only 4,4 and 4,6 stay visible, both item 1. Every other tile cell, including 4,5 and all
		// four neighbours of each, holds 9, so no path exists, findMove returns false, and the
		// hint does not start.
		for (Tile tile : Board.tiles) {
			tile.sprite.a(tile.row == 4 && (tile.col == 4 || tile.col == 6));
			tile.item = 1;
			GameLogic.grid[tile.row][tile.col] = tile.sprite.a() ? 1 : 9;
		}
		assertFalse(MoveFinder.findMove());
		tapAt(250, 430);
		assertFalse(HintScene.allMatched);
	}

	@Test
	public void theTimerTicksEachSecondAndEndsTheGameAtZero() {
		startPlaying();
		// With the magnet set, three seconds leave the time at 100, so the magnet holds the timer.
		app.bonus.BonusItem.magnetActive = true;
		seconds(3);
		assertEquals(100, MenuScene.time);
		app.bonus.BonusItem.magnetActive = false;
		// From 2, two seconds reach 0 and bring up the game-over scene.
		MenuScene.time = 2;
		seconds(2);
		assertEquals(0, MenuScene.time);
		assertSame(loading().gameOverScene.scene, shown());
	}

	@Test
	public void theHudMusicIconSwitchesTheMusic() {
		startPlaying();
		MenuScene hud = play().infoPanel;
		// The music icon turns the switch off and pauses the music, dimming the icon to 0.4; a
		// second tap restores the switch, the music and full alpha.
		tapAt(714, 304);
		assertFalse(MusicPlayer.enabled || MusicPlayer.player.isPlaying());
		assertEquals(0.4f, hud.musicSprite.alpha, 0);
		tapAt(714, 304);
		assertTrue(MusicPlayer.enabled && MusicPlayer.player.isPlaying());
		assertEquals(1f, hud.musicSprite.alpha, 0);
	}

	@Test
	public void theHudExitIconGoesBackToTheMenu() {
		startPlaying();
		// The HUD exit leaves gameStarted true, and continueResumesAPausedGame depends on this to
		// bring the same board back.
		tapAt(713, 358);
		assertSame(LoadingScene.menuScene.scene, shown());
		assertTrue(bannerShown());
		assertTrue(MenuScene.gameStarted);
	}
}
