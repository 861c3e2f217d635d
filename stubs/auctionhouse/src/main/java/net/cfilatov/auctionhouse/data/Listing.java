// Stand-in for the AuctionHouse plug-in's API, both makers' (not served): only the members this project calls.
package net.cfilatov.auctionhouse.data;

import java.util.UUID;

public class Listing {
    private final UUID whoListed;
    private final double price;

    public Listing(UUID whoListed, double price) {
        this.whoListed = whoListed;
        this.price = price;
    }

    public UUID getWhoListed() {
        return whoListed;
    }

    public double getPrice() {
        return price;
    }
}
