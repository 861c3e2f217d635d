/*
 * Describes a line that can be priced through an item, an id and a price setter. Only fetchItem,
 * fetchId and setPrice must be implemented, and the other four fetch methods return null by
 * default, so callers must handle null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import java.math.BigDecimal;

public interface IDTOMnPriceLine {

    public default BigDecimal fetchQuantity() {
        return null;
    }

    public EntityReferenceData fetchItem();

    public default DTOInvoiceLineMoney fetchPrice() {
        return null;
    }

    public default String fetchItemId() {
        return null;
    }

    public String fetchId();

    public void setPrice(DTOInvoiceLineMoney price);

    public default BigDecimal fetchRemainingQuantity() {
        return null;
    }
}
