/*
 * Job order line that serves the barcode-line contract from its own code, operation, sales order
 * and quantities, and can turn itself into a suggestion item for pick lists. Unlike delivery and
 * damage lines, the barcode is not stored and operation updates go into the line's existing
 * operation value object. Line type, sales type and term remarks are empty strings rather than
 * null.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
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
public class DTOJOJobOrderLine extends GeneratedDTOJOJobOrderLine implements Serializable, IDTOHasBarcodeLine {


    /**
     * Needs getOperation() and its inner operation reference to be non-null. Both name variants
     * get " - " and the thick text appended when that text is non-empty, e.g. name1 "Cut" with
     * thick text "6mm" becomes "Cut - 6mm".
     */
    public SuggestionProvidedItem toSuggestionItem() {
        String code = this.getLineCode();
        String name1 = this.getOperation().getOperation().getName1();
        String name2 = this.getOperation().getOperation().getName2();
        if (ObjectChecker.isNotEmptyOrNull(this.getOperation().getThickText())) {
            name1 += " - " + this.getOperation().getThickText();
            name2 += " - " + this.getOperation().getThickText();
        }
        return new SuggestionProvidedItem(code, name1, name2);
    }

    /**
     * Left empty, so the line code is never overwritten from a barcode here.
     */
    @Override
    public void updateLineBarcode(String barcode) {


    }

    @Override
    public String fetchLineCode() {
        return getLineCode();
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
     * Unlike delivery lines, this returns the line's own sales order reference.
     */
    @Override
    public EntityReferenceData fetchSalesOrder() {
        return getSalesOrder();
    }

    @Override
    public String fetchSpecificCode() {
        return getSpecificCode();
    }

    /**
     * Returns the live operation value object, not a copy made here.
     */
    @Override
    public DTOOperationValueObject fetchOperation() {
        return getOperation();
    }

    /**
     * Measure quantity is left as stored; no reset to one happens for job order lines.
     */
    @Override
    public void updateMeasureQty() {

    }

    @Override
    public void updateJobOrder(EntityReferenceData fromDoc) {

    }

    /**
     * Empty string rather than null, so string operations on the result need no null check.
     */
    @Override
    public String fetchLineType() {
        return "";
    }

    @Override
    public String fetchJoSalesType() {
        return "";
    }

    @Override
    public String fetchTermRemarks() {
        return "";
    }

    /**
     * Always zero, whatever the stored quantities.
     */
    @Override
    public java.math.BigDecimal fetchDeliveredQuantity() {
        return java.math.BigDecimal.ZERO;
    }

    /**
     * Mutates the existing operation value object in place; throws if getOperation() is null.
     */
    @Override
    public void updateOperation(EntityReferenceData operation) {
        this.getOperation().setOperation(operation);
    }

    /**
     * No operation count to refresh; the call has no effect.
     */
    @Override
    public void updateOperationsNumber() {

    }
}
