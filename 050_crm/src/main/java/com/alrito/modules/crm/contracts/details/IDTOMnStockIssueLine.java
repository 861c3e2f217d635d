/*
 * Gives a common view of a stock-issue line: implementers must supply item, quantity, machine and
 * unit, while item dimensions default to null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOItemSpecificDimensions;

import java.math.BigDecimal;

public interface IDTOMnStockIssueLine {
    EntityReferenceData fetchItem();

    BigDecimal fetchQuantity();

    EntityReferenceData fetchMachine();

    EntityReferenceData fetchUom();

    default IDTOItemSpecificDimensions fetchItemDimensions() {
        return null;
    }
}
