// Stand-in for the full-screen ad of Google Mobile Ads, an ad service that is not rebuilt here.
// The app only declares fields of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
