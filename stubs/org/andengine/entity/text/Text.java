// Stand-in for AndEngine: a string of at most a set number of characters.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity
{
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, 0, 0);
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText()
	{
		return mText;
	}

	/**
	 * A text longer than the capacity given at construction is refused.
	 */
	public void setText(final CharSequence pText)
	{
		if (pText.length() > mCharactersMaximum)
		{
			throw new IllegalArgumentException("Text '" + pText + "' exceeds " + mCharactersMaximum + " characters.");
		}
		mText = pText;
	}

	/**
	 * Nothing is drawn, so the blend function is not kept.
	 */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination)
	{
	}
}
