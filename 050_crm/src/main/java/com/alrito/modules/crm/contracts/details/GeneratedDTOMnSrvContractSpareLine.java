/*
 * Adds remaining and sold quantities to DTOMnSrvAbstractSparePartsLine as two BigDecimal
 * properties, exposed through getter/setter pairs for JAXB property binding and Java
 * serialization.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvContractSpareLine extends DTOMnSrvAbstractSparePartsLine implements Serializable {
	/**
	 * The two quantities are independent: setting soldQuantity does not reduce remainingQuantity,
	 * and either may be null.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal soldQuantity;

	public BigDecimal getRemainingQuantity() {
		return remainingQuantity;
	}

	public BigDecimal getSoldQuantity() {
		return soldQuantity;
	}

	public void setRemainingQuantity(BigDecimal remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}

	public void setSoldQuantity(BigDecimal soldQuantity) {
		this.soldQuantity = soldQuantity;
	}

}
