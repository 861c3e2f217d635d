/*
 * Adds a cancellation date to the inherited insurance policy line data, exposed as a JAXB property
 * through its getter and setter.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyCancellationLine extends DTOAbsSIInsurancePolicyLine
		implements Serializable {

	private Date cancellationDate;

	/**
	 * Returns the stored mutable Date itself, so changing it alters this line's date.
	 */
	public Date getCancellationDate() {
		return cancellationDate;
	}

	public void setCancellationDate(Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}
}
