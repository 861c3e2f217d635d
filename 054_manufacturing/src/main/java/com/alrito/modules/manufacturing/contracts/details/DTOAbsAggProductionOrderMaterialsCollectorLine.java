/*
 * An abstract, Serializable DTO with no members of its own over
 * GeneratedDTOAbsAggProductionOrderMaterialsCollectorLine; JAXB binds it as a root element through
 * its properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsAggProductionOrderMaterialsCollectorLine extends GeneratedDTOAbsAggProductionOrderMaterialsCollectorLine
		implements Serializable {
	
	

	

}
