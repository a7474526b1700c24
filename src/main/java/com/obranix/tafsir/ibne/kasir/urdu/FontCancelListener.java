/*
 * Cancel button of the font-size dialog. It saves nothing, so the stored size stays as it was,
 * then it rebuilds the list and closes.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;

class FontCancelListener implements View.OnClickListener {
    final SettingsMenu menu;
    final Dialog dialog;
    FontCancelListener(SettingsMenu menu,Dialog dialog){
        this.menu=menu;this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {

        menu.refreshList();
        dialog.dismiss();
    }
}
