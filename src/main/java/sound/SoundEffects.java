package sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * The game's sound effects, played by id: 1 match, 2 button, 3 tile picked, 4 game over, 5 level
 * complete, 6 last ten seconds, 7 bonus tick.
 */
public class SoundEffects {
	static final String[] FILES = { "Sound/match.wav", "Sound/button.wav", "Sound/pick.wav", "Sound/gameover.wav",
			"Sound/complete.wav", "Sound/tick.wav", "Sound/bonus.wav" };
	public static SoundPool pool;
	/**
	 * Index 0 is left unused, so the ids run from 1 to 7 as listed above.
	 */
	static int[] soundIds = new int[FILES.length + 1];

	public static void init(Context context) {
		// Up to four effects sound at once, and a fifth stops the lowest-priority, oldest stream.
		SoundPool effects = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int id = 1; id <= FILES.length; id++) {
			try (AssetFileDescriptor file = context.getAssets().openFd(FILES[id - 1])) {
				soundIds[id] = effects.load(file, 1);
			} catch (IOException e) {
				throw new IllegalStateException("Sound effect missing: " + FILES[id - 1], e);
			}
		}
		// This is set only after every file is queued, so play stays silent until then.
		pool = effects;
	}

	/** Plays nothing until init has loaded the effects. */
	public static void play(int id) {
		// An id below 0 or above 7 throws ArrayIndexOutOfBoundsException.
		if (pool != null)
			pool.play(soundIds[id], 1f, 1f, 1, 0, 1f);
	}
}
