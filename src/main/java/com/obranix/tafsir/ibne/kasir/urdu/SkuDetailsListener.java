/*
 * When an inventory query does not fail, asks the activity's billing helper to consume the
 * purchase stored under the remove-ad sku, with the activity's consumeListener receiving the
 * outcome; a failed query does nothing.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.Inventory;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnInventoryListener;

class SkuDetailsListener implements OnInventoryListener {
	final HeadingListActivity activity;

	SkuDetailsListener(HeadingListActivity paramHeadingListActivity) {
		this.activity = paramHeadingListActivity;
	}

	@Override
	public void onInventoryFinished(BillingResult result, Inventory inv) {
		if (!result.isFailure()) {
			this.activity.iabHelper.consumeAsync(inv.getPurchase("bukhari_arb_remove_ad"),
					this.activity.consumeListener);
		}

	}
}
