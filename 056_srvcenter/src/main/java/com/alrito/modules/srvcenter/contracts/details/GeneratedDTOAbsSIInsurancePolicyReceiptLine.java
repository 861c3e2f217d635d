/*
 * Adds a receipt cost, a received date and a payment status text to DTOAbsSIInsurancePolicyLine.
 * These are abstract, JAXB-bound bean properties whose plain getters and setters store exactly
 * what they are given.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSIInsurancePolicyReceiptLine extends DTOAbsSIInsurancePolicyLine implements Serializable {

	private BigDecimal cost;
	private Date receivedDate;
	/**
	 * The status is free text: any string, including null, is accepted.
	 */
	private String policyPaymentStatus;
	
	public BigDecimal getCost(){
		return this.cost;
	}
	public Date getReceivedDate(){
		return this.receivedDate;
	}
	public String getPolicyPaymentStatus(){
		return this.policyPaymentStatus;
	}
	public void setCost(BigDecimal val){
		this.cost= val;
	}
	public void setPolicyPaymentStatus(String val){
		this.policyPaymentStatus= val;
	}
	public void setReceivedDate(Date val){
		this.receivedDate= val;
	}

}
