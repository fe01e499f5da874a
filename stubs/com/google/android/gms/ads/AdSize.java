// Stand-in for the ad service's banner sizes, which are not served.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Unlike the library's sizes, these carry no width or height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
	public static final AdSize LEADERBOARD = new AdSize();
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();

	private AdSize() {
	}
}
