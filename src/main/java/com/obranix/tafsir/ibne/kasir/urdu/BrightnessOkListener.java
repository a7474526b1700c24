/*
 * OK button of the brightness dialog. The seek listener applied the brightness while the bar was
 * dragged, so this only rebuilds the list and closes.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;

class BrightnessOkListener implements View.OnClickListener {
    final SettingsMenu menu;
    final Dialog dialog;
    BrightnessOkListener(SettingsMenu menu, Dialog dialog){
        this.menu=menu;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {

        menu.refreshList();
        dialog.dismiss();
    }
}
