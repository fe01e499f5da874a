/*
 * Shows A_Main's interstitial ad as soon as it finishes loading, with no further check.
 */
package max.classic.sounds2;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {

	final A_Main mainActivity;

	MainAdListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public void onAdLoaded() {
		mainActivity.interstitialAd.show();
	}

}
