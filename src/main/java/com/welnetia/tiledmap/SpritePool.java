/*
 * Pools AndEngine sprites of one texture region, attaching each new sprite to the scene given at
 * construction, where it stays for its whole life. Callers take sprites through ObtainSprite,
 * which positions and shows them, and return them with recyclePoolItem, which hides them and stops
 * their updates.
 */
package com.welnetia.tiledmap;

import com.chefninjahit.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool  extends GenericPool<Sprite>
{
    /************************** Attributes **************************/

    private ITextureRegion mTextureRegion;
    protected final GameActivity mParent;
    /**
     * Holds either a game scene or a main menu scene, and every allocated sprite is attached to
     * it.
     */
    private BaseScene mScene;

    /************************** Constructor **************************/

    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene gameScene)
    {
        mTextureRegion= pTextureRegion;
        mParent = pParent;
        mScene = gameScene;
    }
    
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene mainMenuScene)
    {
        mTextureRegion= pTextureRegion;
        mParent = pParent;
        mScene = mainMenuScene;
    }

    /************************* Public Methods ************************/
   
    @Override
    public synchronized Sprite obtainPoolItem()
    {
    	Sprite sprite= super.obtainPoolItem();
        // Runs on both freshly allocated and recycled sprites before they are handed out.
        sprite.reset();
        return sprite;
    }

    @Override
    public synchronized void recyclePoolItem(Sprite sprite)
    {
    	sprite.setVisible(false);
    	// Parks the hidden sprite at (0, 700) until it is obtained again.
    	sprite.setPosition(0, 700);    
    	sprite.setIgnoreUpdate(true);
        super.recyclePoolItem(sprite);
    }

    @Override
    protected Sprite onAllocatePoolItem()
    {
    	Sprite sprite = newSprite(0, 480, mTextureRegion);
    	
    	// The sprite is attached only here, once; recycling hides it rather than detaching it.
    	mScene.attachChild(sprite);
    	sprite.setZIndex(1);    
    	sprite.setVisible(true);
        return sprite;
    }

	protected Sprite newSprite(float px, float py, ITextureRegion pTextureRegion)
	{
		return new Sprite(px, py, pTextureRegion, ResourcesManager.getInstance().vbom);
	}

	public Sprite ObtainSprite(float px, float py)
	{
		Sprite sprite= obtainPoolItem();    
        // Undoes the ignore-update flag that recyclePoolItem set.
        sprite.setIgnoreUpdate(false);            
    	sprite.setVisible(true);    	
    	sprite.setPosition(px, py);    	
		return sprite;
	}

}
