/*
 * Carries the three line collections of an insurance purchase return: return lines, payment lines
 * and external payment lines. It extends the same DTOAbsSIInsurancePurchaseInvoice base as the
 * insurance purchase invoice DTO. The two therefore share their inherited header fields and differ
 * here only in the element types of these lists. Accessors read or assign the lists directly.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnExtPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePurchaseReturn extends DTOAbsSIInsurancePurchaseInvoice
		implements Serializable {

	public List<DTOSIInsurancePurchaseReturnExtPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnLine> getDetails() {
		return this.details;
	}

	/**
	 * Hands out the live list, so edits made through it are edits to this return.
	 */
	public List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	/**
	 * Stores the caller's list itself; later changes the caller makes to that list show through
	 * this DTO.
	 */
	public void setDetails(
			List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIInsurancePurchaseReturnExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(
			List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * Each list starts empty so a new instance never returns null until a setter is given null.
	 */
	private List<DTOSIInsurancePurchaseReturnExtPayLine> externalPaymentLines = new ArrayList<>();
	private List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnLine> details = new ArrayList<>();
	private List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnPaymentLine> paymentLines = new ArrayList<>();

}
