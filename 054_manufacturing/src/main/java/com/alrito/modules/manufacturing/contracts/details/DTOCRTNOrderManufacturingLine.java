/*
 * Adds no members to its generated parent; it only declares the manufacturing line a JAXB root
 * element, bound through properties, and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNOrderManufacturingLine extends GeneratedDTOCRTNOrderManufacturingLine
		implements java.io.Serializable {

}
