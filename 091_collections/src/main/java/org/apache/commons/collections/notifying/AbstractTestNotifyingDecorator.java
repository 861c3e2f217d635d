/*
 * Generic JUnit tests for any notifying decorator, run against the decorator nd and the recording
 * listeners listener and vetoListener from the support superclass. Subclasses supply
 * makeModification, one change that must reach both kinds of listener. The tests use it to check
 * that a veto blocks the change and is reported to post listeners, and that removed listeners
 * receive no events until they are added again.
 */
package org.apache.commons.collections.notifying;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public abstract class AbstractTestNotifyingDecorator extends NotifyingCollectionsTestSupport
{
	static Class abstractTestNotifyingDecoratorClass;

	public AbstractTestNotifyingDecorator(String testName)
	{
		super(testName);
	}

	public static Test suite() {
		TestSuite suite = new TestSuite();
		// The Class is looked up once and cached in the static field.
		suite.addTest(new TestSuite((abstractTestNotifyingDecoratorClass == null) ? (abstractTestNotifyingDecoratorClass = classForName("org.apache.commons.collections.notifying.AbstractTestNotifyingDecorator")) : abstractTestNotifyingDecoratorClass));
		return suite;
	}

	public static void main(String[] args) {
		String[] testCaseName = new String[] { ((abstractTestNotifyingDecoratorClass == null) ? (abstractTestNotifyingDecoratorClass = classForName("org.apache.commons.collections.notifying.AbstractTestNotifyingDecorator")) : abstractTestNotifyingDecoratorClass).getName() };
		TestRunner.main(testCaseName);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	/** 
	 * Performs a modification on the given decorator.
	 * 
	 * @param nd a generic NotifyingDecorator
	 */
	protected abstract void makeModification(NotifyingDecorator nd);
	
	public void testVetoMechanism()
	{
		// A second vetoing listener is added that rejects the change, so makeModification must end
		// in ModificationVetoException.
		nd.addVetoingCollectionListener(new MyVetoingCollectionListener(true));
		try
		{
			makeModification(nd);
			fail("Should raise a veto exception.");
		}
		catch (ModificationVetoException e)
		{
		}
		// After the veto nothing was added, the existing vetoListener still saw the proposed
		// event, and the post listener received a ModificationVetoEvent wrapping that event.
		assertTrue(nd.size() == 0);
		assertTrue(vetoListener.event instanceof ModifyingEvent);
		assertTrue(listener.event instanceof ModificationVetoEvent);
		assertTrue(((ModificationVetoEvent)listener.event).getVetoedEvent() instanceof ModifyingEvent);
	}
	
	public void testAddRemoveCollectionListener()
	{
		assertTrue(listener.event == null);
		assertTrue(vetoListener.event == null);
		
		makeModification(nd);
		
		assertTrue(listener.event instanceof ModifyingEvent);
		assertTrue(vetoListener.event instanceof ModifyingEvent);
		
		listener.event = null;
		vetoListener.event = null;
		
		nd.removeCollectionListener(listener);
		nd.removeVetoingCollectionListener(vetoListener);
		
		// With both listeners removed, a modification must leave their recorded events null.
		makeModification(nd);
		
		assertTrue(listener.event == null);
		assertTrue(vetoListener.event == null);
		
		nd.addCollectionListener(listener);
		nd.addVetoingCollectionListener(vetoListener);
		
		makeModification(nd);
		
		assertTrue(listener.event instanceof ModifyingEvent);
		assertTrue(vetoListener.event instanceof ModifyingEvent);
	}
	
	protected boolean listenersHaveModifyingCollectionEvent()
	{
		// True only when both the post listener and the vetoing listener last recorded a
		// ModifyingEvent.
		if ((listener.event instanceof ModifyingEvent) 
				&& (vetoListener.event instanceof ModifyingEvent))
		{
			return true;
		}
		return false;
	}

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
