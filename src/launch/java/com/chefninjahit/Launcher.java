/*
 * Runs GameActivity once under Robolectric and prints the current scene's children twice: right
 * after setup, and again after 2.5 seconds of main-Looper time have let the engine run. main hands
 * the class to JUnit, start drives the activity, and show reads the scene from SceneManager and
 * prints one line for each child.
 */
package com.chefninjahit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chefninjahit.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts GameActivity under Robolectric the way Android starts it, lets the engine run past the
 * splash and prints what shows. It is not a test: `mvn test-compile exec:java` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	public static void main(String[] args)
	{
		// Going through JUnitCore lets the RobolectricTestRunner named in @RunWith build the
		// Android environment before start runs. Any failure is printed as a stack trace, and the
		// exit code is 1 if there was one.
		Result result = JUnitCore.runClasses(Launcher.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start()
	{
		Robolectric.buildActivity(GameActivity.class).setup();
		show("Started");
		// 2.5 s is past the two-second timer that GameActivity registers, so the second listing is
		// taken after the change from the splash to the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		show("2.5 s later");
	}

	private static void show(String when)
	{
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		System.out.println(when + ", the scene shows " + scene.getSceneType() + ":");
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			Entity child = (Entity) scene.getChildByIndex(i);
			// Text prints its string, other sprites their texture region, and anything else its
			// class name. AnimatedSprite is checked afterwards, so an animated button gets both
			// its region and its current tile.
			String what = child instanceof Text ? "text \"" + ((Text) child).getText() + "\""
					: child instanceof Sprite ? "image " + ((Sprite) child).getTextureRegion() : child.getClass().getSimpleName();
			if (child instanceof AnimatedSprite)
			{
				what += ", tile " + ((AnimatedSprite) child).getCurrentTileIndex();
			}
			// A child is marked as a button only if it is registered as a touch area of the scene,
			// as MainMenuScene's addButton does.
			System.out.println("  " + what + " at " + child.getX() + ", " + child.getY() + (scene.getTouchAreas().contains(child) ? ", a button" : ""));
		}
	}
}
