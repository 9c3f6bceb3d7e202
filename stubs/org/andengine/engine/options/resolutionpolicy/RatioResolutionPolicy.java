// Stand-in for AndEngine: keeps the view at the camera's ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy
{
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio)
	{
	}
}
