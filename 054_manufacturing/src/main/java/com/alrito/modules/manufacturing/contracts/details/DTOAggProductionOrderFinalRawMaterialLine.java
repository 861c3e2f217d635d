/*
 * A Serializable JAXB root-element DTO that adds no members to
 * GeneratedDTOAggProductionOrderFinalRawMaterialLine and is bound through getters and setters.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggProductionOrderFinalRawMaterialLine extends GeneratedDTOAggProductionOrderFinalRawMaterialLine 
		implements Serializable {
	
	

	

}
