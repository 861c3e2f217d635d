/*
 * Declares no members of its own; it only adds JAXB root-element and property-access binding to
 * what it inherits from DTOAbstractMaterialLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManualDemandLine extends DTOAbstractMaterialLine implements Serializable {
}
