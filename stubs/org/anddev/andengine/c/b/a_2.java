// Stand-in for the game engine's update handler, called once a frame.
package org.anddev.andengine.c.b;

public interface a_2 {
	void a(float secondsElapsed);
}
