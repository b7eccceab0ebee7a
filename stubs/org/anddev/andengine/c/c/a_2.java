// Stand-in for the game engine's options: full screen, orientation, resolution policy, camera.
package org.anddev.andengine.c.c;

public class a_2 {
	public enum a_3 {
		LANDSCAPE
	}

	public final boolean fullscreen;
	public final a_3 orientation;
	public final org.anddev.andengine.c.a.a_2 camera;

	public a_2(boolean fullscreen, a_3 orientation, org.anddev.andengine.c.c.a.c_2 resolutionPolicy,
			org.anddev.andengine.c.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.camera = camera;
	}
}
