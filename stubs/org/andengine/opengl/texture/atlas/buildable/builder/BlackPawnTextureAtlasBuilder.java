// Stand-in for AndEngine: nothing is drawn, so images are not packed;
// building checks only that each image with its spacing and padding fits the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T>
{
	private final int mMargin;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding)
	{
		mMargin = 2 * (pTextureAtlasBorderSpacing + pTextureAtlasSourcePadding) + pTextureAtlasSourceSpacing;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException
	{
		for (final S source : pSources)
		{
			if (source.getTextureWidth() + mMargin > pTextureAtlas.getWidth() || source.getTextureHeight() + mMargin > pTextureAtlas.getHeight())
			{
				throw new TextureAtlasBuilderException("Could not place " + source + " in the atlas.");
			}
		}
	}
}
