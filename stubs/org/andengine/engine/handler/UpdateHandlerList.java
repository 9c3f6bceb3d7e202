// Stand-in for AndEngine: the handlers of an engine or an entity.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler
{
	/**
	 * Runs a copy of the list and skips a handler that an earlier one removed, so handlers may
	 * register and unregister themselves and others while the list runs.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this))
		{
			if (contains(handler))
			{
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset()
	{
		for (final IUpdateHandler handler : this)
		{
			handler.reset();
		}
	}
}
