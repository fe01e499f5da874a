/*
 * Robolectric tests of the About screen, the share buttons and leaving the main screen. Each test
 * starts A_Main through MainScreen, clicks a view, and then reads what the shadows recorded, such
 * as the next started intent, the pending transition and the latest toast.
 */
package max.classic.sounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAndExitTest {

	@Test
	public void moreAppsOpensAboutAndBackClosesIt() {
		A_Main main = MainScreen.start();
		main.findViewById(R.id.moreappsButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(A_About.class.getName(), intent.getComponent().getClassName());
		// The main screen also asked for its e_enter transition when it opened A_About.
		assertEquals(R.anim.e_enter, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

		// The About screen is built from the same intent that the main screen sent.
		A_About about = Robolectric.buildActivity(A_About.class, intent).setup().get();
		assertEquals("Classic Sounds", ((TextView) about.findViewById(R.id.title)).getText().toString());
		about.findViewById(R.id.backButton).performClick();
		assertTrue(about.isFinishing());
		assertEquals(R.anim.e_back, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
	}

	private static void assertSharesStoreLink(Activity activity) {
		activity.findViewById(R.id.sharebtn).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("Classic Sounds android app", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=max.classic.sounds2",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareButtonsShareTheStoreLink() {
		assertSharesStoreLink(MainScreen.start());
		// Both screens use the same share button id, and both must share the same link.
		assertSharesStoreLink(Robolectric.buildActivity(A_About.class).setup().get());
	}

	@Test
	public void backKeyWarnsAndTheOfferWallsConfirmationFinishes() {
		A_Main main = MainScreen.start();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Tap again to exit!", ShadowToast.getTextOfLatestToast());
		// The MobileCore stub confirms its offer wall at once, so a single back press already
		// finishes the activity after the toast.
		assertTrue(main.isFinishing());
	}
}
