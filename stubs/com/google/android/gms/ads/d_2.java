// Stand-in for the ad request builder (an ad service, not rebuilt here): b(String) names a test
// device, a() gives the finished request.
package com.google.android.gms.ads;

public class d_2 {
	public d_2 b(String device) {
		return this;
	}

	public d_2 a() {
		return this;
	}
}
