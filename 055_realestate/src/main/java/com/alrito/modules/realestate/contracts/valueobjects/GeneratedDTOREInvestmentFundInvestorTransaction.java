/*
 * Records one change to an investor's holding in an investment fund: the change amount, two dates,
 * references to the fund, investor, main investor and owner, a type string and a flag. Its fields
 * mirror those of GeneratedDTOREInvestmentFundInvestor. It has investmentChange in place of
 * currentInvestment, and creationDate and valueDate in place of the join and exit dates. Every
 * accessor only stores or returns its field, so no value is validated or derived here.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREInvestmentFundInvestorTransaction extends DTOLocalEntity
		implements java.io.Serializable {

	/**
	 * A BigDecimal delta whose sign this class does not restrict, so setInvestmentChange stores
	 * any positive, negative or zero value unchanged.
	 */
	private java.math.BigDecimal investmentChange;
	private java.math.BigDecimal mainInvestorCommissionPercentage;
	/**
	 * Two separate dates are kept, so the date a record was created can differ from its value
	 * date. Neither is defaulted, and both start as null.
	 */
	private java.util.Date creationDate;
	private java.util.Date valueDate;
	private com.alrito.common.flatobjects.EntityReferenceData investmentFund;
	private com.alrito.common.flatobjects.EntityReferenceData investor;
	private com.alrito.common.flatobjects.EntityReferenceData mainInvestor;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	/**
	 * A free-form String with no set of allowed values checked here, so whatever the setter
	 * receives is stored.
	 */
	private String type;
	private Boolean doNotDeductManagementPercentage;

	public GeneratedDTOREInvestmentFundInvestorTransaction() {
		super();
	}

	public java.math.BigDecimal getInvestmentChange() {
		return this.investmentChange;
	}

	public java.math.BigDecimal getMainInvestorCommissionPercentage() {
		return this.mainInvestorCommissionPercentage;
	}

	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentFund() {
		return this.investmentFund;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestor() {
		return this.investor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMainInvestor() {
		return this.mainInvestor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return this.owner;
	}

	public String getType() {
		return this.type;
	}

	public void setInvestmentChange(java.math.BigDecimal investmentChange) {
		this.investmentChange = investmentChange;
	}

	public void setMainInvestorCommissionPercentage(
			java.math.BigDecimal mainInvestorCommissionPercentage) {
		this.mainInvestorCommissionPercentage = mainInvestorCommissionPercentage;
	}

	public void setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

	public void setInvestmentFund(
			com.alrito.common.flatobjects.EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}

	public void setInvestor(com.alrito.common.flatobjects.EntityReferenceData investor) {
		this.investor = investor;
	}

	public void setMainInvestor(com.alrito.common.flatobjects.EntityReferenceData mainInvestor) {
		this.mainInvestor = mainInvestor;
	}

	/**
	 * Stores the reference as given, including null.
	 */
	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getDoNotDeductManagementPercentage() {
		return this.doNotDeductManagementPercentage;
	}

	public void setDoNotDeductManagementPercentage(Boolean doNotDeductManagementPercentage) {
		this.doNotDeductManagementPercentage = doNotDeductManagementPercentage;
	}

}
