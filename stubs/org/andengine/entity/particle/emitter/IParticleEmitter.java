// Stand-in for AndEngine: where particles would come from.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter
{
}
