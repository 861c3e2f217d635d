/*
 * JUnit test case that runs the inherited notifying-collection tests against the decorator
 * returned by TestSupport.makeNotifyingCollection. main loads this class by name through
 * loadClass, caches it in a static field and hands it to the text runner, while setUp only defers
 * to the inherited setup.
 */
package org.apache.commons.collections.notifying.impl.monolithic;

import junit.textui.TestRunner;

import org.apache.commons.collections.notifying.AbstractTestNotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingDecorator;

public class TestNotifyingCollection extends AbstractTestNotifyingCollection {
    // ---------------------------------------------------------------- Utility

    public static void main(String[] args) {
        TestRunner.run(
            testNotifyingCollectionClass != null
                ? testNotifyingCollectionClass
                : (testNotifyingCollectionClass =
                    loadClass(
                        "org.apache.commons.collections.notifying.impl.monolithic.TestNotifyingCollection")));
    }

    // ------------------------------------------------------------ Constructor

    public TestNotifyingCollection(String arg0) {
        super(arg0);
    }

    // --------------------------------------------- TestNotifyingCollection API

    public NotifyingDecorator newDecoratorInstance() {
        // The inherited tests call this to get the object under test, and each call delegates to
        // TestSupport.
        return TestSupport.makeNotifyingCollection();
    }

    protected void setUp() throws Exception {
        super.setUp();
    }

    static Class testNotifyingCollectionClass;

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
