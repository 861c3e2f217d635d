package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public class DTOMoney {
    private DTOTransactionMoney amount;
    private EntityReferenceData currency;

    public DTOTransactionMoney getAmount() {
        return amount;
    }

    public void setAmount(DTOTransactionMoney amount) {
        this.amount = amount;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }
}
