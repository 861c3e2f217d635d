package org.apache.commons.collections.notifying;

import java.util.List;

/**
 * A decorator that tells listeners about changes to what it wraps. Vetoing listeners hear of a
 * change before it is made and may stop it; ordinary listeners hear of it afterwards.
 */
public interface NotifyingDecorator
{
	boolean isPreNotificationEnabled();

	boolean isPostNotificationEnabled();

	void addCollectionListener(CollectionListener listener);

	void addVetoingCollectionListener(VetoingCollectionListener listener);

	List getCollectionListeners();

	List getVetoingCollectionListeners();

	void removeCollectionListener(CollectionListener listener);

	void removeVetoingCollectionListener(VetoingCollectionListener listener);

	void clearCollectionListeners();

	void clearVetoingCollectionListeners();

	int size();
}
