/*
 * Makes GeneratedDTOManufacturingStandardPrice a Serializable XML root element with no added
 * members, so JAXB binds only the properties it inherits.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOManufacturingStandardPrice extends GeneratedDTOManufacturingStandardPrice implements Serializable {
}
