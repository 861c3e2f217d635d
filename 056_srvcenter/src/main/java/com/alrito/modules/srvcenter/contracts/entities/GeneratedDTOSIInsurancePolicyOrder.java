/*
 * Holds a policy order on top of DocumentFileDTO: a total value, a currency and an insurance
 * company as EntityReferenceData, a ledger transaction request id, a policy type string and a list
 * of order lines. No method links the total to the lines, so totalValue is stored as given and is
 * never recomputed from details. JAXB accesses the data by property, through the getter and setter
 * pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyOrder extends DocumentFileDTO implements Serializable{

	/**
	 * BigDecimal is immutable, so handing it out lets no caller change it in place. A null here
	 * means no total was set.
	 */
	private java.math.BigDecimal totalValue;
	private EntityReferenceData currency;
	private EntityReferenceData insuranceCompany;
	/**
	 * Empty on creation, so iterating getDetails before any setDetails call yields no lines rather
	 * than a NullPointerException.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine>();
	private java.lang.String ledgerTransReqId;
	private java.lang.String policyType;

	public java.math.BigDecimal getTotalValue() {
		return totalValue;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine> getDetails() {
		return details;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public java.lang.String getPolicyType() {
		return policyType;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine> details) {
		this.details = details;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setPolicyType(java.lang.String policyType) {
		this.policyType = policyType;
	}

	public void setTotalValue(java.math.BigDecimal totalValue) {
		this.totalValue = totalValue;
	}
}
