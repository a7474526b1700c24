/*
 * Sets the system screen-off timeout from a spinner in SettingActivity. Positions 0 to 6 map to 15
 * s, 30 s, 1 min, 2 min, 5 min, 10 min and 30 min, all in milliseconds.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;
import android.widget.AdapterView;

class SleepTimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SettingActivity activity;
    SleepTimeSpinnerListener(SettingActivity activity){
        this.activity=activity;
    }
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        int timeoout = 30000;
        // For example, position 3 gives 120000 ms. Any position past 6 falls back to 30000, the
        // same value the variable starts with.
        switch (pos) {
            case 0:
                timeoout = 15000;// 15 sec
                break;
            case 1:
                timeoout = 30000; // 30 sec
                break;
            case 2:
                timeoout = 60000;
                break;
            case 3:
                timeoout = 120000;//2 min
                break;
            case 4:
                timeoout = 300000;//5 min
                break;
            case 5:
                timeoout = 600000; //10 min
                break;
            case 6:
                timeoout = 1800000;//30 min
                break;
            default:
                timeoout = 30000;
                break;
        }

        // Written on every selection, including the one a Spinner reports for its initial item
        // when first laid out.
        android.provider.Settings.System.putInt(activity.getContentResolver(),
                android.provider.Settings.System.SCREEN_OFF_TIMEOUT, timeoout);
    }

    /**
     * Leaves the current timeout unchanged.
     */
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }
}
