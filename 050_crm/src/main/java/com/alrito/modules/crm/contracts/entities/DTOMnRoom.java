/*
 * Makes the room data object a JAXB root element, mapped through properties, and serializable,
 * with an explicit no-argument constructor.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnRoom extends GeneratedDTOMnRoom implements Serializable {
	
	public DTOMnRoom() {
	}

}
