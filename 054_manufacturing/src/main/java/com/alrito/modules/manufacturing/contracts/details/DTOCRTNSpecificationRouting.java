/*
 * Keeps the generated routing unchanged and only marks it as a JAXB root element bound through
 * properties that can also be serialized.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSpecificationRouting extends GeneratedDTOCRTNSpecificationRouting
		implements java.io.Serializable {

}
