/*
 * Carries what a sales approval adds to DTOSIAbsSalesDoc: ten BigDecimal values n6 to n15, five
 * description strings, a payment template reference and five line lists for details, payments,
 * external payments, schedules and terms. Every field is private and reached only through its own
 * getter and setter, which JAXB uses because access is PROPERTY. No method checks or derives
 * anything; each getter returns its field and each setter overwrites it.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalExtPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalScheduledPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalStandardTermsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOSISalesApproval extends DTOSIAbsSalesDoc
		implements java.io.Serializable {

	/**
	 * All ten numeric fields start null; setters store the value as passed, keeping its scale, so
	 * 1.0 and 1.00 remain different values here.
	 */
	private java.math.BigDecimal n10;
	private java.math.BigDecimal n11;
	private java.math.BigDecimal n12;
	private java.math.BigDecimal n13;
	private java.math.BigDecimal n14;
	private java.math.BigDecimal n15;
	private java.math.BigDecimal n6;
	private java.math.BigDecimal n7;
	private java.math.BigDecimal n8;
	private java.math.BigDecimal n9;
	/**
	 * Held as an EntityReferenceData and null until setPaymentTemplate stores one.
	 */
	private EntityReferenceData paymentTemplate;

	/**
	 * The five lists are created empty with the object, so readers can loop over them without a
	 * null check unless a setter has put null in.
	 */
	private java.util.List<DTOSISalesApprovalExtPaymentLine> externalPaymentLines = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesApprovalLine> details = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesApprovalPaymentLine> paymentLines = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesApprovalScheduledPayLine> scheduleLines = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesApprovalStandardTermsLine> termsLines = new java.util.ArrayList<>();

	/**
	 * Free-text fields description6 to description10, all null at first and stored as given.
	 */
	private java.lang.String description10;
	private java.lang.String description6;
	private java.lang.String description7;
	private java.lang.String description8;
	private java.lang.String description9;

	/**
	 * Returns null until setN10 has stored a value.
	 */
	public java.math.BigDecimal getN10() {
		return n10;
	}

	public java.math.BigDecimal getN11() {
		return n11;
	}

	public java.math.BigDecimal getN12() {
		return n12;
	}

	public java.math.BigDecimal getN13() {
		return n13;
	}

	public java.math.BigDecimal getN14() {
		return n14;
	}

	public java.math.BigDecimal getN15() {
		return n15;
	}

	public java.math.BigDecimal getN6() {
		return n6;
	}

	public java.math.BigDecimal getN7() {
		return n7;
	}

	public java.math.BigDecimal getN8() {
		return n8;
	}

	public java.math.BigDecimal getN9() {
		return n9;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	/**
	 * Returns the live list, not a copy, so adding a line through it changes this approval
	 * directly.
	 */
	public java.util.List<DTOSISalesApprovalExtPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<DTOSISalesApprovalLine> getDetails() {
		return details;
	}

	public java.util.List<DTOSISalesApprovalPaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public java.util.List<DTOSISalesApprovalScheduledPayLine> getScheduleLines() {
		return scheduleLines;
	}

	/**
	 * Same live-list behaviour as the other list getters; code that needs a snapshot must copy the
	 * list itself.
	 */
	public java.util.List<DTOSISalesApprovalStandardTermsLine> getTermsLines() {
		return termsLines;
	}

	public java.lang.String getDescription10() {
		return description10;
	}

	public java.lang.String getDescription6() {
		return description6;
	}

	public java.lang.String getDescription7() {
		return description7;
	}

	public java.lang.String getDescription8() {
		return description8;
	}

	public java.lang.String getDescription9() {
		return description9;
	}

	/**
	 * Setters are listed in string order of their names, not beside their getters; each one only
	 * assigns its field.
	 */
	public void setDescription10(java.lang.String description10) {
		this.description10 = description10;
	}

	public void setDescription6(java.lang.String description6) {
		this.description6 = description6;
	}

	public void setDescription7(java.lang.String description7) {
		this.description7 = description7;
	}

	public void setDescription8(java.lang.String description8) {
		this.description8 = description8;
	}

	public void setDescription9(java.lang.String description9) {
		this.description9 = description9;
	}

	/**
	 * Replaces the detail list with the caller's own list; the earlier list is dropped and null is
	 * accepted.
	 */
	public void setDetails(java.util.List<DTOSISalesApprovalLine> details) {
		this.details = details;
	}

	/**
	 * Same reference swap as setDetails, here for external payment lines.
	 */
	public void setExternalPaymentLines(
			java.util.List<DTOSISalesApprovalExtPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	/**
	 * Stores the value as given, with no rounding, scale or sign check.
	 */
	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN11(java.math.BigDecimal n11) {
		this.n11 = n11;
	}

	public void setN12(java.math.BigDecimal n12) {
		this.n12 = n12;
	}

	public void setN13(java.math.BigDecimal n13) {
		this.n13 = n13;
	}

	public void setN14(java.math.BigDecimal n14) {
		this.n14 = n14;
	}

	public void setN15(java.math.BigDecimal n15) {
		this.n15 = n15;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}

	public void setPaymentLines(java.util.List<DTOSISalesApprovalPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * Swaps the payment template reference; passing null clears it.
	 */
	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setScheduleLines(java.util.List<DTOSISalesApprovalScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Keeps the caller's list, so the caller and this approval share it afterwards.
	 */
	public void setTermsLines(java.util.List<DTOSISalesApprovalStandardTermsLine> termsLines) {
		this.termsLines = termsLines;
	}
}
