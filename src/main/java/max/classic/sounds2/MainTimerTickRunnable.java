/*
 * Counts startDelay down once per tick; at zero it cancels the current task and Timer, flips
 * playPosition between 0 and 1, sets autoPlayState to match, redraws the grid and calls
 * startTimer(5). Repeated, this alternates the playing cell between no overlay and the "act"
 * image.
 */
package max.classic.sounds2;

final class MainTimerTickRunnable implements Runnable {
	final MainTimerTask timerTask;

	MainTimerTickRunnable(MainTimerTask timerTask) {
		super();
		this.timerTask = timerTask;
	}

	public final void run() {
		
		
		if (timerTask.mainActivity.startDelay > 0) {
			timerTask.mainActivity.startDelay --;
			
			
			
		}
		else{
			if (timerTask.mainActivity.timerTask != null)
				timerTask.mainActivity.timerTask.cancel();

		// The flip below sits inside this check, so when no Timer exists the tick cancels the task
		// and flips nothing.
		if (timerTask.mainActivity.timer != null) {
			timerTask.mainActivity.timer.cancel();
			timerTask.mainActivity.timer = null;

		if (timerTask.mainActivity.playPosition == 0){
			timerTask.mainActivity.autoPlayState = 0;
			timerTask.mainActivity.soundAdapter.notifyDataSetChanged();
			timerTask.mainActivity.playPosition = (timerTask.mainActivity.playPosition + 1) % 2;
			timerTask.mainActivity.startTimer(5);
			
		}
		else{
			
			timerTask.mainActivity.autoPlayState = 1;
			timerTask.mainActivity.soundAdapter.notifyDataSetChanged();
			timerTask.mainActivity.playPosition = (timerTask.mainActivity.playPosition + 1) % 2;
			timerTask.mainActivity.startTimer(5);
			
		}
	}
	}

}
}
