/*
 * Closes the about screen when its back control is tapped, playing the same back animations the
 * single-sound screen uses.
 */
package max.classic.sounds2;

import android.view.View;

final class AboutBackClickListener implements View.OnClickListener {

	final A_About aboutActivity;

	AboutBackClickListener(A_About activity) {
		super();
		this.aboutActivity = activity;
	}

	public final void onClick(View view) {
		aboutActivity.finish();
		aboutActivity.overridePendingTransition(R.anim.e_back,
				R.anim.ex_back);
		
	}

}
