// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform;

/** A platform service is not there. */
public class BbServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    public BbServiceException(String message) {
        super(message);
    }
}
