package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;
import android.widget.AdapterView;

class HeadingClickListener implements AdapterView.OnItemClickListener {

	final HeadingListActivity activity;

	HeadingClickListener(HeadingListActivity paramHeadingListActivity) {
		this.activity = paramHeadingListActivity;
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		this.activity.showProgress();
		new HeadingOpenThread(this, paramInt).start();
	}
}
