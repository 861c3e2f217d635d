package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractFPDetailLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails {
	private java.math.BigDecimal amount;
	private java.math.BigDecimal amountValue;
	private com.alrito.common.flatobjects.EntityReferenceData concernedParty;
	private java.lang.String currencyId;
	private java.math.BigDecimal currencyRate;
	private java.util.Date dueDate;
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	private com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo fpCreationInfo;
	private com.alrito.common.flatobjects.EntityReferenceData lineSubsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData paper;
	private java.lang.String paperType;
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;
	private java.lang.Object valueForInstallmentTotalization;

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public java.math.BigDecimal getAmountValue() {
		return amountValue;
	}

	public void setAmountValue(java.math.BigDecimal amountValue) {
		this.amountValue = amountValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getConcernedParty() {
		return concernedParty;
	}

	public void setConcernedParty(com.alrito.common.flatobjects.EntityReferenceData concernedParty) {
		this.concernedParty = concernedParty;
	}

	public java.lang.String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(java.lang.String currencyId) {
		this.currencyId = currencyId;
	}

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo getFpCreationInfo() {
		return fpCreationInfo;
	}

	public void setFpCreationInfo(com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo fpCreationInfo) {
		this.fpCreationInfo = fpCreationInfo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLineSubsidiary() {
		return lineSubsidiary;
	}

	public void setLineSubsidiary(com.alrito.common.flatobjects.EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaper() {
		return paper;
	}

	public void setPaper(com.alrito.common.flatobjects.EntityReferenceData paper) {
		this.paper = paper;
	}

	public java.lang.String getPaperType() {
		return paperType;
	}

	public void setPaperType(java.lang.String paperType) {
		this.paperType = paperType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	public java.lang.Object getValueForInstallmentTotalization() {
		return valueForInstallmentTotalization;
	}

	public void setValueForInstallmentTotalization(java.lang.Object valueForInstallmentTotalization) {
		this.valueForInstallmentTotalization = valueForInstallmentTotalization;
	}

	public java.math.BigDecimal fetchAmountValue() {
		return getAmountValue();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchConcernedParty() {
		return getConcernedParty();
	}

	public java.lang.String fetchCurrencyId() {
		return getCurrencyId();
	}

	public java.math.BigDecimal fetchCurrencyRate() {
		return getCurrencyRate();
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchLineSubsidiary() {
		return getLineSubsidiary();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPaper() {
		return getPaper();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRelatedSubsidiary() {
		return getRelatedSubsidiary();
	}

	public java.lang.Object fetchValueForInstallmentTotalization() {
		return getValueForInstallmentTotalization();
	}
}
