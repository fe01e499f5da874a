package max.classic.sounds2;

import android.view.View;

public final class SoundItemPlayListener implements View.OnClickListener {

	private final int position;
	final A_Main mainActivity;

	public SoundItemPlayListener(A_Main activity, int soundItemIndex) {
		this.mainActivity = activity;
		this.position = soundItemIndex;
	}

	public final void onClick(View v) {
		// Plays the tapped sound first, then marks the slideshow as running and starts it.
		mainActivity.playTrack(position);	
		A_Main.markSlideshowRunning();
		mainActivity.countTapAndStartSlideshow();
		
	}

}
