/*
 * A Serializable DTO that is empty over GeneratedDTOAggregatedProductDeliveryLine; JAXB binds it
 * as a root element through its properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggregatedProductDeliveryLine extends GeneratedDTOAggregatedProductDeliveryLine 
		implements Serializable {
	
	

	

}
