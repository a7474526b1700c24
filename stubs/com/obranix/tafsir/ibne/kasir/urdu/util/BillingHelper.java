// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
// It answers unpaid: the account owns nothing unless a test's own call to addOwnedPurchase puts a
// purchase there. Like the real helper it reports later, on the main thread, never inside the call.
package com.obranix.tafsir.ibne.kasir.urdu.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BillingHelper {

	private static final Map<String, Purchase> owned = new HashMap<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean disposed;

	public BillingHelper(Context context, String publicKey) {
	}

	/** For tests only: the account now owns this purchase. */
	public static void addOwnedPurchase(Purchase purchase) {
		owned.put(purchase.getSku(), purchase);
	}

	public void enableDebugLogging(boolean enable) {
	}

	private void report(Runnable callback) {
		handler.post(() -> {
			if (!disposed)
				callback.run();
		});
	}

	public void startSetup(OnSetupFinishedListener listener) {
		report(() -> listener.onSetupFinished(new BillingResult(0, "Setup successful.")));
	}

	public void queryInventoryAsync(OnInventoryListener listener) {
		report(() -> listener.onInventoryFinished(new BillingResult(0, "Inventory refreshed."),
				new Inventory(new HashMap<>(owned))));
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		report(() -> {
			if (purchase != null && owned.remove(purchase.getSku()) != null)
				listener.onConsumeFinished(purchase, new BillingResult(0, "Successful consume."));
			else
				listener.onConsumeFinished(purchase, new BillingResult(8, "Item not owned."));
		});
	}

	/** No purchase flow is ever started, so there is no result to handle. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
	}
}
