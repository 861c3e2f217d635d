// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data;

/** An object misses a value it needs. */
public class ValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
