// Stand-in for AndEngine: a change spread over a duration by an ease.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier
{
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	/**
	 * Without an ease function the change is linear.
	 */
	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction)
	{
		super(pModifierListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/**
	 * Sets the item to the given share (0 to 1, or past it while an ease overshoots) of the change.
	 */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		mFinished = mSecondsElapsed >= mDuration;
		final float percentage = mFinished ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, percentage);
		return used;
	}

	@Override
	public void reset()
	{
		super.reset();
		mSecondsElapsed = 0;
	}
}
