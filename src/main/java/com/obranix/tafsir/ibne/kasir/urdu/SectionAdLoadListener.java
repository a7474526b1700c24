package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

/**
 * Makes the section list's banner visible when the onAdLoaded() callback fires.
 */
class SectionAdLoadListener extends AdListener {
    final SectionListActivity activity;
    final AdView adView;
    SectionAdLoadListener(SectionListActivity activity, AdView adView){
        this.activity=activity;
        this.adView=adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
