package com.startapp.android.publish.slider.sliding.b;

import android.view.View;

/** API 14: sets a view's accessibility delegate. */
class n {
	static void a(View view, Object delegate) {
		// A non-null delegate of any other type throws ClassCastException here.
		view.setAccessibilityDelegate((View.AccessibilityDelegate) delegate);
	}
}
