// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
package com.obranix.tafsir.ibne.kasir.urdu.util;

public interface OnConsumeFinishedListener {

	void onConsumeFinished(Purchase purchase, BillingResult result);
}
