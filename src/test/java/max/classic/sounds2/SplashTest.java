/*
 * Checks the splash handover, which SplashThread makes on a real thread, by polling the shadow for
 * A_Main's intent.
 */
package max.classic.sounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashHandsOverToMainAfterItsWait() throws Exception {
		A_Splash splash = Robolectric.buildActivity(A_Splash.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Nothing is started during setup itself.
		assertEquals(null, next);
		// Polls at most 50 times at 100 ms each, about 5 s in all.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(A_Main.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
