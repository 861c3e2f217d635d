/*
 * Pairs an item reference and its DTOItemSpecificDimensions with a planned DTORawQuantity, an
 * actual DTORawQuantity and an expected delivery code, on top of DTODetailLineWithAdditional. Each
 * value is a JAXB-bound getter and setter pair that holds the reference as passed. Every value is
 * null until it is set.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionOrderPlannedDeliveryLine extends DTODetailLineWithAdditional implements Serializable {
    private DTOItemSpecificDimensions specificDimensions;
    /**
     * actualDeliveryQty and plannedDeliveryQty are kept apart; nothing here derives one from the
     * other or compares them. An actual quantity of 12 against a planned quantity of 10 is stored
     * unchanged.
     */
    private DTORawQuantity actualDeliveryQty;
    private DTORawQuantity plannedDeliveryQty;
    private EntityReferenceData item;
    private String expectedDeliveryCode;

    public GeneratedDTOProductionOrderPlannedDeliveryLine() {
    }

    public DTOItemSpecificDimensions getSpecificDimensions() {
        return this.specificDimensions;
    }

    public DTORawQuantity getActualDeliveryQty() {
        return this.actualDeliveryQty;
    }

    public DTORawQuantity getPlannedDeliveryQty() {
        return this.plannedDeliveryQty;
    }

    public EntityReferenceData getItem() {
        return this.item;
    }

    public String getExpectedDeliveryCode() {
        return this.expectedDeliveryCode;
    }

    /**
     * Replaces the actual quantity without touching plannedDeliveryQty.
     */
    public void setActualDeliveryQty(DTORawQuantity actualDeliveryQty) {
        this.actualDeliveryQty = actualDeliveryQty;
    }

    public void setExpectedDeliveryCode(String expectedDeliveryCode) {
        this.expectedDeliveryCode = expectedDeliveryCode;
    }

    public void setItem(EntityReferenceData item) {
        this.item = item;
    }

    public void setPlannedDeliveryQty(DTORawQuantity plannedDeliveryQty) {
        this.plannedDeliveryQty = plannedDeliveryQty;
    }

    /**
     * The dimensions object is kept by reference and is not checked against item.
     */
    public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
        this.specificDimensions = specificDimensions;
    }
}
