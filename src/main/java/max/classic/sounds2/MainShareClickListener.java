/*
 * On tap, shares the app name and a Play Store link built from A_Main's appId through
 * A_Main.shareText.
 */
package max.classic.sounds2;

import android.view.View;

final class MainShareClickListener implements View.OnClickListener {

	final A_Main mainActivity;

	MainShareClickListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onClick(View v) {
		mainActivity.shareText(mainActivity.appName +" android app", "https://play.google.com/store/apps/details?id=" + mainActivity.appId);
		
	}

}
