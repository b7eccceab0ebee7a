// Stand-in for the game engine's plain colour background; nothing is drawn, so no colour is kept.
package org.anddev.andengine.d.c.a;

public class b_2 {
	public b_2(float red, float green, float blue) {
	}
}
