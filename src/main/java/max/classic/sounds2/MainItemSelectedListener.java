/*
 * Implements AdapterView selection callbacks with empty bodies, so selecting or clearing an item
 * changes nothing; the stored A_Main reference is never read.
 */
package max.classic.sounds2;

import android.view.View;
import android.widget.AdapterView;

final class MainItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final A_Main mainActivity;

	MainItemSelectedListener(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		
	}

	public final void onNothingSelected(AdapterView parent) {
		
	}

}
