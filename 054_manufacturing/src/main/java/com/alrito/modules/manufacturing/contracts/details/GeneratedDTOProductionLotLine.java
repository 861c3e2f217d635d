/*
 * Adds a lot amount and two lot strings to DTODetailLineWithAdditional as JAXB-bound getter and
 * setter pairs with no logic. All three values start null.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionLotLine extends DTODetailLineWithAdditional implements Serializable {
    /**
     * lotAmount is a BigDecimal, so 5.0 and 5.00 are unequal under equals but equal under
     * compareTo.
     */
    private BigDecimal lotAmount;
    private String lotCode;
    private String lotName;

    public GeneratedDTOProductionLotLine() {
    }

    public BigDecimal getLotAmount() {
        return this.lotAmount;
    }

    public String getLotCode() {
        return this.lotCode;
    }

    public String getLotName() {
        return this.lotName;
    }

    public void setLotAmount(BigDecimal lotAmount) {
        this.lotAmount = lotAmount;
    }

    /**
     * lotCode and lotName are independent; setting one neither fills nor checks the other.
     */
    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }
}
