/*
 * Holds the inputs of a sales price request: a value date, three EntityReferenceData references
 * and a priceListType string. Each getter returns its field and each setter overwrites it; no
 * field is required or validated here, so any of them may be null when the request is read.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesPriceRequest implements Serializable {

    /**
     * Kept by reference: the setter stores the caller's Date instance and the getter returns that
     * same instance, so mutating it afterwards changes the request.
     */
    private java.util.Date valueDate;

    private com.alrito.common.flatobjects.EntityReferenceData contractCategory;
    private com.alrito.common.flatobjects.EntityReferenceData estate;
    private com.alrito.common.flatobjects.EntityReferenceData salesPaymentMethod;
    private java.lang.String priceListType;

    public GeneratedDTORESalesPriceRequest() {
    }


    public java.util.Date getValueDate() {
        return this.valueDate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getContractCategory() {
        return this.contractCategory;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getEstate() {
        return this.estate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getSalesPaymentMethod() {
        return this.salesPaymentMethod;
    }

    public java.lang.String getPriceListType() {
        return this.priceListType;
    }

    public void setContractCategory(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.contractCategory = reference;
    }

    public void setEstate(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.estate = reference;
    }

    /**
     * Stores the string as given; nothing here checks it against known price list types.
     */
    public void setPriceListType(java.lang.String value) {
        this.priceListType = value;
    }

    public void setSalesPaymentMethod(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.salesPaymentMethod = reference;
    }

    public void setValueDate(java.util.Date value) {
        this.valueDate = value;
    }


}
