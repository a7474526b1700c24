/*
 * Builds each page of the reading ViewPager and styles it by theme. instantiateItem inflates the
 * datascreen layout and takes the heading from the activity's pageList. It fetches the body from
 * dataHelper, as a whole entry or as a verse of the current chapter depending on the book flag,
 * and splits it into TextViews stored in the activity's pageViews array. applyTheme then colours
 * that page together with the activity's own header views. Because the adapter writes into
 * NewDataShow fields, subtitleView and shareText hold values from the page built last.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DataPagerAdapter extends PagerAdapter {

	final NewDataShow context;
	final ViewPager pager;
	Activity activity;

	/**
	 * Every instantiateItem call overwrites these. After the pager builds neighbouring pages they
	 * point at the last page built, which is the one applyTheme restyles.
	 */
	LinearLayout textContainer;
	LinearLayout headingLayout;
	TextView headingView;

	public DataPagerAdapter(final NewDataShow context, Activity activity) {
		this.context = context;
		this.pager = this.context.findViewById(R.id.horizontal_pager);
		this.activity = activity;
	}

	@Override
	public int getCount() {

		// Positions 0 to count - 1 are passed to pageList.get and to the reader, so both must
		// cover that many items.
		return AppState.getPageCount();

	}

	@Override
	public Object instantiateItem(final View container, final int position) {

		LayoutInflater inflater = (LayoutInflater) container.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.datascreen, null);

		headingLayout = (LinearLayout) v.findViewById(R.id.layoutHeading);
		headingView = (TextView) v.findViewById(R.id.section_heading_btn);

		context.subtitleView = (TextView) v.findViewById(R.id.dataTextview);

		textContainer = (LinearLayout) v.findViewById(R.id.layoutTextView);

		int pagecount = 0;

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"AdobeArabic-Regular234.otf");

		String content;

		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setMargins followed by topMargin leaves margins of 10 left, 5 top, 10 right and 0
		// bottom.
		labelParams.setMargins(10, 0, 10, 0);
		labelParams.topMargin = 5;
		labelParams.gravity = Gravity.RIGHT;

		headingView.setLayoutParams(labelParams);
		headingView.setTypeface(font);

		headingView.setText((CharSequence) context.pageList.get(position));

		// long texts are split into several views of at most 9000 characters
		if (context.dataHelper.readFlag()==0) {
			content = context.dataHelper.getEntryText(position);

			boolean finished = false;

			// Each pass trims the remaining text. If more than 9000 characters remain, the first
			// 9000 become one TextView and the loop continues; otherwise the remainder becomes the
			// last view. A 20000-character text with no surrounding spaces yields views of 9000,
			// 9000 and 1998 characters, because the + 1 in the substring below also skips the
			// character after each chunk.
			while (!finished) {
				context.shareText = content.trim();

				if (context.shareText.length() > 9000) {
					context.shareText = context.shareText.substring(0, 9000);
					context.pageViews[pagecount] = new TextView(context.context);

					if(BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu")){
						context.pageViews[pagecount].setTypeface(font);
					}

					context.pageViews[pagecount].setText(context.shareText);

					textContainer.addView(context.pageViews[pagecount]);

					pagecount++;

					// Stopping here keeps writes to pageViews below index pageCapacity; any text
					// beyond that many chunks is not shown.
					if (pagecount >= context.pageCapacity) {
						finished = true;
					} else {
						finished = false;
					}

				} else {

					context.pageViews[pagecount] = new TextView(context.context);

					if(BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu")){
						context.pageViews[pagecount].setTypeface(font);
					}

					context.pageViews[pagecount].setText(context.shareText);

					textContainer.addView(context.pageViews[pagecount]);


					finished = true;
				}

				if (!finished) {

					content = content.substring(context.shareText.length() + 1);
				}

			}
		} else {

			// Here the position is a verse of the chapter held in AppState, so getChapterIndex
			// must be set before pages are built.
			content = context.dataHelper.getVerseText(
					AppState.getChapterIndex(), position);

			boolean finished = false;

			while (!finished) {

				context.shareText = content.trim();

				if (context.shareText.length() > 9000) {
					context.shareText = context.shareText.substring(0, 9000);
					context.pageViews[pagecount] = new TextView(context.context);

					if(BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu")){
						context.pageViews[pagecount].setTypeface(font);
					}

					context.pageViews[pagecount].setText(context.shareText);

					textContainer.addView(context.pageViews[pagecount]);

					pagecount++;

					if (pagecount >= context.pageCapacity) {
						finished = true;
					} else {
						finished = false;
					}

				} else {

					context.pageViews[pagecount] = new TextView(context.context);

					if(BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu")){
						context.pageViews[pagecount].setTypeface(font);
					}

					context.pageViews[pagecount].setText(context.shareText);

					textContainer.addView(context.pageViews[pagecount]);

					finished = true;
				}

				if (!finished) {

					content = content.substring(context.shareText.length() + 1);
				}

			}

		}

		// Styling runs after the chunk views exist so that they receive it. The view itself is
		// returned as the page key that isViewFromObject compares.
		applyTheme(context.theme, context.fontSize);
		((ViewPager) container).addView(v, 0);

		return v;
	}

	@Override
	public void destroyItem(final View container, final int position, final Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * A case-insensitive "Day" gives black text on item_bg backgrounds; any other value gives
	 * white text on title_ng. textSize goes to the data view, the chunk views, the chapter heading
	 * and this page's heading, and the activity's menu button, share button, divider and book name
	 * are reskinned too. headingView and headingLayout are set only in instantiateItem, so calling
	 * this before any page is built throws a NullPointerException.
	 */
	public void applyTheme(final String theme, final int textSize) {
		if (theme.equalsIgnoreCase("Day")) {

			context.subtitleView.setTextColor(Color.BLACK);
			context.subtitleView.setTextSize(textSize);

			// Every slot up to pageCapacity is visited, so chunk views left over from earlier
			// pages are restyled too; empty slots are skipped.
			for (int i = 0; i < context.pageCapacity; i++) {
				if (context.pageViews[i] != null) {
					context.pageViews[i].setTextColor(Color.BLACK);
					context.pageViews[i].setTextSize(textSize);
				}

			}

			context.chapterHeadingView.setTextColor(Color.BLACK);
			context.chapterHeadingView.setTextSize(textSize);
			context.chapterHeadingView.setBackgroundResource(R.drawable.item_bg);

			headingView.setTextColor(Color.BLACK);
			headingView.setTextSize(textSize);
			headingView.setBackgroundResource(R.drawable.item_bg);

			headingLayout.setBackgroundResource(R.drawable.item_bg);

			context.titleMenuButton.setBackgroundResource(R.drawable.black);
			context.shareButton.setBackgroundResource(R.drawable.shareappb);
			context.divider.setBackgroundResource(R.drawable.divider);
			context.bookNameView.setTextColor(Color.BLACK);
			context.bookNameView.setBackgroundResource(R.drawable.item_bg);

		} else {

			context.subtitleView.setTextColor(Color.WHITE);
			context.subtitleView.setTextSize(textSize);

			for (int i = 0; i < context.pageCapacity; i++) {
				if (context.pageViews[i] != null) {
					context.pageViews[i].setTextColor(Color.WHITE);
					context.pageViews[i].setTextSize(textSize);
				}

			}

			context.chapterHeadingView.setTextColor(Color.WHITE);
			context.chapterHeadingView.setTextSize(textSize);
			context.chapterHeadingView.setBackgroundResource(R.drawable.title_ng);
			headingLayout.setBackgroundResource(R.drawable.title_ng);

			headingView.setTextColor(Color.WHITE);
			headingView.setTextSize(textSize);
			headingView.setBackgroundColor(Color.BLACK);
			headingView.setBackgroundResource(R.drawable.title_ng);

			context.titleMenuButton.setBackgroundResource(R.drawable.white);
			context.shareButton.setBackgroundResource(R.drawable.shareappw);
			context.divider.setBackgroundResource(R.drawable.divider3);
			context.bookNameView.setTextColor(Color.WHITE);
			context.bookNameView.setBackgroundResource(R.drawable.title_ng);

		}

	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {

		// Returning null saves no adapter state, so nothing is handed back when the pager restores
		// its state.
		return null;
	}

}
