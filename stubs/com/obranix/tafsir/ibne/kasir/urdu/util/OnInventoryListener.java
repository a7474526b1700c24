// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
package com.obranix.tafsir.ibne.kasir.urdu.util;

public interface OnInventoryListener {

	void onInventoryFinished(BillingResult result, Inventory inventory);
}
