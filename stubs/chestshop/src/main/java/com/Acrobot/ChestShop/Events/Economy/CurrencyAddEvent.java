// Stand-in for the ChestShop plug-in's API (not served): only the members this project calls.
package com.Acrobot.ChestShop.Events.Economy;

import java.math.BigDecimal;
import java.util.UUID;

import org.bukkit.event.Event;

public class CurrencyAddEvent extends Event {
    private final BigDecimal amount;
    private final UUID target;

    public CurrencyAddEvent(BigDecimal amount, UUID target) {
        this.amount = amount;
        this.target = target;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public UUID getTarget() {
        return target;
    }
}
