/*
 * Adds an actual weight, a weight difference, an origin country reference and a dispatch id to
 * what DTOAbstractIPSReceptaclesLine provides, each as a plain getter/setter pair bound by JAXB.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSReceptaclesReceiptLine extends DTOAbstractIPSReceptaclesLine implements Serializable {
    private BigDecimal receptaclesActualWeight;
    /**
     * weightDiff is only ever assigned by its setter; no member here computes it from
     * receptaclesActualWeight or any other value.
     */
    private BigDecimal weightDiff;
    private EntityReferenceData originCountry;
    private String dispatchId;

    public BigDecimal getReceptaclesActualWeight() {
        return receptaclesActualWeight;
    }

    public BigDecimal getWeightDiff() {
        return weightDiff;
    }

    public EntityReferenceData getOriginCountry() {
        return originCountry;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    /**
     * Setters are ordered alphabetically, and each one changes only its own field and accepts
     * null.
     */
    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setOriginCountry(EntityReferenceData originCountry) {
        this.originCountry = originCountry;
    }

    public void setReceptaclesActualWeight(BigDecimal receptaclesActualWeight) {
        this.receptaclesActualWeight = receptaclesActualWeight;
    }

    public void setWeightDiff(BigDecimal weightDiff) {
        this.weightDiff = weightDiff;
    }

}
