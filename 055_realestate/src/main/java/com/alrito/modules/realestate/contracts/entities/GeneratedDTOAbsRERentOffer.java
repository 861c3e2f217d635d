/*
 * Adds to DTOAbsRERentContract a rent contract reference and a reservation status string. Each has
 * a plain getter and setter that JAXB uses under PROPERTY access, and neither setter validates, so
 * the status accepts any string, including null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRERentOffer extends DTOAbsRERentContract implements Serializable {

    private EntityReferenceData rentContract;
    private String reservationStatus;

    public EntityReferenceData getRentContract() {
        return rentContract;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setRentContract(EntityReferenceData rentContract) {
        this.rentContract = rentContract;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

}
