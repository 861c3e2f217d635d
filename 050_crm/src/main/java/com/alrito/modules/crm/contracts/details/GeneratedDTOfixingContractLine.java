/*
 * Holds one fixing-contract line: a center value, a percentage, a money amount, start and end
 * dates and one large-data attachment. Every field is a plain property with no validation or
 * derived values. Nothing here computes the amount from the center value and the percentage, and
 * nothing checks that startIn comes before endIn.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOfixingContractLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * These names use the spelling Contrct. JAXB takes property names from the getters, so
     * renaming one changes the mapped name.
     */
    private BigDecimal fixingContrctCenterValue;
    public BigDecimal getFixingContrctCenterValue() {
        return fixingContrctCenterValue;
    }

    /**
     * No range is enforced, so values below zero or above 100 are kept as given.
     */
    private BigDecimal fixingContrctPercentage;
    public BigDecimal getFixingContrctPercentage() {
        return fixingContrctPercentage;
    }

    private DTOLargeData attachment1;
    public DTOLargeData getAttachment1() {
        return attachment1;
    }

    private DTOMoney amount;
    public DTOMoney getAmount() {
        return amount;
    }

    private Date endIn;
    public Date getEndIn() {
        return endIn;
    }

    private Date startIn;
    public Date getStartIn() {
        return startIn;
    }

    public void setAmount(DTOMoney amount) {
        this.amount = amount;
    }

    public void setAttachment1(DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }

    public void setEndIn(Date endIn) {
        this.endIn = endIn;
    }

    public void setFixingContrctCenterValue(BigDecimal fixingContrctCenterValue) {
        this.fixingContrctCenterValue = fixingContrctCenterValue;
    }

    public void setFixingContrctPercentage(BigDecimal fixingContrctPercentage) {
        this.fixingContrctPercentage = fixingContrctPercentage;
    }

    public void setStartIn(Date startIn) {
        this.startIn = startIn;
    }

}
