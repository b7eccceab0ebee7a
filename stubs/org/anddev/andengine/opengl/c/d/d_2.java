// Stand-in for the game engine's tiled texture region: a region cut into columns x rows frames,
// each frame the size a sprite shows.
package org.anddev.andengine.opengl.c.d;

public class d_2 extends b_2 {
	public final int columns, rows;

	public d_2(org.anddev.andengine.opengl.c.a.a.a_2 atlas, int x, int y, int width, int height, int columns, int rows) {
		super(atlas, x, y, width / columns, height / rows);
		this.columns = columns;
		this.rows = rows;
	}
}
