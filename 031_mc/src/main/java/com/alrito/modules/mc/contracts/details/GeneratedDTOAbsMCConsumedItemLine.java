/*
 * Abstract detail line adding a BigDecimal quantity and price to DTODetailLineWithAdditional; with
 * PROPERTY access, JAXB reads and writes them through the getters and setters.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMCConsumedItemLine extends DTODetailLineWithAdditional implements Serializable {

	private java.math.BigDecimal qty;
	private java.math.BigDecimal price;

	/**
	 * JAXB needs a no-argument constructor to create concrete subclasses.
	 */
	public GeneratedDTOAbsMCConsumedItemLine() {
	}

	public java.math.BigDecimal getQty() {
		return qty;
	}

	public void setQty(java.math.BigDecimal qty) {
		this.qty = qty;
	}

	public java.math.BigDecimal getPrice() {
		return price;
	}

	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}

}
