package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved best score and the music and sound switches. init must run before any of them is
 * read; the switches are on until first saved.
 */
public class GameData
{
	private static final String PREFS = "nail";
	private static final String BEST_SCORE = "bestscore";
	private static final String MUSIC = "music";
	private static final String SOUND = "sound";
	private static final GameData INSTANCE = new GameData();
	public int bestscore;
	private boolean mMusicSwitch;
	private boolean mSoundSwitch;
	private SharedPreferences mPrefs;

	public static GameData getInstance()
	{
		return INSTANCE;
	}

	public void init(Context context)
	{
		mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		bestscore = mPrefs.getInt(BEST_SCORE, 0);
		mMusicSwitch = mPrefs.getBoolean(MUSIC, true);
		mSoundSwitch = mPrefs.getBoolean(SOUND, true);
	}

	public void saveBestScore()
	{
		mPrefs.edit().putInt(BEST_SCORE, bestscore).apply();
	}

	public boolean getmMusicSwitch()
	{
		return mMusicSwitch;
	}

	/**
	 * Saved at once, as is the sound switch.
	 */
	public void setmMusicSwitch(boolean on)
	{
		mMusicSwitch = on;
		mPrefs.edit().putBoolean(MUSIC, on).apply();
	}

	public boolean getmSoundSwitch()
	{
		return mSoundSwitch;
	}

	public void setmSoundSwitch(boolean on)
	{
		mSoundSwitch = on;
		mPrefs.edit().putBoolean(SOUND, on).apply();
	}
}
