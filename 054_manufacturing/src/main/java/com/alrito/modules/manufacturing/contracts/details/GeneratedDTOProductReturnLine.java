/*
 * Adds one String property, expectedDeliveryCode, to DTOAbsProductReturnLine. JAXB binds it
 * through its getter and setter, and it stays null until it is set.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductReturnLine extends DTOAbsProductReturnLine implements Serializable {
    private String expectedDeliveryCode;

    public GeneratedDTOProductReturnLine() {
    }

    public String getExpectedDeliveryCode() {
        return this.expectedDeliveryCode;
    }

    /**
     * Stores the code exactly as passed, without trimming or checking.
     */
    public void setExpectedDeliveryCode(String expectedDeliveryCode) {
        this.expectedDeliveryCode = expectedDeliveryCode;
    }
}
