// Stand-in for AndEngine: calls its callback once its time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler
{
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback)
	{
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	/**
	 * Fires once; a handler left registered afterwards does nothing until reset.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		if (!mTimerCallbackTriggered)
		{
			mSecondsPassed += pSecondsElapsed;
			if (mSecondsPassed >= mTimerSeconds)
			{
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset()
	{
		mTimerCallbackTriggered = false;
		mSecondsPassed = 0;
	}
}
