/*
 * Refreshes the settings list so its detail lines match the current values, then closes the dialog
 * it was given.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.view.View;

class SettingsDismissListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	SettingsDismissListener(SettingsMenu paramSettingsMenu, Dialog paramDialog) {
		this.menu = paramSettingsMenu;
		this.dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		this.menu.refreshList();
		this.dialog.dismiss();
	}
}
