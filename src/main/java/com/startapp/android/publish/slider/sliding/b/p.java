package com.startapp.android.publish.slider.sliding.b;

import android.view.View;

/** API 17: a view's layout direction. */
class p {
	static int a(View view) {
		// This is the resolved direction, and it is RTL only when the app declares RTL support.
		return view.getLayoutDirection();
	}
}
