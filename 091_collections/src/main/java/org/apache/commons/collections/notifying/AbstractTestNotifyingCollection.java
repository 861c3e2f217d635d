/*
 * Tests for a notifying collection decorator: each test makes one change to nc, then checks the
 * ModifyingEvent held by the shared listener for its before and after sizes and its attribute
 * value against a fixed expected number. setUp reuses the decorator the superclass builds.
 * testInformal checks the same attributes through EventAttributes predicates. makeModification
 * gives the parent a bulk add to use on any decorator it passes in.
 */
package org.apache.commons.collections.notifying;

import java.util.Collections;

import junit.textui.TestRunner;

public abstract class AbstractTestNotifyingCollection extends AbstractTestNotifyingDecorator
{
	
	/**
	 * The inherited nd, cast to the collection type in setUp. The tests act on it.
	 */
	protected NotifyingCollection nc;
	/**
	 * Caches the class that main looks up, so classForName runs only on the first call.
	 */
	static Class abstractTestNotifyingCollectionClass;
	
	public AbstractTestNotifyingCollection(String testName)
	{
		super(testName);
	}

	public static void main(String[] args)
	{
		TestRunner.run(abstractTestNotifyingCollectionClass==null ? (abstractTestNotifyingCollectionClass = classForName("org.apache.commons.collections.notifying.AbstractTestNotifyingCollection")) : abstractTestNotifyingCollectionClass);
	}

	protected void setUp() throws Exception
	{
		// super.setUp must run first, because the cast below reads the nd it sets. A decorator
		// that is not a NotifyingCollection fails here with ClassCastException.
		super.setUp();
		nc = (NotifyingCollection) super.nd;
	}

	protected void makeModification(NotifyingDecorator nd)
	{
		// This local nc shadows the field, so the change lands on whichever decorator the caller
		// passes.
		NotifyingCollection nc = (NotifyingCollection) nd;
		nc.addAll(fullList);
	}
	
	public void test_EventAttributes_matchesMethod()
	{
		assertTrue(EventAttributes.matchesMethod(257, 257));
	}

	public void testInformal()
	{
		nc.addAll(fullList);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.isAddOperation(attributes));
		assertTrue(!EventAttributes.isRemoveOperation(attributes));
		assertTrue(EventAttributes.isBulk(attributes));
		assertTrue(!EventAttributes.isIndexed(attributes));
		
		clearListenerEvents();
		
		nc.clear();

		attributes = ((ModifyingEvent) listener.event).getAttributes();
		assertTrue(!EventAttributes.isAddOperation(attributes));
		assertTrue(!EventAttributes.isAssociateOperation(attributes));
		assertTrue(EventAttributes.isRemoveOperation(attributes));
		assertTrue(EventAttributes.isBulk(attributes));
		assertTrue(!EventAttributes.isIndexed(attributes));
		
	}

	public void test_add()
	{
		nc.add("a");
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == 0);
		assertTrue(event.getPostEventSize() == 1);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 257));
	}

	public void test_addNamesItsOwnCollection()
	{
		// assertSame compares identity, so the event must name nc itself even though another
		// decorator now exists.
		newDecoratorInstance(); // a second collection, made after this one
		nc.add("a");
		assertSame(nc, ((ModifyingEvent) listener.event).getNotifyingSource());
	}

	public void test_addAll()
	{
		nc.addAll(fullList);
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == 0);
		assertTrue(event.getPostEventSize() == fullList.size());
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 529));
	}

	public void test_remove()
	{
		nc.add("a");
		clearListenerEvents();
		nc.remove("a");
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == 1);
		assertTrue(event.getPostEventSize() == 0);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 258));

	}

	public void test_removeAll()
	{
		nc.add("a");
		nc.addAll(fullList);
		nc.add("b");
		clearListenerEvents();
		nc.removeAll(fullList);
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		// Example: "a", the fullList items and "b" give fullList.size() + 2 before; removing
		// fullList is expected to leave the two single strings, so 2 after.
		assertTrue(event.getPreEventSize() == fullList.size() + 2);
		assertTrue(event.getPostEventSize() == 2);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 530));
	}

	public void test_retainAll()
	{
		nc.add("a");
		nc.addAll(fullList);
		nc.add("a");
		clearListenerEvents();
		nc.retainAll(Collections.singleton("a"));
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		// Retaining only "a" is expected to keep both copies, so the size goes from
		// fullList.size() + 2 to 2.
		assertTrue(event.getPreEventSize() == fullList.size() + 2);
		assertTrue(event.getPostEventSize() == 2);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 594));
	}

	public void test_clear()
	{
		nc.addAll(fullList);
		clearListenerEvents();
		nc.clear();
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == fullList.size());
		assertTrue(event.getPostEventSize() == 0);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 18));
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so main needs no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
