/*
 * Drives the game through taps and looper frames from GameTest and checks which scene the engine
 * shows after each step, together with the statics that hold level, score, time, bonuses and high
 * scores. Each test starts from the state that GameTest.launch builds, so a test can assign
 * statics such as MenuScene.time or the BonusItem flags directly before it taps. The menu,
 * clearBoard and assertFreshBoard helpers are shared by several tests. assertExitsAfter installs a
 * SecurityManager so that an exit request shows up as an exception instead of ending the JVM.
 */
package app.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.bonus.BonusItem;
import app.bonus.FlowerBonus;
import app.score.HighScoreHud;
import com.dranera.picacup.Board;
import com.dranera.picacup.GameLogic;
import com.dranera.picacup.GameTest;
import com.dranera.picacup.Gameplay;
import com.dranera.picacup.MenuScene;
import com.dranera.picacup.PlayButton;
import com.dranera.picacup.Tile;
import sound.MusicPlayer;

/** Jobs 8 to 18, 21 and 22: the scenes around the game and the menu's buttons. */
public class SceneTest extends GameTest {
	/**
	 * The menu scene is compared by identity with shown() to tell that the menu is on screen.
	 */
	static org.anddev.andengine.d.c.b_2 menu() {
		return LoadingScene.menuScene.scene;
	}

	/**
	 * Hides every tile sprite, then runs one frame so the per-frame update can see the empty
	 * board; callers expect the next-level scene right after this.
	 */
	static void clearBoard() {
		for (Tile tile : Board.tiles)
			tile.sprite.a(false);
		frames(1);
	}

	/**
	 * The state that New Game must produce: the play scene shown, level 1, score 0, time 100, the
	 * play button visible, and every tile hidden until play is pressed.
	 */
	static void assertFreshBoard() {
		assertSame(play().scene, shown());
		assertEquals(1, MenuScene.level);
		assertEquals(0, MenuScene.score);
		assertEquals(100, MenuScene.time);
		assertTrue(PlayButton.playSprite.a());
		for (Tile tile : Board.tiles)
			assertFalse(tile.sprite.a());
	}

	@Test
	public void gameOverShowsScoreAndStarThenTheMenuAndAFreshGame() {
		// With one second left, two seconds of frames run the timer out; 60 must show in the
		// game-over text and be inserted into the defaults [100, 50, 30, 20, 10], which pushes out
		// 10.
		startPlaying();
		MenuScene.score = 60;
		MenuScene.time = 1;
		seconds(2);
		GameOverScene over = loading().gameOverScene;
		assertSame(over.scene, shown());
		assertEquals("60", over.scoreText.text);
		assertTrue(GameOverScene.startSprite.a());
		assertEquals("[100, 60, 50, 30, 20]", HighScoreHud.highScores.toString());
		// The tap leads back to the menu with the banner, and the list does not change, so the
		// score is not inserted a second time.
		tapAt(400, 330);
		assertSame(menu(), shown());
		assertEquals("[100, 60, 50, 30, 20]", HighScoreHud.highScores.toString());
		assertTrue(bannerShown());
		tapAt(100, 140);
		assertFreshBoard();
	}

	@Test
	public void aClearedBoardOrTheShieldCompletesTheLevel() {
		startPlaying();
		clearBoard();
		assertSame(loading().nextLevelScene.scene, shown());
		// The time is lowered first to show that the next level resets it to 100 and reveals every
		// tile at once.
		MenuScene.time = 40;
		tapAt(380, 345);
		assertSame(play().scene, shown());
		assertEquals(2, MenuScene.level);
		assertEquals(100, MenuScene.time);
		for (Tile tile : Board.tiles)
			assertTrue(tile.sprite.a());

		BonusItem bonus = play().itemPanel;
		bonus.randomizePosition();
		bonus.changeTexture();
		// With bonus id 10, combo, magnet and 20 points per match all set, tapping the bonus
		// completes the level. The next level clears combo and magnet, hides the bonus and puts
		// points per match back to 5.
		BonusItem.bonusActive = BonusItem.comboActive = BonusItem.magnetActive = true;
		BonusItem.lastBonusId = 10;
		GameLogic.pointsPerMatch = 20;
		tap(bonus.spawnSprite);
		frames(1);
		assertSame(loading().nextLevelScene.scene, shown());
		tapAt(380, 345);
		assertSame(play().scene, shown());
		assertFalse(BonusItem.comboActive || BonusItem.magnetActive || bonus.spawnSprite.a());
		assertEquals(5, GameLogic.pointsPerMatch);

		// The shield flag alone ends the level within one frame. The lower button at 380, 395 goes
		// to the menu, and the level reads 4 after the third completion.
		BonusItem.shieldActive = true;
		frames(1);
		assertSame(loading().nextLevelScene.scene, shown());
		tapAt(380, 395);
		assertSame(menu(), shown());
		assertEquals(4, MenuScene.level);
		tapAt(100, 140);
		assertTrue(PlayButton.playSprite.a());
		assertFalse(Board.tiles.get(0).sprite.a());
	}

