/*
 * Makes GeneratedDTOHOCarDeliveryDoc a concrete, Serializable JAXB root element whose XML form
 * comes from inherited getter/setter pairs.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOCarDeliveryDoc extends GeneratedDTOHOCarDeliveryDoc implements Serializable {
	
}
