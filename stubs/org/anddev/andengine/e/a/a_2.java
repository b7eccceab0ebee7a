// Stand-in for the game engine's touch event, in camera coordinates.
package org.anddev.andengine.e.a;

public class a_2 {
	public static final int ACTION_DOWN = 0;
	public final int action;
	public final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int e() {
		return action;
	}
}
