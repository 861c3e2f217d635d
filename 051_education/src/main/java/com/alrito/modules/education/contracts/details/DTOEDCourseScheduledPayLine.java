/*
 * Scheduled-payment line for a course that answers its paid-amount and remaining queries directly
 * from inherited properties.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseScheduledPayLine extends GeneratedDTOEDCourseScheduledPayLine implements Serializable {

	public DTOEDCourseScheduledPayLine() {
		super();
	}

	/**
	 * Both values pass through unchanged, so a null stays null, and the remaining amount is read
	 * as stored rather than computed from the paid value.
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
