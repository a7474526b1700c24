/*
 * When an inventory query does not fail, asks the billing helper to consume the purchase recorded
 * under one hard-coded SKU and report to the activity's consumeListener. A failed query does
 * nothing.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.Inventory;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnInventoryListener;

class InventoryFinishedListener implements OnInventoryListener {

	final NewDataShow context;

	InventoryFinishedListener(final NewDataShow context) {
		this.context = context;
	}

	@Override
	public void onInventoryFinished(final BillingResult result, final Inventory inventory) {

		if (!result.isFailure()) {

				String itemSKU = "bukhari_arb_remove_ad";
				context.iabHelper.consumeAsync(
						inventory.getPurchase(itemSKU), context.consumeListener);
			
		}
	}
}
