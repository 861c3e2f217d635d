package org.branovio.api.script;

/**
 * Runs one script of a tab on its own thread.
 */
public class ScriptManager {
    private final Object lock = new Object();
    private AbstractScript currentScript;
    private Thread currentThread;

    public AbstractScript getCurrentScript() {
        return currentScript;
    }

    public Thread getCurrentThread() {
        return currentThread;
    }

    /** The lock that sleeping script threads wait on while a random event is solved. */
    public Object getLOCK() {
        return lock;
    }
}
