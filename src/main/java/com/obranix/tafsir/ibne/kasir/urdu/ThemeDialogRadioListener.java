/*
 * Keeps the theme picked in the dialog's radio group: Day or Night is set on the SettingsMenu and
 * saved under "theme"; any other checked id changes nothing.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.widget.RadioGroup;

class ThemeDialogRadioListener implements RadioGroup.OnCheckedChangeListener {

	final SettingsMenu menu;

	ThemeDialogRadioListener(SettingsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.theme_day2:
			this.menu.themeMode = "Day";
			this.menu.saveThemePref("theme", "Day");
			break;
		case R.id.theme_night2:
			this.menu.themeMode = "Night";
			this.menu.saveThemePref("theme", "Night");
			break;
		}

	}
}
