/*
 * Applies brightness live as the dialog's seek bar moves, by passing each progress value to
 * SettingsMenu.setBrightness.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsMenu menu;
    BrightnessSeekListener(SettingsMenu menu){
        this.menu=menu;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // fromUser is ignored, so the reset that setProgress triggers on cancel also changes
        // brightness.
        menu.setBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
