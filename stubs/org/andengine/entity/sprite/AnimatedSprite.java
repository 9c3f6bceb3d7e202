// Stand-in for AndEngine: a sprite that shows one tile of a tiled region
// at a time and can step through them.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite in this stub, while AndEngine's AnimatedSprite extends TiledSprite, which holds
 * the current tile index there.
 */
public class AnimatedSprite extends Sprite
{
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long mFrameDuration;
	private boolean mLoop;
	private float mAnimationMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex()
	{
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex)
	{
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop)
	{
		animate(pFrameDurationEach, pLoop, null);
	}

	/**
	 * Shows every tile in turn for pFrameDurationEach milliseconds, from tile 0. A finished
	 * animation stays on its last tile.
	 */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener)
	{
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationMilliseconds = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning)
		{
			return;
		}
		if (!mAnimationStarted)
		{
			mAnimationStarted = true;
			mCurrentTileIndex = 0;
			if (mAnimationListener != null)
			{
				mAnimationListener.onAnimationStarted(this, mLoop ? -1 : 1);
			}
		}
		mAnimationMilliseconds += pSecondsElapsed * 1000;
		int frame = (int) (mAnimationMilliseconds / mFrameDuration);
		if (frame >= mTileCount)
		{
			if (mAnimationListener != null)
			{
				mAnimationListener.onAnimationLoopFinished(this, 1, mLoop ? -1 : 0);
			}
			if (!mLoop)
			{
				mAnimationRunning = false;
				mCurrentTileIndex = mTileCount - 1;
				if (mAnimationListener != null)
				{
					mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			mAnimationMilliseconds %= mFrameDuration * mTileCount;
			frame %= mTileCount;
		}
		if (frame != mCurrentTileIndex)
		{
			final int oldFrame = mCurrentTileIndex;
			mCurrentTileIndex = frame;
			if (mAnimationListener != null)
			{
				mAnimationListener.onAnimationFrameChanged(this, oldFrame, frame);
			}
		}
	}

	public interface IAnimationListener
	{
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
