// Stand-in for the ads SDK's AdListener (ads are a service not rebuilt here): the callback that a
// banner calls once its ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
