// Stand-in for the game engine's GL surface: a plain view that draws nothing and hands its
// touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	org.anddev.andengine.c.a_2 engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setRenderer(org.anddev.andengine.c.a_2 engine) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return engine.onTouch(event.getActionMasked(), event.getX(), event.getY(), getWidth(), getHeight());
	}
}
