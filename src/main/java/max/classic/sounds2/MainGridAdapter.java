/*
 * Builds the grid cells for A_Main's current category: each cell gets a title button, a position
 * counter and an image, plus an overlay on the playing track chosen by autoPlayState. Taps on the
 * cell, the title or the main image go to SoundItemPlayListener, and taps on the second image go
 * to SoundItemOpenListener.
 */
package max.classic.sounds2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Grid of sounds for the current category. The count follows soundTitles, and each cell's image
 * follows currentFileNames at the same position.
 */
public  final  class MainGridAdapter extends BaseAdapter {
    private Context context;
    final A_Main mainActivity;

    public MainGridAdapter(A_Main mainActivity, Context c) {
       this.mainActivity = mainActivity;
       this.context = c;
    }

  
    public int getCount() {
      return mainActivity.soundTitles.length;
    }

  
    /**
     * Returns null; the listeners work from positions instead of items.
     */
    public Object getItem(int position) {
      return null;
    }

   
    /**
     * The id is the position itself.
     */
    public long getItemId(int position) {
      return position;
    }


	
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new cell is inflated on every call and convertView is ignored, so no recycled view
		// carries state from another position.
		final View view = mainActivity.getLayoutInflater().inflate(R.layout.grid_items, parent, false);
		
		ImageView imageView = view.findViewById(R.id.object);
	
		imageView.setClickable(true);
		
		TextView counter = view.findViewById(R.id.counter);
		// Counts from 1 with the total from currentFileNames; position 2 in a 10-sound category
		// shows "3 of 10".
		counter.setText(Integer.toString(position + 1) + " of " + Integer.toString(mainActivity.currentFileNames.length));
		
		RelativeLayout relativeLayout = view.findViewById(R.id.RelativeLayout1);
		
		Button button = view.findViewById(R.id.more_options);
		ImageView imageView2 = view.findViewById(R.id.imageView1);
		
		
		button.setText(mainActivity.soundTitles[position]);
		button.setTypeface(mainActivity.typeface);
		
		relativeLayout.setOnClickListener(new SoundItemPlayListener(mainActivity, position));
		button.setOnClickListener(new SoundItemPlayListener(mainActivity, position));
		imageView2.setOnClickListener(new SoundItemOpenListener(mainActivity,position));
		
		
		// playingTrack is matched by position alone, so after a category switch the same index in
		// the new category gets the overlay.
		if (position == mainActivity.playingTrack){
			
			
			mainActivity.setBackgroundFromAsset(imageView, mainActivity.currentFileNames[position]);
			
			// autoPlayState 0 clears the overlay, 1 and 2 show the "act" image, and any other
			// value leaves the image as inflated.
			if(mainActivity.autoPlayState == 0)
			A_Main.clearImage(imageView);
			
			if(mainActivity.autoPlayState == 1)
				mainActivity.setImageFromAsset(imageView, "act");
			
			if(mainActivity.autoPlayState == 2)
				mainActivity.setImageFromAsset(imageView, "act");
		}
		else{
			
			mainActivity.setBackgroundFromAsset(imageView, mainActivity.currentFileNames[position]);
		}
		
		imageView.setOnClickListener(new SoundItemPlayListener(mainActivity, position));
		
		return view;
	}

	
   
  }
