/*
 * Adds only an XML root binding and a no-argument constructor to the external payment line it
 * extends; all properties come from that superclass.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMServiceExPaymentLine extends DTOAbsCRMExternalPaymentLine implements Serializable {

	public GeneratedDTOCRMServiceExPaymentLine() {
		super();
	}


}
