/*
 * Adds a receiving date and a list of received-shipment lines to the shared shipping-document DTO,
 * both bound by JAXB through their getter/setter pairs.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.modules.housing.contracts.details.DTOHOShipmentReceivingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOShipmentReceiving extends DTOAbsShippingDocument implements Serializable {
    public GeneratedDTOHOShipmentReceiving() {

    }

    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing the returned
     * Date changes this DTO.
     */
    private Date receivingDate;
    /**
     * Starts as an empty list rather than null.
     */
    private List<DTOHOShipmentReceivingLine> details = new ArrayList<>();

    public Date getReceivingDate() {
        return receivingDate;
    }

    public List<DTOHOShipmentReceivingLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOHOShipmentReceivingLine> details) {
        this.details = details;
    }


    public void setReceivingDate(Date receivingDate) {
        this.receivingDate = receivingDate;
    }

}
