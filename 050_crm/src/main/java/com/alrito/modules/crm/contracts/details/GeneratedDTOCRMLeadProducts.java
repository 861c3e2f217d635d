/*
 * Declares no fields of its own: it marks the inherited product-line bean as an XML root element
 * and gives it a no-argument constructor.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMLeadProducts extends DTOAbstractCRMProducts implements Serializable {

	public GeneratedDTOCRMLeadProducts() {
		super();
	}


}
