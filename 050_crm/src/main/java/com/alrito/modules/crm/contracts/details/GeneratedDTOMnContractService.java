/*
 * Extends DTOMnAbsServiceLine with two BigDecimal quantities, sold and remaining, each a plain
 * property that JAXB binds through its getter/setter pair.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractService extends DTOMnAbsServiceLine implements Serializable {

	/**
	 * Nothing here derives remaining from sold or checks either against a line quantity. Both
	 * start null and must be kept consistent by whoever sets them.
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
