/*
 * Declares an empty abstract type that is Serializable and marked as a JAXB root element. It holds
 * no state, so only a concrete subclass can be instantiated.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsZoneProperties implements Serializable {

	public GeneratedDTOAbsZoneProperties() {
		super();
	}

}
