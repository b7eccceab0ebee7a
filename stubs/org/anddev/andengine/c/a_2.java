// Stand-in for the game engine (not shipped with the game): loads nothing to a GPU and draws
// nothing. While started it runs a frame on the main looper every FRAME_MILLIS: its own update
// handlers, then the shown scene's. Touches on the surface reach the shown scene in camera
// coordinates.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.c.b_2;

public class a_2 {
	public static final long FRAME_MILLIS = 50;

	/** Takes texture atlases or fonts to load; nothing is drawn, so none is kept. */
	public static class Loaded<T> {
		public void a(T item) {
		}
	}

	public final org.anddev.andengine.c.c.a_2 options;
	final Loaded<org.anddev.andengine.opengl.c.a.a.a_2> textures = new Loaded<org.anddev.andengine.opengl.c.a.a.a_2>();
	final Loaded<org.anddev.andengine.opengl.b.a_2> fonts = new Loaded<org.anddev.andengine.opengl.b.a_2>();
	final List<org.anddev.andengine.c.b.a_2> updateHandlers = new CopyOnWriteArrayList<org.anddev.andengine.c.b.a_2>();
	public volatile b_2 scene;
	/**
	 * Frames run on the main thread here, so handlers may touch views directly; AndEngine runs
	 * updates on its own update thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	boolean running;
	long lastFrame;

	final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastFrame) / 1000f;
			lastFrame = now;
			for (org.anddev.andengine.c.b.a_2 updateHandler : updateHandlers)
				updateHandler.a(seconds);
			b_2 shown = scene;
			if (shown != null)
				shown.update(seconds);
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	public Loaded<org.anddev.andengine.opengl.c.a.a.a_2> h() {
		return textures;
	}

	public Loaded<org.anddev.andengine.opengl.b.a_2> i() {
		return fonts;
	}

	public void a(b_2 scene) {
		this.scene = scene;
	}

	public void a(org.anddev.andengine.c.b.a_2 updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void start() {
		if (running)
			return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/** A touch at x, y on a surface of the given size. */
	public boolean onTouch(int action, float x, float y, int surfaceWidth, int surfaceHeight) {
		b_2 shown = scene;
		if (shown == null)
			return false;
		org.anddev.andengine.c.a.a_2 camera = options.camera;
		float sceneX = surfaceWidth > 0 ? camera.x + x * camera.width / surfaceWidth : x;
		float sceneY = surfaceHeight > 0 ? camera.y + y * camera.height / surfaceHeight : y;
		return shown.touch(new org.anddev.andengine.e.a.a_2(action, sceneX, sceneY));
	}
}
