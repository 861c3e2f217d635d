/*
 * Records a transfer of an item from one owner to another as a document, adding the price and a
 * ledger transaction request id to what DocumentFileDTO carries. Each field is a plain reference
 * set and read through its accessor pair, which XML binding uses under property access. No
 * accessor checks or relates the values, so fromOwner and toOwner may be equal or null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREOwnerShipTransfer extends DocumentFileDTO implements Serializable {

    private EntityReferenceData toOwner;
    private EntityReferenceData fromOwner;
    /**
     * Null until setTransferedItem is called, like every field in this class, since none has an
     * initial value.
     */
    private EntityReferenceData transferedItem;
    private DTOMoney price;
    /**
     * Kept as a plain String with no format check in either accessor.
     */
    private String ledgerTransReqId;

    ////// GETTERS //////
    public DTOMoney getPrice() {
        return price;
    }

    public EntityReferenceData getFromOwner() {
        return fromOwner;
    }

    public EntityReferenceData getToOwner() {
        return toOwner;
    }

    public EntityReferenceData getTransferedItem() {
        return transferedItem;
    }

    public String getLedgerTransReqId() {
        return ledgerTransReqId;
    }

    ////// SETTERS //////

    public void setFromOwner(EntityReferenceData fromOwner) {
        this.fromOwner = fromOwner;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setPrice(DTOMoney price) {
        this.price = price;
    }

    public void setToOwner(EntityReferenceData toOwner) {
        this.toOwner = toOwner;
    }

    public void setTransferedItem(EntityReferenceData transferedItem) {
        this.transferedItem = transferedItem;
    }
}
