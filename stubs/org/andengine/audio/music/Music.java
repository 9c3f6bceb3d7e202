// Stand-in for AndEngine: a music track that plays nothing but keeps its state.
package org.andengine.audio.music;

public class Music
{
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play()
	{
		mPlaying = true;
	}

	public void pause()
	{
		mPlaying = false;
	}

	public void resume()
	{
		mPlaying = true;
	}

	public boolean isPlaying()
	{
		return mPlaying;
	}

	public void setLooping(final boolean pLooping)
	{
		mLooping = pLooping;
	}

	public boolean isLooping()
	{
		return mLooping;
	}

	public float getVolume()
	{
		return mVolume;
	}

	public void setVolume(final float pVolume)
	{
		mVolume = pVolume;
	}
}
