/*
 * Holds the data of one payment schedule line as a JAXB-mappable, serializable transfer object
 * that adds dates, amounts, flags, entity references and texts to the inherited detail-line data.
 * Each value sits in a private field reached through a plain getter and setter pair, with no
 * checks or derived values. Because the class is abstract, a concrete subclass must be
 * instantiated. State is only the fields themselves, so getters and setters may be called in any
 * order.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContrFPCreationInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB reads and writes through the public getter and setter pairs rather
 * than the fields, and by default names each element after the property (getN1 maps to n1).
 * Renaming an accessor therefore changes the XML, and a new field needs a full pair to be mapped.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContrPaymentScheduleLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Every field uses a reference type, so an unset value is null rather than zero, false or an
	 * empty string, and readers must handle null.
	 */
	private Date paymentDate;
	private Date date1;
	private Date date2;
	private Date date3;
	private Date date4;
	private Date date5;
	/**
	 * These amounts are stored independently: setting paidValue to 40 leaves paymentValue,
	 * paymentPercent and remaining unchanged, so any consistency between them is kept by callers.
	 */
	private BigDecimal paidValue;
	private BigDecimal paymentValue;
	private BigDecimal paymentPercent;
	private BigDecimal systemPaid;
	private BigDecimal remaining;
	private BigDecimal n1;
	private BigDecimal n2;
	/**
	 * Because these are wrapper Booleans, JavaBeans introspection accepts get-prefixed getters, so
	 * getPaid and getSelected map to the properties paid and selected.
	 */
	private Boolean paid;
	private Boolean selected;
	private EntityReferenceData financialPaper;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData installmentDoc;
	private String remarks;
	private String installmentCode;
	private String installmentDescription;
	private String text1;
	private String text2;
	
	/**
	 * A nested value object stored by reference alongside the flat fields.
	 */
	private DTOContrFPCreationInfo contrFPCreationInfo;

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public BigDecimal getSystemPaid() {
		return systemPaid;
	}

	public Boolean getPaid() {
		return paid;
	}

	public Boolean getSelected() {
		return selected;
	}

	public DTOContrFPCreationInfo getContrFPCreationInfo() {
		return contrFPCreationInfo;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public Date getDate3() {
		return date3;
	}

	public Date getDate4() {
		return date4;
	}

	public Date getDate5() {
		return date5;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	/**
	 * Setters assign the argument directly without copying, so later changes to a mutable Date
	 * passed in also show through this line.
	 */
	public void setContrFPCreationInfo(DTOContrFPCreationInfo contrFPCreationInfo) {
		this.contrFPCreationInfo = contrFPCreationInfo;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public void setDate4(Date date4) {
		this.date4 = date4;
	}

	public void setDate5(Date date5) {
		this.date5 = date5;
	}

	public void setFinancialPaper(EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	
	/**
	 * n1 and n2 are free numeric slots kept as given, with no scale or rounding applied.
	 */
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	/**
	 * systemPaid is kept apart from paidValue; neither setter reads or adjusts the other.
	 */
	public void setSystemPaid(BigDecimal systemPaid) {
		this.systemPaid = systemPaid;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}
}
