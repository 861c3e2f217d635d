/*
 * Abstract payment-schedule line that adds a paid flag and an installment description to
 * DTOPaymentScheduleLine, both bound by JAXB through their accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCExRepScheduledPayLine extends DTOPaymentScheduleLine implements Serializable {

	/**
	 * As a Boolean object it can hold null as well as true and false, and null is its value until
	 * set, so callers that unbox it must handle null.
	 */
	private Boolean paid;
	private String installmentDescription;

	public GeneratedDTOSrvCExRepScheduledPayLine() {
	}

	public Boolean getPaid() {
		return paid;
	}

	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

}
