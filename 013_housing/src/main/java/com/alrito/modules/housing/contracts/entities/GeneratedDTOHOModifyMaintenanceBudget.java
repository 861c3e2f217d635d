/*
 * Records a maintenance-budget change as a document: the current and new amounts as BigDecimal,
 * their currency and the branch it applies to. No difference or validation is computed here;
 * values are stored as set and bound by JAXB through the accessor pairs.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOModifyMaintenanceBudget extends DocumentFileDTO
        implements Serializable {
    public GeneratedDTOHOModifyMaintenanceBudget() {

    }

    /**
     * BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal under equals while
     * compareTo returns 0; use compareTo when checking whether newValue differs from currentValue.
     */
    private BigDecimal currentValue;
    private BigDecimal newValue;
    private EntityReferenceData currency;
    private EntityReferenceData forBranch;


    public BigDecimal getCurrentValue() {
        return currentValue;
    }

    public BigDecimal getNewValue() {
        return newValue;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public EntityReferenceData getForBranch() {
        return forBranch;
    }

    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }


    public void setCurrentValue(BigDecimal currentValue) {
        this.currentValue = currentValue;
    }


    public void setForBranch(EntityReferenceData forBranch) {
        this.forBranch = forBranch;
    }


    public void setNewValue(BigDecimal newValue) {
        this.newValue = newValue;
    }

}
