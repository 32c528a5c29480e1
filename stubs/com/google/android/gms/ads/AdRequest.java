// Stand-in for the ad request of Google Mobile Ads, an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
