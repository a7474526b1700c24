/*
 * Listener that SettingsMenu.onCreate registers on its banner. Only onAdLoaded is overridden; the
 * menu field is stored but not read.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

/**
 * Makes the settings banner visible when the onAdLoaded() callback fires.
 */
class SettingsAdLoadListener extends AdListener {
    final SettingsMenu menu;
    final AdView adView;
    SettingsAdLoadListener(SettingsMenu menu,AdView adView){
        this.menu=menu;this.adView=adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }


}
