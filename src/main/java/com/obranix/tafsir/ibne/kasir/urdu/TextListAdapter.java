/*
 * Renders a list of strings as themed rows. getView reuses row views through a RowHolder tag and
 * sets the text size and, for Arabic or Urdu, the right-aligned font. It then picks a text colour
 * from the theme, a demo-edition lock on later rows, and a highlighted item matched
 * case-insensitively.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TextListAdapter extends ArrayAdapter {
	private final Activity activity;
	private final ArrayList items;
	private String theme;
	private int textSize;
	private String highlightedItem;
	private String itemType;

	public TextListAdapter(Activity activity, ArrayList items, String theme,
			int textSize, String highlightedItem, String itemType) {
		
		super(activity, R.layout.list_row, items);

		this.activity = activity;
		this.items = items;
		this.theme = theme;
		this.textSize = textSize;
		this.highlightedItem = highlightedItem;
		this.itemType = itemType;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// The font is loaded from assets on every getView call.
		Typeface font = Typeface.createFromAsset(activity.getAssets(),
				"AdobeArabic-Regular234.otf");

		// Only new rows are inflated. Newly built rows get the font and right alignment whatever
		// the language, and the holder is stored as the tag that later calls read back.
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_row, parent, false);

			RowHolder holder = new RowHolder();

			holder.textView = (TextView) view.findViewById(R.id.row_textview);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			labelParams.setMargins(10, 0, 10, 0);
			labelParams.topMargin = 7;
			labelParams.gravity = Gravity.RIGHT;

			holder.textView.setLayoutParams(labelParams);
			holder.textView.setTypeface(font);
			holder.rowBackground = (LinearLayout) view
					.findViewById(R.id.main_row_bg);
			view.setTag(holder);
		}

		RowHolder holder = (RowHolder) view.getTag();
		holder.textView.setTextSize(textSize);
		// Reapplied on every bind so recycled rows keep the right-aligned font for these
		// languages.
		if(BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu")){
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			labelParams.setMargins(10, 0, 10, 0);
			labelParams.topMargin = 7;
			labelParams.gravity = Gravity.RIGHT;

			holder.textView.setLayoutParams(labelParams);
			holder.textView.setTypeface(font);
		}
		

		if (theme.equalsIgnoreCase("Day")) {
			holder.rowBackground.setBackgroundResource(R.drawable.item_bg);
			// In the Day theme a demo edition greys rows past AppState's section count only for
			// the "Heading" item type; with a section count of 5, rows 6 and up are grey.
			if (position > AppState.getSectionCount() && BookInfo.getEdition().equals("Demo") && itemType.equals("Heading")) {
				holder.textView.setTextColor(Color.GRAY);
			} else {
				// highlightedItem must be non-null. The matching row is blue here and yellow in
				// the other theme.
				if (highlightedItem.equalsIgnoreCase((String) items
						.get(position))) {
					holder.textView.setTextColor(Color.BLUE);

				} else
					holder.textView.setTextColor(Color.BLACK);
			}
		} else {
			holder.rowBackground.setBackgroundResource(R.drawable.title_ng);
			// The other theme greys those rows for any item type.
			if (position > AppState.getSectionCount() && BookInfo.getEdition().equals("Demo")) {
				holder.textView.setTextColor(Color.GRAY);
			} else {
				if (highlightedItem.equalsIgnoreCase((String) items
						.get(position))) {
					holder.textView.setTextColor(Color.YELLOW);

				} else
					holder.textView.setTextColor(Color.WHITE);
			}

		}
		((RowHolder) view.getTag()).textView
				.setText((CharSequence) items.get(position));

		return view;
	}

}
