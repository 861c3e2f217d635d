/*
 * Holds the cancellation of a policy receipt on top of DTOAbsSIInsurancePolicyReceipt, mirroring
 * the receipt DTO but with cancel-specific line types for both its details and its external
 * payment lines. Apart from these two lists, all of its data is inherited, and JAXB reaches the
 * lists through the property getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyReceiptCancel extends DTOAbsSIInsurancePolicyReceipt implements Serializable{

	/**
	 * Created empty so a caller can append lines through getExternalPaymentLines at once. The
	 * setters store the given list itself, so the DTO and the caller then share it.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelExtPayLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelExtPayLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelLine>();

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelExtPayLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}
}
