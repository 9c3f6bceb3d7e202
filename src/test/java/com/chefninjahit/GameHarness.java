package com.chefninjahit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chefninjahit.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game the way Android does and plays it through its view: taps in camera
 * coordinates, the back key, and time passing on the main Looper, which runs the engine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness
{
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/**
	 * A fresh install (nothing saved, sound on) shown past the splash. The managers are singletons
	 * that outlive a test, so their saved state is read again first.
	 */
	protected void launch()
	{
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		start();
		SFXManager.getInstance().mMusicMuted = false;
		SFXManager.getInstance().mSoundsMuted = false;
		idle(2100);
	}

	protected void start()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	protected GameScene play()
	{
		launch();
		tap(240, 450);
		return (GameScene) scene();
	}

	protected static BaseScene scene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static void idle(long milliseconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected void tap(float x, float y)
	{
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float px = x * view.getWidth() / ResourcesManager.CAMERA_WIDTH;
		float py = view.getHeight() - y * view.getHeight() / ResourcesManager.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
	}

	/**
	 * A tap, and the time for the fist to fall through the strike point.
	 */
	protected void strike()
	{
		tap(240, 300);
		idle(620);
	}

	protected void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name)
	{
		try
		{
			Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	protected static void set(Object owner, String name, Object value)
	{
		try
		{
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
