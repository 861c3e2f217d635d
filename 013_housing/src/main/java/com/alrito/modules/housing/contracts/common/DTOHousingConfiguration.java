/*
 * Concrete, serializable JAXB root element for the housing configuration; every property it
 * carries and its accessors come from GeneratedDTOHousingConfiguration.
 */
package com.alrito.modules.housing.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHousingConfiguration extends GeneratedDTOHousingConfiguration implements Serializable{
	
 
}
