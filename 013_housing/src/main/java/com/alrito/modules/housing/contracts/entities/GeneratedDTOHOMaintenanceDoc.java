/*
 * Describes a maintenance document on top of the common document-file DTO: the unit to maintain,
 * who requested it, technician and supplier references, a cost value object with a currency
 * reference, an attachment and a list of detail lines. All state lives in private fields exposed
 * through getter/setter pairs, which JAXB binds as XML properties because of PROPERTY access. No
 * setter validates or links values, so keeping currency consistent with maintenanceCost, for
 * instance, is left to callers.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.housing.contracts.details.DTOHOMaintenanceDocLine;
import com.alrito.modules.housing.contracts.valueobjects.DTOHOMaintenancePrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOMaintenanceDoc extends DocumentFileDTO implements Serializable {

    /**
     * Leaves every reference null and details as an empty list; JAXB instantiates concrete
     * subclasses through this public constructor.
     */
    public GeneratedDTOHOMaintenanceDoc() {

    }

    private DTOHOMaintenancePrice maintenanceCost;
    private DTOLargeData attachment;
    private EntityReferenceData currency;
    private EntityReferenceData requestedFrom;
    private EntityReferenceData supplier;
    private EntityReferenceData technician;
    private EntityReferenceData unitToMaintain;
    /**
     * Initialised to an empty ArrayList so getDetails is non-null until setDetails is given null;
     * the getter hands out the live list, not a copy.
     */
    private List<DTOHOMaintenanceDocLine> details = new ArrayList<>();
    /**
     * Plain string stored as given; nothing here formats or checks it.
     */
    private String ledgerTransReqId;

    /**
     * String field separate from the supplier reference above; the two are set independently and
     * never compared here.
     */
    private String supplier1;

    public DTOHOMaintenancePrice getMaintenanceCost() {
        return maintenanceCost;
    }

    public DTOLargeData getAttachment() {
        return attachment;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public EntityReferenceData getRequestedFrom() {
        return requestedFrom;
    }

    public EntityReferenceData getSupplier() {
        return supplier;
    }

    public EntityReferenceData getTechnician() {
        return technician;
    }

    public EntityReferenceData getUnitToMaintain() {
        return unitToMaintain;
    }

    public List<DTOHOMaintenanceDocLine> getDetails() {
        return details;
    }

    public String getLedgerTransReqId() {
        return ledgerTransReqId;
    }

    public String getSupplier1() {
        return supplier1;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }


    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }


    public void setDetails(List<DTOHOMaintenanceDocLine> details) {
        this.details = details;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }


    public void setMaintenanceCost(DTOHOMaintenancePrice maintenanceCost) {
        this.maintenanceCost = maintenanceCost;
    }


    public void setRequestedFrom(EntityReferenceData requestedFrom) {
        this.requestedFrom = requestedFrom;
    }


    public void setSupplier(EntityReferenceData supplier) {
        this.supplier = supplier;
    }


    public void setSupplier1(String supplier1) {
        this.supplier1 = supplier1;
    }


    public void setTechnician(EntityReferenceData technician) {
        this.technician = technician;
    }


    public void setUnitToMaintain(EntityReferenceData unitToMaintain) {
        this.unitToMaintain = unitToMaintain;
    }

}
