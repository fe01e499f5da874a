/*
 * Checks the main screen's content. That means the title and the thirteen spinner categories, and
 * for a category, each grid cell's button title, its counter and its loaded picture.
 */
package max.classic.sounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void mainScreenShowsTitleAndCategoryZero() {
		A_Main main = MainScreen.start();
		assertEquals("Classic Sounds", ((TextView) main.findViewById(R.id.title)).getText().toString());
		assertEquals(13, ((Spinner) main.findViewById(R.id.spin_cat)).getCount());
		// Category 0 holds two sounds, so the grid makes two children.
		assertEquals(2, ((GridView) main.findViewById(R.id.gridView)).getChildCount());
		assertCell(main, 0, "Dog", "1 of 2");
		assertCell(main, 1, "Cat", "2 of 2");
	}

	@Test
	public void choosingCategoriesShowsTheirSoundsAndPictures() {
		A_Main main = MainScreen.start();
		Spinner spinner = (Spinner) main.findViewById(R.id.spin_cat);
		// assertCell reads the cell through MainScreen.cell, which drains the main looper so that
		// the new selection's sounds are shown.
		spinner.setSelection(1);
		assertCell(main, 0, "Owl", "1 of 2");
		// Position 12 is the last of the thirteen categories.
		spinner.setSelection(12);
		assertCell(main, 0, "Boing", "1 of 2");
		assertCell(main, 1, "Pop", "2 of 2");
	}

	private static void assertCell(A_Main main, int position, String title, String counter) {
		View cell = MainScreen.cell(main, position);
		assertEquals(title, ((Button) cell.findViewById(R.id.more_options)).getText().toString());
		// The counter reads the position plus one, then the category's size, so cell 1 of a
		// two-sound category shows "2 of 2".
		assertEquals(counter, ((TextView) cell.findViewById(R.id.counter)).getText().toString());
		// The picture comes from the category's asset folder.
		assertNotNull(((BitmapDrawable) cell.findViewById(R.id.object).getBackground()).getBitmap());
	}
}
