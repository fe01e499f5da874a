package max.classic.sounds2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main screen: a sound grid for the chosen category, one MediaPlayer reused across taps, a volume
 * bar tied to the music stream, and ads.
 */
public class A_Main extends Activity {

    MainGridAdapter soundAdapter;
	
    private String[] categoryFolders;
    private Spinner categorySpinner;
    private int lastPlayedTrack;
    private int playingIndex;
    private int pendingIndex = 0;
    
	private boolean isFirstRun = true;
	
		
	public Button shareButton;
	public Typeface typeface;


	// seekbar
	private SeekBar volumeBar;
	AudioManager audioManager;
	
	// variabile pentru timer
	TimerTask timerTask;
	
	// variabila pentru play pause
	int playingTrack = -5;

	// 1 while a track started from the grid is playing, 0 after it was paused
	public int autoPlayState = 0;


	// declare adview 
	private AdView adView;
	
	
	
	// declare interstitial ad
	InterstitialAd interstitialAd;
	
	// declare a timer
	Timer timer=null;
	// delay passed to startTimer
	int startDelay=0;	
	
	// buton catre alte aplicatii
	Button moreAppsButton;

	// this will hold the name of the author, read from strings.xml resource
	String authorName;
	// index of the selected category folder
	public int categoryIndex = 0;
	
	// this will hold the name of the app read from resources
	String appName;

	String appId;
	


	// handler for posting runnables
	final Handler handler = new Handler();
	
	
	   int playPosition = 0;
	
	   /**
	    * Set from playingTrack in onStop when the player is released. If track 0 was playing, it
	    * stays 0 and no refresh follows.
	    */
	   private int stoppedTrack = 0;
	
	// media player
	MediaPlayer mediaPlayer;
	// gridview
	GridView gridView;

	// sound titles - name of each track
	String[] soundTitles;
    String[] soundNames;
    String[] soundNamesExtra1, soundNamesExtra2, soundNamesExtra3, soundNamesExtra4, soundNamesExtra5, soundNamesExtra6, soundNamesExtra7, soundNamesExtra8, soundNamesExtra9, soundNamesExtra10;
    String[] soundNamesExtra11, soundNamesExtra12, rawFileNames;  	
    String[] fileNamesExtra1, fileNamesExtra2, fileNamesExtra3, fileNamesExtra4, fileNamesExtra5, fileNamesExtra6, fileNamesExtra7, fileNamesExtra8, fileNamesExtra9, fileNamesExtra10;
    String[] fileNamesExtra11, fileNamesExtra12;
    
    
    String[] currentFileNames;
    
	int[] resourceIds;

    // set through markSlideshowRunning()
	public static boolean slideshowRunning=false;
	
	/**
	 * Static, so it is shared by every instance. Nothing here resets it.
	 */
	public static void markSlideshowRunning() {
		slideshowRunning=true;
	}

	// used to know when to show the offerwall
	int lastKeyCode;
	
	// log tag - for debugging
	String logTag = "MainActivity";
    
	// playTrack ignores the position trackCount - 1
	int trackCount;

	int slideshowIndex = -1;

	boolean slideshowWasRunning = false;



    private AdapterView.OnItemSelectedListener spinnerListener = new MainItemSelectedListener(
			this);

	// clear imageView of any image (byte[]),  resource (integer id), or content (Uri)
	public static void clearImage(ImageView iv) {iv.setImageDrawable(null);}

