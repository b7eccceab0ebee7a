// Stand-in for the ad SDK's banner (the ad service is not part of the game): a plain empty view.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	public Banner(Context context) {
		super(context);
	}
}
