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
	private TextView detailView;
	private ImageView iconView;
	ArrayList items;
	final SettingsMenu menu;
	private TextView titleView;
	
	public SettingsListAdapter(SettingsMenu paramSettingsMenu,
			SettingsMenu paramSettingsMenu2, ArrayList paramArrayList) {
		super(paramSettingsMenu2, R.layout.setting_list_adapter,
				paramArrayList);
		this.menu = paramSettingsMenu;
		this.context = paramSettingsMenu2;
		this.items = paramArrayList;
	}

	private String currentTimeoutLabel() {
		String str2;
		switch (Settings.System.getInt(this.context.getContentResolver(),
				"screen_off_timeout", 30000)) {
		default:
			str2 = "";
			return str2;
		case 15000:
			str2 = "15 seconds";
			break;
		case 30000:
			str2 = "30 seconds";
			break;
		case 60000:
			str2 = "1 minute";
			break;
		case 120000:
			str2 = "2 minutes";
			break;
		case 300000:
			str2 = "5 minutes";
			break;
		case 600000:
			str2 = "10 minutes";
			break;
		case 1800000:
			str2 = "30 minutes";
			break;
		}
		return str2;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView;
		if (paramView == null)
			localView = ((LayoutInflater) this.context
					.getSystemService("layout_inflater")).inflate(
					R.layout.setting_list_adapter, null);

		else
			localView = paramView;
		this.titleView = (TextView) localView
				.findViewById(R.id.textListSettings);
		this.detailView = (TextView) localView
				.findViewById(R.id.textListDetails);
		this.iconView = (ImageView) localView.findViewById(R.id.imgSettingOpt);
		this.titleView.setText((CharSequence) this.items.get(paramInt));
		switch (paramInt) {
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
			this.detailView.setText("Brightness is " + Settings.System.getInt(this.context
					.getContentResolver(), "screen_brightness", 100) * 100 / 255 + "%");
			this.iconView.setBackgroundResource(R.drawable.brightness);
			break;
		case 3:
			this.detailView
					.setText("After " + currentTimeoutLabel() + " of inactivity");
			this.iconView.setBackgroundResource(R.drawable.theme);
			break;
		}
		return localView;
	}
}
