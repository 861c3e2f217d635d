/*
 * Extends a spare-parts line of a sales order with remaining and sold quantities and a machine
 * name. All three are plain stored values exposed to JAXB through getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesOrderSpareLine extends DTOMnAbstractSparePartsLine implements Serializable {
	/**
	 * BigDecimal is immutable, so holding the caller's reference directly cannot let later changes
	 * by that caller alter this line.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal soldQuantity;
	private String machineName;

	public GeneratedDTOMnSalesOrderSpareLine() {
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
	 * No ordering between setters is required; each writes only its own field.
	 */
	public void setRemainingQuantity(final BigDecimal parameter) {
		this.remainingQuantity = parameter;
	}

	public void setSoldQuantity(final BigDecimal parameter) {
		this.soldQuantity = parameter;
	}

}
