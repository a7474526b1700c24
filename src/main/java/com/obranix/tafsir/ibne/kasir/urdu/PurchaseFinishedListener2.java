/*
 * Applies a purchase result to the activity's ad-removal state. A failed result with response 7 or
 * 0 still counts as owned; any other failure clears ownership. A successful purchase of the
 * hard-coded SKU refreshes the inventory and marks ads removed.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnIabPurchaseFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.Purchase;

class PurchaseFinishedListener2 implements OnIabPurchaseFinishedListener {

	PurchaseFinishedListener2(final NewDataShow context) {
		this.context = context;
	}

	final NewDataShow context;

	@Override
	public void onPurchaseFinished(final BillingResult result, final Purchase purchase) {

		if (result.isFailure()) {
			// response 7 means the item is already owned
			if (((result.getResponse() == 7) || (result.getResponse() == 0))) {
				context.saveBuyStatus(true);
				context.adRemoved = true;
			} else {

				context.saveBuyStatus(false);
				context.adRemoved = false;
			}
		}else {
			// A null purchase, or a successful purchase of any other SKU, leaves the state
			// unchanged.
			if (purchase != null && "bukhari_arb_remove_ad".equals(purchase.getSku())) {

				context.queryInventory();
				context.adRemoved = true;
				context.saveBuyStatus(true);
				
			}
		}
	}
}
