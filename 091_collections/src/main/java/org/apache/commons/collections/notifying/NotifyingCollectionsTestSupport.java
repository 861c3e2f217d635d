package org.apache.commons.collections.notifying;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import junit.framework.TestCase;

/**
 * Base of the tests: each test gets a new, empty decorator from newDecoratorInstance, with one
 * post-modification listener and one vetoing listener that vetoes nothing. fullList holds
 * neither "a" nor "b".
 */
public abstract class NotifyingCollectionsTestSupport extends TestCase
{
	protected static final List fullList = Collections.unmodifiableList(Arrays.asList(new Object[] { "c", "d", "e", "f", "g" }));

	protected NotifyingDecorator nd;
	protected MyCollectionListener listener;
	protected MyVetoingCollectionListener vetoListener;

	public NotifyingCollectionsTestSupport(String testName)
	{
		super(testName);
	}

	public abstract NotifyingDecorator newDecoratorInstance();

	protected void setUp() throws Exception
	{
		super.setUp();
		nd = newDecoratorInstance();
		listener = new MyCollectionListener();
		vetoListener = new MyVetoingCollectionListener(false);
		nd.addCollectionListener(listener);
		nd.addVetoingCollectionListener(vetoListener);
	}

	protected void clearListenerEvents()
	{
		listener.event = null;
		vetoListener.event = null;
	}

	/** Keeps the last event it heard of. */
	public static class MyCollectionListener implements CollectionListener
	{
		public CollectionEvent event;

		public void collectionChanged(CollectionEvent event)
		{
			this.event = event;
		}
	}
}
