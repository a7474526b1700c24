// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
// What the account owns, by SKU.
package com.obranix.tafsir.ibne.kasir.urdu.util;

import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchases;

	Inventory(Map<String, Purchase> purchases) {
		this.purchases = purchases;
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
