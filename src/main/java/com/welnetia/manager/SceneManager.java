package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Changes between the splash, the menu and the game scene, loading and unloading their
 * resources through ResourcesManager on the way.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	private void setScene(Engine pEngine, BaseScene scene)
	{
		pEngine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * The splash shows splash_region in the middle of the camera; the back key does nothing there.
	 */
	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new BaseScene()
		{
			@Override
			public void createScene()
			{
				attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f, resourcesManager.splash_region, vbom));
			}

			@Override
			public void onBackKeyPressed()
			{
			}

			@Override
			public SceneType getSceneType()
			{
				return SceneType.SCENE_SPLASH;
			}

			@Override
			public void disposeScene()
			{
				detachChildren();
				dispose();
			}
		};
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Replaces the splash with the main menu; the splash's texture is unloaded.
	 */
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(ResourcesManager.getInstance().engine, menuScene);
		splashScene.disposeScene();
		splashScene = null;
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	/**
	 * Opens a new game, from the menu (whose background is unloaded) or from a running game (which
	 * is disposed, its textures unloaded before they are built again).
	 */
	public void loadGameScene(final Engine pEngine)
	{
		if (currentScene == gameScene)
		{
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameTextures();
		} else
		{
			ResourcesManager.getInstance().unloadMenuTextures();
		}
		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(pEngine, gameScene);
	}

	/**
	 * Leaves the game for the menu kept from before, with its background loaded again.
	 */
	public void createMenuFromGameScene(final Engine pEngine)
	{
		gameScene.disposeScene();
		gameScene = null;
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(pEngine, menuScene);
	}
}
