/*
 * Holds a container master-file record as a mutable bean with two references for size and type,
 * six Date slots and five large-data attachments, each reached through a plain getter and setter
 * pair. Under property access, JAXB reads and writes these values through the accessors rather
 * than the fields, so a field with no getter/setter pair would not be bound to XML. No method
 * validates or relates its values: anything set, including null, is returned unchanged by the
 * matching getter.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * With no name given, the root element name comes from JAXB's default naming of the class. The
 * class is abstract, so it is instantiated only through a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMContainer extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
    /**
     * Size is held as an EntityReferenceData pointing at another record rather than as an embedded
     * DTO, and it stays null until set.
     */
    private com.alrito.common.flatobjects.EntityReferenceData containerSize;
    private com.alrito.common.flatobjects.EntityReferenceData containerType;
    /**
     * The three dateTime fields and the three t fields are six independent Date values. Nothing
     * here orders them or ties a t field to its dateTime counterpart.
     */
    private java.util.Date            dateTime1;
    private java.util.Date            dateTime2;
    private java.util.Date            dateTime3;
    private java.util.Date            t1;
    private java.util.Date            t2;
    private java.util.Date            t3;
    /**
     * Attachments 1 to 5 are separate slots with no ordering rule. An empty slot stays null, and a
     * later slot may be filled while an earlier one is empty.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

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

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
        return this.attachment5;
    }

    public java.util.Date getDateTime1() {
        return this.dateTime1;
    }

    public java.util.Date getDateTime2() {
        return this.dateTime2;
    }

    public java.util.Date getDateTime3() {
        return this.dateTime3;
    }

    public java.util.Date getT1() {
        return this.t1;
    }

    public java.util.Date getT2() {
        return this.t2;
    }

    public java.util.Date getT3() {
        return this.t3;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getContainerSize() {
        return this.containerSize;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getContainerType() {
        return this.containerType;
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

    public void setContainerSize(com.alrito.common.flatobjects.EntityReferenceData containerSize) {
        this.containerSize = containerSize;
    }

    public void setContainerType(com.alrito.common.flatobjects.EntityReferenceData containerType) {
        this.containerType = containerType;
    }

    /**
     * Stores the caller's Date object without copying it, so a later setTime on that same Date
     * also changes this DTO's value.
     */
    public void setDateTime1(java.util.Date dateTime1) {
        this.dateTime1 = dateTime1;
    }

    public void setDateTime2(java.util.Date dateTime2) {
        this.dateTime2 = dateTime2;
    }

    public void setDateTime3(java.util.Date dateTime3) {
        this.dateTime3 = dateTime3;
    }

    public void setT1(java.util.Date t1) {
        this.t1 = t1;
    }

    public void setT2(java.util.Date t2) {
        this.t2 = t2;
    }

    public void setT3(java.util.Date t3) {
        this.t3 = t3;
    }
}
