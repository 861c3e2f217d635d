/*
 * Represents a receipt document for an operation order. It holds a reference to the order, a
 * capacity figure, location section, class and type references, two mutable line lists (receipt
 * lines and dimension lines) and five large-data attachment slots. Both lists are created empty
 * when the instance is built, so a fresh receipt can be filled line by line through the getters.
 * JAXB reads and writes every value through its getter and setter pair, and no method validates or
 * combines values.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOReceipt extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
    /**
     * Reference to the operation order this receipt is recorded against; null until set.
     */
    private com.alrito.common.flatobjects.EntityReferenceData operationOrder;
    /**
     * A single capacity figure for the receipt. Nothing here sums it from the detail or dimension
     * lines or checks it against them.
     */
    private java.math.BigDecimal            capacity;
    /**
     * Initialised to an empty ArrayList so getDetails returns a usable list on a new instance.
     * Calling setDetails with null removes that guarantee.
     */
    private List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptLine> details = new ArrayList<>();
    private com.alrito.common.flatobjects.EntityReferenceData locationSection;
    private com.alrito.common.flatobjects.EntityReferenceData locationClass;
    /**
     * Dimension lines live in their own list, separate from details. No link or matching count is
     * enforced between the two lists.
     */
    private List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptDimensionsLine> dimensionsLines = new ArrayList<>();
    private com.alrito.common.flatobjects.EntityReferenceData locationType;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
    /**
     * The un-numbered attachment sits beside attachment1 to attachment4 as a fifth independent
     * slot. No slot falls back to another when it is null.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment;

    public java.math.BigDecimal getCapacity() {
        return this.capacity;
    }

    /**
     * Returns the live list, not a copy, so adding or removing lines on the result changes this
     * receipt directly.
     */
    public List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptLine> getDetails() {
        return this.details;
    }

    public List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptDimensionsLine> getDimensionsLines() {
        return this.dimensionsLines;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
        return this.attachment;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
        return this.attachment1;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
        return this.attachment2;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
        return this.attachment3;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
        return this.attachment4;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getLocationClass() {
        return this.locationClass;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getLocationSection() {
        return this.locationSection;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getLocationType() {
        return this.locationType;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getOperationOrder() {
        return this.operationOrder;
    }

    public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }

    public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
        this.attachment2 = attachment2;
    }

    public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
        this.attachment3 = attachment3;
    }

    public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
        this.attachment4 = attachment4;
    }

    public void setCapacity(java.math.BigDecimal capacity) {
        this.capacity = capacity;
    }

    /**
     * Keeps the passed list reference, so the caller and this DTO then share one list object.
     */
    public void setDetails(List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptLine> details) {
        this.details = details;
    }

    public void setDimensionsLines(List<com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptDimensionsLine> dimensionsLines) {
        this.dimensionsLines = dimensionsLines;
    }

    public void setLocationClass(com.alrito.common.flatobjects.EntityReferenceData locationClass) {
        this.locationClass = locationClass;
    }

    public void setLocationSection(com.alrito.common.flatobjects.EntityReferenceData locationSection) {
        this.locationSection = locationSection;
    }

    public void setLocationType(com.alrito.common.flatobjects.EntityReferenceData locationType) {
        this.locationType = locationType;
    }

    public void setOperationOrder(com.alrito.common.flatobjects.EntityReferenceData operationOrder) {
        this.operationOrder = operationOrder;
    }
}
