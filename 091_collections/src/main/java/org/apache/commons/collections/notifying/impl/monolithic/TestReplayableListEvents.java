package org.apache.commons.collections.notifying.impl.monolithic;

import org.apache.commons.collections.notifying.AbstractTestReplayableListEvents;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * A variant of TestReplayableListEvents that tests the Monolithic framework.
 */
public class TestReplayableListEvents extends AbstractTestReplayableListEvents
{
    /**
     * Constructs an instance with the given test case name.
     */

    public TestReplayableListEvents(String testName)
    {

        super(testName);
    }
    
    /*
     * @see org.apache.commons.collections.notifying.AbstractTestReplayableListEvents#newDecoratorInstance()
     */
    public NotifyingDecorator newDecoratorInstance()
    {
        // Returns a new list decorator on each call, so the inherited replay and undo tests run
        // against the Monolithic list factory.
        return TestSupport.makeNotifyingList();
    }
}
