/*
 * Shows one search result handed over in the launching intent: the searched term as a heading,
 * then the book section, then the matched text. Each piece goes into its own TextView with fixed
 * padding and text size.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ArifNewData extends Activity {

	TextView headingView, sectionView, dataView;
	String searchString, sectionbook, bookData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arif_new_data);

		headingView = (TextView) findViewById(R.id.textheading);
		headingView.setPadding(10, 10, 10, 10);

		searchString = getIntent().getStringExtra("ID2"); // Search String value
		headingView.setText("Seached  '" + searchString + "'");
		headingView.setTextSize(20);

		sectionbook = getIntent().getStringExtra("ID1");// book Section value
		sectionView = (TextView) findViewById(R.id.textsection);
		sectionView.setText(sectionbook);
		sectionView.setTextSize(18);
		sectionView.setPadding(10, 10, 10, 10);

		// The "ID" extra carries the body text. getStringExtra returns null when the extra is
		// absent, and setText then shows an empty view.
		bookData = getIntent().getStringExtra("ID");
		dataView = (TextView) findViewById(R.id.textData);
		dataView.setText(bookData);
		dataView.setTextSize(18);
		dataView.setPadding(10, 10, 10, 10);

	}
}
