// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.base;

/** A service could not be set up. */
public class InitializationException extends Exception {
    private static final long serialVersionUID = 1L;

    public InitializationException(String message) {
        super(message);
    }
}
