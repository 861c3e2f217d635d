/*
 * Adds only Serializable and JAXB root-element, property-access binding to its superclass; it
 * declares no fields or methods.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMultiMobDeliveryDoc extends GeneratedDTOMultiMobDeliveryDoc implements Serializable {
	

}
