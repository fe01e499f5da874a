package max.classic.sounds2;

import android.widget.ImageView;

final class MainSlideshowRunnable implements Runnable {

	final A_Main mainActivity;

	MainSlideshowRunnable(A_Main activity) {
		super();
		this.mainActivity = activity;
	}

	public final void run() {
		// offerWallShown follows exitAllowed, so the banner is set up only when exitAllowed
		// changes to false.
		if (mainActivity.offerWallShown != A_Main.exitAllowed) {
			mainActivity.offerWallShown = A_Main.exitAllowed;
			if (!A_Main.exitAllowed)
				mainActivity
						.SetupMobileCoreBanner();
		}
		
		if (A_Main.exitAllowed) {
			
			
			// Shows indexes 0 to 30, so resourceIds needs at least 31 entries. Past 30 the index
			// starts again at 0.
			mainActivity.lastKeyPressed ++;
			if (mainActivity.lastKeyPressed > 30)
				mainActivity.lastKeyPressed = 0;
		
			ImageView mainPicImg = (ImageView) mainActivity.findViewById(R.id.main_pic_img);
			
			try {
			    
			
				mainPicImg.setImageResource(mainActivity.resourceIds[mainActivity.lastKeyPressed]);
			
		    }
		    catch(Exception e){
		      e.printStackTrace();
		    }
		}
		
		 try
	        {
	            // exitAllowed drops to false once playback stops, or if mediaPlayer is null or
	            // refuses isPlaying.
	            if(!mainActivity.mediaPlayer.isPlaying())
	            {
	                A_Main.exitAllowed = false;
	            }
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	            A_Main.exitAllowed = false;
	        }
		// Runs again until offerWallShown falls back to false, after the banner is set up.
		if (mainActivity.offerWallShown)
			mainActivity.handler.postDelayed(this, 100);
	}

}
