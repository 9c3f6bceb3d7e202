// Stand-in for AndEngine: slow at both ends along a half cosine.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction
{
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance()
	{
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration)
	{
		final float t = pSecondsElapsed / pDuration;
		return (float) (0.5 - 0.5 * Math.cos(Math.PI * t));
	}
}
