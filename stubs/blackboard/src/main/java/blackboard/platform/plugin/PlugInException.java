// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.plugin;

/** A building block is not installed or can't be read. */
public class PlugInException extends Exception {
    private static final long serialVersionUID = 1L;

    public PlugInException(String message) {
        super(message);
    }
}