	// show the first resource id on the main picture
	static void showFirstResourceImage(A_Main main) {
		ImageView mainPicture = main.findViewById(R.id.main_pic_img);
		try {
			// Any exception from this lookup is only printed.
			mainPicture.setImageResource(main.resourceIds[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// here we enter the track number, and we get the raw resource id of its file name
	final int getRawResourceId (int track){
		// The track indexes currentFileNames, so a position past its end throws
		// ArrayIndexOutOfBoundsException.
		return getResources().getIdentifier(currentFileNames[track], "raw", getPackageName()); 
	}   

	// counts calls in the "b1" file and loads an interstitial once the counter passes 8
	static void countAndLoadInterstitial(A_Main main) {
		// "b1" holds the count before this call. Starting from empty it reads 0,1,…,9. On the
		// reading of 9 it is reset to 0 and an interstitial loads, so one loads every tenth call.
		if (main.readFile("b1").equals("")) {
			main.writeFile("0", "b1");
		}
		// Throws NumberFormatException if "b1" holds anything but an integer.
		int count = Integer.valueOf(main.readFile("b1"));
		main.writeFile(String.valueOf(count + 1), "b1");
		if (count > 8) {
			main.writeFile("0", "b1");
			main.interstitialAd = new InterstitialAd(main);
			main.interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
			main.interstitialAd.loadAd(new AdRequest.Builder().build());
			main.interstitialAd.setAdListener(new MainAdListener(main));
		}
	}
	
	public final String readFile(String filename) {
		String readString = "";
		try {
			FileInputStream fis = openFileInput(filename);
			// The buffer is sized from available(), and the loop drains the stream into it.
			byte[] data = new byte[fis.available()];
			while (fis.read(data) != -1) {
			}
			fis.close();
			readString += new String(data);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns "" when the file is missing or unreadable. Callers treat "" as "never written".
		return readString;
	}

	
	public final void setBackgroundFromAsset(ImageView imageView, String namePng) { // fara extensie

			InputStream bitpict=null;
			
			Options opts = new Options();

			// in order to conserve memory
			opts.inDither = false;
			// Lets the system drop the decoded pixels under memory pressure and decode them again
			// when needed.
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			// 32 KB temporary buffer for decoding
			opts.inTempStorage = new byte[32 * 1024];

			// opening the images
			try {
				// The path is <category folder>/<name>.png, so namePng must not carry the
				// extension. It depends on categoryIndex being a valid index into categoryFolders.
				bitpict = getAssets().open(categoryFolders[categoryIndex] + "/"  + namePng + ".png");

			} catch (IOException e) {
				// a missing asset leaves the bitmap null
			}

			// read data from bitpict (input stream) and decode it to produce bitmap
			final Bitmap bitmap = BitmapFactory.decodeStream(bitpict, null,opts);
			try {
				if (bitpict != null)
					bitpict.close();
			} catch (IOException e) {
			}

			// change the background accordingly
			imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));

	}

	/**
	 * Same decoding as setBackgroundFromAsset, but it sets the image, so padding and scaleType
	 * apply.
	 */
	public final void setImageFromAsset(ImageView imageView, String namePng) { // fara extensie

			InputStream bitpict=null;
			
			Options opts = new Options();

			// in order to conserve memory
			opts.inDither = false;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			// 32 KB temporary buffer for decoding
			opts.inTempStorage = new byte[32 * 1024];

			// opening the images
			try {
				bitpict = getAssets().open(categoryFolders[categoryIndex] + "/"  + namePng + ".png");

			} catch (IOException e) {
				// a missing asset leaves the bitmap null
			}

			// read data from bitpict (input stream) and decode it to produce bitmap
			final Bitmap bitmap = BitmapFactory.decodeStream(bitpict, null,opts);
			try {
				if (bitpict != null)
					bitpict.close();
			} catch (IOException e) {
			}

			// set the image accordingly
			imageView.setImageDrawable(new BitmapDrawable(bitmap));

	}

	public final void shareText(String subject, String text) {
		Intent localIntent = new Intent(Intent.ACTION_SEND);
		localIntent.setType("text/plain");
		localIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		localIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(localIntent, "Share"));
	}

   /**
    * Passed to showOfferWall on the first back press.
    */
   CallbackResponse offerWallCallback = new MobileCoreExitListener(this);
   
	/**
	 * Takes a View so a layout onClick attribute can call it.
	 */
	public void aboutApp(View v) {
		startActivity(new Intent(getApplicationContext(), A_About.class));

		overridePendingTransition(R.anim.e_enter, R.anim.ex_exit);
	}

	/**
	 * Tap handler. Nothing playing: start the position. Same track playing: stop and prepare track
	 * 0. Another track playing: switch to the tapped one. Position trackCount - 1 is ignored.
	 */
	public final void playTrack(int position) {
		
		if (position!=trackCount-1) {

			// if the mediaplayer doesn't exist, create it using my method
			if (mediaPlayer == null)
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						getRawResourceId(position));

			// After a release in onStop, refreshes the grid so the old highlight updates.
			if (stoppedTrack != 0) {
				playingTrack = position;
				soundAdapter.notifyDataSetChanged();
                stoppedTrack = 0;
			}

			// if the player is on just pause it
			if (mediaPlayer.isPlaying()) {

                        if (mediaPlayer != null) {
                            mediaPlayer.pause();

                            // Cancel before startTimer runs again. It overwrites timer and
                            // timerTask, and a Timer left running keeps firing every 100 ms.
                            if (timerTask != null)
                                timerTask.cancel();
                            if (timer!=null) {
                                timer.cancel();
                                timer=null;
                            }

                            if (playingTrack != position) {

                                // Released before the new player is created, so only one player
                                // holds audio resources.
                                mediaPlayer.release();

                                mediaPlayer = MediaPlayer.create(
                                        getBaseContext(),
                                        getRawResourceId(position));

                                playingTrack = position;

                                soundAdapter.notifyDataSetChanged();
                                
                                playingIndex = position;
                                
                                // refresh the grid
                                soundAdapter.notifyDataSetChanged();

                                // start playing the newly created player
                                mediaPlayer.start();

                                playPosition=0;
								lastPlayedTrack = position;
								startTimer(0);
								
							    // register a completion listener for the current item
								mediaPlayer
										.setOnCompletionListener(new PlaybackStopListener(this));


							} else {

								// The same track was tapped while playing, so this acts as stop.
								if (timerTask != null) {
									autoPlayState = 0;
									timerTask.cancel();
								}
								
								if (timer!=null) {
									timer.cancel();
									timer=null;
								}
							
								soundAdapter.notifyDataSetChanged();
								mediaPlayer.release();

								playingTrack = -5;

								// Leaves an unstarted player, so the next tap takes the
								// not-playing branch.
								mediaPlayer = MediaPlayer.create(getBaseContext(),getRawResourceId(0));

							}
                    
						}

			}
			else {
				if (mediaPlayer != null) {

					if (timerTask != null) 
						timerTask.cancel();
					
					if (timer!=null) {
						timer.cancel();
						timer=null;
					}

					mediaPlayer.release();
					mediaPlayer = MediaPlayer.create(getBaseContext(),
							getRawResourceId(position));
					mediaPlayer.start();


					playingIndex = position;
					
					// 1 while grid-started playback runs. The stop branch sets it to 0.
					autoPlayState = 1;

					playingTrack =position;
					
					soundAdapter.notifyDataSetChanged();
					
					playPosition=0;
					lastPlayedTrack = position;
					startTimer(0);
					
				    // register a completion listener for the current item
					mediaPlayer.setOnCompletionListener(new PlaybackCompletionHandler(this));

				}
			}

		}

	}
	
	public final void writeFile(String fileContents, String destinationFileName) {
		try {

			FileOutputStream out = openFileOutput(destinationFileName,
					MODE_PRIVATE);
			// MODE_PRIVATE overwrites rather than appends, so each file holds one value.
			out.write(fileContents.getBytes());
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle bundle) {
		if (readFile("pomocna").equals("")) {
			writeFile("0", "pomocna");
		} else {
			writeFile("5", "pomocna");
		}
		if (readFile("cbFile").equals("")) {
			writeFile("0", "cbFile");
		}

		super.onCreate(bundle);
		// Window features must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", LOG_TYPE.PRODUCTION);
		MobileCore.getSlider().setContentViewWithSlider(this, R.layout.main);



		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_MAIN_BANNER_ID");
		adView.setAdSize(AdSize.SMART_BANNER);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout adMob = findViewById(R.id.adMob);
		
		
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adMob.addView(adView, adParams);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// All 31 ids start at 0 until they are filled.
		resourceIds  = new int[31];
		
		categorySpinner = findViewById(R.id.spin_cat);

		categoryFolders   = getResources().getStringArray(R.array.spin_category_folder);
		soundNames        = getResources().getStringArray(R.array.sound_names_0);	
		
		// Both names refer to the same array, so a change through either shows in both.
		soundTitles = soundNames;
		
		rawFileNames		  = getResources().getStringArray(R.array.file_names_0);
		soundNamesExtra1  = getResources().getStringArray(R.array.sound_names_1);
		soundNamesExtra2  = getResources().getStringArray(R.array.sound_names_2);
		soundNamesExtra3  = getResources().getStringArray(R.array.sound_names_3);
		soundNamesExtra4  = getResources().getStringArray(R.array.sound_names_4);
		soundNamesExtra5  = getResources().getStringArray(R.array.sound_names_5);
		soundNamesExtra6  = getResources().getStringArray(R.array.sound_names_6);
		soundNamesExtra7  = getResources().getStringArray(R.array.sound_names_7);
		soundNamesExtra8  = getResources().getStringArray(R.array.sound_names_8);
		soundNamesExtra9  = getResources().getStringArray(R.array.sound_names_9);
		soundNamesExtra10 = getResources().getStringArray(R.array.sound_names_10);
		soundNamesExtra11 = getResources().getStringArray(R.array.sound_names_11);
		soundNamesExtra12 = getResources().getStringArray(R.array.sound_names_12);
		fileNamesExtra1 = getResources().getStringArray(R.array.file_names_1);
		fileNamesExtra2 = getResources().getStringArray(R.array.file_names_2);
		fileNamesExtra3 = getResources().getStringArray(R.array.file_names_3);
		fileNamesExtra4 = getResources().getStringArray(R.array.file_names_4);
		fileNamesExtra5 = getResources().getStringArray(R.array.file_names_5);
		fileNamesExtra6 = getResources().getStringArray(R.array.file_names_6);
		fileNamesExtra7 = getResources().getStringArray(R.array.file_names_7);
		fileNamesExtra8 = getResources().getStringArray(R.array.file_names_8);
		fileNamesExtra9 = getResources().getStringArray(R.array.file_names_9);
		fileNamesExtra10 = getResources().getStringArray(R.array.file_names_10);
		fileNamesExtra11 = getResources().getStringArray(R.array.file_names_11);
		fileNamesExtra12 = getResources().getStringArray(R.array.file_names_12);

		currentFileNames  = rawFileNames;
		
		gridView   = findViewById(R.id.gridView);
		categorySpinner.setOnItemSelectedListener(new MainCategorySelectedListener(this));
		
		// read author name from resources
		authorName = getResources().getString(R.string.App_author);
		
		// create an instance of the AudioManager system service
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// The bar maps one step to one volume level. For example, a maximum of 15 gives a range of
		// 0..15.
		int audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int audioCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		volumeBar = findViewById(R.id.volumebar);
		volumeBar.setMax(audioMaxVolume);
		volumeBar.setProgress(audioCurrentVolume);
		volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
	
		appName = getResources().getString(R.string.app_name);
		appId = getResources().getString(R.string.app_id);

		trackCount=0;

		typeface = Typeface.createFromAsset(getAssets(),
				"ttf/Aller_Lt.ttf");

		TextView titleView = findViewById(R.id.title);

		titleView.setSelected(true);
		titleView.setTypeface(typeface);
		titleView.setText(appName);
				shareButton = findViewById(R.id.sharebtn);
		moreAppsButton = findViewById(R.id.moreappsButton);

		moreAppsButton.setTypeface(typeface);

		shareButton.setTypeface(typeface);

		// read the pomocna file to see first time after install
		String firstRunValue = readFile("pomocna");

		// Throws NumberFormatException if "pomocna" is empty or not numeric.
		if (Integer.valueOf(firstRunValue) == 0) {
			isFirstRun = true;
		} else {
			isFirstRun = false;
		}

		shareButton.setOnClickListener(new MainShareClickListener(this));

		// create mediaplayer with first sound of the selected category (0)
		mediaPlayer = MediaPlayer.create(getBaseContext(),getRawResourceId(0));
		

		soundAdapter = new MainGridAdapter(this, this);

		gridView.setAdapter(soundAdapter);
		
	}

	
	private Runnable slideshowRunnable = new MainSlideshowRunnable(this);

	/**
	 * Called after each tap: counts it for the interstitial and follows the playback with
	 * slideshowRunnable until it sets the banner up.
	 */
	public final void countTapAndStartSlideshow() {
		countAndLoadInterstitial(this);
		handler.removeCallbacks(slideshowRunnable);
		handler.post(slideshowRunnable);
	}

	// loads a fresh banner once the playback has ended
	public final void loadBanner() {
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onDestroy() {
		// destroy the adView
		adView.destroy();

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null)
			mediaPlayer.release();

		super.onDestroy();
	}

	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // The first back press shows the toast and the offer wall. A second consecutive press
	        // moves the task to the back instead of finishing it. Any other key breaks the
	        // sequence.
	        if ((keyCode == KeyEvent.KEYCODE_BACK) && lastKeyCode != KeyEvent.KEYCODE_BACK) {
	        	Toast.makeText (this, "Tap again to exit!", Toast.LENGTH_LONG).show();
        		lastKeyCode = keyCode;
	        	MobileCore.showOfferWall(this, offerWallCallback);
	            
	        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && lastKeyCode == KeyEvent.KEYCODE_BACK) {	        	
	        	lastKeyCode = 0;
	        	moveTaskToBack(true);
	        } else {
	        	lastKeyCode = keyCode;
	        	return super.onKeyDown(keyCode, event);
	        }
	        
	        return true;
		  
	    }
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();

		try {
			
			// Only a playing player is released, and a paused one is kept. Exceptions here are
			// swallowed.
			if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			stoppedTrack=playingTrack;
			}
			
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The volume can change with hardware keys while the screen is elsewhere, so the bar is
		// resynced on focus.
		int currentvolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setProgress(currentvolume);
		super.onWindowFocusChanged(hasFocus);
	}


    /**
     * Ticks every 100 ms starting immediately. delay is only stored in startDelay. MainTimerTask runs
     * on the Timer's own thread, not the UI thread.
     */
    public final void startTimer(int delay) {
		startDelay = delay;
		timer = new Timer();
		timerTask = new MainTimerTask(this);
		timer.scheduleAtFixedRate(timerTask, 0,100);     
    }

}
