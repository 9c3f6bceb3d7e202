// Stand-in for AndEngine: moves an entity through the points of a path at an even speed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier
{
	private final Path mPath;

	/**
	 * AndEngine rejects a path of fewer than two points with an IllegalArgumentException; this
	 * stub makes no such check.
	 */
	public PathModifier(final float pDuration, final Path pPath)
	{
		super(pDuration, null, null);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage)
	{
		float distance = mPath.getLength() * pPercentage;
		int i = 1;
		while (i < mPath.mCount - 1 && distance > mPath.getSegmentLength(i))
		{
			distance -= mPath.getSegmentLength(i);
			i++;
		}
		final float segment = mPath.getSegmentLength(i);
		final float share = segment == 0 ? 1 : Math.min(1, distance / segment);
		pItem.setPosition(mPath.mX[i - 1] + (mPath.mX[i] - mPath.mX[i - 1]) * share, mPath.mY[i - 1] + (mPath.mY[i] - mPath.mY[i - 1]) * share);
	}

	public static class Path
	{
		private final float[] mX;
		private final float[] mY;
		private int mCount;

		public Path(final int pLength)
		{
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(final float pX, final float pY)
		{
			mX[mCount] = pX;
			mY[mCount] = pY;
			mCount++;
			return this;
		}

		private float getSegmentLength(final int pIndex)
		{
			return (float) Math.hypot(mX[pIndex] - mX[pIndex - 1], mY[pIndex] - mY[pIndex - 1]);
		}

		private float getLength()
		{
			float length = 0;
			for (int i = 1; i < mCount; i++)
			{
				length += getSegmentLength(i);
			}
			return length;
		}
	}
}
