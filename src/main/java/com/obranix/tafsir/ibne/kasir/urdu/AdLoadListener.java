package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

class AdLoadListener extends a_2 {

	final NewDataShow context;
	final AdView adView;

	AdLoadListener(NewDataShow context, AdView adView) {
		this.context = context;
		this.adView = adView;
	}

	@Override
	public void a() {

		adView.setVisibility(View.VISIBLE);
	}
}
