/*
 * Logs the outcome of the billing helper's setup. A failed setup is logged as an error with the
 * result text and the method returns early, while a successful one only logs a debug message.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.util.Log;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener {
	final NewDataShow context;

	SetupFinishedListener(final NewDataShow context) {
		this.context = context;
	}

	@Override
	public void onSetupFinished(final BillingResult result) {
		Log.d(context.logTag, "Setup finished.");

		if (!result.isSuccess()) {
			// There was a problem.
			logError("Problem setting up in-app billing: " + result);
			return;
		}

		Log.d(context.logTag, "Setup successful. Querying inventory.");

	}

	void logError(final String msg) {
		Log.e(context.logTag, "**** SampleShop Error: " + msg);

	}
}
