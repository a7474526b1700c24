/*
 * Records the outcome of a purchase in the activity's saved buy status and its adRemoved flag. A
 * failed result still counts as bought when its response code is 7 or 0, and any other failure
 * clears both. A successful result whose sku is the remove-ad item, or whose code is 0, also
 * starts an inventory query through the activity.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnIabPurchaseFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.Purchase;

class BillingInventoryListener implements OnIabPurchaseFinishedListener {

	final HeadingListActivity activity;

	BillingInventoryListener(HeadingListActivity paramHeadingListActivity) {
		this.activity = paramHeadingListActivity;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		if (result.isFailure())
			if (result.getResponse() != 7 && result.getResponse() != 0) {
				this.activity.saveBuyStatus(false);
				this.activity.adRemoved = false;
			} else {
				this.activity.saveBuyStatus(true);
				this.activity.adRemoved = true;
			}
		else if (purchase.getSku().equals("bukhari_arb_remove_ad")
				|| result.getResponse() == 0) {
			this.activity.queryInventory();
			this.activity.adRemoved = true;
			this.activity.saveBuyStatus(true);
		}

	}
}
