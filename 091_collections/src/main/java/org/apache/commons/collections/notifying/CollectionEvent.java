package org.apache.commons.collections.notifying;

import java.util.EventObject;

/**
 * Base of every event that a notifying decorator fires.
 */
public abstract class CollectionEvent extends EventObject
{
	protected CollectionEvent(Object source)
	{
		super(source);
	}
}
