// Stand-in for AndEngine: what the activity asks of the engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions
{
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Nothing is drawn, so the resolution policy is taken but not applied.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera)
	{
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public boolean isFullscreen()
	{
		return mFullscreen;
	}

	public ScreenOrientation getScreenOrientation()
	{
		return mScreenOrientation;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public AudioOptions getAudioOptions()
	{
		return mAudioOptions;
	}
}
