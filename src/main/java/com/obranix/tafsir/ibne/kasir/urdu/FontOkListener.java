/*
 * OK button of the font-size dialog. It stores the chosen size, rebuilds the settings list and
 * closes the dialog.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;

class FontOkListener implements View.OnClickListener {
    final SettingsMenu menu;
    final Dialog dialog;
    FontOkListener(SettingsMenu menu,Dialog dialog){
        this.menu=menu;this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Adds back the offset of 15 that the seek bar drops, so progress 10 saves size 25.
        menu.saveFontPref("Font", menu.fontProgress+ 15);
        menu.refreshList();
        dialog.dismiss();
    }
}
