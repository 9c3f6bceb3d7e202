// Stand-in for AndEngine's Box2D extension: an update handler that steps
// a real Box2D World (libgdx) at a fixed rate, then moves the connected entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class FixedStepPhysicsWorld implements IUpdateHandler
{
	/**
	 * This stub loads libgdx's Box2D natives, while AndEngine's physics world loads its
	 * extension's own native Box2D library.
	 */
	static
	{
		GdxNativesLoader.load();
		Box2D.init();
	}

	private final World mWorld;
	private final float mTimeStep;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations)
	{
		mWorld = new World(pGravity, pAllowSleep);
		mTimeStep = 1.0f / pStepsPerSecond;
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	/**
	 * Steps the world once for every whole step of time passed, then runs the connectors.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep)
		{
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		for (final PhysicsConnector connector : mPhysicsConnectorManager)
		{
			connector.onUpdate();
		}
	}

	@Override
	public void reset()
	{
		mSecondsElapsedAccumulator = 0;
	}

	public PhysicsConnectorManager getPhysicsConnectorManager()
	{
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector)
	{
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector)
	{
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors()
	{
		mPhysicsConnectorManager.clear();
	}

	public Body createBody(final BodyDef pBodyDef)
	{
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(final Body pBody)
	{
		mWorld.destroyBody(pBody);
	}

	public Iterator<Body> getBodies()
	{
		final Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	public void setContactListener(final ContactListener pContactListener)
	{
		mWorld.setContactListener(pContactListener);
	}

	public void dispose()
	{
		mWorld.dispose();
	}
}
