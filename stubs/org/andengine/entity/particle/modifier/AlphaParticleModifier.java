// Stand-in for AndEngine: a fade between two ages, held as set.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T>
{
	public final float[] mValues;

	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha)
	{
		mValues = new float[] { pFromTime, pToTime, pFromAlpha, pToAlpha };
	}
}
