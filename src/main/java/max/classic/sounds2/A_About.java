/*
 * Builds the about screen. onCreate initializes MobileCore, sets the about_app layout through its
 * slider, adds a leaderboard AdView to the adMob container and loads it, then reads the name, id
 * and author strings. It also styles the title with an asset font and hands this activity to the
 * share and back click listeners. onDestroy tears the ad view down before the activity finishes.
 */
package max.classic.sounds2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

public class A_About extends Activity {

	private AdView adView;
	Button backButton;
	String appAuthor, appName, appId;
	Button shareButton;


	/**
	 * Wraps a plain-text ACTION_SEND intent in a chooser titled "Share", so the user picks the
	 * receiving app each time.
	 */
	public final void shareText(String subject, String text) {
		Intent localIntent = new Intent(Intent.ACTION_SEND);
		localIntent.setType("text/plain");
		localIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		localIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(localIntent, "Share"));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the e_back/ex_back pair animates this activity's
		// closing.
		overridePendingTransition(R.anim.e_back, R.anim.ex_back);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", LOG_TYPE.PRODUCTION);
		
		// Stands in for setContentView, so every findViewById below depends on about_app being set
		// here first.
		MobileCore.getSlider().setContentViewWithSlider(this, R.layout.about_app);
		

		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_ABOUT_BANNER_ID");
		adView.setAdSize(AdSize.LEADERBOARD);

		// Add the AdView to the view hierarchy.
		LinearLayout adMob = findViewById(R.id.adMob);
		
		
		// Full width and wrapped height let the leaderboard keep its own height inside the
		// container.
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adMob.addView(adView, adParams);
		adView.loadAd(new AdRequest.Builder().build());

		backButton=findViewById(R.id.backButton);
		shareButton=findViewById(R.id.sharebtn);
		appName = getResources().getString(R.string.app_name);
		appId = getResources().getString(R.string.app_id);
		appAuthor = getResources().getString(R.string.App_author);
		Typeface ttf = Typeface.createFromAsset(getAssets(),"ttf/Aller_Lt.ttf");
		TextView titleView = findViewById(R.id.title);
		titleView.setSelected(true);
		titleView.setTypeface(ttf);
		titleView.setText(appName);

		shareButton.setOnClickListener(new AboutShareClickListener(this));
		
		
		
		backButton.setOnClickListener(new AboutBackClickListener(this));
	}

	@Override
	public void onDestroy() {
		// destroy the adView
		adView.destroy();

		// The ad view is destroyed before super.onDestroy, while the activity is still alive.
		super.onDestroy();
	}



}
