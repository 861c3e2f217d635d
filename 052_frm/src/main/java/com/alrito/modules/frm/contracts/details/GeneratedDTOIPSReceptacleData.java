/*
 * Describes one receptacle on top of DTODetailLineWithAdditional: its id, dispatch id and seal
 * number, origin country and mail subclass references, a mail item count, two weights and a weight
 * difference. Each property is a plain getter/setter pair that JAXB binds under PROPERTY access,
 * with no checks or defaults.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSReceptacleData extends DTODetailLineWithAdditional implements Serializable {
    private BigDecimal receptaclesActualWeight;
    /**
     * The item count is a BigDecimal rather than an integer type, so fractional or negative values
     * are stored as given.
     */
    private BigDecimal receptaclesMailItemsNo;
    private BigDecimal receptaclesWeightIPS;
    /**
     * weightDiff is stored as set and is not computed from receptaclesActualWeight and
     * receptaclesWeightIPS. Changing either weight leaves it unchanged until a caller sets it
     * again.
     */
    private BigDecimal weightDiff;
    private EntityReferenceData mailSubclassId;
    private EntityReferenceData originCountry;
    private String dispatchId;
    private String receptaclesId;
    private String sealNo;

    public BigDecimal getReceptaclesActualWeight() {
        return receptaclesActualWeight;
    }

    public BigDecimal getReceptaclesMailItemsNo() {
        return receptaclesMailItemsNo;
    }

    public BigDecimal getReceptaclesWeightIPS() {
        return receptaclesWeightIPS;
    }

    public BigDecimal getWeightDiff() {
        return weightDiff;
    }

    public EntityReferenceData getMailSubclassId() {
        return mailSubclassId;
    }

    public EntityReferenceData getOriginCountry() {
        return originCountry;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public String getReceptaclesId() {
        return receptaclesId;
    }

    public String getSealNo() {
        return sealNo;
    }

    /**
     * Setters appear in alphabetical order of property, not beside their getters; each one assigns
     * only its own field.
     */
    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setMailSubclassId(EntityReferenceData mailSubclassId) {
        this.mailSubclassId = mailSubclassId;
    }

    public void setOriginCountry(EntityReferenceData originCountry) {
        this.originCountry = originCountry;
    }

    public void setReceptaclesActualWeight(BigDecimal receptaclesActualWeight) {
        this.receptaclesActualWeight = receptaclesActualWeight;
    }

    public void setReceptaclesId(String receptaclesId) {
        this.receptaclesId = receptaclesId;
    }

    public void setReceptaclesMailItemsNo(BigDecimal receptaclesMailItemsNo) {
        this.receptaclesMailItemsNo = receptaclesMailItemsNo;
    }

    public void setReceptaclesWeightIPS(BigDecimal receptaclesWeightIPS) {
        this.receptaclesWeightIPS = receptaclesWeightIPS;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public void setWeightDiff(BigDecimal weightDiff) {
        this.weightDiff = weightDiff;
    }

}
