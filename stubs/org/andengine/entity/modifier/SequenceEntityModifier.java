// Stand-in for AndEngine: runs modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier
{
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pModifiers)
	{
		super(null);
		mModifiers = pModifiers;
	}

	/**
	 * Time left over when one modifier finishes goes to the next.
	 */
	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float used = 0;
		while (mCurrent < mModifiers.length && used < pSecondsElapsed)
		{
			used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if (mModifiers[mCurrent].isFinished())
			{
				mCurrent++;
			}
		}
		mFinished = mCurrent == mModifiers.length;
		return used;
	}

	@Override
	public void reset()
	{
		super.reset();
		mCurrent = 0;
		for (final IEntityModifier modifier : mModifiers)
		{
			modifier.reset();
		}
	}
}
