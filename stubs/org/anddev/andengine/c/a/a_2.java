// Stand-in for the game engine's camera: the part of the game world the screen shows.
package org.anddev.andengine.c.a;

public class a_2 {
	public final float x, y, width, height;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float e() {
		return width;
	}
}
