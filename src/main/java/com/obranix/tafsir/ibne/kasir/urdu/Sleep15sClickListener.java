/*
 * Listener on the sleep dialog's rbSleep0 radio button itself. It sets the system screen-off
 * timeout to 15 seconds (15000 ms), checks that button, rebuilds the list and closes the dialog.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

class Sleep15sClickListener implements View.OnClickListener {
    final SettingsMenu menu;
    final RadioButton button;
    final Dialog dialog;
    Sleep15sClickListener(SettingsMenu menu,RadioButton button,Dialog dialog){
        this.menu=menu;
        this.button=button;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // This takes effect at once. The dialog's cancel undoes it only by writing back the
        // timeout read when the dialog opened.
        Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        button.setChecked(true);
        menu.refreshList();
        dialog.dismiss();

    }
}
