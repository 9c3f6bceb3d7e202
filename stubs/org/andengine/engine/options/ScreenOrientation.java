// Stand-in for AndEngine: the orientations the game asks for.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation
{
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	public final int mActivityInfoScreenOrientation;

	ScreenOrientation(final int pActivityInfoScreenOrientation)
	{
		mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
	}
}
