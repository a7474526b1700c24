// Stand-in for the link to the app store's in-app billing (billing is a service not rebuilt here).
// The store's answer: response 0 is success, 7 item already owned, 8 item not owned.
package com.obranix.tafsir.ibne.kasir.urdu.util;

public class BillingResult {

	private final int response;
	private final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message + " (response: " + response + ")";
	}
}