	@Test
	public void oneFlowerAVisitGivesItsReward() {
		startPlaying();
		clearBoard();
		FlowerBonus flowers = loading().nextLevelScene.overlayLayer;
		// The first flower adds between 10 and 110 points in steps of ten, hides itself and shows
		// the reward. The second flower at 390, 235 leaves the score as it was, so only one flower
		// pays on each visit.
		tapAt(245, 235);
		int gained = MenuScene.score;
		assertFalse(flowers.flower1.a());
		assertTrue(flowers.hoaSprite.a() && flowers.scoreText.a());
		assertEquals("+" + gained, flowers.scoreText.text);
		assertTrue(gained >= 10 && gained <= 110 && gained % 10 == 0);
		tapAt(390, 235);
		assertTrue(flowers.flower2.a());
		assertEquals(gained, MenuScene.score);
		// Two hundred moves of the sprite onto the first flower's spot must run without an
		// exception.
		for (int visit = 0; visit < 200; visit++)
			flowers.moveHoa(245, 235);

		// The activity made again in the same process: its level scene holds its own three flowers.
		controller.pause().stop().destroy();
		// The statics are not reset before this rebuild, so any touch areas registered twice
		// across activities would push the count above five.
		controller = Robolectric.buildActivity(Gameplay.class).setup();
		waitFor(() -> shown() == menu());
		assertEquals(5, loading().nextLevelScene.scene.touchAreas.size());
	}

	@Test
	public void aBonusOnTheBoardAppliesOnTapAndGoesAfterEightSeconds() {
		startPlaying();
		BonusItem bonus = play().itemPanel;
		bonus.randomizePosition();
		bonus.changeTexture();
		BonusItem.bonusActive = BonusItem.comboActive = true;
		BonusItem.lastBonusId = 11;
		// Id 11 adds ten seconds, as eachBonusIdHasItsEffect shows, so 95 would become 105;
		// reaching only 100 shows the time is capped.
		MenuScene.time = 95;
		tap(bonus.spawnSprite);
		assertFalse(bonus.spawnSprite.a());
		assertEquals(100, MenuScene.time);

		bonus.changeTexture();
		tapAt(100, 200);
		assertFalse(bonus.spawnSprite.a());

		bonus.changeTexture();
		GameLogic.pointsPerMatch = 20;
		// Nine seconds go past the bonus lifetime. After that the bonus is hidden, both flags are
		// cleared and points per match is back at 5.
		seconds(9);
		assertFalse(bonus.spawnSprite.a());
		assertFalse(BonusItem.bonusActive || BonusItem.comboActive);
		assertEquals(5, GameLogic.pointsPerMatch);
	}

	@Test
	public void eachBonusIdHasItsEffect() {
		// Runs without startPlaying and calls applyEffect directly. Each id starts from score 0
		// and time 50, after resetEffects, so every effect shows as a change.
		BonusItem bonus = play().itemPanel;
		for (int id = 1; id <= 11; id++) {
			bonus.resetEffects();
			MenuScene.score = 0;
			MenuScene.time = 50;
			BonusItem.lastBonusId = id;
			bonus.applyEffect();
			// Expected effects by id: 1 gives 10 points per match, 2 gives 20, 3 gives 15, and the
			// others keep 5. Ids 5 to 9 add 20 to the score, 11 adds ten seconds, 4 sets the
			// magnet and 10 sets the shield.
			assertEquals(id == 1 ? 10 : id == 2 ? 20 : id == 3 ? 15 : 5, GameLogic.pointsPerMatch);
			assertEquals(id >= 5 && id <= 9 ? 20 : 0, MenuScene.score);
			assertEquals(id == 11 ? 60 : 50, MenuScene.time);
			assertEquals(id == 4, BonusItem.magnetActive);
			assertEquals(id == 10, BonusItem.shieldActive);
		}
	}

	@Test
	public void pauseAndResume() {
		startPlaying();
		// The HUD pause icon shows the resume scene, stops the music and shows the banner; the
		// resume button at 400, 305 reverses all three.
		tapAt(710, 408);
		assertSame(loading().resumeScene.scene, shown());
		assertFalse(MusicPlayer.player.isPlaying());
		assertTrue(bannerShown());
		tapAt(400, 305);
		assertSame(play().scene, shown());
		assertTrue(MusicPlayer.player.isPlaying());
		assertFalse(bannerShown());
	}

