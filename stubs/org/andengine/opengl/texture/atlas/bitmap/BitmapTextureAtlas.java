// Stand-in for AndEngine: a texture of a fixed size that regions are
// placed in; it keeps only whether it is loaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture
{
	private final int mWidth;
	private final int mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	@Override
	public void load()
	{
		mLoadedToHardware = true;
	}

	@Override
	public void unload()
	{
		mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware()
	{
		return mLoadedToHardware;
	}
}
