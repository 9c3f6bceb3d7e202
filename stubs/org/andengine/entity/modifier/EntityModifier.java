// Stand-in for AndEngine: tells its listener when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier
{
	/**
	 * Only the listener given to the constructor is held, unlike AndEngine, which also adds more
	 * through addModifierListener.
	 */
	private final IEntityModifierListener mModifierListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pModifierListener)
	{
		mModifierListener = pModifierListener;
	}

	/**
	 * Returns the seconds used; sets mFinished once done.
	 */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		if (mFinished)
		{
			return 0;
		}
		if (!mStarted)
		{
			mStarted = true;
			if (mModifierListener != null)
			{
				mModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished && mModifierListener != null)
		{
			mModifierListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mStarted = false;
		mFinished = false;
	}
}
