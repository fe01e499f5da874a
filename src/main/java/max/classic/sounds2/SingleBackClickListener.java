/*
 * Closes the single-sound screen on tap and plays the back animations, matching
 * A_Single.onBackPressed.
 */
package max.classic.sounds2;

import android.view.View;

final class SingleBackClickListener implements View.OnClickListener {

	final A_Single singleActivity;

	SingleBackClickListener(A_Single activity) {
		super();
		this.singleActivity = activity;
	}

	public final void onClick(View v) {
		singleActivity.finish();
		singleActivity.overridePendingTransition(R.anim.e_back,
				R.anim.ex_back);
		
	}

}
