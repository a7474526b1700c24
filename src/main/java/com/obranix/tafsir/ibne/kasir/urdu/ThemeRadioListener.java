/*
 * Handles theme radio choices in SettingActivity. It stores the choice in the activity's theme
 * field, saves it under "theme", and recolours the activity's sample text as a preview.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.graphics.Color;
import android.widget.RadioGroup;

class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;
    ThemeRadioListener(SettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Day gives black text on white and Night white on black. Any other checked id changes
        // nothing.
        switch (checkedId) {
            case R.id.theme_day:
                activity.theme = "Day";
                // The field is set first, so the saved value always matches it.
                activity.saveTheme("theme", activity.theme);
                activity.sampleText.setBackgroundColor(Color.WHITE);
                activity.sampleText.setTextColor(Color.BLACK);
                break;
            case R.id.theme_night:
                activity.theme = "Night";
                activity.saveTheme("theme", activity.theme);
                activity.sampleText.setBackgroundColor(Color.BLACK);
                activity.sampleText.setTextColor(Color.WHITE);
                break;
        }
    }
}
