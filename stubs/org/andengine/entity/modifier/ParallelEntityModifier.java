// Stand-in for AndEngine: runs modifiers together; done when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier
{
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifierListener pModifierListener, final IEntityModifier... pModifiers)
	{
		super(pModifierListener);
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float used = 0;
		mFinished = true;
		for (final IEntityModifier modifier : mModifiers)
		{
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			mFinished &= modifier.isFinished();
		}
		return used;
	}
}
