package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.chefninjahit.activity.GameActivity;

/**
 * The game world's contact listener. Debris only flies and falls, so no contact changes the game.
 */
public class WorldContact implements ContactListener
{
	private final GameActivity mActivity;

	public WorldContact(GameActivity activity)
	{
		mActivity = activity;
	}

	@Override
	public void beginContact(Contact contact)
	{
	}

	@Override
	public void endContact(Contact contact)
	{
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}
}
