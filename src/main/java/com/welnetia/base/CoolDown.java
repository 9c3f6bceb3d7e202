package com.welnetia.base;

/**
 * One cooldown shared by whoever asks for it. checkValidity lets a call through once the delay
 * has passed since the last call it let through.
 */
public class CoolDown
{
	private static final CoolDown INSTANCE = new CoolDown();
	private long mDelay;
	private long mLastValidTime;

	public static CoolDown sharedCoolDown()
	{
		return INSTANCE;
	}

	/**
	 * A new delay starts afresh, so the next check is let through.
	 */
	public void setCooldownDelay(long delay)
	{
		mDelay = delay;
		mLastValidTime = Long.MIN_VALUE;
	}

	public boolean checkValidity()
	{
		long now = System.currentTimeMillis();
		if (mLastValidTime != Long.MIN_VALUE && now - mLastValidTime < mDelay)
		{
			return false;
		}
		mLastValidTime = now;
		return true;
	}
}
