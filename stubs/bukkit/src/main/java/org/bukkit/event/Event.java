// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event;

public abstract class Event {
    private final boolean async;

    protected Event() {
        this(false);
    }

    protected Event(boolean isAsync) {
        this.async = isAsync;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    public HandlerList getHandlers() {
        return null;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }

    public final boolean isAsynchronous() {
        return async;
    }
}
