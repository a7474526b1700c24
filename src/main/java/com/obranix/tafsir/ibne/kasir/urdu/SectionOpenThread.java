/*
 * Runs off the UI thread to open the tapped section. It saves the section as a bookmark, copies
 * the list activity's state into AppState, then starts NewDataShow.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;

class SectionOpenThread extends Thread {
    final SectionItemClickListener parent;
    final int position;
    SectionOpenThread(SectionItemClickListener parent, int position){
        this.parent=parent;
        this.position=position;
    }
    public void run() {
        try {
            // position is the list row, so row 1 selects the first name, at index 0.
            parent.activity.saveBookmark((String) parent.activity.sectionNames.get(position-1));
            AppState.setHeadingTitle(parent.activity.headingTitle);
            AppState.setBookName(parent.activity.bookName);
            AppState.setSelectedIndex(position - 1);
            AppState.setChapterIndex(parent.activity.dataPosition);
            AppState.setPageCount(parent.activity.sectionCount);

            AppState.setHeadings(parent.activity.sectionNames);

            Intent intent = new Intent(parent.activity,NewDataShow.class);
            parent.activity.startActivity(intent);

        } finally {

            // Runs in finally, so the progress dialog is dismissed even if a step above throws.
            parent.activity.progressDialog.dismiss();

        }
    }
}
