/*
 * Requests earlier ROI proof information for an investment document, given as a string id, as of a
 * value date. It also carries an excludeId string.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class FetchInvestmentDocPreviousROIProofInfoReq implements java.io.Serializable {
	/**
	 * All three fields stay null until their setters run. The ids are plain strings, so no format
	 * is checked here.
	 */
	private java.lang.String excludeId;
	private java.lang.String investmentDocId;
	private java.util.Date valueDate;

	public java.lang.String getExcludeId() {
		return excludeId;
	}

	public void setExcludeId(java.lang.String excludeId) {
		this.excludeId = excludeId;
	}

	public java.lang.String getInvestmentDocId() {
		return investmentDocId;
	}

	public void setInvestmentDocId(java.lang.String investmentDocId) {
		this.investmentDocId = investmentDocId;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
