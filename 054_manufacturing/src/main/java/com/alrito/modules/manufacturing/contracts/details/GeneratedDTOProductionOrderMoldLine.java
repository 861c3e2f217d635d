/*
 * Adds no fields to DTOAbstractMoldUsageLine. It declares the JAXB root element and property
 * access, and keeps the public no-argument constructor that JAXB instantiation requires.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionOrderMoldLine extends DTOAbstractMoldUsageLine implements Serializable {
    public GeneratedDTOProductionOrderMoldLine() {
    }
}
