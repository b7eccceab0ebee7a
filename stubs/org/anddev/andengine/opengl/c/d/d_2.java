// Stand-in for the game engine's tiled texture region: a region cut into columns x rows frames,
// each frame the size a sprite shows.
package org.anddev.andengine.opengl.c.d;

public class d_2 extends b_2 {
	public d_2(int width, int height, int columns, int rows) {
		super(width / columns, height / rows);
	}
}
