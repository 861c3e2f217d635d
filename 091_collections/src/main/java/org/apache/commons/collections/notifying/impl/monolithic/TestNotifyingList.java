/*
 * JUnit test case that runs the inherited notifying-list tests against the decorator returned by
 * TestSupport.makeNotifyingList. main loads this class by name through loadClass, caches it in a
 * static field and hands it to the text runner, while setUp only defers to the inherited setup.
 */
package org.apache.commons.collections.notifying.impl.monolithic;

import junit.textui.TestRunner;

import org.apache.commons.collections.notifying.AbstractTestNotifyingList;
import org.apache.commons.collections.notifying.NotifyingDecorator;

public class TestNotifyingList extends AbstractTestNotifyingList {
    // ---------------------------------------------------------------- Utility

    public static void main(String[] args) {
        TestRunner.run(
            testNotifyingListClass != null
                ? testNotifyingListClass
                : (testNotifyingListClass =
                    loadClass(
                        "org.apache.commons.collections.notifying.impl.monolithic.TestNotifyingList")));
    }

    // ------------------------------------------------------------ Constructor

    public TestNotifyingList(String arg0) {
        super(arg0);
    }

    // ------------------------------------------------- TestNotifyingList API

    public NotifyingDecorator newDecoratorInstance() {
        // The inherited tests call this to get the list under test, and each call delegates to
        // TestSupport.
        return TestSupport.makeNotifyingList();
    }

    protected void setUp() throws Exception {
        super.setUp();
    }

    static Class testNotifyingListClass;

    /**
     * A missing class becomes NoClassDefFoundError, keeping only the message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
