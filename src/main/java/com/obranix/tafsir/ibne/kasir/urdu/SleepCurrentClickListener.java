/*
 * Cancel button of the sleep dialog. It writes back the timeout captured when the dialog opened,
 * then rebuilds the list and closes.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;

class SleepCurrentClickListener implements View.OnClickListener {
    final SettingsMenu menu;
    final int currentTimeout;
    final Dialog dialog;
    SleepCurrentClickListener(SettingsMenu menu,int currentTimeout,Dialog dialog){
        this.menu=menu;
        this.currentTimeout=currentTimeout;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // If no timeout was stored at opening, this writes the 30000 default that
        // showSleepTimeDialog assumed.
        Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, currentTimeout);
        menu.refreshList();
        dialog.dismiss();

    }
}
