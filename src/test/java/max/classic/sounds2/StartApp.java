/*
 * Runs the app's start path once and prints where it lands. It resolves the launcher activity from
 * the manifest, builds it, and waits for the intent that activity starts. It then builds the
 * activity that intent names and reports its title and grid size.
 */
package max.classic.sounds2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric, as a launcher would (the README's start command). Not a
 * test: surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The host's part: media info for every source, so that its MediaPlayer plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// setPackage limits resolution to this app's own launcher activity.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
				.setup().get();
		Intent next = null;
		// Waits at most 100 times at 100 ms each, draining the main looper each time so work
		// posted there also runs.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Builds whichever class the intent names, from the intent itself.
		Activity reached = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Drained so the grid has made its cells before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Reached " + reached.getClass().getSimpleName()
				+ ", title \"" + ((TextView) reached.findViewById(R.id.title)).getText()
				+ "\", sound cells shown: " + ((GridView) reached.findViewById(R.id.gridView)).getChildCount());
	}
}
