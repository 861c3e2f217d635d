package org.apache.commons.collections.notifying.impl.simple;

import junit.textui.TestRunner;

import org.apache.commons.collections.notifying.AbstractTestNotifyingList;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/** All the test cases for org.apache.commons.collections.notifying.impl.simple are in
  * AbstractTestNotifyingList, since they must be passed by any NotifyingList implementation.
  */
public class TestNotifyingList extends AbstractTestNotifyingList {

    // for the java.lang.Class literal
    static Class testNotifyingListClass;

    /**
     * Constructor for TestNotifyingList.
     */
    public TestNotifyingList(String name) {
        super(name);
    }

    /**
     * Runs only this test class, caching its Class in the static field on the first run.
     */
    public static void main(String[] args) {
        TestRunner.run(
            testNotifyingListClass == null
                ? (testNotifyingListClass =
                   classForName("org.apache.commons.collections.notifying.impl.simple.TestNotifyingList"))
                : testNotifyingListClass);
    }

    /*
     * @see TestCase#setUp()
     */
    protected void setUp() throws Exception {
        // Adds nothing to the inherited setUp.
        super.setUp();
    }

    public NotifyingDecorator newDecoratorInstance() {
        // Each call wraps a new empty ArrayList through this package's TestSupport.
        return TestSupport.makeNotifyingList();
    }
    
    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
