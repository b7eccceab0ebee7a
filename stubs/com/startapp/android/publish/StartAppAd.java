// Stand-in for the ad SDK's interstitial ad (the ad service is not part of the game): loads
// nothing and shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}
}
