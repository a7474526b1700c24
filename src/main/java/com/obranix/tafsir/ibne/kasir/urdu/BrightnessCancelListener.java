/*
 * Cancel button of the brightness dialog. It moves the seek bar back to the value saved when the
 * dialog opened, rebuilds the settings list and closes the dialog.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

class BrightnessCancelListener implements View.OnClickListener {
    final SettingsMenu menu;
    final SeekBar bar;
    final Dialog dialog;
    BrightnessCancelListener(SettingsMenu menu,SeekBar bar,Dialog dialog){
        this.menu=menu;
        this.bar=bar;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // setProgress fires BrightnessSeekListener, so this also re-applies the original
        // brightness.
        bar.setProgress(menu.brightnessProgress);

        menu.refreshList();
        dialog.dismiss();

    }
}
