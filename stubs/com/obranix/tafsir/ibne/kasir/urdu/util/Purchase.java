// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
package com.obranix.tafsir.ibne.kasir.urdu.util;

public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
