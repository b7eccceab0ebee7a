package sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The looping background music. enabled is the player's music switch (the HUD music icon).
 */
public class MusicPlayer {
	public static boolean enabled = true;
	public static MediaPlayer player;

	public static void init(Context context) {
		MediaPlayer music = new MediaPlayer();
		try {
			AssetFileDescriptor file = context.getAssets().openFd("Sound/music.wav");
			music.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			// Closing the descriptor right after setDataSource is allowed, because the player
			// keeps its own handle.
			file.close();
			music.setLooping(true);
			music.prepare();
		} catch (IOException e) {
			throw new IllegalStateException("Music missing", e);
		}
		// This is assigned only after prepare succeeds, so the other methods see either null or a
		// prepared player.
		player = music;
	}

	public static void start() {
		if (enabled && player != null)
			player.start();
	}

	/** Stops the music; start() plays it again from the beginning. */
	public static void stop() {
		// Uses pause and seekTo(0) rather than MediaPlayer.stop, which would need another prepare
		// before start.
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
		}
	}

	public static void pause() {
		if (player != null && player.isPlaying())
			player.pause();
	}

	/** Pauses the music when it plays, else plays it when the music switch is on. */
	public static void toggle() {
		// The music switch is checked only on the way to playing, so a pause always works.
		if (player != null && player.isPlaying())
			player.pause();
		else
			start();
	}
}
