// Stand-in for AndEngine: an image cut into equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion
{
	int getTileCount();
}
