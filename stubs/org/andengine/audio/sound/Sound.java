// Stand-in for AndEngine: a sound effect that plays nothing but keeps its state.
package org.andengine.audio.sound;

public class Sound
{
	private float mVolume = 1;
	private float mRate = 1;
	private int mPlayCount;

	public void play()
	{
		mPlayCount++;
	}

	public int getPlayCount()
	{
		return mPlayCount;
	}

	public void setVolume(final float pVolume)
	{
		mVolume = pVolume;
	}

	public void setRate(final float pRate)
	{
		mRate = pRate;
	}
}
