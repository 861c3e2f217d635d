/*
 * Carries an edit of a purchase price list as a document DTO: the target list reference, an
 * element range from/to within an element master group, a validity window, a price list type
 * string, a markup value object and the edited detail lines. JAXB binds every value through its
 * getter and setter pair. Nothing here checks the ranges or derives one value from another.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMEditPurchasePriceList extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
    /**
     * Starts as an empty mutable ArrayList, so getEditPPLDetails returns a usable list unless
     * setEditPPLDetails has been given null. Callers can add lines straight to the returned list.
     */
    private List<com.alrito.modules.frm.contracts.details.DTOFRMEditPPriceListLine> editPPLDetails = new ArrayList<>();
    private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark markup;
    private com.alrito.common.flatobjects.EntityReferenceData elementMasterGroup;
    /**
     * fromElement and toElement are independent references, and no code here checks that they
     * bound a sensible range or belong to elementMasterGroup.
     */
    private com.alrito.common.flatobjects.EntityReferenceData fromElement;
    private com.alrito.common.flatobjects.EntityReferenceData purchasePriceList;
    private com.alrito.common.flatobjects.EntityReferenceData toElement;
    /**
     * frmValidFrom and frmValidTo are never compared, so a window whose end precedes its start is
     * accepted as is.
     */
    private java.util.Date            frmValidFrom;
    private java.util.Date            frmValidTo;
    /**
     * A free-form String, with no set of allowed values enforced by this class.
     */
    private String priceListType;

    public List<com.alrito.modules.frm.contracts.details.DTOFRMEditPPriceListLine> getEditPPLDetails() {
        return this.editPPLDetails;
    }

    public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getMarkup() {
        return this.markup;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getElementMasterGroup() {
        return this.elementMasterGroup;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getFromElement() {
        return this.fromElement;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPurchasePriceList() {
        return this.purchasePriceList;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getToElement() {
        return this.toElement;
    }

    public java.util.Date getFrmValidFrom() {
        return this.frmValidFrom;
    }

    public java.util.Date getFrmValidTo() {
        return this.frmValidTo;
    }

    public String getPriceListType() {
        return this.priceListType;
    }

    /**
     * Replaces the list reference without copying it. Later changes to the caller's list therefore
     * show up in this DTO, and passing null makes the getter return null.
     */
    public void setEditPPLDetails(List<com.alrito.modules.frm.contracts.details.DTOFRMEditPPriceListLine> editPPLDetails) {
        this.editPPLDetails = editPPLDetails;
    }

    public void setElementMasterGroup(com.alrito.common.flatobjects.EntityReferenceData elementMasterGroup) {
        this.elementMasterGroup = elementMasterGroup;
    }

    public void setFrmValidFrom(java.util.Date frmValidFrom) {
        this.frmValidFrom = frmValidFrom;
    }

    public void setFrmValidTo(java.util.Date frmValidTo) {
        this.frmValidTo = frmValidTo;
    }

    public void setFromElement(com.alrito.common.flatobjects.EntityReferenceData fromElement) {
        this.fromElement = fromElement;
    }

    public void setMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark markup) {
        this.markup = markup;
    }

    public void setPriceListType(String priceListType) {
        this.priceListType = priceListType;
    }

    public void setPurchasePriceList(com.alrito.common.flatobjects.EntityReferenceData purchasePriceList) {
        this.purchasePriceList = purchasePriceList;
    }

    public void setToElement(com.alrito.common.flatobjects.EntityReferenceData toElement) {
        this.toElement = toElement;
    }
}
