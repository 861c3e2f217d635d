// Stand-in for the ChestShop plug-in's API (not served): only the members this project calls.
package com.Acrobot.ChestShop.Events;

import java.math.BigDecimal;

import com.Acrobot.ChestShop.Database.Account;
import org.bukkit.event.CancellableEvent;

/** A shop sale: a client buys from or sells to the shop of the owner's account. */
public class TransactionEvent extends CancellableEvent {
    public enum TransactionType {
        BUY, SELL
    }

    private final TransactionType type;
    private final Account ownerAccount;
    private final BigDecimal exactPrice;

    public TransactionEvent(TransactionType type, Account ownerAccount, BigDecimal exactPrice) {
        this.type = type;
        this.ownerAccount = ownerAccount;
        this.exactPrice = exactPrice;
    }

    public TransactionType getTransactionType() {
        return type;
    }

    public Account getOwnerAccount() {
        return ownerAccount;
    }

    public BigDecimal getExactPrice() {
        return exactPrice;
    }
}
