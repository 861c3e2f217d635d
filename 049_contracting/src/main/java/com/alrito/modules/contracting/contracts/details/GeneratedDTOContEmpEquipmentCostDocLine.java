/*
 * Adds one BigDecimal, collectedCost, to the fields inherited from
 * DTOAbsContEmpEquipmentCostDocLine, with a getter and setter that store and return it unchanged,
 * null included; with property access, JAXB binds this pair to XML.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * <b>نموذج بيانات فرعي لاجراء تكلفة بنود الموظفون والمعدات. </b>
 * 
 * @see DTOAbsContEmpEquipmentCostDocLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContEmpEquipmentCostDocLine extends DTOAbsContEmpEquipmentCostDocLine
        implements Serializable {

    private BigDecimal collectedCost;

    public BigDecimal getCollectedCost() {
        return this.collectedCost;
    }

    public void setCollectedCost(BigDecimal collectedCost) {
        this.collectedCost = collectedCost;
    }

}
