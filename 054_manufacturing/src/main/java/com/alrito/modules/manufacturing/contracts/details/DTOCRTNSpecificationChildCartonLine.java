/*
 * Adds nothing to its generated parent, so the child carton line's data lives there; the class
 * only makes it a property-bound, serializable JAXB root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSpecificationChildCartonLine extends GeneratedDTOCRTNSpecificationChildCartonLine
		implements java.io.Serializable {

}
