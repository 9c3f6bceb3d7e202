// Stand-in for AndEngine: a scaling between two ages, held as set.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T>
{
	public final float[] mValues;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale)
	{
		mValues = new float[] { pFromTime, pToTime, pFromScale, pToScale };
	}
}
