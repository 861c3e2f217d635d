/*
 * Adds two BigDecimal quantities, sold and remaining, to DTOMnAbstractSparePartsLine, each exposed
 * as a plain JAXB-bound getter/setter property.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractSpareLine extends DTOMnAbstractSparePartsLine implements Serializable {
	/**
	 * Neither value is computed from the other or bounded here. Setting sold to 3 leaves remaining
	 * unchanged and possibly null until it is set separately.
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
