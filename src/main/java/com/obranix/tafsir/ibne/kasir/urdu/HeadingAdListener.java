package com.obranix.tafsir.ibne.kasir.urdu;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HeadingAdListener extends AdListener {

	final HeadingListActivity activity;
	final AdView adView;

	HeadingAdListener(HeadingListActivity paramHeadingListActivity,
			AdView paramAdView) {
		this.activity = paramHeadingListActivity;
		this.adView = paramAdView;
	}

	@Override
	public void onAdLoaded() {
		this.adView.setVisibility(0);
	}
}
