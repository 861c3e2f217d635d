/*
 * Binds the inherited notifying-list tests to the rich implementation. newDecoratorInstance
 * returns a new list decorator from TestSupport.makeNotifyingList, over an empty ArrayList.
 */
package org.apache.commons.collections.notifying.impl.rich;

import org.apache.commons.collections.notifying.AbstractTestNotifyingList;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Runs the shared notifying-list tests against the rich implementation.
 */
public class TestNotifyingList extends AbstractTestNotifyingList
{
    public TestNotifyingList(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingList();
    }
}
