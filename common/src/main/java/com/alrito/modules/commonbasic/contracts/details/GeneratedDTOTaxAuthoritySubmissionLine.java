/*
 * Records one document's line in a tax authority submission. It holds document, receiver and tax
 * configuration references, a value date, and price, discount, net and tax totals. It also holds a
 * selection flag, three identifier strings each paired with a URL string, and status and error
 * fields. Values are only stored through bean properties bound to XML; no total is computed or
 * checked against another here.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOTaxAuthoritySubmissionLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData document;
	/**
	 * Stored separately from netValue and totalDiscount; this class does not compute one from the
	 * others.
	 */
	private BigDecimal finalNetValue;
	private BigDecimal netValue;
	private EntityReferenceData receiver;
	/**
	 * Boxed selection flag, null until set; callers that treat null as unselected must do so
	 * themselves.
	 */
	private Boolean selectedLine;
	private EntityReferenceData statusInTaxAuthority;
	/**
	 * Each identifier has its URL in a separate string field, as do taxAuthUUID and temporaryId;
	 * setting one never updates the other, so both must be set for them to agree.
	 */
	private String submissionUUID;
	private String submissionUUIDURL;
	/**
	 * Plain text, while statusInTaxAuthority is a reference; the two are independent fields and no
	 * code here keeps them in step.
	 */
	private String taxAuthEntityStatusType;
	/**
	 * A single EntityReferenceData rather than a list, so it holds one reference at a time.
	 */
	private EntityReferenceData taxAuthErrors;
	private String taxAuthUUID;
	private String taxAuthUUIDURL;
	private EntityReferenceData taxConfiguration;
	private String temporaryId;
	private String temporaryIdURL;
	/**
	 * Totals are BigDecimal, so they hold exact decimals; a total that was never set reads as
	 * null, not zero.
	 */
	private BigDecimal totalDiscount;
	private BigDecimal totalPrice;
	/**
	 * totalTaxValue is stored on its own and is not computed from totalTax1Value and
	 * totalTax2Value here, so all three must be set for them to agree.
	 */
	private BigDecimal totalTax1Value;
	private BigDecimal totalTax2Value;
	private BigDecimal totalTaxValue;
	/**
	 * Mutable Date, stored and returned without copying.
	 */
	private Date valueDate;

	public EntityReferenceData getDocument() {
		return document;
	}

	public void setDocument(EntityReferenceData document) {
		this.document = document;
	}

	public BigDecimal getFinalNetValue() {
		return finalNetValue;
	}

	public void setFinalNetValue(BigDecimal finalNetValue) {
		this.finalNetValue = finalNetValue;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public EntityReferenceData getReceiver() {
		return receiver;
	}

	public void setReceiver(EntityReferenceData receiver) {
		this.receiver = receiver;
	}

	public Boolean getSelectedLine() {
		return selectedLine;
	}

	public void setSelectedLine(Boolean selectedLine) {
		this.selectedLine = selectedLine;
	}

	public EntityReferenceData getStatusInTaxAuthority() {
		return statusInTaxAuthority;
	}

	public void setStatusInTaxAuthority(EntityReferenceData statusInTaxAuthority) {
		this.statusInTaxAuthority = statusInTaxAuthority;
	}

	public String getSubmissionUUID() {
		return submissionUUID;
	}

	public void setSubmissionUUID(String submissionUUID) {
		this.submissionUUID = submissionUUID;
	}

	public String getSubmissionUUIDURL() {
		return submissionUUIDURL;
	}

	public void setSubmissionUUIDURL(String submissionUUIDURL) {
		this.submissionUUIDURL = submissionUUIDURL;
	}

	public String getTaxAuthEntityStatusType() {
		return taxAuthEntityStatusType;
	}

	public void setTaxAuthEntityStatusType(String taxAuthEntityStatusType) {
		this.taxAuthEntityStatusType = taxAuthEntityStatusType;
	}

	public EntityReferenceData getTaxAuthErrors() {
		return taxAuthErrors;
	}

	public void setTaxAuthErrors(EntityReferenceData taxAuthErrors) {
		this.taxAuthErrors = taxAuthErrors;
	}

	public String getTaxAuthUUID() {
		return taxAuthUUID;
	}

	public void setTaxAuthUUID(String taxAuthUUID) {
		this.taxAuthUUID = taxAuthUUID;
	}

	public String getTaxAuthUUIDURL() {
		return taxAuthUUIDURL;
	}

	public void setTaxAuthUUIDURL(String taxAuthUUIDURL) {
		this.taxAuthUUIDURL = taxAuthUUIDURL;
	}

	public EntityReferenceData getTaxConfiguration() {
		return taxConfiguration;
	}

	public void setTaxConfiguration(EntityReferenceData taxConfiguration) {
		this.taxConfiguration = taxConfiguration;
	}

	public String getTemporaryId() {
		return temporaryId;
	}

	public void setTemporaryId(String temporaryId) {
		this.temporaryId = temporaryId;
	}

	public String getTemporaryIdURL() {
		return temporaryIdURL;
	}

	public void setTemporaryIdURL(String temporaryIdURL) {
		this.temporaryIdURL = temporaryIdURL;
	}

	public BigDecimal getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(BigDecimal totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getTotalTax1Value() {
		return totalTax1Value;
	}

	public void setTotalTax1Value(BigDecimal totalTax1Value) {
		this.totalTax1Value = totalTax1Value;
	}

	public BigDecimal getTotalTax2Value() {
		return totalTax2Value;
	}

	public void setTotalTax2Value(BigDecimal totalTax2Value) {
		this.totalTax2Value = totalTax2Value;
	}

	public BigDecimal getTotalTaxValue() {
		return totalTaxValue;
	}

	public void setTotalTaxValue(BigDecimal totalTaxValue) {
		this.totalTaxValue = totalTaxValue;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
