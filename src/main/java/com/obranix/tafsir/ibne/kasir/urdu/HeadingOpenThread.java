/*
 * Opens what a tapped chapter leads to and then dismisses the progress dialog that the tap put up.
 * With bookFlag 0 the headings themselves are the pages, and NewDataShow opens on the tapped one.
 * Otherwise the chapter's section titles are read from bookData and handed to SectionListActivity.
 * Either way the chapter's heading is saved as the bookmark and its position is saved before the
 * next screen starts.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;

import java.util.ArrayList;

class HeadingOpenThread extends Thread {

	final HeadingClickListener parent;
	final int position;

	HeadingOpenThread(HeadingClickListener parent,
			int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run() {
		try
		{
			// AppState gets the whole headings list, its size as the page count, the tapped index
			// as the selected page and chapter index 0, so the reader can page through every
			// heading.
			if (this.parent.activity.bookFlag == 0) {
				Intent pagesIntent = new Intent(this.parent.activity,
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
				pagesIntent.putExtra("Book_Name", HeadingListActivity.bookTitle);
				pagesIntent.putExtra("currSectPos", this.position);

				this.parent.activity.startActivity(pagesIntent);
			} else {
				// For this chapter getVerseTexts returns its section titles. They travel as the
				// "List" extra, and the heading goes along as defaultHeading for the list's
				// header.
				ArrayList sectionTitles = this.parent.activity.bookData
						.getVerseTexts(this.position);
				this.parent.activity
						.saveBookmark((String) this.parent.activity.headings
								.get(this.position));
				this.parent.activity.savePosition(this.position);
				HeadingListActivity.defaultHeading = ((String) this.parent.activity.headings
						.get(this.position));
				Intent sectionsIntent = new Intent(this.parent.activity,
						SectionListActivity.class);
				sectionsIntent.putExtra("Book_Name", HeadingListActivity.bookTitle);
				sectionsIntent.putStringArrayListExtra("List", sectionTitles);
				sectionsIntent.putExtra("DataPosition", this.position);
				sectionsIntent.putExtra("headings", HeadingListActivity.defaultHeading);
				this.parent.activity.startActivity(sectionsIntent);
			}
		}
		finally
		{
			// Kept in finally so that the dialog goes away even if reading the book or starting
			// the activity throws.
			this.parent.activity.progressDialog.dismiss();
		}
	}

}
