// Stand-in for the game engine's drawable entity (the engine is not shipped with the game): the
// state that sprites, lines and texts share. Nothing is drawn.
package org.anddev.andengine.d;

public class Entity {
	public float x, y, width, height;
	public float alpha = 1, scale = 1, rotation;
	public boolean visible = true;
	public int zIndex;

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean a() {
		return visible;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a(int zIndex) {
		this.zIndex = zIndex;
	}

	public void b(float rotation) {
		this.rotation = rotation;
	}

	public void c(float scale) {
		this.scale = scale;
	}

	public void d(float alpha) {
		this.alpha = alpha;
	}

	public float d() {
		return x;
	}

	public float e() {
		return y;
	}

	/** Called by the scene once a frame. */
	public void update(float secondsElapsed) {
	}
}
