package com.startapp.android.publish.slider.sliding.b;

import android.animation.ValueAnimator;

/** API 11: the animation frame delay. */
class m {
	static long a() {
		// The delay in milliseconds between animation frames.
		return ValueAnimator.getFrameDelay();
	}
}
