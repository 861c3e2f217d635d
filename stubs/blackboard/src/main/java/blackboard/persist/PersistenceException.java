// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** Learn's database could not do what was asked. */
public class PersistenceException extends Exception {
    private static final long serialVersionUID = 1L;

    public PersistenceException(String message) {
        super(message);
    }
}
