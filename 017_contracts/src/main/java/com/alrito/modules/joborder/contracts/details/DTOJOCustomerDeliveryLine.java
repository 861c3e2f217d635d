/*
 * Customer delivery line that plugs its own fields into the barcode-line contract: the barcode
 * lands in joLineCode, several quantities and texts pass through from generated getters, and sales
 * order, operation and delivered quantity have fixed answers.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeLine;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
/**
 * Represents a Detail Line of the document
 */
public class DTOJOCustomerDeliveryLine extends GeneratedDTOJOCustomerDeliveryLine implements Serializable, IDTOHasBarcodeLine {
    /**
     * Stores the barcode as the job-order line code, so the next fetchLineCode returns it.
     */
    @Override
    public void updateLineBarcode(String barcode) {
        this.setJoLineCode(barcode);
    }

    @Override
    public String fetchLineCode() {
        return getJoLineCode();
    }

    @Override
    public BigDecimal fetchAreaWithQty() {
        return getAreaWithQty();
    }

    @Override
    public BigDecimal fetchAccountingQty() {
        return getAccountingQty();
    }

    /**
     * This line carries no sales order reference, so callers must handle null.
     */
    @Override
    public EntityReferenceData fetchSalesOrder() {
        return null;
    }

    @Override
    public String fetchSpecificCode() {
        return getSpecificCode();
    }

    /**
     * No operation value object is attached to a delivery line; null is returned.
     */
    @Override
    public DTOOperationValueObject fetchOperation() {
        return null;
    }

    /**
     * Calls updateNulls before forcing measure quantity to one; getQuantity must be non-null or
     * this throws.
     */
    @Override
    public void updateMeasureQty() {
        getQuantity().updateNulls();
        getQuantity().setMeasureQty(BigDecimal.ONE);
    }

    /**
     * Deliberately does nothing; the line keeps whatever job-order data it already has.
     */
    @Override
    public void updateJobOrder(EntityReferenceData fromDoc) {

    }

    @Override
    public String fetchLineType() {
        return getLineType();
    }

    @Override
    public String fetchJoSalesType() {
        return getJoSalesType();
    }

    @Override
    public String fetchTermRemarks() {
        return getTermRemarks();
    }


    /**
     * Always zero, independent of the line's quantity fields.
     */
    @Override
    public java.math.BigDecimal fetchDeliveredQuantity() {
        return java.math.BigDecimal.ZERO;
    }

    /**
     * Operation changes are ignored because the line holds no operation.
     */
    @Override
    public void updateOperation(EntityReferenceData operation) {

    }

    /**
     * No operation count is kept on this line, so there is nothing to refresh.
     */
    @Override
    public void updateOperationsNumber() {

    }
}
