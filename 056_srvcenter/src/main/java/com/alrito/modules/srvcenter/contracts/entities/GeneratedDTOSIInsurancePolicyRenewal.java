/*
 * Holds a policy renewal on top of DTOAbsSICustomerInsurancePolicyIssuance: new insurance and
 * expiry dates, a ledger transaction request id and a list of renewal lines. Nothing here checks
 * that newInsuranceDate comes before newExpiryDate, so dates in any order, or null, are stored as
 * given.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyRenewal extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	/**
	 * Both Date fields are returned as the stored mutable objects, so a caller can change them in
	 * place and so change this DTO.
	 */
	private java.util.Date newExpiryDate;
	private java.util.Date newInsuranceDate;
	/**
	 * Starts empty, and setDetails replaces it by reference without copying.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyRenewalLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyRenewalLine>();
	private java.lang.String ledgerTransReqId;

	public java.util.Date getNewExpiryDate() {
		return newExpiryDate;
	}

	public java.util.Date getNewInsuranceDate() {
		return newInsuranceDate;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyRenewalLine> getDetails() {
		return details;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyRenewalLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setNewExpiryDate(java.util.Date newExpiryDate) {
		this.newExpiryDate = newExpiryDate;
	}

	public void setNewInsuranceDate(java.util.Date newInsuranceDate) {
		this.newInsuranceDate = newInsuranceDate;
	}
}
