// Stand-in for the interstitial ad service (not rebuilt here): shows nothing, reaches no network,
// and only counts the ads it was asked to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private static int sShownCount;

	public InterstitialAd(final Context pContext)
	{
	}

	public void show()
	{
		sShownCount++;
	}

	public static int getShownCount()
	{
		return sShownCount;
	}
}
