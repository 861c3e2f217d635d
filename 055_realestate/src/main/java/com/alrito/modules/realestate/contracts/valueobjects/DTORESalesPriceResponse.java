/*
 * Response value object holding a single BigDecimal price, null until set, bound to XML as a root
 * element through its getter and setter pair.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import java.math.BigDecimal;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesPriceResponse implements Serializable {

	private BigDecimal price;

	public DTORESalesPriceResponse() {
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

}
