// Stand-in for the game engine's frames-per-second logger.
package org.anddev.andengine.d.g;

import android.util.Log;

public class c_2 implements org.anddev.andengine.c.b.a_2 {
	int frames;
	float seconds;

	@Override
	public void a(float secondsElapsed) {
		frames++;
		seconds += secondsElapsed;
		if (seconds >= 1) {
			Log.d("AndEngine", "FPS: " + frames / seconds);
			frames = 0;
			seconds = 0;
		}
	}
}
