/*
 * On every progress change, from the user or from code, sets the music stream volume to the seek
 * bar's progress. Flags 0 means no volume panel or sound, and touch start and stop are ignored.
 */
package max.classic.sounds2;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final A_Main mainActivity;

	VolumeSeekBarListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean changed) {
		mainActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);		
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
		
	}

	public final void onStopTrackingTouch(SeekBar seekbar) {
		
	}

}
