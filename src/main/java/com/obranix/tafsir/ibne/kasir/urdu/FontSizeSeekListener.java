/*
 * Gives a live preview while the font seek bar moves and records the pending choice in
 * SettingsMenu.fontProgress for FontOkListener to save. The bar's 0–25 range maps to sizes 15–40.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsMenu menu;
    final TextView sampleText;
    final TextView progressText;
    FontSizeSeekListener(SettingsMenu menu,TextView progressText,TextView sampleText){
        this.menu=menu;
        this.progressText=progressText;
        this.sampleText=sampleText;
    }
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Label and preview both use progress plus 15, so progress 0 shows 15 and progress 25
        // shows 40.
        progressText.setText(Integer.toString(progress + 15));
        sampleText.setTextSize(progress + 15);
        menu.fontProgress = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
