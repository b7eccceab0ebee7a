// Stand-in for the game engine's changeable text entity.
package org.anddev.andengine.d.f;

import org.anddev.andengine.d.Entity;

public class a_2 extends Entity {
	public String text;
	final int maxLength;

	public a_2(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, int maxLength) {
		// Font ignored; size stays zero, unlike the engine's.
		super(x, y, 0, 0);
		this.maxLength = maxLength;
		a(text);
	}

	public void a(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}
}
