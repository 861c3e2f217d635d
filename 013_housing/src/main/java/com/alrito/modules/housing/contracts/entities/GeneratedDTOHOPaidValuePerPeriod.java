/*
 * Groups per-period paid-value lines under one master file, together with a currency reference and
 * the party paid to. The currency and paid-to party are single header references, while the
 * amounts live in the detail list; JAXB binds all three through their accessor pairs.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.housing.contracts.details.DTOHOPaidValuePerPeriodLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOPaidValuePerPeriod extends MasterFileDTO implements Serializable {

    /**
     * Sets nothing: currency and paidToParty start null and details starts empty.
     */
    public GeneratedDTOHOPaidValuePerPeriod() {

    }

    private EntityReferenceData currency;
    private EntityReferenceData paidToParty;
    /**
     * Non-null after construction unless setDetails(null) is called; getDetails returns this same
     * list instance, so adding to it changes the DTO directly.
     */
    private List<DTOHOPaidValuePerPeriodLine> details = new ArrayList<>();

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public EntityReferenceData getPaidToParty() {
        return paidToParty;
    }

    public List<DTOHOPaidValuePerPeriodLine> getDetails() {
        return details;
    }

    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }


    public void setDetails(List<DTOHOPaidValuePerPeriodLine> details) {
        this.details = details;
    }

    public void setPaidToParty(EntityReferenceData paidToParty) {
        this.paidToParty = paidToParty;
    }

}
