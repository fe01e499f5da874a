/*
 * Handles taps on a cell's second image. The last position opens a web page in a browser. Any
 * other position adds one to a tap counter kept in cbFile, calls playTrack on the playing track if
 * something is playing, and opens A_Single with the sound's position, raw resource id and title.
 */
package max.classic.sounds2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SoundItemOpenListener implements
		View.OnClickListener {

	private final int position;
	final A_Main mainActivity;

	public SoundItemOpenListener(A_Main activity, int soundItemIndex) {
		this.mainActivity = activity;
		this.position = soundItemIndex;
	}


	public final void onClick(View view) {
		
		// trackCount-1 marks the link cell; with trackCount 20, position 19 opens the page instead
		// of A_Single.
		if (position == mainActivity.trackCount-1){
			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://app.toneshub.com/?cid=1011"));
			mainActivity.startActivity(browserIntent);
		}
		else{
			
			// cbFile holds a counter as text, started at "0" by A_Main.onCreate.
			String openCountText = mainActivity.readFile("cbFile");
			// Integer.valueOf throws NumberFormatException if the file text is not a number, and
			// nothing here catches it.
			int openCount = Integer.valueOf(openCountText);
			openCount ++;
			
			mainActivity.writeFile(Integer.toString(openCount), "cbFile");
			
			if (mainActivity.mediaPlayer != null && mainActivity.mediaPlayer.isPlaying())
			mainActivity.playTrack(mainActivity.playingTrack); 
			
			Intent intent = new Intent(mainActivity.getApplicationContext(), A_Single.class);

	    	// All extras are strings because A_Single reads them with getStringExtra and parses
	    	// the numbers with Integer.valueOf.
	    	intent.putExtra("POZICIJA", Integer.toString(position));
	    	intent.putExtra("resID", Integer.toString(mainActivity.getRawResourceId(position)));
	    	intent.putExtra("Name", mainActivity.soundTitles[position]);
	    	mainActivity.startActivity(intent);
	    	
	    	mainActivity.overridePendingTransition(R.anim.e_enter, R.anim.ex_exit);
		}
		
		
		
	}

}
