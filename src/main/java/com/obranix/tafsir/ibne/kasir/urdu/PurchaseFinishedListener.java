/*
 * Stores the outcome of consuming a purchase: a successful consume saves the buy status as false,
 * and any failure saves it as true.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnConsumeFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.Purchase;

class PurchaseFinishedListener implements OnConsumeFinishedListener {

	final HeadingListActivity activity;

	PurchaseFinishedListener(HeadingListActivity paramHeadingListActivity) {
		this.activity = paramHeadingListActivity;
	}

	@Override
	public void onConsumeFinished(Purchase paramPurchase, BillingResult paramIabResult) {
		if (paramIabResult.isSuccess())
			this.activity.saveBuyStatus(false);

		else
			this.activity.saveBuyStatus(true);
	}
}
