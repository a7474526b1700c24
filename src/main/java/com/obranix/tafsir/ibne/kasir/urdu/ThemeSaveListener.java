/*
 * Saves the menu's current themeMode under the theme key, which the settings adapter reads for row
 * 0, refreshes the list to show it, then closes the dialog.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;

class ThemeSaveListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	ThemeSaveListener(SettingsMenu paramSettingsMenu, Dialog paramDialog) {
		this.menu = paramSettingsMenu;
		this.dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		this.menu.saveThemePref("theme", this.menu.themeMode);
		this.menu.refreshList();
		this.dialog.dismiss();
	}
}
