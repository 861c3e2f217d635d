/*
 * Holds a purchase line's quantity and two consumed quantities as BigDecimal values on top of
 * DTODetailLine, for XML binding and Java serialization; the accessors only store and return them.
 */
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
	private java.math.BigDecimal quantity;
	/**
	 * Nothing in this class ties the consumed quantities to quantity; each one is set and read on
	 * its own and may be null.
	 */
	private java.math.BigDecimal consumedQty1;
	private java.math.BigDecimal consumedQty2;

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public java.math.BigDecimal getConsumedQty1() {
		return consumedQty1;
	}

	public void setConsumedQty1(java.math.BigDecimal consumedQty1) {
		this.consumedQty1 = consumedQty1;
	}

	public java.math.BigDecimal getConsumedQty2() {
		return consumedQty2;
	}

	public void setConsumedQty2(java.math.BigDecimal consumedQty2) {
		this.consumedQty2 = consumedQty2;
	}
}
