/*
 * Represents a transfer document between operation orders: source and target order references, a
 * status change from fromStatus to toStatus, a fromDate/toDate pair, a target location, a list of
 * transfer lines and five attachment slots. The line list starts empty and getDetails returns it
 * live, so callers fill it in place. JAXB binds all values through getter and setter pairs. No
 * method checks that the from and to sides differ or that the dates are in order.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOTransfer extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
    /**
     * fromOperationOrder and toOperationOrder may reference the same order, because nothing here
     * compares them.
     */
    private com.alrito.common.flatobjects.EntityReferenceData fromOperationOrder;
    private com.alrito.common.flatobjects.EntityReferenceData toOperationOrder;
    /**
     * The status the transfer moves to, paired with fromStatus. The two are set separately and
     * never checked against each other.
     */
    private com.alrito.common.flatobjects.EntityReferenceData toStatus;
    /**
     * fromDate and toDate are mutable Date objects stored by reference. A toDate earlier than
     * fromDate is accepted without complaint.
     */
    private java.util.Date            fromDate;
    private java.util.Date            toDate;
    private com.alrito.common.flatobjects.EntityReferenceData fromStatus;
    /**
     * An empty ArrayList at construction, so getDetails stays non-null until setDetails is given
     * null.
     */
    private List<com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLine> details = new ArrayList<>();
    /**
     * Only a destination location is held; there is no matching source location field in this
     * class.
     */
    private com.alrito.common.flatobjects.EntityReferenceData toLocation;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
    /**
     * A fifth attachment slot alongside the numbered ones. Each slot is independent and stays null
     * when unused.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment;

    public com.alrito.common.flatobjects.EntityReferenceData getFromOperationOrder() {
        return this.fromOperationOrder;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getToOperationOrder() {
        return this.toOperationOrder;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getToStatus() {
        return this.toStatus;
    }

    /**
     * Hands out the internal list itself, so any change the caller makes to it is a change to this
     * transfer.
     */
    public List<com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLine> getDetails() {
        return this.details;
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

    public com.alrito.common.flatobjects.EntityReferenceData getToLocation() {
        return this.toLocation;
    }

    public java.util.Date getFromDate() {
        return this.fromDate;
    }

    public java.util.Date getToDate() {
        return this.toDate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getFromStatus() {
        return this.fromStatus;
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

    public void setDetails(List<com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLine> details) {
        this.details = details;
    }

    /**
     * Stores the given Date without copying it, so mutating that Date afterwards also changes this
     * DTO's fromDate.
     */
    public void setFromDate(java.util.Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromOperationOrder(com.alrito.common.flatobjects.EntityReferenceData fromOperationOrder) {
        this.fromOperationOrder = fromOperationOrder;
    }

    public void setFromStatus(com.alrito.common.flatobjects.EntityReferenceData fromStatus) {
        this.fromStatus = fromStatus;
    }

    public void setToDate(java.util.Date toDate) {
        this.toDate = toDate;
    }

    public void setToLocation(com.alrito.common.flatobjects.EntityReferenceData toLocation) {
        this.toLocation = toLocation;
    }

    public void setToOperationOrder(com.alrito.common.flatobjects.EntityReferenceData toOperationOrder) {
        this.toOperationOrder = toOperationOrder;
    }

    public void setToStatus(com.alrito.common.flatobjects.EntityReferenceData toStatus) {
        this.toStatus = toStatus;
    }
}
