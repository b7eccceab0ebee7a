// Stand-in for the game engine's texture options; b and f are the two presets the game uses.
package org.anddev.andengine.opengl.c;

public class d_2 {
	public static final d_2 b = new d_2(), f = new d_2();
}
