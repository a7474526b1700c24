/*
 * Handles keys for the search field. An Enter key-down is consumed with no further action, so the
 * field does not handle it. A 9 key-down shows a toast and is consumed, and every other event
 * passes through.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

class SearchKeyListener implements View.OnKeyListener {

	final SearchMain context;

	SearchKeyListener(SearchMain context) {
		this.context = context;
	}
	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		
		  if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
				    (keyCode == KeyEvent.KEYCODE_ENTER)) {
				    return true;
				  } else if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
				    (keyCode == KeyEvent.KEYCODE_9)) {
				    Toast.makeText(context, "Number 9 is pressed!",
				      Toast.LENGTH_LONG).show();
				    return true;
				  }
				  return false;
	}

}
