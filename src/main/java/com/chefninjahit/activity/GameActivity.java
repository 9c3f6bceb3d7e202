/*
 * Sets up the engine and drives the scenes through AndEngine's lifecycle callbacks: engine options
 * with a ShakeCamera, then resources, the splash scene, and a two-second timer that swaps in the
 * menu. The camera made in onCreateEngineOptions is handed to ResourcesManager in
 * onCreateResources, so the options step has to come first. The back key goes to whatever scene
 * SceneManager holds. Pausing stops the music and writes the best score, and resuming starts the
 * music again.
 */
package com.chefninjahit.activity;

import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: a portrait ShakeCamera of 480 x 800 with music and sound, the splash
 * scene, then the main menu two seconds later.
 */
public class GameActivity extends BaseGameActivity
{
	/**
	 * When true, GameScene outlines the physics bodies.
	 */
	public static final boolean DEBUG = false;
	private ShakeCamera camera;
	private InterstitialAd mInterstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// The first argument asks for full screen. RatioResolutionPolicy scales the view to the
		// screen while keeping the 480 by 800 ratio of the camera.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// This has to run before createSplashScene, because BaseScene's constructor reads engine,
		// activity, vbom and camera from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getApplicationContext(), getVertexBufferObjectManager());
		mInterstitialAd = new InterstitialAd(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		// The handler unregisters itself when it fires, so the menu is created once.
		// createMenuScene then disposes the splash and unloads its texture.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Each scene decides what back does. Returning true stops the default handling from
			// finishing the activity, so the activity closes only where a scene calls finish, as
			// the menu does.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SFXManager.pauseMusic();
		// The best score is written to SharedPreferences every time the activity is paused.
		savePreferences();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SFXManager.resumeMusic();
	}

	public void savePreferences()
	{
		GameData.getInstance().saveBestScore();
	}

	/**
	 * Called from the engine's frame; the ad is shown on the UI thread.
	 */
	public void showInterstitialAds()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mInterstitialAd.show();
			}
		});
	}
}
