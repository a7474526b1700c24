package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the splash while SplashThread counts the splash time, then SplashThread opens the chapter
 * list. The count stands still while this screen is paused.
 */
public class SplashScreen extends Activity {

	volatile boolean active = true;
	volatile boolean paused;
	volatile long elapsedMillis;
	long splashDuration = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashThread(this).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}
}
