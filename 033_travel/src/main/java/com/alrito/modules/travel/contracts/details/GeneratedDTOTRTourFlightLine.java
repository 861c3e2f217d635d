/*
 * Extends DTOAbsTourFlightLine with a date, a time and a flightPurchaseOrder reference, each
 * exposed as a getter and setter pair that JAXB binds as an XML property.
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
public abstract class GeneratedDTOTRTourFlightLine extends DTOAbsTourFlightLine implements Serializable {

    /**
     * Date and time are two separate java.util.Date values, each set on its own; nothing here
     * combines them into one instant.
     */
    private Date date;
    private Date time;

    public Date getDate() {
		return date;
	}

    public Date getTime() {
		return time;
	}

    private EntityReferenceData flightPurchaseOrder;

    public EntityReferenceData getFlightPurchaseOrder() {
        return flightPurchaseOrder;
    }

    public void setDate(Date date) {
		this.date = date;
	}

    /**
     * The capitalized parameter is stored as flightPurchaseOrder, matching getFlightPurchaseOrder
     * so both form one bound property.
     */
    public void setFlightPurchaseOrder(EntityReferenceData FlightPurchasePricePolicy) {
        this.flightPurchaseOrder = FlightPurchasePricePolicy;
    }

    public void setTime(Date time) {
		this.time = time;
	}
}
