// Stand-in for AndEngine: overshoots and settles like a spring.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction
{
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance()
	{
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration)
	{
		final float t = pSecondsElapsed / pDuration;
		if (t <= 0 || t >= 1)
		{
			return t <= 0 ? 0 : 1;
		}
		return (float) (1 + Math.pow(2, -10 * t) * Math.sin((t - 0.075) * 2 * Math.PI / 0.3));
	}
}
