/*
 * Exposes the inherited preparation line as an XML root element; it declares no state, so all
 * bound properties come from the superclass.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMOffersPrepTrainingdetail extends DTOAbsCRMPreparationLine implements Serializable {

	public GeneratedDTOCRMOffersPrepTrainingdetail() {
		super();
	}


}
