/*
 * A Serializable JAXB root-element DTO adding nothing to
 * GeneratedDTOAggregatedProdOrderClosingLine, bound through getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggregatedProdOrderClosingLine extends GeneratedDTOAggregatedProdOrderClosingLine 
		implements Serializable {
	
	

}
