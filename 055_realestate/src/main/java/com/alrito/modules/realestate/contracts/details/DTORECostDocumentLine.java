/*
 * Lets a cost document line serve as an invoice line, with quantity read and written through the
 * generated quantity property.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECostDocumentLine extends GeneratedDTORECostDocumentLine
        implements Serializable, IDTOInvoiceLine {

    public BigDecimal unitQuantity() {
        return getQuantity();
    }

    /**
     * The unit of measure argument is not stored.
     */
    public void setPrimQtyUom(EntityReferenceData primQtyUom) {

    }

    /**
     * Always FALSE, so no cost document line is treated as free.
     */
    public Boolean isFreeLine() {
        return Boolean.FALSE;
    }

    /**
     * Always null: no master row id is derived.
     */
    public String calcMasterRowId() {
        return null;
    }

    /**
     * Writes the quantity that unitQuantity reads back.
     */
    public void updateQtyVal(BigDecimal qty) {
        setQuantity(qty);
    }
}
