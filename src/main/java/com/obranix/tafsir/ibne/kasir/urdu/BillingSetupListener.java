/*
 * Receives the result of in-app billing setup for SectionListActivity and only logs it. A failure
 * goes through the activity's logError; a success is only written to the debug log.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.util.Log;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnSetupFinishedListener;

class BillingSetupListener implements OnSetupFinishedListener {
    final SectionListActivity activity;
    BillingSetupListener(SectionListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d(activity.TAG, "Setup finished.");

        // Only the success flag is checked. On failure the whole result object is appended to the
        // error message.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.logError("Problem setting up in-app billing: " + result);
        } else {
            Log.d(activity.TAG, "Setup successful. Querying inventory.");
        }

    }
}
