// Stand-in for AndEngine: an emitter placed by its centre, held as set.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter
{
	protected float mCenterX;
	protected float mCenterY;

	protected BaseParticleEmitter(final float pCenterX, final float pCenterY)
	{
		setCenter(pCenterX, pCenterY);
	}

	public void setCenter(final float pCenterX, final float pCenterY)
	{
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
