package com.chefninjahit.activity;

import java.util.Random;

import org.andengine.engine.camera.Camera;

/**
 * A camera that can shake: for a given time its centre jumps around the point where the shake
 * began, by up to the given intensity in pixels, then goes back to that point.
 */
public class ShakeCamera extends Camera
{
	private final Random mRandom = new Random();
	private boolean mShaking;
	private float mDuration;
	private float mIntensity;
	private float mElapsed;
	private float mShakeCenterX;
	private float mShakeCenterY;

	public ShakeCamera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * A shake that starts during another keeps the first one's centre.
	 */
	public void shake(final float pDuration, final float pIntensity)
	{
		if (!mShaking)
		{
			mShakeCenterX = getCenterX();
			mShakeCenterY = getCenterY();
		}
		mShaking = true;
		mDuration = pDuration;
		mIntensity = pIntensity;
		mElapsed = 0;
	}

	public boolean isShaking()
	{
		return mShaking;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		if (mShaking)
		{
			mElapsed += pSecondsElapsed;
			if (mElapsed < mDuration)
			{
				setCenter(mShakeCenterX + (mRandom.nextFloat() * 2 - 1) * mIntensity, mShakeCenterY + (mRandom.nextFloat() * 2 - 1) * mIntensity);
			} else
			{
				mShaking = false;
				setCenter(mShakeCenterX, mShakeCenterY);
			}
		}
	}
}
