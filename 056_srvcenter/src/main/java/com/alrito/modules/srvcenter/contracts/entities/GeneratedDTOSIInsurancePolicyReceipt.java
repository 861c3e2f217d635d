/*
 * Holds a policy receipt on top of DTOAbsSIInsurancePolicyReceipt, adding only two line lists:
 * receipt lines and external payment lines. It keeps no scalar fields of its own, so all header
 * data comes from the superclass, and JAXB binds both lists through the getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyReceipt extends DTOAbsSIInsurancePolicyReceipt implements Serializable{

	/**
	 * Both lists start empty. The getters hand out these live lists, and the setters swap in the
	 * caller's list by reference, including null.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptExternalPaymentLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptLine>();

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptExternalPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}
}
