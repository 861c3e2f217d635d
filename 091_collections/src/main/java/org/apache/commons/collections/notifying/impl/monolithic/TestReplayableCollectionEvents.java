package org.apache.commons.collections.notifying.impl.monolithic;

import org.apache.commons.collections.notifying.AbstractTestReplayableCollectionEvents;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * A variant of TestReplayableCollectionEvents that tests the Monolithic framework.
 */
public class TestReplayableCollectionEvents extends AbstractTestReplayableCollectionEvents
{
    /**
     * Constructs an instance with the given test case name.
     */
    public TestReplayableCollectionEvents(String testName)
    {
        super(testName);
    }
    
    /*
     * @see org.apache.commons.collections.notifying.AbstractTestReplayableCollectionEvents#newDecoratorInstance()
     */
    public NotifyingDecorator newDecoratorInstance()
    {
        // Each call builds a new decorator over a new empty ArrayList, so every test starts from
        // an empty collection and shares no state.
        return TestSupport.makeNotifyingCollection();
    }

}
