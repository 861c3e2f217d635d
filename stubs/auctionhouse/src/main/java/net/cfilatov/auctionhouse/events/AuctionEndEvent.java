// Stand-in for the AuctionHouse plug-in's API, both makers' (not served): only the members this project calls.
package net.cfilatov.auctionhouse.events;

import net.cfilatov.auctionhouse.data.Listing;
import org.bukkit.event.Event;

public class AuctionEndEvent extends Event {
    public enum EndType {
        PURCHASE, EXPIRE, CANCEL
    }

    private final Listing listing;
    private final EndType endType;

    public AuctionEndEvent(Listing listing, EndType endType) {
        this.listing = listing;
        this.endType = endType;
    }

    public Listing getListing() {
        return listing;
    }

    public EndType getEndType() {
        return endType;
    }
}
