package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An object on the ground: its type (1 to 10), whether it is wood, the colour of its debris and
 * whether it was struck. A pooled one is reset before it is handed out again, which clears the
 * struck mark.
 */
public class NailSprite extends Sprite
{
	public int type;
	public boolean iswood;
	public float r, g, b;
	private boolean dead;

	public NailSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isDead()
	{
		return dead;
	}

	public void setDead()
	{
		dead = true;
	}

	@Override
	public void reset()
	{
		super.reset();
		dead = false;
	}
}
