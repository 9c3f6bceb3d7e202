// Stand-in for AndEngine: an image to be placed in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource
{
	int getTextureWidth();

	int getTextureHeight();
}
