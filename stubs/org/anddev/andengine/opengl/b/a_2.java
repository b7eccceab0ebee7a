// Stand-in for the game engine's font, drawn into a texture atlas (nothing is drawn here).
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

public class a_2 {
	public a_2(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Typeface typeface, float size, boolean antialias, int color) {
	}
}
