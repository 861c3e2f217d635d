// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** The database the objects are kept in: here, one in memory. */
public final class DatabaseContainer {

    private static final DatabaseContainer DEFAULT = new DatabaseContainer();

    private DatabaseContainer() {
    }

    public static DatabaseContainer getDefaultInstance() {
        return DEFAULT;
    }
}
