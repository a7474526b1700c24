/*
 * On a tap in the heading list, shows the activity's progress indicator first and then starts a
 * HeadingOpenThread with the tapped position, so the item is opened on a new thread.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;
import android.widget.AdapterView;

class HeadingClickListener implements AdapterView.OnItemClickListener {

	final HeadingListActivity activity;

	HeadingClickListener(HeadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		this.activity.showProgress();
		new HeadingOpenThread(this, position).start();
	}
}
