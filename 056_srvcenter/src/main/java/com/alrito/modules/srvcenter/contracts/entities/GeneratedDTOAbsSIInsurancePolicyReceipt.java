/*
 * Abstract DTO extending DTOAbsSICustomerInsurancePolicyIssuance with receipt values: currency,
 * insurance company and supplier references, a ledger transaction request id, net value, received
 * date and total cost, all plain accessor pairs that JAXB binds through PROPERTY access.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSIInsurancePolicyReceipt extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	/**
	 * The currency reference is not applied to any amount here; netValue and totalCost carry no
	 * currency of their own.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	public com.alrito.common.flatobjects.EntityReferenceData getCurrency(){return this.currency;}
	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency){this.currency = currency;}
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;
	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceCompany(){return this.insuranceCompany;}
	public void setInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData insuranceCompany){this.insuranceCompany = insuranceCompany;}
	private java.lang.String ledgerTransReqId;
	public java.lang.String getLedgerTransReqId(){return this.ledgerTransReqId;}
	public void setLedgerTransReqId(java.lang.String ledgerTransReqId){this.ledgerTransReqId = ledgerTransReqId;}
	/**
	 * netValue and totalCost are independent: with totalCost 500, netValue is not derived from it
	 * and keeps whatever a caller set.
	 */
	private java.math.BigDecimal netValue;
	public java.math.BigDecimal getNetValue(){return this.netValue;}
	public void setNetValue(java.math.BigDecimal netValue){this.netValue = netValue;}
	/**
	 * Separate from the inherited policyReceiptDate; the two can hold different dates.
	 */
	private java.util.Date receivedDate;
	public java.util.Date getReceivedDate(){return this.receivedDate;}
	public void setReceivedDate(java.util.Date receivedDate){this.receivedDate = receivedDate;}
	/**
	 * supplier, ledgerTransReqId and totalCost share names with the delivery class's fields but
	 * are declared separately in each class, so values never pass between the two types.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	public com.alrito.common.flatobjects.EntityReferenceData getSupplier(){return this.supplier;}
	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier){this.supplier = supplier;}
	private java.math.BigDecimal totalCost;
	public java.math.BigDecimal getTotalCost(){return this.totalCost;}
	public void setTotalCost(java.math.BigDecimal totalCost){this.totalCost = totalCost;}

	 public GeneratedDTOAbsSIInsurancePolicyReceipt(){
	 }

}
