/*
 * Abstract request line that extends DTOAbsMiscContractingLine with one BigDecimal quantity, bound
 * by JAXB through getQuantity and setQuantity.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingRequestLine extends DTOAbsMiscContractingLine implements Serializable {

	/**
	 * Null until set; it is not defaulted to zero, so readers must handle a missing quantity.
	 */
	private BigDecimal quantity;

	public GeneratedDTOMiscContractingRequestLine() {
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * Accepts any value, including zero or negative, with no range check.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

}
