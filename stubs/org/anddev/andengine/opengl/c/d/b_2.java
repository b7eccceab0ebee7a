// Stand-in for the game engine's texture region: a rectangle of an atlas.
package org.anddev.andengine.opengl.c.d;

public class b_2 {
	public final org.anddev.andengine.opengl.c.a.a.a_2 atlas;
	public final int x, y, width, height;

	public b_2(org.anddev.andengine.opengl.c.a.a.a_2 atlas, int x, int y, int width, int height) {
		this.atlas = atlas;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float b() {
		return width;
	}
}
