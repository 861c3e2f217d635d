/*
 * Marks the inherited product-line bean as an XML root element with a no-argument constructor; all
 * state lives in the superclass.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMPotentialProducts extends DTOAbstractCRMProducts implements Serializable {

	public GeneratedDTOCRMPotentialProducts() {
		super();
	}


}
