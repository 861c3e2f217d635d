// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.context;

/** The request context of the calling thread; nothing is held here, so releasing frees nothing. */
public class ContextManager {

    public void releaseContext() {
    }
}
