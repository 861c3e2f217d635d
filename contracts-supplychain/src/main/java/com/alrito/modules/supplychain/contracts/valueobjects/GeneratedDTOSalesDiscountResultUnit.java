/*
 * Pairs one discount amount with the id of the discount line it came from, as a JAXB root element.
 * Both values stay null until set, and neither is checked.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOSalesDiscountResultUnit implements Serializable {

	/**
	 * BigDecimal equals compares scale, so 5 and 5.00 are not equal under equals, though compareTo
	 * treats them as equal.
	 */
	private BigDecimal discountValue;
	private String originDiscountLineId;

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public String getOriginDiscountLineId() {
		return originDiscountLineId;
	}

	public void setOriginDiscountLineId(String originDiscountLineId) {
		this.originDiscountLineId = originDiscountLineId;
	}
}
