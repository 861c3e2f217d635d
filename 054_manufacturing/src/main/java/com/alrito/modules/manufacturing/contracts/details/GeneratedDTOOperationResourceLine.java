/*
 * Adds a single charge-type string to the inherited resource-line data, exposed by property for
 * JAXB binding.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOOperationResourceLine extends DTOAbstractResourceLine implements Serializable {

	/**
	 * chargeType is a free String with no allowed values checked here.
	 */
	private String chargeType;

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
}
