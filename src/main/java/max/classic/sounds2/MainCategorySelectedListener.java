/*
 * Switches the sound grid to another category when an AdapterView selection changes. It stores the
 * chosen index, swaps the title and file-name arrays that A_Main shares with the grid adapter, and
 * asks the adapter to redraw. It also queues the grid's layout animation, so the cells animate on
 * the coming layout pass.
 */
package max.classic.sounds2;

import android.view.View;
import android.widget.AdapterView;

final class MainCategorySelectedListener implements AdapterView.OnItemSelectedListener {

	final A_Main mainActivity;

	MainCategorySelectedListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		
		// Stored before the switch, so the index records the new position even when no case
		// matches it.
		mainActivity.categoryIndex = position;
		// Only queues the animation; it plays on the next layout pass, which the redraw at the end
		// brings about.
		mainActivity.gridView.scheduleLayoutAnimation();

		// Each case pairs a title array with a file-name array. Paired arrays need equal length,
		// because the adapter counts soundTitles but reads currentFileNames at the same position; a
		// shorter file-name array would throw while drawing.
		switch (mainActivity.categoryIndex) {
		// Category 0 is the main set of sounds, paired with rawFileNames rather than an Extra
		// array.
		case 0:
			mainActivity.soundTitles = mainActivity.soundNames;
			mainActivity.currentFileNames = mainActivity.rawFileNames;

			break;
		case 1:
			mainActivity.soundTitles = mainActivity.soundNamesExtra1;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra1;
			break;
		case 2:
			mainActivity.soundTitles = mainActivity.soundNamesExtra2;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra2;
			break;
		case 3:
			mainActivity.soundTitles = mainActivity.soundNamesExtra3;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra3;
			break;
		case 4:
			mainActivity.soundTitles = mainActivity.soundNamesExtra4;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra4;
			break;
		case 5:
			mainActivity.soundTitles = mainActivity.soundNamesExtra5;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra5;
			break;
		case 6:
			mainActivity.soundTitles = mainActivity.soundNamesExtra6;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra6;
			break;
		case 7:
			mainActivity.soundTitles = mainActivity.soundNamesExtra7;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra7;
			break;
		case 8:
			mainActivity.soundTitles = mainActivity.soundNamesExtra8;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra8;
			break;
		case 9:
			mainActivity.soundTitles = mainActivity.soundNamesExtra9;
			mainActivity.currentFileNames = mainActivity.fileNamesExtra9;

			break;
			case 10:
				mainActivity.soundTitles = mainActivity.soundNamesExtra10;
				mainActivity.currentFileNames = mainActivity.fileNamesExtra10;
				break;
			case 11:
				mainActivity.soundTitles = mainActivity.soundNamesExtra11;
				mainActivity.currentFileNames = mainActivity.fileNamesExtra11;
				break;
			case 12:
				mainActivity.soundTitles = mainActivity.soundNamesExtra12;
				mainActivity.currentFileNames = mainActivity.fileNamesExtra12;
				break;
		// Positions past 12 keep the previous arrays, yet categoryIndex still holds the new
		// position and the grid still redraws the old sounds.
		default:
			break;
		}

		// The adapter reads soundTitles and currentFileNames on every redraw, so this shows the new
		// category.
		mainActivity.soundAdapter.notifyDataSetChanged();
		
	}

	/**
	 * Empty, so clearing the selection keeps the current category on screen.
	 */
	public final void onNothingSelected(AdapterView parent) {
		
	}

}
