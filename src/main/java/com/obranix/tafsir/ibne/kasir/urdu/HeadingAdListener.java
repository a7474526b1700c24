/*
 * Shows the banner AdView once an ad has loaded; every other ad event keeps AdListener's default
 * handling.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HeadingAdListener extends AdListener {

	final HeadingListActivity activity;
	final AdView adView;

	HeadingAdListener(HeadingListActivity activity,
			AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		this.adView.setVisibility(View.VISIBLE);
	}
}
