// Stand-in for the game engine's bitmap texture atlas: remembers the asset last placed in it.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 {
	public String asset;

	public a_2(int width, int height, org.anddev.andengine.opengl.c.d_2 options) {
	}
}
