// Stand-in for AndEngine: a change applied to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T>
{
	/**
	 * Advances the modifier by up to pSecondsElapsed and returns the seconds it used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
