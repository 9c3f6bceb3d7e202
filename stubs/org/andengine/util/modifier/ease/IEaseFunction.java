// Stand-in for AndEngine: maps elapsed time to a share of the change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction
{
	float getPercentage(float pSecondsElapsed, float pDuration);
}
