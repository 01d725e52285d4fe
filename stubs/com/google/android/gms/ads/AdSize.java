package com.google.android.gms.ads;

// Stand-in for Google's ad SDK (not served here): the banner size, which nothing reads.

public class AdSize {

	/**
	 * Carries no width or height, unlike the real BANNER of 320×50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
