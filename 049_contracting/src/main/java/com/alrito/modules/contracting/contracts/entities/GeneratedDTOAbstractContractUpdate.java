/*
 * Carries a contract's editable properties as a mutable bean: five attachment slots, contracting,
 * start and end dates, a second end date updatedEndIn, a customer reference and an editType
 * string, each with a plain getter and setter. Nothing here compares updatedEndIn with endIn or
 * interprets editType, so any consistency rule is left to the caller. Subclasses add these to what
 * DocumentFileDTO supplies.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds these properties through the accessor pairs. With no serialVersionUID declared, any
 * change to the members alters the derived serialization id.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
abstract public class GeneratedDTOAbstractContractUpdate  extends DocumentFileDTO implements java.io.Serializable   {


    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

    
    private java.util.Date contractingDate;

    
    private java.util.Date endIn;

    
    private java.util.Date startIn;

    
    /**
     * Kept separate from endIn: setting either never changes the other, so the two values travel
     * independently.
     */
    private java.util.Date updatedEndIn;

    
    private com.alrito.common.flatobjects.EntityReferenceData customer;

    
    /**
     * A free string with no check against a set of allowed values, so null, empty and unknown
     * values are all stored.
     */
    private java.lang.String editType;

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
        return attachment1;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
        return attachment2;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
        return attachment3;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
        return attachment4;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
        return attachment5;
    }



    public java.util.Date getContractingDate() {
        return contractingDate;
    }



    public java.util.Date getEndIn() {
        return endIn;
    }



    public java.util.Date getStartIn() {
        return startIn;
    }



    /**
     * Returns the stored Date itself, so mutating the returned object changes this DTO.
     */
    public java.util.Date getUpdatedEndIn() {
        return updatedEndIn;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
        return customer;
    }



    public java.lang.String getEditType() {
        return editType;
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



    public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
        this.attachment5 = attachment5;
    }



    public void setContractingDate(java.util.Date contractingDate) {
        this.contractingDate = contractingDate;
    }



    public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
        this.customer = customer;
    }



    public void setEditType(java.lang.String editType) {
        this.editType = editType;
    }



    public void setEndIn(java.util.Date endIn) {
        this.endIn = endIn;
    }



    public void setStartIn(java.util.Date startIn) {
        this.startIn = startIn;
    }



    /**
     * Stores the caller's Date reference and does not check that it falls after startIn or endIn.
     */
    public void setUpdatedEndIn(java.util.Date updatedEndIn) {
        this.updatedEndIn = updatedEndIn;
    }



}