	/**
	 * Every permission is allowed, but an exit request becomes a SecurityException that carries
	 * its status, so the test sees exit status 0. The previous manager is restored in finally so
	 * that later tests run without it.
	 */
	static void assertExitsAfter(Runnable tap) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// The empty override also grants the setSecurityManager check that the finally block
			// needs to put the old manager back.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap.run();
			// Reached only when the tap returns without any exit request.
			fail("the process did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void exitSavesTheHighScoresFromTheMenuAndThePauseMenu() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game);
		// Inserting 75 into the defaults gives 100 75 50 30 20. The menu's exit button must store
		// that list, each value followed by a space, before it exits.
		HighScoreHud.insertScore(75);
		assertExitsAfter(() -> tapAt(100, 280));
		assertEquals("100 75 50 30 20 ", prefs.getString("diemcao", null));
		// 120 goes to the top and 20 drops out; the exit in the pause menu must store the list as
		// well.
		HighScoreHud.insertScore(120);
		startPlaying();
		tapAt(710, 408);
		assertExitsAfter(() -> tapAt(400, 355));
		assertEquals("120 100 75 50 30 ", prefs.getString("diemcao", null));
	}

	@Test
	public void highScoresDefaultThenTheSavedListShowsInTheHud() {
		startPlaying();
		frames(1);
		// With nothing saved, the HUD shows the first default score.
		assertEquals("100", play().highScoreHud.scoreText.text);
		assertEquals("[100, 50, 30, 20, 10]", HighScoreHud.highScores.toString());
		// launch runs freshProcess, which empties the score list, so after relaunching, the 500
		// shown can only come from the stored string.
		PreferenceManager.getDefaultSharedPreferences(game).edit().putString("diemcao", "500 40 30 20 10 ").commit();
		controller.pause();
		launch();
		startPlaying();
		frames(1);
		assertEquals("500", play().highScoreHud.scoreText.text);
	}

	@Test
	public void continueResumesAPausedGameAndRestartsAfterAThemeChange() {
		startPlaying();
		// One tile is hidden before the HUD exit. New Game on a started game must bring back the
		// same board, keeping that tile hidden, its neighbour visible and the play button hidden.
		tileAt(1, 1).sprite.a(false);
		tapAt(713, 358);
		tapAt(100, 140);
		assertSame(play().scene, shown());
		assertFalse(tileAt(1, 1).sprite.a());
		assertTrue(tileAt(1, 2).sprite.a());
		assertFalse(PlayButton.playSprite.a());

		// After score and level change, another theme is picked in the settings and the settings
		// close. New Game then gives a fresh board, so a theme change restarts the game.
		MenuScene.score = 30;
		MenuScene.level = 2;
		tapAt(713, 358);
		tapAt(100, 350);
		tapAt(502, 292);
		tapAt(290, 425);
		waitFor(() -> shown() == menu());
		tapAt(100, 140);
		assertFreshBoard();
	}

	@Test
	public void settingsMoveTheTickAndANewThemeRetexturesTheTiles() {
		tapAt(100, 350);
		SettingScene settings = loading().settingScene;
		assertSame(settings.scene, shown());
		// Choosing 302, 292 and closing shows the menu at once, whereas the option at 502, 292
		// needs waitFor before the menu returns.
		tapAt(302, 292);
		tapAt(290, 425);
		assertSame(menu(), shown());

		tapAt(100, 350);
		// Tapping the same option twice leaves its tick at x 470, and every tile takes its texture
		// from theme3.
		tapAt(502, 292);
		tapAt(502, 292);
		assertEquals(470, settings.selectedTickSprite.x, 0);
		tapAt(290, 425);
		waitFor(() -> shown() == menu());
		for (Tile tile : Board.tiles)
			assertEquals("theme3/item" + tile.item + ".png", tile.texture.asset);
	}

	@Test
	public void theMascotOpensHelpAndItsExitReturns() {
		tapAt(450, 200);
		assertSame(loading().helpScene.scene, shown());
		tapAt(400, 425);
		assertSame(menu(), shown());
	}

	@Test
	public void moreGamesOpensTheStoreOrElseTheWebPage() {
		// The first tap must start the store link. checkActivities(true) then makes a start fail
		// unless some activity resolves the intent, so the second tap must fall back to the web
		// link, which the registered browser resolves.
		tapAt(100, 210);
		assertEquals("market://details?id=com.example.moregames", shadowOf(game).getNextStartedActivity().getDataString());
		shadowOf(game.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.moregames"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);
		tapAt(100, 210);
		assertEquals(web.getData(), shadowOf(game).getNextStartedActivity().getData());
	}

	@Test
	public void leavingTheAppPausesMusicAndShowsThePauseMenu() {
		startPlaying();
		// The user-leave callback must pause the music and show the pause menu.
		controller.userLeaving();
		assertFalse(MusicPlayer.player.isPlaying());
		assertSame(loading().resumeScene.scene, shown());
	}

	@Test
	public void theBackKeyIsIgnored() {
		startPlaying();
		// onBackPressed is called directly; the activity must not finish and the scene must stay
		// the same.
		game.onBackPressed();
		assertFalse(game.isFinishing());
		assertSame(play().scene, shown());
	}
}
