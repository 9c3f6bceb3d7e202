// Stand-in for AndEngine: a scene fixed to the camera, touched first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene
{
}
