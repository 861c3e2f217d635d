/*
 * Adds one optional number to the advance-payment document base, exposed through a single getter
 * and setter pair for JAXB.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorOtherPayment extends DTOAbsAdvancePaymentDoc implements java.io.Serializable {

	/**
	 * Boxed, so it reads null until set.
	 */
	private Integer otherPaymentNumber;

	public Integer getOtherPaymentNumber() {
		return otherPaymentNumber;
	}

	public void setOtherPaymentNumber(Integer otherPaymentNumber) {
		this.otherPaymentNumber = otherPaymentNumber;
	}

}
