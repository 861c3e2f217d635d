/*
 * A Serializable JAXB DTO over GeneratedDTOAggProductionOrderLine that only declares a public
 * no-argument constructor.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggProductionOrderLine extends GeneratedDTOAggProductionOrderLine 
		implements Serializable {
	
    /**
     * JAXB creates instances through a no-argument constructor when unmarshalling, and this one
     * keeps that constructor public.
     */
    public DTOAggProductionOrderLine() {}

}
