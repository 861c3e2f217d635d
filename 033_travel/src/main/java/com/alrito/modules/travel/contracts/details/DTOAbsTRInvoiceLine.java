/*
 * Abstract travel invoice line that meets the shared invoicing line contract by mapping its
 * quantity methods onto the inherited quantity property and returning fixed answers for the other
 * members.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRInvoiceLine extends GeneratedDTOAbsTRInvoiceLine implements Serializable,IDTOInvoiceLine {
    /**
     * Reads and updates go through the same quantity property, so a value given to updateQtyVal is
     * what unitQuantity returns next.
     */
    @Override
    public BigDecimal unitQuantity() {
        return getQuantity();
    }

    @Override
    public EntityReferenceData subjectedMF() {
        return null;
    }

    /**
     * Always false, so no travel invoice line reports itself as free through this contract.
     */
    @Override
    public Boolean isFreeLine() {
        return false;
    }

    @Override
    public void updateQtyVal(BigDecimal qty) {
        setQuantity(qty);
    }

    @Override
    public void setPrimQtyUom(EntityReferenceData uom) {

    }

    @Override
    public String subjectDFCode() {
        return null;
    }

    @Override
    public String calcMasterRowId() {
        return null;
    }
}
