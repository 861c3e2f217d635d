package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsPurchaseLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.Number quantity;

	public java.lang.Number getQuantity() {
		return quantity;
	}

	public void setQuantity(java.lang.Number quantity) {
		this.quantity = quantity;
	}
}
