// Stand-in for the game engine's animated sprite: steps through the frames of a tiled region.
package org.anddev.andengine.d.e;

import org.anddev.andengine.opengl.c.d.d_2;

public class a_2 extends c_2 {
	public int frame;
	long frameMillis;
	boolean loop;
	float elapsed;

	public a_2(float x, float y, d_2 region) {
		super(x, y, region);
	}

	public void a(long frameMillis) {
		a(frameMillis, true);
	}

	public void a(long frameMillis, boolean loop) {
		this.frameMillis = frameMillis;
		this.loop = loop;
		frame = 0;
		elapsed = 0;
	}

	@Override
	public void update(float secondsElapsed) {
		if (frameMillis <= 0)
			return;
		elapsed += secondsElapsed * 1000;
		int frames = ((d_2) region).columns * ((d_2) region).rows;
		int next = (int) (elapsed / frameMillis);
		frame = loop ? next % frames : Math.min(next, frames - 1);
	}
}
