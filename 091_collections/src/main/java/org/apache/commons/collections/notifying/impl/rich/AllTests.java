/*
 * Builds a JUnit suite that runs seven test classes from the rich notifying package, and runs it
 * from the command line through the text runner in main. Each test class is loaded by name through
 * loadClass. The loaded Class is cached in a matching static field, so each class is looked up
 * only once however often suite() is called. If any named class cannot be found, building the
 * suite stops with an error instead of skipping that test.
 */
package org.apache.commons.collections.notifying.impl.rich;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests extends TestSuite
{

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public static Test suite()
    {
        TestSuite suite = new TestSuite(
                "Test for org.apache.commons.collections.notifying.impl.rich");
        // The conditional stores the loaded Class in its field on the first call, and later calls
        // reuse it; the other six blocks follow the same pattern.
        suite.addTest(new TestSuite( testNotifyingCollectionClass == null ?
                (testNotifyingCollectionClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestNotifyingCollection")) :
                    testNotifyingCollectionClass));
                
        suite.addTest(new TestSuite( testNotifyingListClass == null ?
                (testNotifyingListClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestNotifyingList")) :
                    testNotifyingListClass));
        
        suite.addTest(new TestSuite( testReplayableCollectionEventsClass == null ?
                (testReplayableCollectionEventsClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestReplayableCollectionEvents")) :
                    testReplayableCollectionEventsClass));
                
        suite.addTest(new TestSuite( testReplayableListEventsClass == null ?
                (testReplayableListEventsClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestReplayableListEvents")) :
                    testReplayableListEventsClass));

        suite.addTest(new TestSuite( testOOCollectionEventsClass == null ?
                (testOOCollectionEventsClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestOOCollectionEvents")) :
                    testOOCollectionEventsClass));
                
        suite.addTest(new TestSuite( testOOListEventsClass == null ?
                (testOOListEventsClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestOOListEvents")) :
                    testOOListEventsClass));
                
        suite.addTest(new TestSuite( testOOSubListEventsClass == null ?
                (testOOSubListEventsClass = loadClass("org.apache.commons.collections.notifying.impl.rich.TestOOSubListEvents")) :
                    testOOSubListEventsClass));
                
        return suite;
    }
    
    /**
     *   Load a class with the name passed.
     * @param name  name of class to load
     * @return      loaded class
     */
    static Class  loadClass( String name ) {
        try {
            // Class.forName resolves the name with the calling class's loader and initializes the
            // class before returning it.
            return Class.forName( name );
        }
        catch( ClassNotFoundException e ) {
            // Rethrowing as an Error means suite() need not declare the checked exception; one
            // missing test class makes the whole suite fail to build.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Member variables to hold the Class instances.
    static Class  testNotifyingCollectionClass;
    /**
     * Each field stays null until suite() first loads its class.
     */
    static Class  testNotifyingListClass;
    static Class  testReplayableCollectionEventsClass;
    static Class  testReplayableListEventsClass;
    static Class  testOOCollectionEventsClass;
    static Class  testOOListEventsClass;
    static Class  testOOSubListEventsClass;
}
