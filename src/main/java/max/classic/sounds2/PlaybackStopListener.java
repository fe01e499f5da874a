/*
 * Does the same cleanup as PlaybackCompletionHandler in another order: autoPlayState goes to 0
 * first, then the task and Timer are cancelled and the Timer nulled, and the grid redraws last so
 * the playing cell loses its overlay.
 */
package max.classic.sounds2;

import android.media.MediaPlayer;

final class PlaybackStopListener
    implements MediaPlayer.OnCompletionListener
{

    final A_Main mainActivity;

    PlaybackStopListener(A_Main main)
    {

        mainActivity = main;
    }

    public void onCompletion(MediaPlayer mp)
    {
        mainActivity.autoPlayState = 0;
        if(mainActivity.timerTask != null)
            mainActivity.timerTask.cancel();
        if(mainActivity.timer != null)
        {
            mainActivity.timer.cancel();
            mainActivity.timer = null;
        }
        mainActivity.soundAdapter.notifyDataSetChanged();
    }
}
