// Stand-in for AndEngine: places the images of an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T>
{
	void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception
	{
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage)
		{
			super(pMessage);
		}
	}
}
