// Stand-in for the game engine's sprite: a rectangle showing a texture region, and a touch area
// that the scene hands the touches falling inside it.
package org.anddev.andengine.d.e;

import org.anddev.andengine.d.Entity;
import org.anddev.andengine.opengl.c.d.b_2;

public class c_2 extends Entity implements org.anddev.andengine.d.c.b_2.c_2 {
	public b_2 region;

	public c_2(float x, float y, b_2 region) {
		this(x, y, region.width, region.height, region);
	}

	public c_2(float x, float y, float width, float height, b_2 region) {
		super(x, y, width, height);
		this.region = region;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
		return false;
	}

	@Override
	public boolean contains(float x, float y) {
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}
}
