// Stand-in for AndEngine: a particle system that holds what is set on it
// and spawns nothing, since nothing is drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity
{
	private final IParticleEmitter mParticleEmitter;
	private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		// The rate bounds, particle cap and texture region are ignored; AndEngine spawns sprite
		// particles at a rate between the two bounds, up to the cap, while this stub spawns none.
		mParticleEmitter = pParticleEmitter;
	}

	public IParticleEmitter getParticleEmitter()
	{
		return mParticleEmitter;
	}

	public boolean isParticlesSpawnEnabled()
	{
		return mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled)
	{
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer)
	{
		mParticleInitializers.add(pParticleInitializer);
	}

	/**
	 * A modifier is kept with the initializers.
	 */
	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier)
	{
		mParticleInitializers.add(pParticleModifier);
	}
}
