/*
 * Carries the state of a reservation as a plain data object that extends DocumentFileDTO directly,
 * apart from the rent contract types. Each private field has one public getter that returns it and
 * one setter that stores the given value, with no checks or copying. JAXB reads and writes through
 * these pairs under PROPERTY access, and Java serialization writes the fields. Installment details
 * arrive as one nested DTOInstallmentInfo held by reference, and the property references from
 * project down to unit are kept as separate EntityReferenceData values.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREReservation extends DocumentFileDTO implements Serializable {

    private Boolean datesInHijri;
    /**
     * Boxed Boolean, null when unset, so unboxing it without a check throws NullPointerException;
     * it is only stored here.
     */
    private Boolean manualCoding;
    /**
     * The getter and setter share the one DTOInstallmentInfo object, so changes made through it
     * after setting show in this object.
     */
    private DTOInstallmentInfo installmentInfo;
    private DTOLargeData attachment;
    private EntityReferenceData block;
    private EntityReferenceData building;
    private EntityReferenceData buyer;
    /**
     * A lone reference; no amount field in this class is tied to it.
     */
    private EntityReferenceData currency;
    private EntityReferenceData floor;
    private EntityReferenceData land;
    private EntityReferenceData mediator;
    private EntityReferenceData owner;
    private EntityReferenceData project;
    private EntityReferenceData soldEstate;
    private EntityReferenceData square;
    private EntityReferenceData unit;
    /**
     * Free String with no allowed-value check; empty and null are both accepted.
     */
    private String status;

    public Boolean getDatesInHijri() {
        return datesInHijri;
    }

    public Boolean getManualCoding() {
        return manualCoding;
    }

    public DTOInstallmentInfo getInstallmentInfo() {
        return installmentInfo;
    }

    /**
     * Returns the held DTOLargeData itself, not a copy.
     */
    public DTOLargeData getAttachment() {
        return attachment;
    }

    public EntityReferenceData getBlock() {
        return block;
    }

    public EntityReferenceData getBuilding() {
        return building;
    }

    public EntityReferenceData getBuyer() {
        return buyer;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public EntityReferenceData getFloor() {
        return floor;
    }

    public EntityReferenceData getLand() {
        return land;
    }

    public EntityReferenceData getMediator() {
        return mediator;
    }

    public EntityReferenceData getOwner() {
        return owner;
    }

    public EntityReferenceData getProject() {
        return project;
    }

    public EntityReferenceData getSoldEstate() {
        return soldEstate;
    }

    public EntityReferenceData getSquare() {
        return square;
    }

    public EntityReferenceData getUnit() {
        return unit;
    }

    public String getStatus() {
        return status;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setBlock(EntityReferenceData block) {
        this.block = block;
    }

    public void setBuilding(EntityReferenceData building) {
        this.building = building;
    }

    public void setBuyer(EntityReferenceData buyer) {
        this.buyer = buyer;
    }

    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }

    /**
     * Only stores the flag; nothing in this class converts or reads dates by it.
     */
    public void setDatesInHijri(Boolean datesInHijri) {
        this.datesInHijri = datesInHijri;
    }

    public void setFloor(EntityReferenceData floor) {
        this.floor = floor;
    }

    public void setInstallmentInfo(DTOInstallmentInfo installmentInfo) {
        this.installmentInfo = installmentInfo;
    }

    public void setLand(EntityReferenceData land) {
        this.land = land;
    }

    public void setManualCoding(Boolean manualCoding) {
        this.manualCoding = manualCoding;
    }

    public void setMediator(EntityReferenceData mediator) {
        this.mediator = mediator;
    }

    public void setOwner(EntityReferenceData owner) {
        this.owner = owner;
    }

    public void setProject(EntityReferenceData project) {
        this.project = project;
    }

    /**
     * soldEstate, unit, floor, building and the other references are stored independently; no
     * setter checks that they agree.
     */
    public void setSoldEstate(EntityReferenceData soldEstate) {
        this.soldEstate = soldEstate;
    }

    public void setSquare(EntityReferenceData square) {
        this.square = square;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like the other setters, it stores the reference without validation, null included.
     */
    public void setUnit(EntityReferenceData unit) {
        this.unit = unit;
    }

}
