/*
 * A Serializable JAXB root-element DTO that is empty over
 * GeneratedDTOActualOverheadCalculatorLine, bound through its getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOActualOverheadCalculatorLine extends GeneratedDTOActualOverheadCalculatorLine 
		implements Serializable {
	
	

	

}
