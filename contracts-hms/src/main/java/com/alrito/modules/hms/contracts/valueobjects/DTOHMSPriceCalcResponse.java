/*
 * Returns a price calculation as a DTOHMSServicePrice object together with a separate BigDecimal,
 * priceComp; nothing in the class relates the two.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPriceCalcResponse implements java.io.Serializable {
	/**
	 * The getter returns the stored object itself, so changing it through getPrice changes this
	 * response.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice price;
	private java.math.BigDecimal priceComp;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice price) {
		this.price = price;
	}

	public java.math.BigDecimal getPriceComp() {
		return priceComp;
	}

	public void setPriceComp(java.math.BigDecimal priceComp) {
		this.priceComp = priceComp;
	}
}
