/*
 * A JAXB-bound customer submittal with no added behavior. Fields come from the generated parent,
 * and the explicit no-arg constructor lets JAXB create instances.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents Customer Submittal object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCustomerSubmittal extends GeneratedDTOCustomerSubmittal implements Serializable{

	public DTOCustomerSubmittal() {
		super();
	}

}
