// Stand-in for AndEngine: makes texture regions from PNG assets, opened
// through the Context; a region takes the size that the PNG's header gives.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath)
	{
		return createTiledFromAsset(pTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows)
	{
		final TiledTextureRegion region = readRegion(pContext, pAssetPath, pTileColumns, pTileRows);
		pTextureAtlas.addSource(region);
		return region;
	}

	/**
	 * Places the image at pTextureX, pTextureY; it must lie inside the atlas.
	 */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY)
	{
		final TiledTextureRegion region = readRegion(pContext, pAssetPath, 1, 1);
		if (pTextureX + region.getTextureWidth() > pTextureAtlas.getWidth() || pTextureY + region.getTextureHeight() > pTextureAtlas.getHeight())
		{
			throw new IllegalArgumentException(region + " does not fit its atlas at " + pTextureX + ", " + pTextureY);
		}
		return region;
	}

	private static TiledTextureRegion readRegion(final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows)
	{
		final String path = sAssetBasePath + pAssetPath;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(path)))
		{
			// The PNG signature (8 bytes) and the IHDR chunk's length and type (8 bytes) come before
			// the width and the height.
			in.skipBytes(16);
			final int width = in.readInt();
			final int height = in.readInt();
			return new TiledTextureRegion(path, width, height, pTileColumns, pTileRows);
		} catch (final IOException e)
		{
			throw new IllegalArgumentException("Could not read asset " + path, e);
		}
	}
}
