// Stand-in for AndEngine: runs the game's frames on the main Looper and
// hands it the touches of the activity's view. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener
{
	private static final long FRAME_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final MusicManager mMusicManager = new MusicManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	/**
	 * The frame loop is not one of the engine's update handlers, so clearing those leaves it running.
	 */
	private final Runnable mFrame = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning)
			{
				mHandler.postDelayed(this, FRAME_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions)
	{
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public void start()
	{
		if (!mRunning)
		{
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop()
	{
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/**
	 * One frame: the engine's handlers, the scene, then the camera with its HUD.
	 */
	public void onUpdate(final float pSecondsElapsed)
	{
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null)
		{
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public Scene getScene()
	{
		return mScene;
	}

	public void setScene(final Scene pScene)
	{
		mScene = pScene;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public MusicManager getMusicManager()
	{
		if (!mEngineOptions.getAudioOptions().needsMusic())
		{
			throw new IllegalStateException("The engine options ask for no music.");
		}
		return mMusicManager;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public FontManager getFontManager()
	{
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}

	/**
	 * View pixels become camera coordinates with y up. The HUD, fixed to the camera, is offered the
	 * touch first; the scene gets it otherwise, moved by the camera's lower-left corner.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent)
	{
		final float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = (pView.getHeight() - pMotionEvent.getY()) * mCamera.getHeight() / pView.getHeight();
		final int action = pMotionEvent.getActionMasked();
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y)))
		{
			return true;
		}
		if (mScene != null)
		{
			mScene.onSceneTouchEvent(new TouchEvent(action, x + mCamera.getXMin(), y + mCamera.getYMin()));
		}
		return true;
	}
}
