/*
 * Records the outcome of consuming a purchase through the activity's saveBuyStatus: a successful
 * consume saves the buy status as false, and a failed one saves it as true.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnConsumeFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.Purchase;

class ConsumeFinishedListener implements OnConsumeFinishedListener {

	final NewDataShow context;

	ConsumeFinishedListener(final NewDataShow context) {
		this.context = context;
	}

	@Override
	public void onConsumeFinished(final Purchase purchase, final BillingResult result) {

		
		if (result.isSuccess()) {
			

			context.saveBuyStatus(false);

		} else {

			context.saveBuyStatus(true);

		}
	}
}
