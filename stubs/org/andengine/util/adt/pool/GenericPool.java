// Stand-in for AndEngine: a pool that reuses recycled items.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T>
{
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	/**
	 * Hands out the last recycled item, or a new one when none is left.
	 */
	public synchronized T obtainPoolItem()
	{
		if (mAvailableItems.isEmpty())
		{
			return onAllocatePoolItem();
		}
		return mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(final T pItem)
	{
		mAvailableItems.add(pItem);
	}
}
