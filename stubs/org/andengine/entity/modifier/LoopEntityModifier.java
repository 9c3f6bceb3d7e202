// Stand-in for AndEngine: runs a modifier a number of times, -1 forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier
{
	private final int mLoopCount;
	private final IEntityModifier mModifier;
	private int mLoop;

	/**
	 * The game listens to no single loop, so pLoopModifierListener is not called.
	 */
	public LoopEntityModifier(final IEntityModifierListener pModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pModifier)
	{
		super(pModifierListener);
		mLoopCount = pLoopCount;
		mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float used = 0;
		while (!mFinished && used < pSecondsElapsed)
		{
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mModifier.isFinished())
			{
				mLoop++;
				mFinished = mLoopCount >= 0 && mLoop >= mLoopCount;
				mModifier.reset();
			}
		}
		return used;
	}

	public interface ILoopEntityModifierListener
	{
	}
}
