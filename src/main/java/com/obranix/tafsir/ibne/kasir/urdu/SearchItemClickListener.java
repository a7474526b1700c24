/*
 * Opens the detail screen for a tapped search result. results, resultChapters and resultSections
 * are parallel lists indexed by row position, and the verse text they locate is passed to
 * ArifNewData together with the result and the typed query.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchMain context;

	SearchItemClickListener(final SearchMain context) {
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		context.lastQuery = (String) context.results.get(position);
		
		String query=context.searchEditText.getText().toString();
		String body=context.bookData.getVerseText((Integer) context.resultChapters.get(position), (Integer) context.resultSections.get(position));
		Intent newData = new Intent(context, ArifNewData.class);
		newData.putExtra("ID1", context.lastQuery);
		newData.putExtra("ID2", query);
		newData.putExtra("ID", body);
		context.startActivity(newData);
		
	}

	}
