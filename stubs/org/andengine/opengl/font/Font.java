// Stand-in for AndEngine: a font whose glyphs would go into a texture.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font
{
	private final ITexture mTexture;

	public Font(final ITexture pTexture)
	{
		mTexture = pTexture;
	}

	public void load()
	{
		mTexture.load();
	}
}
