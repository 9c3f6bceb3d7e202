/*
 * Makes SpritePool build NailSprites by overriding newSprite, using the shared vertex buffer
 * manager from ResourcesManager. obtainNinjaSprite casts what ObtainSprite returns back to
 * NailSprite.
 */
package com.welnetia.tiledmap;

import com.chefninjahit.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A SpritePool whose sprites are NailSprites.
 */
public class ObjectPool extends SpritePool
{
	public ObjectPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene gameScene)
	{
		super(pTextureRegion, pParent, gameScene);
	}

	@Override
	protected Sprite newSprite(float px, float py, ITextureRegion pTextureRegion)
	{
		return new NailSprite(px, py, pTextureRegion, ResourcesManager.getInstance().vbom);
	}

	public NailSprite obtainNinjaSprite(float px, float py)
	{
		return (NailSprite) ObtainSprite(px, py);
	}
}
