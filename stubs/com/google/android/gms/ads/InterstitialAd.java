// Stand-in for the full-screen ad (an ad service, not rebuilt here). a() tells whether an ad is
// loaded, which is never the case here, so b(), show, is never reached by the app.
package com.google.android.gms.ads;

public class InterstitialAd {
	public boolean a() {
		return false;
	}

	public void b() {
	}
}
