package com.obranix.tafsir.ibne.kasir.urdu.util;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial that the screens show on resume; it starts loading when the app starts.
 */
public class MainApplication extends Application {

	public static InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
