// Stand-in for the ad service's banner view, which is not served: it loads and shows no ad,
// and so takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View, where the library's banner is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	// With no ad shown the banner takes no room.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
