// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** No object has the key asked for. */
public class KeyNotFoundException extends PersistenceException {
    private static final long serialVersionUID = 1L;

    public KeyNotFoundException(String message) {
        super(message);
    }
}
