// Stand-in for AndEngine: told of a touch that no area took.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener
{
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
