// Stand-in for AndEngine's TMX extension: only the type of a field.
package org.andengine.extension.tmx;

public class TMXTiledMap
{
}
