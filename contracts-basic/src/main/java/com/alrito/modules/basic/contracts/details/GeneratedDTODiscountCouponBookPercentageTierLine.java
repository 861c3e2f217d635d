/*
 * Holds one tier of a percentage table as three decimal values. Nothing here orders the bounds or
 * checks that the lower bound is at most the upper one.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTODiscountCouponBookPercentageTierLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * BigDecimal keeps the exact decimal given, but equals also compares scale, so 5.0 and 5.00
	 * are not equal. Compare percentages and bounds with compareTo, which treats them as equal.
	 */
	private BigDecimal discountPercentage;
	/**
	 * Either bound may be null independently of the other.
	 */
	private BigDecimal invoiceValueGreaterThanOrEqual;
	private BigDecimal invoiceValueLessThanOrEqual;

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public BigDecimal getInvoiceValueGreaterThanOrEqual() {
		return invoiceValueGreaterThanOrEqual;
	}

	public void setInvoiceValueGreaterThanOrEqual(BigDecimal invoiceValueGreaterThanOrEqual) {
		this.invoiceValueGreaterThanOrEqual = invoiceValueGreaterThanOrEqual;
	}

	public BigDecimal getInvoiceValueLessThanOrEqual() {
		return invoiceValueLessThanOrEqual;
	}

	public void setInvoiceValueLessThanOrEqual(BigDecimal invoiceValueLessThanOrEqual) {
		this.invoiceValueLessThanOrEqual = invoiceValueLessThanOrEqual;
	}
}
