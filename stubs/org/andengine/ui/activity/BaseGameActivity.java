// Stand-in for AndEngine: the activity that makes the engine, takes the
// game through its set-up steps and starts the frames. Its content view, which draws nothing,
// hands its touches to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;

	/**
	 * Runs at once the steps that AndEngine runs once its surface exists, then starts the engine.
	 */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen())
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfoScreenOrientation);
		final View renderSurfaceView = new View(this);
		renderSurfaceView.setOnTouchListener(mEngine);
		setContentView(renderSurfaceView);
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			onPopulateScene(pScene, () -> mEngine.start());
		}));
	}

	/**
	 * The game stops with the activity and goes on when it comes back.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		mEngine.stop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onDestroy()
	{
		mEngine.stop();
		super.onDestroy();
	}

	public Engine getEngine()
	{
		return mEngine;
	}

	public TextureManager getTextureManager()
	{
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager()
	{
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mEngine.getVertexBufferObjectManager();
	}
}
