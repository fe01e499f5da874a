// Stand-in for the offer-wall and slider service, which is not served. The slider only sets the
// layout as the activity's content view; there is no wall to show, so showOfferWall confirms at
// once.
package com.ironsource.mobilcore;

import android.app.Activity;

public final class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	public static final class Slider {

		public void setContentViewWithSlider(Activity activity, int layoutId) {
			activity.setContentView(layoutId);
		}
	}

	private static final Slider SLIDER = new Slider();

	private MobileCore() {
	}

	/**
	 * Ignores its arguments and starts nothing, where the library's init sets up the service with
	 * the given hash.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static Slider getSlider() {
		return SLIDER;
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.CONFIRMED);
	}
}
