// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** An unchecked database failure. */
public class PersistenceRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PersistenceRuntimeException(String message) {
        super(message);
    }
}
