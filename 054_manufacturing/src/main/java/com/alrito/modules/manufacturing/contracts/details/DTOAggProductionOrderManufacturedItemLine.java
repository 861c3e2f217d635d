/*
 * A Serializable DTO that is empty over GeneratedDTOAggProductionOrderManufacturedItemLine; JAXB
 * marshals it as a root element through its properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggProductionOrderManufacturedItemLine extends GeneratedDTOAggProductionOrderManufacturedItemLine 
		implements Serializable {
	
	

	

}
