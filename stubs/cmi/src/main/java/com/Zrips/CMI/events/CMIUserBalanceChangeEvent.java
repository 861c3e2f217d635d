// Stand-in for the CMI plug-in's API (not served): only the members this project calls.
package com.Zrips.CMI.events;

import com.Zrips.CMI.Containers.CMIUser;
import org.bukkit.event.Event;

public class CMIUserBalanceChangeEvent extends Event {
    private final CMIUser user;
    private final double from;
    private final double to;

    public CMIUserBalanceChangeEvent(CMIUser user, double from, double to) {
        this.user = user;
        this.from = from;
        this.to = to;
    }

    public CMIUser getUser() {
        return user;
    }

    public double getFrom() {
        return from;
    }

    public double getTo() {
        return to;
    }
}
