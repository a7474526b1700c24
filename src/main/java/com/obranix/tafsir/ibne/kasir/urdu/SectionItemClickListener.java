/*
 * Opens a section when a list row is tapped. It shows the activity's progress dialog and moves the
 * rest of the work to a SectionOpenThread.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.view.View;
import android.widget.AdapterView;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
    final SectionListActivity activity;
    SectionItemClickListener(SectionListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView adapter, final View v,
                            final int position, long arg3) {
        // Row 0 does nothing. Row n is handed over as n and maps to sectionNames index n-1.
        if (position != 0) {
            activity.showProgressDialog();


            new SectionOpenThread(this,position).start();
        }
    }
}
