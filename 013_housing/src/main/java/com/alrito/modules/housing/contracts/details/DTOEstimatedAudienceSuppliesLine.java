/*
 * Serializable JAXB root element with no members of its own; everything it carries comes from
 * GeneratedDTOEstimatedAudienceSuppliesLine.
 */
package com.alrito.modules.housing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEstimatedAudienceSuppliesLine extends GeneratedDTOEstimatedAudienceSuppliesLine implements Serializable{
	
 
}
