/*
 * Drives playback on the main screen by tapping a cell's button or picture, clicking a whole cell,
 * and moving the volume bar. The tests then read A_Main's player, track, auto-play state, timer,
 * overlay and ad fields directly.
 */
package max.classic.sounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	/**
	 * The cell's button toggles play and stop for that position.
	 */
	private static void tap(A_Main main, int position) {
		MainScreen.cell(main, position).findViewById(R.id.more_options).performClick();
	}

	private static ImageView picture(A_Main main, int position) {
		return (ImageView) MainScreen.cell(main, position).findViewById(R.id.object);
	}

	@Test
	public void tapsPlayStopAndSwitchSounds() {
		A_Main main = MainScreen.start();
		// Kept so the test can check afterwards that the tap released it.
		MediaPlayer unstarted = main.mediaPlayer;
		tap(main, 0);
		assertTrue(main.mediaPlayer.isPlaying());
		assertEquals(0, main.playingTrack);
		// The player that was not playing is released, not dropped.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(unstarted).getState());
		tap(main, 0);
		assertFalse(main.mediaPlayer.isPlaying());
		// After a stop, playingTrack holds -5 rather than a position.
		assertEquals(-5, main.playingTrack);
		tap(main, 0);
		// With cell 0 playing again, clicking cell 1's picture switches playback to track 1 and
		// clears cell 0's overlay.
		picture(main, 1).performClick();
		assertTrue(main.mediaPlayer.isPlaying());
		assertEquals(1, main.playingTrack);
		assertNull(picture(main, 0).getDrawable());
	}

	@Test
	public void overlayBlinksWhilePlayingAndClearsWhenTheSoundCompletes() throws Exception {
		A_Main main = MainScreen.start();
		MainScreen.cell(main, 1).performClick();
		// Clicking the whole cell, not its button, sets autoPlayState to 1.
		assertEquals(1, main.autoPlayState);
		// MainTimerTask ticks on a real timer: wait for the "act" overlay to come on.
		for (int i = 0; i < 30 && picture(main, 1).getDrawable() == null; i++)
			Thread.sleep(100);
		assertNotNull(picture(main, 1).getDrawable());
		// MainSlideshowRunnable follows the playback until it sets the banner up.
		assertTrue(main.slideshowWasRunning);
		// One second on the main looper's clock outlasts the 300 ms sound, so completion resets
		// the state, drops the timer and clears the overlay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(main.slideshowWasRunning);
		assertFalse(main.mediaPlayer.isPlaying());
		assertEquals(0, main.autoPlayState);
		assertNull(main.timer);
		assertNull(picture(main, 1).getDrawable());
	}

	@Test
	public void everyTenthTapLoadsAnInterstitial() {
		A_Main main = MainScreen.start();
		// Nine taps alternate play and stop and load no interstitial; the tenth loads one, and the
		// b1 count is written back as 0.
		for (int i = 0; i < 9; i++)
			tap(main, 0);
		assertNull(main.interstitialAd);
		tap(main, 0);
		assertNotNull(main.interstitialAd);
		assertEquals("0", main.readFile("b1"));
	}

	@Test
	public void volumeBarSetsAndFollowsTheMusicVolume() {
		A_Main main = MainScreen.start();
		SeekBar bar = (SeekBar) main.findViewById(R.id.volumebar);
		// Moving the bar sets the music stream's volume.
		bar.setProgress(3);
		assertEquals(3, main.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Regaining focus reads the stream volume back into the bar.
		main.onWindowFocusChanged(true);
		assertEquals(5, bar.getProgress());
	}
}
