// Stand-in for AndEngine: the filters a texture would be drawn with.
package org.andengine.opengl.texture;

public class TextureOptions
{
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	public final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pPreMultiplyAlpha)
	{
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
