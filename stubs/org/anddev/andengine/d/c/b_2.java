// Stand-in for the game engine's scene: its entities in drawing order, its touch areas, its
// touch listener and per-frame update handlers. Nothing is drawn, so the background is not kept.
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.Entity;

public class b_2 {
	/** A part of the scene that takes touches. */
	public interface c_2 {
		boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY);

		boolean contains(float x, float y);
	}

	/** Takes the touches that no touch area took. */
	public interface b_3 {
		boolean a(b_2 scene, org.anddev.andengine.e.a.a_2 event);
	}

	public final List<Entity> children = new CopyOnWriteArrayList<Entity>();
	public final List<c_2> touchAreas = new CopyOnWriteArrayList<c_2>();
	final List<org.anddev.andengine.c.b.a_2> updateHandlers = new CopyOnWriteArrayList<org.anddev.andengine.c.b.a_2>();
	b_3 touchListener;

	public void b(Entity entity) {
		children.add(entity);
	}

	public void c(Entity entity) {
		children.remove(entity);
	}

	public void a(c_2 touchArea) {
		touchAreas.add(touchArea);
	}

	public void a(org.anddev.andengine.d.c.a.b_2 background) {
	}

	public void a(org.anddev.andengine.c.b.a_2 handler) {
		updateHandlers.add(handler);
	}

	public void a(b_3 listener) {
		touchListener = listener;
	}

	/**
	 * Ignored here, so every touch is offered afresh to each area; AndEngine with binding on sends
	 * later moves and the up to the area that took the down.
	 */
	public void b(boolean binding) {
	}

	/** Sorts the entities by z-index; equal ones keep their order. */
	public void f() {
		List<Entity> sorted = new ArrayList<Entity>(children);
		Collections.sort(sorted, new Comparator<Entity>() {
			public int compare(Entity a, Entity b) {
				return Integer.compare(a.zIndex, b.zIndex);
			}
		});
		children.clear();
		children.addAll(sorted);
	}

	public void update(float secondsElapsed) {
		for (org.anddev.andengine.c.b.a_2 handler : updateHandlers)
			handler.a(secondsElapsed);
		for (Entity child : children)
			child.update(secondsElapsed);
	}

	/** Topmost touch area under the point first; the listener when none takes the touch. */
	public boolean touch(org.anddev.andengine.e.a.a_2 event) {
		List<c_2> areas = new ArrayList<c_2>(touchAreas);
		Collections.sort(areas, new Comparator<c_2>() {
			public int compare(c_2 a, c_2 b) {
				return Integer.compare(children.indexOf(b), children.indexOf(a));
			}
		});
		for (c_2 area : areas) {
			// The local point only subtracts the position, unlike AndEngine, which also undoes
			// scale and rotation.
			if (area.contains(event.x, event.y) && area.a(event, event.x - ((Entity) area).x, event.y - ((Entity) area).y))
				return true;
		}
		return touchListener != null && touchListener.a(this, event);
	}
}
