/*
 * Builds the main menu from ResourcesManager's regions and wires its four buttons through one
 * touch helper, press, which scales a button up on touch-down and reports touch-up. Play hands
 * over to SceneManager.loadGameScene. The sound button flips music and sound effects together
 * through SFXManager and shows the state as tile 0 or 1. Share sends the saved best score through
 * a chooser, and both Exit and the back key finish the activity. Music starts only if it is not
 * muted when the scene is built.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The main menu: background, logo and the Play, Sound, Share and Exit buttons. A button grows on
 * touch-down and acts on touch-up, like the game's board buttons.
 */
public class MainMenuScene extends BaseScene
{
	/**
	 * This field must stay without an initialiser. createScene runs inside BaseScene's
	 * constructor, before this class's field initialisers, so even "= null" would wipe the button
	 * assigned there.
	 */
	private AnimatedSprite soundButton;

	@Override
	public void createScene()
	{
		// Positions are centres in camera pixels, with y pointing up. 240 is half the 480 width
		// and 400 is half the 800 height, so the background is centred on the screen.
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(240, 650, resourcesManager.mLogoRegion, vbom));
		addButton(new Sprite(240, 450, resourcesManager.mPlayButtonRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (press(this, pSceneTouchEvent))
				{
					// The current scene is the menu here, so loadGameScene unloads the menu
					// textures instead of disposing a game.
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true;
			}
		});
		// Tile 0 shows sound on, tile 1 off. Music and sound effects are switched together.
		soundButton = new AnimatedSprite(240, 340, resourcesManager.soundMenuRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (press(this, pSceneTouchEvent))
				{
					// The value returned is used as the new muted state and copied to the sound
					// effects, so music and sound always change together from this button.
					boolean muted = SFXManager.toggleMusicMuted();
					SFXManager.setSoundMuted(muted);
					setCurrentTileIndex(muted ? 1 : 0);
				}
				return true;
			}
		};
		// The first tile is taken from the stored state, so the button matches a mute chosen
		// earlier.
		soundButton.setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
		addButton(soundButton);
		addButton(new Sprite(240, 230, resourcesManager.mShareButtonRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (press(this, pSceneTouchEvent))
				{
					share();
				}
				return true;
			}
		});
		addButton(new Sprite(240, 120, resourcesManager.mExitButtonRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (press(this, pSceneTouchEvent))
				{
					activity.finish();
				}
				return true;
			}
		});
		// The check uses the same muted state as the button's tile, so a muted player gets no
		// music when the menu opens.
		if (!SFXManager.isMusicMuted())
		{
			SFXManager.playMusic();
		}
	}

	private void addButton(Sprite button)
	{
		attachChild(button);
		registerTouchArea(button);
	}

	/**
	 * Grows the button on touch-down; on touch-up it shrinks back and true is returned.
	 */
	private static boolean press(Sprite button, TouchEvent pSceneTouchEvent)
	{
		// Down and up are checked separately. Any other action, such as a move, changes nothing
		// and returns false, so the caller acts only when the finger lifts.
		if (pSceneTouchEvent.isActionDown())
		{
			button.setScale(1.1f);
		}
		if (pSceneTouchEvent.isActionUp())
		{
			button.setScale(1.0f);
			return true;
		}
		return false;
	}

	private void share()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The message uses the saved best score from GameData, not the score of the last game.
		intent.putExtra(Intent.EXTRA_TEXT, "I scored " + GameData.getInstance().bestscore + " striking the wood. Can you beat me?");
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back does the same as the Exit button and closes the activity.
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
		detachChildren();
		dispose();
	}
}
