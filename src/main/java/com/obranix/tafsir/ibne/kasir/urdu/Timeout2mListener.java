/*
 * Sets the system screen-off timeout to 120000 ms, checks the chosen radio button, refreshes the
 * settings list so the timeout row relabels, then closes the dialog.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

class Timeout2mListener implements View.OnClickListener {

	final SettingsMenu menu;
	final RadioButton button;
	final Dialog dialog;

	Timeout2mListener(SettingsMenu paramSettingsMenu,
			RadioButton paramRadioButton, Dialog paramDialog) {
		this.menu = paramSettingsMenu;
		this.button = paramRadioButton;
		this.dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		// The value matches a case in SettingsListAdapter's label switch, so the row reads 2
		// minutes; an unmatched value would show an empty label.
		Settings.System.putInt(this.menu.getContentResolver(),
				"screen_off_timeout", 120000);
		this.button.setChecked(true);
		this.menu.refreshList();
		this.dialog.dismiss();
	}
}
