package com.google.android.gms.ads;

// Stand-in for Google's ad SDK (not served here): an empty view that shows no ad and reaches nothing.

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Every method here ignores its argument; loadAd fetches and shows no ad, unlike the real
	 * AdView.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
