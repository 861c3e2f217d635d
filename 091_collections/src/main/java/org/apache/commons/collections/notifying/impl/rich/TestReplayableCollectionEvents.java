/*
 * Runs the inherited collection replay and undo tests on a rich decorator over an empty ArrayList,
 * built by TestSupport.makeNotifyingCollection.
 */
package org.apache.commons.collections.notifying.impl.rich;

import org.apache.commons.collections.notifying.AbstractTestReplayableCollectionEvents;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Runs the collection replay and undo tests against the rich implementation.
 */
public class TestReplayableCollectionEvents extends AbstractTestReplayableCollectionEvents
{
    public TestReplayableCollectionEvents(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingCollection();
    }
}
