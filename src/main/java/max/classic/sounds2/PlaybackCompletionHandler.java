/*
 * When playback completes, cancels the overlay task and Timer and nulls the Timer so later null
 * checks skip it. It then sets autoPlayState to 0 and redraws, so the playing cell shows no
 * overlay.
 */
package max.classic.sounds2;

import android.media.MediaPlayer;

final class PlaybackCompletionHandler implements MediaPlayer.OnCompletionListener {

	final A_Main mainActivity;

	PlaybackCompletionHandler(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onCompletion(MediaPlayer mediaplayer) {
		
		 if (mainActivity.timerTask != null) {
				mainActivity.timerTask.cancel();
			}

			if (mainActivity.timer != null) {
				mainActivity.timer.cancel();
				mainActivity.timer = null;
			}
			
			mainActivity.autoPlayState = 0;
			mainActivity.soundAdapter.notifyDataSetChanged();
		
	}

}
