/*
 * Serializable DTO with an empty body; JAXB binds it entirely through getter/setter pairs from its
 * superclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMobDeliveryDoc extends GeneratedDTOMobDeliveryDoc implements Serializable {
	

}
