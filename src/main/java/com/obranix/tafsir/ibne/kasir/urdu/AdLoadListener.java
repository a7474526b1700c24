/*
 * Makes the given AdView visible once its ad has loaded; until then the view keeps whatever
 * visibility it was given elsewhere.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {

	final NewDataShow context;
	final AdView adView;

	AdLoadListener(NewDataShow context, AdView adView) {
		this.context = context;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {

		adView.setVisibility(View.VISIBLE);
	}
}
