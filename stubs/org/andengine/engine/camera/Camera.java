// Stand-in for AndEngine: the part of the scene that shows.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera
{
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	private HUD mHUD;
	private IEntity mChaseEntity;

	/**
	 * pX and pY are the lower-left corner.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
		setCenter(pX + pWidth * 0.5f, pY + pHeight * 0.5f);
	}

	public float getCenterX()
	{
		return mCenterX;
	}

	public float getCenterY()
	{
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY)
	{
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getXMin()
	{
		return mCenterX - mWidth * 0.5f;
	}

	public float getYMin()
	{
		return mCenterY - mHeight * 0.5f;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public HUD getHUD()
	{
		return mHUD;
	}

	public void setHUD(final HUD pHUD)
	{
		mHUD = pHUD;
	}

	public void setChaseEntity(final IEntity pChaseEntity)
	{
		mChaseEntity = pChaseEntity;
	}

	/**
	 * Runs the HUD's frame and keeps the chased entity in the centre.
	 */
	public void onUpdate(final float pSecondsElapsed)
	{
		if (mHUD != null)
		{
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null)
		{
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
		}
	}
}
