// Stand-in for the game engine's ratio resolution policy (the surface is not scaled here).
package org.anddev.andengine.c.c.a;

public class c_2 {
	public c_2(float width, float height) {
	}
}
