/*
 * Robolectric tests drive the game from the splash through the main menu by tapping screen points
 * and waiting with idle, then check the scene shown, the audio state, saved settings and started
 * intents. Menu buttons are found only by position (240,450 plays, 240,340 toggles sound, 240,230
 * shares, 240,120 exits), so moving a button breaks these tests.
 */
package com.chefninjahit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends GameHarness
{
	private static Music music()
	{
		return field(SFXManager.class, "mMusic");
	}

	private static AnimatedSprite soundButton()
	{
		return field(scene(), "soundButton");
	}

	@Test
	public void splashGivesWayToTheMenuWithMusic()
	{
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		start();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, scene().getSceneType());
		assertSame(ResourcesManager.getInstance().splash_region, ((Sprite) scene().getFirstChild()).getTextureRegion());
		assertSame(scene(), activity.getEngine().getScene());
		// The splash is still up after idle(1900) and gone after 200 more, so its switch to the
		// menu must fall between those two totals.
		idle(1900);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, scene().getSceneType());
		idle(200);
		assertTrue(scene() instanceof MainMenuScene);
		assertSame(scene(), activity.getEngine().getScene());
		// Leaving the splash must free its region, and the menu it gives way to holds exactly six
		// children.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertEquals(6, scene().getChildCount());
		assertTrue(music().isPlaying());
		assertTrue(music().isLooping());
	}

	@Test
	public void playOpensTheGame()
	{
		launch();
		tap(240, 450);
		assertTrue(scene() instanceof GameScene);
		assertSame(scene(), activity.getEngine().getScene());
		assertTrue(ResourcesManager.getInstance().EnemyTextureAtlas.isLoadedToHardware());
	}

	@Test
	public void soundButtonSwitchesMusicAndSoundsAndTheChoiceHolds()
	{
		launch();
		// Tile 0 goes with sound on and tile 1 with it off; one tap mutes both music and sound
		// effects.
		assertEquals(0, soundButton().getCurrentTileIndex());
		tap(240, 340);
		assertEquals(1, soundButton().getCurrentTileIndex());
		assertFalse(music().isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		// A fresh init reads the switches back, so false here shows the mute was stored, not only
		// held in memory.
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		assertFalse(GameData.getInstance().getmMusicSwitch());
		assertFalse(GameData.getInstance().getmSoundSwitch());

		start();
		idle(2100);
		assertEquals(1, soundButton().getCurrentTileIndex());
		assertFalse(music().isPlaying());
		tap(240, 450);
		// The hit sound's play count is taken before the strike; the strike scores 1 yet the count
		// stays, so a muted game plays no hit.
		Sound hit = field(SFXManager.class, "sHitSound");
		int plays = hit.getPlayCount();
		strike();
		assertEquals(1, (int) field(scene(), "mScore"));
		assertEquals(plays, hit.getPlayCount());

		back();
		idle(1100);
		// This tap must lead back to the menu, since the next tap at the sound spot restores tile
		// 0, music and sound.
		tap(130, 400);
		tap(240, 340);
		assertEquals(0, soundButton().getCurrentTileIndex());
		assertTrue(music().isPlaying());
		assertFalse(SFXManager.isSoundMuted());
	}

	@Test
	public void shareSendsTextThroughAChooser()
	{
		launch();
		tap(240, 230);
		// Only the chooser, the plain-text send inside it and the presence of some text are
		// checked, not the text itself.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitButtonAndBackKeyFinishTheActivity()
	{
		launch();
		tap(240, 120);
		assertTrue(activity.isFinishing());
		launch();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausingTheActivityPausesTheMusicAndTheGame()
	{
		GameScene game = play();
		List<Sprite> nails = field(game, "nails");
		Sprite second = nails.get(1);
		strike();
		// The best score of 1 is read from the preferences right after pause, so pausing must save
		// it at once.
		controller.pause();
		assertFalse(music().isPlaying());
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("nail", 0).getInt("bestscore", 0));
		// The second nail stays at x 720 through 3000 of paused idle and 1100 after resume, then
		// reaches 240 by 2400, so paused time does not advance it.
		idle(3000);
		assertEquals(720, second.getX(), 0);
		controller.resume();
		assertTrue(music().isPlaying());
		idle(1100);
		assertEquals(720, second.getX(), 0);
		idle(1300);
		assertEquals(240, second.getX(), 0);
	}
}
