package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

/**
 * Makes the section list's banner visible when the a() callback fires.
 */
class SectionAdLoadListener extends a_2 {
    final SectionListActivity activity;
    final AdView adView;
    SectionAdLoadListener(SectionListActivity activity, AdView adView){
        this.activity=activity;
        this.adView=adView;
    }

    @Override
    public void a() {
        adView.setVisibility(View.VISIBLE);
    }
}
