// Stand-in for AndEngine: the steps in which a game sets itself up.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface
{
	EngineOptions onCreateEngineOptions();

	/**
	 * AndEngine declares IOException on this step; this stub declares none.
	 */
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	interface OnCreateResourcesCallback
	{
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback
	{
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback
	{
		void onPopulateSceneFinished();
	}
}
