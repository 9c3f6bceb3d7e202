// Stand-in for AndEngine: an emitter at a single point.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter
{
	public PointParticleEmitter(final float pCenterX, final float pCenterY)
	{
		super(pCenterX, pCenterY);
	}
}
