/*
 * Saves a SettingActivity check box's state under the key "Status" through saveSplashState each
 * time it is clicked.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;
import android.widget.CheckBox;

class StatusCheckBoxListener implements View.OnClickListener {
    final SettingActivity activity;
    StatusCheckBoxListener(SettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The click listener runs after the box toggles, so isChecked() is already the new state.
        if (((CheckBox) v).isChecked()) {
            activity.saveSplashState("Status", true);
        } else {
            activity.saveSplashState("Status", false);
        }

    }
}
