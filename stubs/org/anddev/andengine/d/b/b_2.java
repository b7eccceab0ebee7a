// Stand-in for the game engine's line entity: from one point to another; nothing is drawn, so
// no width or colour is kept.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.Entity;

public class b_2 extends Entity {
	public b_2(float x1, float y1, float x2, float y2, float lineWidth) {
		super(x1, y1, x2 - x1, y2 - y1);
	}

	public void a(float red, float green, float blue) {
	}
}
