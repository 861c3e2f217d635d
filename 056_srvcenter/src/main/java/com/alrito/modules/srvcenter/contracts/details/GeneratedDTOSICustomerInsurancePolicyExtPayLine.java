/*
 * Abstract JAXB-bound DTO that extends DTOExternalPaymentLine with two BigDecimal amounts, paid
 * and remaining. It has no logic: each getter returns its field and each setter overwrites it.
 * With property access, JAXB binds these through the getter/setter pairs, so both accessors must
 * stay.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSICustomerInsurancePolicyExtPayLine
		extends
		DTOExternalPaymentLine
		implements
		Serializable {

	public GeneratedDTOSICustomerInsurancePolicyExtPayLine() {
		super();
	}

	/**
	 * Both amounts start as null and are set independently; neither setter updates the other.
	 * Nothing here keeps remaining in step with paid, so a caller that changes one must also set
	 * the other.
	 */
	private BigDecimal paid;
	private BigDecimal remaining;

	public BigDecimal getPaid() {
		return paid;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

}
