/*
 * Extends DTOAbsTourAccommodationLine with check-in and check-out dates and a hotelPurchaseOrder
 * reference, all three reached through getter and setter pairs so JAXB property access maps each
 * to an XML element.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourAccommodationLine extends DTOAbsTourAccommodationLine implements Serializable {

    /**
     * Both dates start null and are set independently; nothing in this class orders checkIn before
     * checkOut.
     */
    private Date checkIn;
    private Date checkOut;

    public Date getCheckIn() {
        return this.checkIn;
    }

    public Date getCheckOut() {
        return this.checkOut;
    }

    private EntityReferenceData hotelPurchaseOrder;

    public EntityReferenceData getHotelPurchaseOrder() {
        return hotelPurchaseOrder;
    }

    public void setCheckIn(Date checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(Date checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * Whatever the parameter is called, its value lands in hotelPurchaseOrder, so this setter
     * pairs with getHotelPurchaseOrder to form one XML property.
     */
    public void setHotelPurchaseOrder(EntityReferenceData hotelPurchasePricePolicy) {
        this.hotelPurchaseOrder = hotelPurchasePricePolicy;
    }
}
