/*
 * Adds no members to its generated parent; it only marks the co-product line as a JAXB root
 * element bound through properties, and as serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOBOMCoProductLine extends GeneratedDTOBOMCoProductLine implements java.io.Serializable {

}
