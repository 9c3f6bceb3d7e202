// Stand-in for AndEngine: nothing is played, so it holds nothing.
package org.andengine.audio.music;

public class MusicManager
{
}
