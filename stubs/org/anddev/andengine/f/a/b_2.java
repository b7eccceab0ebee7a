// Stand-in for the game engine's game activity: makes the engine and the content view in
// onCreate, loads the resources and the first scene on the first onResume, and runs the engine
// while the activity is resumed.
package org.anddev.andengine.f.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class b_2 extends Activity {
	protected org.anddev.andengine.c.a_2 c_3;
	protected RenderSurfaceView d;
	boolean loaded;

	public abstract org.anddev.andengine.c.a_2 b();

	public abstract void c();

	public abstract org.anddev.andengine.d.c.b_2 d();

	public abstract void a();

	protected abstract void e();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c_3 = b();
		if (c_3.options.fullscreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (c_3.options.orientation == org.anddev.andengine.c.c.a_2.a_3.LANDSCAPE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		e();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			c();
			c_3.a(d());
			a();
		}
		c_3.start();
	}

	@Override
	protected void onPause() {
		c_3.stop();
		super.onPause();
	}

	protected FrameLayout.LayoutParams m() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}
}
