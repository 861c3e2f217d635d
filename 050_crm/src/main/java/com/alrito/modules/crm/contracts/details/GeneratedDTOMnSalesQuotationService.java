/*
 * Gives a sales-quotation service line remaining and sold quantities plus a machine name. Each
 * value is set and read as is, with no checks, conversion or defaults beyond null.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesQuotationService extends DTOMnAbsServiceLine implements Serializable {
	/**
	 * Both quantities start as null, not zero, until a setter runs, so arithmetic on a freshly
	 * built line must handle null.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal soldQuantity;
	private String machineName;
	
	public GeneratedDTOMnSalesQuotationService() {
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

	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}
	/**
	 * Stores the reference as given; neither quantity setter derives one value from the other.
	 */
	public void setRemainingQuantity(final BigDecimal parameter) {
		this.remainingQuantity = parameter;
	}
	public void setSoldQuantity(final BigDecimal parameter) {
		this.soldQuantity = parameter;
	}
}
