package max.classic.sounds2;

import android.widget.ImageView;

final class MainSlideshowRunnable implements Runnable {

	final A_Main mainActivity;

	MainSlideshowRunnable(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void run() {
		// slideshowWasRunning follows slideshowRunning, so the banner is set up only when
		// slideshowRunning changes to false.
		if (mainActivity.slideshowWasRunning != A_Main.slideshowRunning) {
			mainActivity.slideshowWasRunning = A_Main.slideshowRunning;
			if (!A_Main.slideshowRunning)
				mainActivity
						.loadBanner();
		}
		
		if (A_Main.slideshowRunning) {
			
			
			// Shows indexes 0 to 30, so resourceIds needs at least 31 entries. Past 30 the index
			// starts again at 0.
			mainActivity.slideshowIndex ++;
			if (mainActivity.slideshowIndex > 30)
				mainActivity.slideshowIndex = 0;
		
			ImageView mainPicImg = mainActivity.findViewById(R.id.main_pic_img);
			
			try {
			    
			
				mainPicImg.setImageResource(mainActivity.resourceIds[mainActivity.slideshowIndex]);
			
		    }
		    catch(Exception e){
		      e.printStackTrace();
		    }
		}
		
		 try
	        {
	            // slideshowRunning drops to false once playback stops, or if mediaPlayer is null or
	            // refuses isPlaying.
	            if(!mainActivity.mediaPlayer.isPlaying())
	            {
	                A_Main.slideshowRunning = false;
	            }
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	            A_Main.slideshowRunning = false;
	        }
		// Runs again until slideshowWasRunning falls back to false, after the banner is set up.
		if (mainActivity.slideshowWasRunning)
			mainActivity.handler.postDelayed(this, 100);
	}

}
