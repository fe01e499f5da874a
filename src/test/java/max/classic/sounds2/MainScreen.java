/*
 * Shared setup for the tests: start builds A_Main with every sound lasting 300 ms and drains the
 * main looper, and cell drains the looper again before it reads a grid child.
 */
package max.classic.sounds2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts A_Main as the tests use it, and finds its grid cells. */
final class MainScreen {

	private MainScreen() {
	}

	static A_Main start() {
		// The host's part: media info for every source, so that its MediaPlayer plays 300 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static View cell(A_Main main, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts only the children the grid has made, and gives null past them.
		return ((GridView) main.findViewById(R.id.gridView)).getChildAt(position);
	}
}
