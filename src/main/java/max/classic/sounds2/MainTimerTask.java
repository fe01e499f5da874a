/*
 * Forwards each Timer tick to A_Main's handler, so the tick's work runs on the handler's thread.
 */
package max.classic.sounds2;

import java.util.TimerTask;

final class MainTimerTask extends TimerTask {

	final A_Main mainActivity;

	MainTimerTask(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void run() {
		mainActivity.handler.post(new MainTimerTickRunnable(this));
	}

}
