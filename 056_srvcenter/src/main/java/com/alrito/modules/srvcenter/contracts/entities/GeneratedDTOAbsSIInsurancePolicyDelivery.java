/*
 * Abstract DTO extending DTOAbsSICustomerInsurancePolicyIssuance with delivery values: a delivery
 * date, a ledger transaction request id, an invoice money value, a supplier reference and a total
 * cost, each held in a plain getter and setter pair that JAXB binds.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSIInsurancePolicyDelivery extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	/**
	 * Distinct from the inherited policyDeliveryDate; setting either leaves the other unchanged.
	 */
	private java.util.Date deliveredDate;
	public java.util.Date getDeliveredDate(){return this.deliveredDate;}
	public void setDeliveredDate(java.util.Date deliveredDate){this.deliveredDate = deliveredDate;}
	/**
	 * Kept as a String with no format check; the receipt class declares its own field of the same
	 * name, so a value set on one type is not seen by the other.
	 */
	private java.lang.String ledgerTransReqId;
	public java.lang.String getLedgerTransReqId(){return this.ledgerTransReqId;}
	public void setLedgerTransReqId(java.lang.String ledgerTransReqId){this.ledgerTransReqId = ledgerTransReqId;}
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney(){return this.money;}
	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money){this.money = money;}
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	public com.alrito.common.flatobjects.EntityReferenceData getSupplier(){return this.supplier;}
	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier){this.supplier = supplier;}
	/**
	 * totalCost is stored, not summed from money or any other field.
	 */
	private java.math.BigDecimal totalCost;
	public java.math.BigDecimal getTotalCost(){return this.totalCost;}
	public void setTotalCost(java.math.BigDecimal totalCost){this.totalCost = totalCost;}

	 public GeneratedDTOAbsSIInsurancePolicyDelivery(){
	 }

}
