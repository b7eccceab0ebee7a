/*
 * Expects l.a(view) to lead to a redraw once the looper idles, l.b to return the view's layout
 * direction, l.c to return its parent, and l.a(view, delegate) to install the object from
 * delegate.a() as the view's accessibility delegate. The view sits in a parent with right-to-left
 * layout that is important for accessibility.
 */
package com.startapp.android.publish.slider.sliding.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewCompatTest {
	@Test
	public void theCompatCallsReachTheViewApi() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Without this flag in the application info, the view resolves its layout direction as
		// left-to-right whatever the parent sets.
		activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
		FrameLayout parent = new FrameLayout(activity);
		// Marked important so that the frame counts as the view's parent for accessibility.
		parent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		int[] draws = { 0 };
		// Counting invalidate calls lets the test see that a posted redraw ran.
		View view = new View(activity) {
			@Override
			public void invalidate() {
				draws[0]++;
				super.invalidate();
			}
		};
		parent.addView(view);
		parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		activity.setContentView(parent);
		shadowOf(Looper.getMainLooper()).idle();

		// The count is read after the first idle so that redraws from layout are not counted.
		int before = draws[0];
		l.a(view);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(draws[0] > before);
		assertEquals(View.LAYOUT_DIRECTION_RTL, l.b(view));
		assertSame(parent, l.c(view));
		a_2 delegate = new a_2();
		l.a(view, delegate);
		assertSame(delegate.a(), view.getAccessibilityDelegate());
	}
}
