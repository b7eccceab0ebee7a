// Stand-in for the game engine's plain colour background.
package org.anddev.andengine.d.c.a;

public class b_2 {
	public final float red, green, blue;

	public b_2(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
