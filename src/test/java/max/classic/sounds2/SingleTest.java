/*
 * Tests the single-sound screen: opening it from a grid picture, going back, and making a sound
 * the default ringtone or a contact's ringtone. A fake MediaStore provider is registered before
 * each test, so copying a sound to external storage yields row URIs the test can predict. The
 * shadows then record the settings, the started intents and the contact updates.
 */
package max.classic.sounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleTest {

	/** The host's part: a MediaStore that keeps no rows and numbers each insert. */
	public static final class MediaProvider extends ContentProvider {
		/**
		 * Starts at 0 for each registered provider, and the pre-increment numbers the first insert
		 * 1, which rowOf relies on.
		 */
		private long lastId;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Returns an empty cursor with the requested columns, so every query finds no row.
			return new MatrixCursor(projection);
		}

		public String getType(Uri uri) {
			return "audio/mpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			// Appends the next id to the table URI passed in, giving 1 for the first insert.
			return ContentUris.withAppendedId(uri, ++lastId);
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void registerMediaStore() {
		// Registers under the MediaStore authority, so MediaStore URIs reach this provider, and
		// @Before gives each test a fresh one.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	/**
	 * All three extras travel as strings, the raw resource id included, just as A_Main sends them.
	 */
	private static A_Single open(String position, int rawId, String name) {
		Intent intent = new Intent().putExtra("POZICIJA", position)
				.putExtra("resID", Integer.toString(rawId)).putExtra("Name", name);
		return Robolectric.buildActivity(A_Single.class, intent).setup().get();
	}

	private static File copied(String name) {
		// The place where the screen is expected to copy a sound: a folder on external storage,
		// with the file named after the sound.
		return new File(Environment.getExternalStorageDirectory(), "Sound Board Sounds/" + name + ".mp3");
	}

	// The MediaStore row that the first insert for the copied sound makes.
	private static String rowOf(String name) {
		// getContentUriForPath picks the MediaStore table for that path, and id 1 is the
		// provider's first insert.
		return MediaStore.Audio.Media.getContentUriForPath(copied(name).getAbsolutePath()) + "/1";
	}

	@Test
	public void smallPictureOpensTheSoundAndBackReturns() {
		A_Main main = MainScreen.start();
		MainScreen.cell(main, 1).findViewById(R.id.imageView1).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(A_Single.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("POZICIJA"));
		assertEquals(Integer.toString(R.raw.cat), intent.getStringExtra("resID"));
		assertEquals("Cat", intent.getStringExtra("Name"));
		// The click also leaves cbFile reading 1.
		assertEquals("1", main.readFile("cbFile"));

		A_Single single = Robolectric.buildActivity(A_Single.class, intent).setup().get();
		assertEquals("Cat", ((TextView) single.findViewById(R.id.title)).getText().toString());
		single.findViewById(R.id.backButton).performClick();
		assertTrue(single.isFinishing());
		// Back finishes A_Single with the same e_back transition that A_About uses.
		assertEquals(R.anim.e_back, shadowOf(single).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void smallPictureOpensTheSoundAfterLeavingWhileItPlayed() {
		A_Main main = MainScreen.start();
		MainScreen.cell(main, 0).performClick();
		// Leaving the screen (here for A_About) releases the playing player.
		main.onStop();
		MainScreen.cell(main, 0).findViewById(R.id.imageView1).performClick();
		assertEquals("Dog", shadowOf(main).getNextStartedActivity().getStringExtra("Name"));
	}

	@Test
	public void ringtoneCopiesTheSoundAndSetsTheDefault() {
		A_Single single = open("0", R.raw.dog, "Dog");
		single.findViewById(R.id.textView1).performClick();
		assertTrue(copied("Dog").length() > 0);
		assertEquals("Dog set as ringtone", ShadowToast.getTextOfLatestToast());
		// The default ringtone setting holds the copied sound's row URI.
		assertEquals(rowOf("Dog"), Settings.System.getString(single.getContentResolver(), Settings.System.RINGTONE));
	}

	@Test
	public void pickedContactGetsTheSoundAsRingtone() {
		A_Single single = open("1", R.raw.cat, "Cat");
		single.findViewById(R.id.TextView03).performClick();
		// The contact button asks for a pick result.
		assertEquals(Intent.ACTION_PICK, shadowOf(single).getNextStartedActivityForResult().intent.getAction());

		Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 42);
		// The result answers that pick with contact 42.
		shadowOf(single).receiveResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
				Activity.RESULT_OK, new Intent().setData(contact));
		assertTrue(copied("Cat").exists());
		ShadowContentResolver.UpdateStatement update = shadowOf(single.getContentResolver()).getUpdateStatements().get(0);
		assertEquals(ContactsContract.Contacts.CONTENT_URI, update.getUri());
		// The update targets the contact by its id, given as the first selection argument.
		assertEquals("42", update.getSelectionArgs()[0]);
		assertEquals(rowOf("Cat"), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
	}
}
