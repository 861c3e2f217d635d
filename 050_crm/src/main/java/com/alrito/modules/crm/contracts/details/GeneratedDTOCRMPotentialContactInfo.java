/*
 * Gives the contact info it extends an XML root binding and a no-argument constructor; it declares
 * no properties of its own.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMPotentialContactInfo extends DTOAbsCRMContactInfo implements Serializable {

	public GeneratedDTOCRMPotentialContactInfo() {
		super();
	}


}
