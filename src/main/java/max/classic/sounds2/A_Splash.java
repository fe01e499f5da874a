/*
 * Sets the splash layout before starting SplashThread, so the screen shows during its wait;
 * onCreate does nothing else.
 */
package max.classic.sounds2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: shows the splash layout while SplashThread waits, then SplashThread opens
 * A_Main.
 */
public class A_Splash extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashThread(this).start();
	}

}
