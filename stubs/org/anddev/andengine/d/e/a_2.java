// Stand-in for the game engine's animated sprite: a sprite over one frame of a tiled region.
// Nothing is drawn, so starting its animation changes nothing.
package org.anddev.andengine.d.e;

import org.anddev.andengine.opengl.c.d.d_2;

public class a_2 extends c_2 {
	public a_2(float x, float y, d_2 region) {
		super(x, y, region);
	}

	public void a(long frameMillis) {
	}

	public void a(long frameMillis, boolean loop) {
	}
}
