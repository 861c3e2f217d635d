package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAPurchaseDocument extends com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument implements java.io.Serializable {
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseLine> details = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseLine> details) {
		this.details = details;
	}
}
