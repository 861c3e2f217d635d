/*
 * Describes a fee type master record built on MasterFileDTO: a subsidiary reference, a default fee
 * amount, a return code, fee debit and credit references, and two flags. Each value sits behind a
 * plain getter and setter bound by JAXB, with no checks or defaults applied.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFeeType extends MasterFileDTO implements Serializable{

	private EntityReferenceData subsidiary;
	/**
	 * Null until set; no default amount is filled in here, so callers must handle null before
	 * doing arithmetic with it.
	 */
	private BigDecimal defaultFeeValue;
	private String returnCode;
	private EntityReferenceData feeDebit;
	private EntityReferenceData feeCredit;
	/**
	 * returnNotFees and addToInstallments are Boolean wrappers, so each is true, false or null,
	 * and unboxing a null one throws NullPointerException.
	 */
	private Boolean returnNotFees;
	private Boolean addToInstallments;
	public Boolean getAddToInstallments() {
		return addToInstallments;
	}
	public BigDecimal getDefaultFeeValue() {
		return defaultFeeValue;
	}
	public Boolean getReturnNotFees() {
		return returnNotFees;
	}
	public EntityReferenceData getFeeCredit() {
		return feeCredit;
	}
	public EntityReferenceData getFeeDebit() {
		return feeDebit;
	}
	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public void setAddToInstallments(Boolean addToInstallments) {
		this.addToInstallments = addToInstallments;
	}
	public void setDefaultFeeValue(BigDecimal defaultFeeValue) {
		this.defaultFeeValue = defaultFeeValue;
	}
	public void setFeeCredit(EntityReferenceData feeCredit) {
		this.feeCredit = feeCredit;
	}
	public void setFeeDebit(EntityReferenceData feeDebit) {
		this.feeDebit = feeDebit;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setReturnNotFees(Boolean returnNotFees) {
		this.returnNotFees = returnNotFees;
	}
	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
