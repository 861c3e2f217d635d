// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event;

/** The cancelled flag the cancellable events of this stand-in share. */
public abstract class CancellableEvent extends Event implements Cancellable {
    private boolean cancelled;

    protected CancellableEvent() {
    }

    protected CancellableEvent(boolean isAsync) {
        super(isAsync);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
