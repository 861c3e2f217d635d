// Stand-in for the AuctionHouse plug-in's API, both makers' (not served): only the members this project calls.
package com.spawnchunk.auctionhouse.events;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Event;

/** A sold auction: seller and buyer as known players (null when unknown) and as UUID text. */
public class AuctionItemEvent extends Event {
    private final OfflinePlayer seller;
    private final String sellerUuid;
    private final OfflinePlayer buyer;
    private final String buyerUuid;
    private final double price;

    public AuctionItemEvent(OfflinePlayer seller, String sellerUuid, OfflinePlayer buyer, String buyerUuid, double price) {
        this.seller = seller;
        this.sellerUuid = sellerUuid;
        this.buyer = buyer;
        this.buyerUuid = buyerUuid;
        this.price = price;
    }

    public OfflinePlayer getSeller() {
        return seller;
    }

    public String getSeller_UUID() {
        return sellerUuid;
    }

    public OfflinePlayer getBuyer() {
        return buyer;
    }

    public String getBuyer_UUID() {
        return buyerUuid;
    }

    public double getPrice() {
        return price;
    }
}
