/*
 * Builds one JUnit suite from four test classes in this package, and main runs that suite with the
 * text runner. suite() looks up each test class by name through loadClass, keeps the result in a
 * static field, and wraps each class in its own TestSuite before adding it to the parent. A
 * missing test class surfaces as NoClassDefFoundError rather than as a checked exception.
 */
package org.apache.commons.collections.notifying.impl.monolithic;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests extends TestSuite {
    public static void main(String[] args) {
        TestRunner.run(AllTests.suite());
    }

    // ------------------------------------------------------------------- Test

    public static Test suite() {
        final TestSuite suite =
            new TestSuite("Test for org.apache.commons.collections.notifying.impl.monolithic");
        // Each ternary loads the class only while its static field is still null and stores it in
        // the same expression, so a second suite() call skips the lookup.
        suite.addTest(
            new TestSuite(
                testNotifyingCollectionClass
                    != null
                    ? testNotifyingCollectionClass
                    : (testNotifyingCollectionClass =
                        loadClass(
                            "org.apache.commons.collections.notifying.impl.monolithic.TestNotifyingCollection"))));
        suite.addTest(
            new TestSuite(
                testNotifyingListClass
                    != null
                    ? testNotifyingListClass
                    : (testNotifyingListClass =
                        loadClass(
                            "org.apache.commons.collections.notifying.impl.monolithic.TestNotifyingList"))));
        suite.addTest(
            new TestSuite(
                testReplayableCollectionEventsClass
                    != null
                    ? testReplayableCollectionEventsClass
                    : (testReplayableCollectionEventsClass =
                        loadClass(
                            "org.apache.commons.collections.notifying.impl.monolithic.TestReplayableCollectionEvents"))));
        suite.addTest(
            new TestSuite(
                testReplayableListEventsClass
                    != null
                    ? testReplayableListEventsClass
                    : (testReplayableListEventsClass =
                        loadClass(
                            "org.apache.commons.collections.notifying.impl.monolithic.TestReplayableListEvents"))));
        return suite;
    }

    static Class testNotifyingCollectionClass;
    static Class testNotifyingListClass;
    static Class testReplayableCollectionEventsClass;
    static Class testReplayableListEventsClass;

    /**
     * Rethrows ClassNotFoundException as an Error, so the lookups inside expressions need no try
     * block; only the message is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
