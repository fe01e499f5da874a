/*
 * Finishes A_Main when MobileCore confirms, whichever confirmation type it passes.
 */
package max.classic.sounds2;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.CallbackResponse.TYPE;

final class MobileCoreExitListener implements CallbackResponse {

	final A_Main mainActivity;

	MobileCoreExitListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onConfirmation(TYPE type) {
		mainActivity.finish();
		
	}

}
