/*
 * Builds a JUnit suite from the two test classes of this package, and runs it with the text runner
 * when started through main. Each Class object is loaded by name on the first suite() call and
 * cached in a static field, so later calls reuse it.
 */
package org.apache.commons.collections.notifying.impl.simple;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests extends TestSuite {

    /**
     * Null until the first suite() call loads the class; after that, the ternaries in suite()
     * return this cached value.
     */
    static Class testNotifyingCollectionClass;
    static Class testNotifyingListClass;

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for org.apache.commons.collections.notifying.impl.simple");
        //$JUnit-BEGIN$
        suite.addTest(
            new TestSuite(
                testNotifyingCollectionClass == null
                  ? (testNotifyingCollectionClass =
                     classForName(
                        "org.apache.commons.collections.notifying.impl.simple.TestNotifyingCollection"))
                  : testNotifyingCollectionClass));

        suite.addTest(
            new TestSuite(
                testNotifyingListClass == null
                    ? (testNotifyingListClass = 
                       classForName(
                          "org.apache.commons.collections.notifying.impl.simple.TestNotifyingList"))
                    : testNotifyingListClass));

        //$JUnit-END$
        return suite;
    }

    /**
     * Wraps Class.forName so a missing class becomes NoClassDefFoundError, an unchecked Error,
     * which lets suite() avoid declaring ClassNotFoundException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
