/*
 * Checks the start-up sequence. It replaces GameTest.launch so that only the statics and the media
 * length are set, and it builds the activity inside the test. Locking the AssetManager holds the
 * loading scene on screen, so the test can see the logo turn by 4 for each 0.05 update before the
 * menu appears.
 */
package com.dranera.picacup;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.scene.LoadingScene;
import sound.MusicPlayer;
import sound.SoundEffects;

public class StartTest extends GameTest {
	@Override
	public void launch() {
		freshProcess();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1600, 0));
	}

	@Test
	public void launchShowsTheTurningLogoThenTheLinkedMenuWithMusicAndBanner() {
		// Only create runs here; the remaining lifecycle steps run while the lock is held.
		controller = Robolectric.buildActivity(Gameplay.class).create();
		// While the test holds the assets, the background work waits at its first image.
		synchronized (controller.get().getAssets()) {
			controller.start().postCreate(null).resume().postResume().visible();
			assertSame(LoadingScene.currentScene, shown());
			LoadingScene.currentScene.update(0.05f);
			float angle = LoadingScene.logoSprite.rotation;
			LoadingScene.currentScene.update(0.05f);
			assertEquals(angle + 4, LoadingScene.logoSprite.rotation, 0);
		}

		// Once the lock is released, loading finishes: the scenes are linked to each other, 70
		// tiles exist, the music plays and the banner shows.
		waitFor(() -> SoundEffects.pool != null);
		LoadingScene loading = loading();
		assertSame(LoadingScene.menuScene.scene, shown());
		assertSame(loading.playScene, loading.resumeScene.pauseScene);
		assertSame(LoadingScene.menuScene, loading.playScene.infoPanel.menuScene);
		assertEquals(70, Board.tiles.size());
		assertTrue(MusicPlayer.player.isPlaying());
		assertTrue(bannerShown());
	}
}
