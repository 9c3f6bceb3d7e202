// Stand-in for AndEngine: an image's place in a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	float getWidth();

	float getHeight();
}
