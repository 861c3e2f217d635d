/*
 * Contributes only an XML root binding and a no-argument constructor to the assigned-employees
 * bean it extends; all properties are inherited unchanged.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMOfferAssignedEmployees extends DTOAbsAssignedEmployees implements Serializable {

	public GeneratedDTOCRMOfferAssignedEmployees() {
		super();
	}


}
