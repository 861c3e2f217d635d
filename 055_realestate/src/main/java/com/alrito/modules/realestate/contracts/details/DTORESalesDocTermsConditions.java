/*
 * Concrete, serializable JAXB root terms-and-conditions type that adds nothing to
 * DTOAbsTermsConditions.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesDocTermsConditions extends DTOAbsTermsConditions implements Serializable {

	/**
	 * Explicit no-argument constructor that JAXB uses to create instances; it does nothing else.
	 */
	public DTORESalesDocTermsConditions() {
	}

}
