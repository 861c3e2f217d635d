/*
 * Adds a list of shipment-sending lines to the shared shipping-document DTO; JAXB binds it through
 * getDetails and setDetails.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.modules.housing.contracts.details.DTOHOShipmentSendingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOShipmentSending extends DTOAbsShippingDocument implements Serializable {
    public GeneratedDTOHOShipmentSending() {

    }

    /**
     * Begins as an empty ArrayList; setDetails stores the given list itself, so a null argument
     * makes getDetails return null.
     */
    private List<DTOHOShipmentSendingLine> details = new ArrayList<>();

    public List<DTOHOShipmentSendingLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOHOShipmentSendingLine> details) {
        this.details = details;
    }

}
