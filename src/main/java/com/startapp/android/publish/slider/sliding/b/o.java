package com.startapp.android.publish.slider.sliding.b;

import android.view.View;
import android.view.ViewParent;

/** API 16: invalidation on the next animation frame, and the parent for accessibility. */
class o {
	static void a(View view) {
		// The redraw waits for the next animation frame, and this may be called off the UI thread.
		view.postInvalidateOnAnimation();
	}

	static ViewParent b(View view) {
		return view.getParentForAccessibility();
	}
}
