/*
 * An abstract, Serializable JAXB DTO that adds nothing to GeneratedDTOAbsAggProductionOrderLine,
 * bound through getter and setter pairs because of PROPERTY access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsAggProductionOrderLine extends GeneratedDTOAbsAggProductionOrderLine
		implements Serializable {
	
	

	

}
