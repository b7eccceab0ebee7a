package com.startapp.android.publish.slider.sliding.b;

import android.view.View;

/**
 * Holds the platform accessibility delegate that l.a(View, a_2) sets on a view.
 */
public class a_2 {
	/**
	 * One delegate per instance, so a() returns the same object on every call.
	 */
	final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

	public Object a() {
		return delegate;
	}
}
