/*
 * Adds no fields to DTOAbstractOperationLine. It gives the type a JAXB root element and property
 * access, and keeps the no-argument constructor JAXB requires.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORoutingOperationLine extends DTOAbstractOperationLine implements Serializable {
    public GeneratedDTORoutingOperationLine() {
    }
}
