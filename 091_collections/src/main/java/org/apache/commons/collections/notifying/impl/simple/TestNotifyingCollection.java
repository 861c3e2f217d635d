package org.apache.commons.collections.notifying.impl.simple;

import junit.textui.TestRunner;

import org.apache.commons.collections.notifying.AbstractTestNotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Unit tests for the org.apache.commons.collections.notifying.impl.simple.
 * All of the test cases that must be passed by NotifyingCollection implementations
 * are in AbstractTestNotifyingCollection.
 */
public class TestNotifyingCollection extends AbstractTestNotifyingCollection {

    // for java.lang.Class literals
    static Class testNotifyingCollectionClass;

    /** Constructor for TestNotifyingCollection. */
    public TestNotifyingCollection(String name) {
        super(name);
    }

    /**
     * Runs only this test class. The class is looked up by name and cached in the static field on
     * the first run.
     */
    public static void main(String[] args) {
        TestRunner.run(
            testNotifyingCollectionClass == null
                ? (testNotifyingCollectionClass =
                   classForName(
                      "org.apache.commons.collections.notifying.impl.simple.TestNotifyingCollection"))
                : testNotifyingCollectionClass);
    }

    /**
     * Adds nothing; the inherited setUp does the preparation.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * Supplies the collection that the inherited tests run against. Each call builds a new
     * decorator.
     */
    public NotifyingDecorator newDecoratorInstance() {
        return org.apache.commons.collections.notifying.impl.simple.TestSupport.makeNotifyingCollection();
    }
    
    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Class.forName also initializes the class it loads.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
