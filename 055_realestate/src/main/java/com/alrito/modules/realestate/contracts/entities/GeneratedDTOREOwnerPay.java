/*
 * Holds one owner payment as a document: a reference to the owner, a money total, an attachment, a
 * ledger transaction request id and a list of detail lines, on top of what DocumentFileDTO
 * carries. XML binding uses the public getter and setter pairs rather than the fields, because
 * access is set to PROPERTY. The class is abstract, so a subclass must be instantiated.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOOwnerPayDetailLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREOwnerPay extends DocumentFileDTO implements Serializable {

    /**
     * Starts as an empty ArrayList, so getDetails returns a non-null list until setDetails is
     * given null. Nothing here keeps total in step with these lines.
     */
    private List<DTOOwnerPayDetailLine> details = new ArrayList<>();
    private EntityReferenceData owner;
    private DTOMoney total;
    private DTOLargeData attachment;
    private String ledgerTransReqId;

    ////// GETTERS //////
    public DTOLargeData getAttachment() {
        return attachment;
    }

    public DTOMoney getTotal() {
        return total;
    }

    public EntityReferenceData getOwner() {
        return owner;
    }

    public List<DTOOwnerPayDetailLine> getDetails() {
        return details;
    }


    public String getLedgerTransReqId() {
        return ledgerTransReqId;
    }

    ////// SETTERS //////

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setDetails(List<DTOOwnerPayDetailLine> details) {
        // Stores the caller's list itself, so later edits to that list show up in this payment.
        this.details = details;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setOwner(EntityReferenceData owner) {
        this.owner = owner;
    }

    public void setTotal(DTOMoney total) {
        this.total = total;
    }
}
