// Stand-in for AndEngine's Box2D extension: the connectors of a world.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector>
{
	private static final long serialVersionUID = 1L;

	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity)
	{
		for (final PhysicsConnector connector : this)
		{
			if (connector.getEntity() == pEntity)
			{
				return connector;
			}
		}
		return null;
	}
}
