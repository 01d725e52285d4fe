package com.google.android.gms.ads;

// Stand-in for Google's ad SDK (not served here): an empty request that is never sent.

public class AdRequest {

	public static class Builder {

		/**
		 * Builds an empty request; the real Builder offers options this stub lacks.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
