// Stand-in for the ads SDK's AdRequest (ads are a service not rebuilt here): a request that
// carries nothing, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

	AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
