/*
 * Adds remaining and sold quantities and a machine name to a sales-order service line, with no
 * validation or derived values. JAXB maps these as properties named after the getters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesOrderService extends DTOMnAbsServiceLine implements Serializable {
	/**
	 * The two quantities are independent: setting either never recomputes the other, so any caller
	 * that changes one keeps them consistent itself.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal soldQuantity;
	private String machineName;

	public GeneratedDTOMnSalesOrderService() {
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
	 * Stores null or empty names as given; nothing here checks the value against a machine.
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
