// Stand-in for the ad banner view (an ad service, not rebuilt here). It takes the layout's place
// and takes the request it is given; no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(d_2 adRequest) {
	}
}
