package org.branovio.api.randoms;

import org.branovio.api.methods.MethodContext;

/**
 * Handles one random event: checked with {@link #shouldExecute()}, then run step by step like a script's loop.
 */
public abstract class RandomSolver {
    /** A flag the obfuscator added. */
    public static boolean _4_2;

    private final RandomEvent event;
    /** The tab's script API. */
    protected final MethodContext _6_2;

    protected RandomSolver(RandomEvent event, MethodContext ctx) {
        this.event = event;
        this._6_2 = ctx;
    }

    public abstract boolean shouldExecute();

    /** One step; returns the milliseconds to wait before the next. */
    public abstract int onLoop();
}
