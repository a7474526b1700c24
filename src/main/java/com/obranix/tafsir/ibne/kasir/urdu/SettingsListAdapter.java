/*
 * Fills the settings list: each row's title comes from items, and its detail line and icon are
 * picked by position, 0 for theme, 1 for font size, 2 for brightness and 3 for screen timeout. The
 * first three details read preferences through SettingsMenu; the timeout detail reads the system
 * screen-off timeout on every bind, so calling refreshList after a change shows the new value.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingsListAdapter extends ArrayAdapter {
	private final Context context;
	/**
	 * These view fields are overwritten on each getView call and refer only to the row bound last.
	 */
	private TextView detailView;
	private ImageView iconView;
	ArrayList items;
	final SettingsMenu menu;
	private TextView titleView;
	
	public SettingsListAdapter(SettingsMenu menu,
			SettingsMenu context, ArrayList items) {
		super(context, R.layout.setting_list_adapter,
				items);
		this.menu = menu;
		this.context = context;
		this.items = items;
	}

	/**
	 * Reads the system timeout in milliseconds, 30000 when unset, and maps exact values only:
	 * 120000 gives 2 minutes, while any unlisted value gives an empty label and the row reads
	 * After  of inactivity.
	 */
	private String currentTimeoutLabel() {
		String label;
		switch (Settings.System.getInt(this.context.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 30000)) {
		default:
			label = "";
			return label;
		case 15000:
			label = "15 seconds";
			break;
		case 30000:
			label = "30 seconds";
			break;
		case 60000:
			label = "1 minute";
			break;
		case 120000:
			label = "2 minutes";
			break;
		case 300000:
			label = "5 minutes";
			break;
		case 600000:
			label = "10 minutes";
			break;
		case 1800000:
			label = "30 minutes";
			break;
		}
		return label;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null)
			view = ((LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.setting_list_adapter, null);

		else
			view = convertView;
		this.titleView = view
				.findViewById(R.id.textListSettings);
		this.detailView = view
				.findViewById(R.id.textListDetails);
		this.iconView = view.findViewById(R.id.imgSettingOpt);
		this.titleView.setText((CharSequence) this.items.get(position));
		// Positions past 3 set only the title, so a recycled row keeps its earlier detail text and
		// icon.
		switch (position) {
		default:
			break;
		case 0:
			this.detailView.setText("Selected Theme: "
					+ this.menu.readThemePref("theme"));
			this.iconView.setBackgroundResource(R.drawable.theme);
			break;
		case 1:
			int i = this.menu.readFontPref("Font");
			this.detailView.setText("Font size is " + i);
			this.iconView.setBackgroundResource(R.drawable.fonts);
			break;
		case 2:
			this.detailView.setText("Brightness is " + this.menu.readBrightnessProgress() + "%");
			this.iconView.setBackgroundResource(R.drawable.brightness);
			break;
		case 3:
			this.detailView
					.setText("After " + currentTimeoutLabel() + " of inactivity");
			this.iconView.setBackgroundResource(R.drawable.theme);
			break;
		}
		return view;
	}
}
