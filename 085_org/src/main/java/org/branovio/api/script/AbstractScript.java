package org.branovio.api.script;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.randoms.RandomManager;

/**
 * The base of every bot script.
 */
public abstract class AbstractScript extends MethodProvider {
    private final RandomManager randomManager = new RandomManager();

    public RandomManager getRandomManager() {
        return randomManager;
    }
}
