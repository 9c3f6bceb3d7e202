// Stand-in for AndEngine: a node of the scene graph. Anchor centre: the
// position is the centre, y points up, and a child's position is measured from its parent's
// lower-left corner.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea
{
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mScale = 1;
	private float mRotation;
	private float mAlpha = 1;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mDisposed;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity()
	{
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getX()
	{
		return mX;
	}

	@Override
	public float getY()
	{
		return mY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	@Override
	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getScale()
	{
		return mScale;
	}

	@Override
	public void setScale(final float pScale)
	{
		mScale = pScale;
	}

	public float getRotation()
	{
		return mRotation;
	}

	@Override
	public void setRotation(final float pRotation)
	{
		mRotation = pRotation;
	}

	public float getAlpha()
	{
		return mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha)
	{
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(final boolean pVisible)
	{
		mVisible = pVisible;
	}

	public boolean isIgnoreUpdate()
	{
		return mIgnoreUpdate;
	}

	/**
	 * An ignored entity runs none of its handlers, modifiers and children.
	 */
	public void setIgnoreUpdate(final boolean pIgnoreUpdate)
	{
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setZIndex(final int pZIndex)
	{
		mZIndex = pZIndex;
	}

	@Override
	public void attachChild(final IEntity pEntity)
	{
		// AndEngine throws when the child already has a parent; this stub attaches it anyway,
		// leaving it in its old parent's child list too.
		final Entity child = (Entity) pEntity;
		child.mParent = this;
		mChildren.add(child);
	}

	public void detachChildren()
	{
		for (final Entity child : mChildren)
		{
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public IEntity getFirstChild()
	{
		return mChildren.get(0);
	}

	public IEntity getLastChild()
	{
		return mChildren.get(mChildren.size() - 1);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers()
	{
		mEntityModifiers.clear();
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		if (!mIgnoreUpdate)
		{
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Runs the handlers, then the modifiers (a finished one is dropped), then the children. A
	 * modifier cleared by an earlier one's listener is skipped; children attached meanwhile run too.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers))
		{
			if (mEntityModifiers.contains(modifier))
			{
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished())
				{
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (int i = 0; i < mChildren.size(); i++)
		{
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Clears what a pooled entity may bring back from its last use: hidden, frozen, scaled,
	 * turned, faded, tinted or still moving.
	 */
	public void reset()
	{
		mVisible = true;
		mIgnoreUpdate = false;
		mScale = 1;
		mRotation = 0;
		mAlpha = 1;
		setColor(1, 1, 1);
		mEntityModifiers.clear();
	}

	public void dispose()
	{
		mDisposed = true;
	}

	public boolean isDisposed()
	{
		return mDisposed;
	}

	/**
	 * Returns the centre, width and height in scene coordinates.
	 */
	public float[] getSceneBounds()
	{
		float x = mX;
		float y = mY;
		float width = mWidth * mScale;
		float height = mHeight * mScale;
		for (Entity parent = mParent; parent != null; parent = parent.mParent)
		{
			x = parent.mX + (x - parent.mWidth * 0.5f) * parent.mScale;
			y = parent.mY + (y - parent.mHeight * 0.5f) * parent.mScale;
			width *= parent.mScale;
			height *= parent.mScale;
		}
		return new float[] { x, y, width, height };
	}

	/**
	 * True when the bounds of the two overlap in scene coordinates.
	 */
	public boolean collidesWith(final Entity pOther)
	{
		// Bounds here are axis-aligned and ignore rotation, while AndEngine's shapes test
		// collisions with their rotated corners.
		final float[] a = getSceneBounds();
		final float[] b = pOther.getSceneBounds();
		return Math.abs(a[0] - b[0]) * 2 < a[2] + b[2] && Math.abs(a[1] - b[1]) * 2 < a[3] + b[3];
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		// As in collidesWith, rotation is ignored, so a turned entity is hit-tested as if it were
		// not turned.
		final float[] bounds = getSceneBounds();
		return Math.abs(pX - bounds[0]) * 2 <= bounds[2] && Math.abs(pY - bounds[1]) * 2 <= bounds[3];
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY)
	{
		final float[] bounds = getSceneBounds();
		return new float[] { pX - bounds[0] + bounds[2] * 0.5f, pY - bounds[1] + bounds[3] * 0.5f };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}
}
