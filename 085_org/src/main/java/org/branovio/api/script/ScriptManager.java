package org.branovio.api.script;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.utilities.Logger;
import org.branovio.core.Instance;
import org.branovio.core.TaskSettings;

/**
 * Runs one script of a tab on its own thread, in the tab's thread group.
 */
public class ScriptManager {
    private final Object lock = new Object();
    private final Instance instance;
    private AbstractScript currentScript;
    private Thread currentThread;
    private TaskSettings account;

    public ScriptManager(Instance instance) {
        this.instance = instance;
    }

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

    public boolean isRunning() {
        return currentThread != null && currentThread.isAlive();
    }

    /** The game account the next script plays on, null for the one logged in. */
    public void _setAccount(TaskSettings account) {
        this.account = account;
    }

    /** Makes the script and runs its loop until it returns a negative wait or its thread is interrupted. */
    public synchronized void start(Class<? extends AbstractScript> scriptClass) {
        if (scriptClass == null || isRunning()) {
            return;
        }
        AbstractScript script;
        try {
            script = scriptClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.error("could not make the script: ", e);
            return;
        }
        script.passInstance(instance);
        currentScript = script;
        currentThread = new Thread(instance.getThreadGroup(), () -> run(script), scriptClass.getSimpleName());
        currentThread.start();
    }

    private void run(AbstractScript script) {
        try {
            script.onStart();
            for (int wait = script.onLoop(); wait >= 0 && !Thread.currentThread().isInterrupted(); wait = script.onLoop()) {
                MethodProvider.sleep(wait);
            }
        } catch (RuntimeException e) {
            Logger.error("the script stopped: ", e);
        } finally {
            script.onExit();
        }
    }
}
