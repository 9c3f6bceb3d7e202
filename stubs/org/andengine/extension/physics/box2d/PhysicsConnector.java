// Stand-in for AndEngine's Box2D extension: keeps an entity on its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector
{
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation)
	{
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getEntity()
	{
		return mEntity;
	}

	public Body getBody()
	{
		return mBody;
	}

	/**
	 * Moves the entity to its body, 32 pixels a metre, and turns it as the body turns.
	 */
	public void onUpdate()
	{
		if (mUpdatePosition)
		{
			mEntity.setPosition(mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT, mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation)
		{
			mEntity.setRotation((float) Math.toDegrees(-mBody.getAngle()));
		}
	}
}
