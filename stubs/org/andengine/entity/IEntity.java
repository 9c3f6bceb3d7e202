// Stand-in for AndEngine: what modifiers and connectors change on an entity.
package org.andengine.entity;

public interface IEntity
{
	void attachChild(IEntity pEntity);

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
