// Stand-in for the ads SDK's AdRequest: an empty request that AdView.loadAd ignores.
package com.google.ads;

public class AdRequest
{
}
