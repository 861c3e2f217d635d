package org.apache.commons.collections.notifying.impl.rich;

import org.apache.commons.collections.notifying.AbstractTestReplayableListEvents;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Runs the list replay and undo tests against the rich implementation.
 */
public class TestReplayableListEvents extends AbstractTestReplayableListEvents
{
    public TestReplayableListEvents(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingList();
    }
}
