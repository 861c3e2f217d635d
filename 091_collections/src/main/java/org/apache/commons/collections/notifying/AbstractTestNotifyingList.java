/*
 * Extends the collection tests with the index-based List operations. For set, add, addAll and
 * remove at an index, it checks the sizes and attribute code of the ModifyingEvent that reaches
 * the post listener. Each test first fills the list with fullList and acts at the middle index,
 * size() / 2.
 */
package org.apache.commons.collections.notifying;

import junit.textui.TestRunner;

public abstract class AbstractTestNotifyingList extends AbstractTestNotifyingCollection
{
	
	protected NotifyingList nl;
	static Class abstractTestNotifyingListClass;

	
	public AbstractTestNotifyingList(String testName)
	{
		super(testName);
	}

	public static void main(String[] args)
	{
		TestRunner.run(abstractTestNotifyingListClass == null ? (abstractTestNotifyingListClass = classForName("org.apache.commons.collections.notifying.AbstractTestNotifyingList")) : abstractTestNotifyingListClass);
	}

	protected void setUp() throws Exception
	{
		super.setUp();
		// Relies on the decorator from the superclass setup also being a NotifyingList.
		nl = (NotifyingList) nc;
	}


	public void test_set()
	{
		nl.addAll(fullList);
		clearListenerEvents();
		// Replacing an element keeps both recorded sizes at fullList.size().
		nl.set(nl.size() / 2, "a");
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == fullList.size());
		assertTrue(event.getPostEventSize() == fullList.size());
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 388));
	}

	public void test_add_indexed()
	{
		nl.addAll(fullList);
		// The pre-event size is fullList.size() because the bulk fill comes before this add.
		nl.add(nl.size() / 2, "a");
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == fullList.size());
		assertTrue(event.getPostEventSize() == fullList.size() + 1);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 385));
	}

	public void test_addAll_indexed()
	{
		nl.addAll(fullList);
		// Inserting fullList into a list that already holds it doubles the size, e.g. 4 elements
		// become 8.
		nl.addAll(nl.size() /2, fullList);
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == fullList.size());
		assertTrue(event.getPostEventSize() == fullList.size() * 2);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 657));
	}

	public void test_remove_indexed()
	{
		nl.addAll(fullList);
		clearListenerEvents();
		// An int argument selects List.remove(int), the indexed removal, not removal by value, so
		// the size drops by one.
		nl.remove(nl.size() / 2);
		assertTrue(listener.event instanceof ModifyingEvent);
		ModifyingEvent event = (ModifyingEvent) listener.event;
		assertTrue(event.getPreEventSize() == fullList.size());
		assertTrue(event.getPostEventSize() == fullList.size() - 1);
		int attributes = event.getAttributes();
		assertTrue(EventAttributes.matchesMethod(attributes, 386));
	}
	
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
