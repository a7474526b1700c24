/*
 * Logs the end of in-app billing setup: a failed result is passed with its text to the activity's
 * logError, a successful one only writes a debug line under the activity's log tag, and no other
 * action is started here.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.util.Log;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnSetupFinishedListener;

class BillingSetupListener2 implements OnSetupFinishedListener {

	final HeadingListActivity activity;

	BillingSetupListener2(HeadingListActivity paramHeadingListActivity) {
		this.activity = paramHeadingListActivity;
	}

	@Override
	public void onSetupFinished(BillingResult paramIabResult) {
		Log.d(this.activity.logTag, "Setup finished.");
		if (!paramIabResult.isSuccess())
			this.activity.logError("Problem setting up in-app billing: "
					+ paramIabResult);
		else
			Log.d(this.activity.logTag, "Setup successful. Querying inventory.");
	}
}
