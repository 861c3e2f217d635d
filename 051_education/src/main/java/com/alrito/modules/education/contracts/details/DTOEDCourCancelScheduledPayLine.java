/*
 * Course cancellation scheduled-payment line that answers its paid-amount and remaining queries
 * straight from inherited properties.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourCancelScheduledPayLine extends GeneratedDTOEDCourCancelScheduledPayLine implements Serializable {

	public DTOEDCourCancelScheduledPayLine() {
		super();
	}

	/**
	 * Each value passes through unchanged, and a null is not turned into zero. Nothing checks that
	 * the paid amount plus the remaining amount equals the payment value.
	 */
	@Override
	public BigDecimal fetchPaidAmount() {
		return getPaidValue();
	}

	@Override
	public BigDecimal fetchRemaining() {
		return getRemaining();
	}

}
