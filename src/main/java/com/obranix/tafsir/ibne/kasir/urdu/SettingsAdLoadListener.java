package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

/**
 * Makes the settings banner visible when the a() callback fires.
 */
class SettingsAdLoadListener extends a_2 {
    final SettingsMenu menu;
    final AdView adView;
    SettingsAdLoadListener(SettingsMenu menu,AdView adView){
        this.menu=menu;this.adView=adView;
    }

    @Override
    public void a() {
        adView.setVisibility(View.VISIBLE);
    }


}
