package com.welnetia.tiledmap;

import com.chefninjahit.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pools sprites of one texture region, all attached to the scene given at construction.
 */
public class SpritePool  extends GenericPool<Sprite>
{
    /************************** Attributes **************************/

    private ITextureRegion mTextureRegion;
    protected final GameActivity mParent;
    private BaseScene mScene;

    /************************** Constuctor **************************/

    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene gameScene)
    {
        mTextureRegion= pTextureRegion;
        mParent = pParent;
        mScene = gameScene;
    }
    
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene MainMenuScene)
    {
        mTextureRegion= pTextureRegion;
        mParent = pParent;
        mScene = MainMenuScene;
    }

    /************************* Public Methods ************************/
   
    @Override
    public synchronized Sprite obtainPoolItem()
    {
    	Sprite mBullet= super.obtainPoolItem();
        // Clear state left from previous use.
        mBullet.reset();
        return mBullet;
    }

    @Override
    public synchronized void recyclePoolItem(Sprite mBullet)
    {
    	// Hide, park at (0, 700) and stop updates instead of detaching, so reuse needs no
    	// reattach.
    	mBullet.setVisible(false);
    	mBullet.setPosition(0, 700);    
    	mBullet.setIgnoreUpdate(true);
        super.recyclePoolItem(mBullet);
    }

    @Override
    protected Sprite onAllocatePoolItem()
    {
    	Sprite mBullet = newSprite(0, 480, mTextureRegion);
    	
    	// Attached once at allocation and never detached; recycled sprites stay in the scene,
    	// hidden and frozen.
    	mScene.attachChild(mBullet);
    	mBullet.setZIndex(1);    
    	mBullet.setVisible(true);
        return mBullet;
    }

	protected Sprite newSprite(float px, float py, ITextureRegion pTextureRegion)
	{
		return new Sprite(px, py, pTextureRegion, ResourcesManager.getInstance().vbom);
	}

	public Sprite ObtainSprite(float px, float py)
	{
		Sprite mBullet= obtainPoolItem();    
        // Undo the hidden, frozen state left by recycling.
        mBullet.setIgnoreUpdate(false);            
    	mBullet.setVisible(true);    	
    	mBullet.setPosition(px, py);    	
		return mBullet;
	}

}
