// Stand-in for the ads SDK's AdView: a plain empty view of a banner's height that loads and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View
{
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		// The ad unit id is ignored here.
		super(activity);
		int height = (int)(50 * activity.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	// No ad service here: nothing is requested or loaded.
	public void loadAd(AdRequest request)
	{
	}

	// Nothing was loaded, so there is nothing to free.
	public void destroy()
	{
	}
}
