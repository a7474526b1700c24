package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;

import java.util.ArrayList;

class HeadingOpenThread extends Thread {

	final HeadingClickListener parent;
	final int position;

	HeadingOpenThread(HeadingClickListener paramHeadingClickListener,
			int paramInt) {
		this.parent = paramHeadingClickListener;
		this.position = paramInt;
	}

	@Override
	public void run() {
		try
		{
			int k;
			if (this.parent.activity.bookFlag == 0) {
				Intent localIntent2 = new Intent(this.parent.activity,
						NewDataShow.class);
				AppState.setBookName(HeadingListActivity.bookTitle);
				AppState.setSelectedIndex(this.position);
				AppState.setChapterIndex(0);
				AppState.setPageCount(this.parent.activity.headings.size());
				AppState.setHeadings(this.parent.activity.headings);

				this.parent.activity
						.saveBookmark((String) this.parent.activity.headings
								.get(this.position));
				this.parent.activity.savePosition(this.position);
				localIntent2.putExtra("Book_Name", HeadingListActivity.bookTitle);
				localIntent2.putExtra("currSectPos", this.position);

				this.parent.activity.startActivity(localIntent2);
			} else {
				ArrayList localArrayList = this.parent.activity.bookData
						.getVerseTexts(this.position);
				k = this.position;
				this.parent.activity
						.saveBookmark((String) this.parent.activity.headings
								.get(this.position));
				this.parent.activity.savePosition(k);
				HeadingListActivity.defaultHeading = ((String) this.parent.activity.headings
						.get(this.position));
				Intent localIntent1 = new Intent(this.parent.activity,
						SectionListActivity.class);
				localIntent1.putExtra("Book_Name", HeadingListActivity.bookTitle);
				localIntent1.putStringArrayListExtra("List", localArrayList);
				localIntent1.putExtra("DataPosition", k);
				localIntent1.putExtra("headings", HeadingListActivity.defaultHeading);
				this.parent.activity.startActivity(localIntent1);
			}
		}
		finally
		{
			this.parent.activity.progressDialog.dismiss();
		}
	}

}
