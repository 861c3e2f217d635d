/*
 * Extends DTOAbstractIPSMailItemLine with receiver contact details, a receiver response,
 * non-delivery reason and measure references, and its own storage for location. All members are
 * plain accessors that JAXB binds as properties.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSPostalParcelsSortLine extends DTOAbstractIPSMailItemLine implements Serializable {
    private DTOContactInfo receiverContactNo;
    private EntityReferenceData location;
    /**
     * Reason and measure are independent references; setting one neither requires nor clears the
     * other.
     */
    private EntityReferenceData nonDeliveryMeasure;
    private EntityReferenceData nonDeliveryReason;
    private String receiverResponse;

    public DTOContactInfo getReceiverContactNo() {
        return receiverContactNo;
    }

    /**
     * Overrides the parent's getLocation, so reading location through this type returns this
     * class's field, whatever the parent implementation stores.
     */
    @Override
    public EntityReferenceData getLocation() {
        return location;
    }

    public EntityReferenceData getNonDeliveryMeasure() {
        return nonDeliveryMeasure;
    }

    public EntityReferenceData getNonDeliveryReason() {
        return nonDeliveryReason;
    }

    public String getReceiverResponse() {
        return receiverResponse;
    }

    /**
     * Writes only this class's field and does not call super, so the value set here is not passed
     * on to the parent's setLocation.
     */
    @Override
    public void setLocation(EntityReferenceData location) {
        this.location = location;
    }

    public void setNonDeliveryMeasure(EntityReferenceData nonDeliveryMeasure) {
        this.nonDeliveryMeasure = nonDeliveryMeasure;
    }

    public void setNonDeliveryReason(EntityReferenceData nonDeliveryReason) {
        this.nonDeliveryReason = nonDeliveryReason;
    }

    public void setReceiverContactNo(DTOContactInfo receiverContactNo) {
        this.receiverContactNo = receiverContactNo;
    }

    public void setReceiverResponse(String receiverResponse) {
        this.receiverResponse = receiverResponse;
    }

}
