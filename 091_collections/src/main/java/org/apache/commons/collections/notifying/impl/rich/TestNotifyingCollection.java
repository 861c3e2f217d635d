/*
 * Binds the inherited notifying-collection tests to the rich implementation. newDecoratorInstance
 * returns a new decorator from TestSupport.makeNotifyingCollection, which wraps an empty ArrayList
 * with the rich collection event factory.
 */
package org.apache.commons.collections.notifying.impl.rich;

import org.apache.commons.collections.notifying.AbstractTestNotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Runs the shared notifying-collection tests against the rich implementation.
 */
public class TestNotifyingCollection extends AbstractTestNotifyingCollection
{
    public TestNotifyingCollection(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingCollection();
    }
}
