package org.apache.commons.collections.notifying;

import java.util.EventListener;

/**
 * Hears of a change before it is made, and may stop it by throwing ModificationVetoException.
 */
public interface VetoingCollectionListener extends EventListener
{
	void collectionChanging(ModifyingEvent event) throws ModificationVetoException;
}
