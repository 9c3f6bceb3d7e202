/*
 * Loads a looping background track and three sound effects from sfx/ once, when the single
 * instance is created on first use of the class, then restores both mute flags from GameData. That
 * constructor reads the engine, activity and context from ResourcesManager, so
 * ResourcesManager.prepareManager must have run first. Each mute setter or toggle updates its
 * flag, applies it at once through sound volume or music pause and play, and saves the audible
 * state through GameData.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager
{

	private static Sound sWrongSound;
	private static Sound sHitSound;
	private static Sound sNinjaSound;
	private static Music mMusic;
	
	private final static SFXManager INSTANCE = new SFXManager();
	/**
	 * Starting values only; the constructor replaces both from GameData, where a saved switch of
	 * true means audible.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	public static SFXManager getInstance()
	{
		return INSTANCE;
	}

	public SFXManager()
	{
		MusicFactory.setAssetBasePath("sfx/");
		try
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
			mMusic.setVolume(0.4f);
		} catch (final IOException e)
		{
			Debug.e(e);
		}

		final SoundManager soundManager = new SoundManager();

		SoundFactory.setAssetBasePath("sfx/");
		try
		{
			sWrongSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "wrong.ogg");
			sHitSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "hit.ogg");
			sNinjaSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "ninja.ogg");
		} catch (final IOException e)
		{
			Debug.e(e);
		}

		GameData.getInstance().init(ResourcesManager.getInstance().context);

		// The constructor only sets the flags; it starts no music and changes no sound volume.
		if (GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		} else
		{
			mMusicMuted = true;
		}

		if (GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		} else
		{
			mSoundsMuted = true;
		}

	}

	private static void setVolumeForAllSounds(final float pVolume)
	{
		sWrongSound.setVolume(pVolume);
		sHitSound.setVolume(pVolume);
		sNinjaSound.setVolume(pVolume);
	}

	public static boolean isSoundMuted()
	{
		return getInstance().mSoundsMuted;
	}

	/**
	 * Volume becomes 0 when muted and 1 otherwise; GameData stores the negation, so
	 * setSoundMuted(true) saves a sound switch of false.
	 */
	public static void setSoundMuted(final boolean pMuted)
	{
		getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	public static boolean toggleSoundMuted()
	{
		// Returns the new state, so true means sounds are now muted.
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted()
	{
		return getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted)
	{
		getInstance().mMusicMuted = pMuted;
		// Unmuting calls play, while resumeMusic calls resume.
		if (getInstance().mMusicMuted)
		{
			mMusic.pause();
		} else
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted()
	{
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted)
		{
			mMusic.pause();
		} else
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(getInstance().mMusicMuted ? false : true);
		return getInstance().mMusicMuted;
	}

	public static void playMusic()
	{
		mMusic.play();
	}

	public static void pauseMusic()
	{
		mMusic.pause();
	}

	public static void resumeMusic()
	{
		// A muted track stays paused here even after pauseMusic and resumeMusic are paired.
		if (!isMusicMuted())
		{
			mMusic.resume();
		}
	}

	public static float getMusicVolume()
	{
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume)
	{
		mMusic.setVolume(pVolume);
	}


	public static void playsWrongSound(final float pRate, final float pVolume)
	{
		playSound(sWrongSound, pRate, pVolume);
	}

	public static void playsHitSound(final float pRate, final float pVolume)
	{
		playSound(sHitSound, pRate, pVolume);
	}
	
	public static void playsNinjaSound(final float pRate, final float pVolume)
	{
		playSound(sNinjaSound, pRate, pVolume);
	}

	/**
	 * Rate and volume are written on the shared Sound before each play, overriding the volume set
	 * by the mute methods; for example, playsHitSound(1.5f, 0.5f) plays hit.ogg at 1.5 times speed
	 * and half volume. While muted, nothing is played or changed.
	 */
	private static void playSound(final Sound pSound, final float pRate, final float pVolume)
	{
		if (!isSoundMuted())
		{
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
