/*
 * Serializable JAXB base holding a mark as two independent BigDecimal properties, a percentage and
 * a value, each behind a plain getter and setter.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No code here derives one property from the other, so setting percentage leaves value unchanged,
 * and either may be null.
 */
@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMMark implements Serializable {
    // This Class Attributes must be defined here

    private BigDecimal percentage;
    private BigDecimal value;

    public BigDecimal getPercentage() {
        return this.percentage;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
