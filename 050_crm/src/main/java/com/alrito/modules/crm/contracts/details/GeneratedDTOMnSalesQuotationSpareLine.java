/*
 * Carries remaining and sold quantities and a machine name for a spare-parts line of a sales
 * quotation. These are plain fields that JAXB maps through getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesQuotationSpareLine extends DTOMnAbstractSparePartsLine
		implements Serializable {
	/**
	 * A new instance holds null here rather than zero, so code that sums quantities must test for
	 * null first.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal soldQuantity;
	private String machineName;

	public GeneratedDTOMnSalesQuotationSpareLine() {
		super();
	}

	public BigDecimal getRemainingQuantity() {
		return this.remainingQuantity;
	}

	public BigDecimal getSoldQuantity() {
		return this.soldQuantity;
	}

	public String getMachineName() {
		return machineName;
	}

	/**
	 * The parameter is stored even when null or empty; no lookup of the named machine happens
	 * here.
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	public void setRemainingQuantity(final BigDecimal parameter) {
		this.remainingQuantity = parameter;
	}

	public void setSoldQuantity(final BigDecimal parameter) {
		this.soldQuantity = parameter;
	}
}
