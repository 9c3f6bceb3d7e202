// Stand-in for AndEngine: an asset image cut into columns x rows tiles;
// a plain region is one tile. Its size is the size of one tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TiledTextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource
{
	private final String mAssetPath;
	private final int mTextureWidth;
	private final int mTextureHeight;
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final String pAssetPath, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows)
	{
		mAssetPath = pAssetPath;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth()
	{
		return mTextureWidth / mTileColumns;
	}

	@Override
	public float getHeight()
	{
		return mTextureHeight / mTileRows;
	}

	@Override
	public int getTileCount()
	{
		return mTileColumns * mTileRows;
	}

	@Override
	public int getTextureWidth()
	{
		return mTextureWidth;
	}

	@Override
	public int getTextureHeight()
	{
		return mTextureHeight;
	}

	@Override
	public String toString()
	{
		return mAssetPath;
	}
}
