/*
 * Abstract sales-order spare-part line that adds remaining and sold quantities as BigDecimal, plus
 * a service name, to DTOMnSrvAbstractSparePartsLine. Each value is stored exactly as passed and
 * returned unchanged. No arithmetic links the remaining quantity to the sold quantity here, so
 * callers must keep the two consistent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvSalesOrderSpareLine extends DTOMnSrvAbstractSparePartsLine
		implements Serializable {

	// Remaining Quantity
	private BigDecimal remainingQuantity;
	// Sold Quantity
	private BigDecimal soldQuantity;
	// Service Name
	private String serviceName;

	/**
	 * Remaining Quantity
	 */
	public BigDecimal getRemainingQuantity() {
		// Remains null until setRemainingQuantity is called, so any caller doing arithmetic on it
		// has to handle null first.
		return this.remainingQuantity;
	}

	/**
	 * Sold Quantity
	 */
	public BigDecimal getSoldQuantity() {
		return this.soldQuantity;
	}

	/**
	 * Service Name
	 */
	public String getServiceName() {
		return this.serviceName;
	}

	public void setRemainingQuantity(BigDecimal remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setSoldQuantity(BigDecimal soldQuantity) {
		this.soldQuantity = soldQuantity;
	}

}
