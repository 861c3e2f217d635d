package org.apache.commons.collections.notifying;

import java.util.EventListener;

/**
 * Hears of changes after they are made, and of vetoes and failures.
 */
public interface CollectionListener extends EventListener
{
	void collectionChanged(CollectionEvent event);
}
