package org.branovio.api.script;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.randoms.RandomManager;

/**
 * The base of every bot script: {@link ScriptManager} calls {@link #onStart()}, then {@link #onLoop()} until it
 * returns a negative wait, then {@link #onExit()}.
 */
public abstract class AbstractScript extends MethodProvider {
    private final RandomManager randomManager = new RandomManager();

    public RandomManager getRandomManager() {
        return randomManager;
    }

    public void onStart() {
    }

    /** One step of the script; returns the milliseconds to wait before the next, or a negative number to stop. */
    public abstract int onLoop();

    public void onExit() {
    }

    /** A click on the game canvas while the script runs. */
    public void onMouse(java.awt.event.MouseEvent event) {
    }
}
