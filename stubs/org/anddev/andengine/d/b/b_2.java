// Stand-in for the game engine's line entity.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.Entity;

public class b_2 extends Entity {
	public float x2, y2, lineWidth;
	public float red = 1, green = 1, blue = 1;

	public b_2(float x1, float y1, float x2, float y2, float lineWidth) {
		super(x1, y1, x2 - x1, y2 - y1);
		this.x2 = x2;
		this.y2 = y2;
		this.lineWidth = lineWidth;
	}

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
