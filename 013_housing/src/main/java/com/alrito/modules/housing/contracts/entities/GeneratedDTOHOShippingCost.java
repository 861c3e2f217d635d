/*
 * Holds shipping-cost lines under a master-file record tied to one shipping-party reference, with
 * JAXB binding both through their accessor pairs.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.housing.contracts.details.DTOHOShippingCostLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOShippingCost extends MasterFileDTO implements Serializable {

    /**
     * shippingParty starts null and details starts empty until they are set.
     */
    public GeneratedDTOHOShippingCost() {

    }

    private EntityReferenceData shippingParty;
    /**
     * getDetails exposes the live list, so callers may append lines without calling a setter;
     * setDetails replaces it with the caller's list itself, not a copy.
     */
    private List<DTOHOShippingCostLine> details = new ArrayList<>();

    public EntityReferenceData getShippingParty() {
        return shippingParty;
    }

    public List<DTOHOShippingCostLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOHOShippingCostLine> details) {
        this.details = details;
    }


    public void setShippingParty(EntityReferenceData shippingParty) {
        this.shippingParty = shippingParty;
    }

}
