/*
 * Shares a line naming the app and a Play Store link built from the about screen's appId, through
 * that screen's shareText.
 */
package max.classic.sounds2;

import android.view.View;

final class AboutShareClickListener implements View.OnClickListener {

	final A_About aboutActivity;

	AboutShareClickListener(A_About activity) {
		super();
		this.aboutActivity = activity;
	}

	public final void onClick(View view) {
		aboutActivity.shareText(aboutActivity.appName +" android app", "https://play.google.com/store/apps/details?id=" + aboutActivity.appId);
		
		
	}

}
