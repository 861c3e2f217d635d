/*
 * Extends DTOAbstractIPSMailItemLine with a value, its currency and currency rate, a local value
 * and receiver contact details. JAXB binds each of these as a plain getter/setter pair under
 * PROPERTY access. Nothing here derives one amount from another.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSManifestForCustodyLine extends DTOAbstractIPSMailItemLine implements Serializable {
    /**
     * localValue is stored as given. Setting value or currencyRate leaves it unchanged, so callers
     * must keep the three amounts consistent themselves.
     */
    private BigDecimal currencyRate;
    private BigDecimal localValue;
    private BigDecimal value;
    private DTOContactInfo receiverContactNo;
    private EntityReferenceData currency;

    public BigDecimal getCurrencyRate() {
        return currencyRate;
    }

    public BigDecimal getLocalValue() {
        return localValue;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Returns the stored DTOContactInfo instance itself, so changes a caller makes to it alter
     * this line.
     */
    public DTOContactInfo getReceiverContactNo() {
        return receiverContactNo;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }

    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setLocalValue(BigDecimal localValue) {
        this.localValue = localValue;
    }

    public void setReceiverContactNo(DTOContactInfo receiverContactNo) {
        this.receiverContactNo = receiverContactNo;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

}
