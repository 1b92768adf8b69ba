// Stand-in for the ads SDK's AdSize: only the banner size that relax_2 names.
package com.google.ads;

public class AdSize
{
	/**
	 * Carries no width or height, unlike the SDK's 320 by 50 dp banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
