// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.security.authentication;

/** The caller may not do this. */
public class BbSecurityException extends Exception {
    private static final long serialVersionUID = 1L;

    public BbSecurityException(String message) {
        super(message);
    }
}
