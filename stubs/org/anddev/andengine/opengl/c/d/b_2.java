// Stand-in for the game engine's texture region: the size of the image placed in an atlas.
package org.anddev.andengine.opengl.c.d;

public class b_2 {
	public final int width, height;

	public b_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public float b() {
		return width;
	}
}
