/*
 * Carries what a sales invoice adds to DTOAbsSalesInvoice: ten BigDecimal values n6 to n15, five
 * descriptions and a saleType string, installment and used-car value objects, a licensee reference
 * and six line lists for details, payments, external payments, schedules, terms and stock
 * documents. Each field has one getter returning it and one setter replacing it, the pairs JAXB
 * binds under PROPERTY access. No method validates input or ties one field to another, so keeping
 * them consistent is up to the code that fills the invoice.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvScheduledPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvStandTermsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceIssue;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoicePaymentLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIInstallmentInfo;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOUsedCarInfo;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsSalesInvoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOSISalesInvoice extends DTOAbsSalesInvoice
		implements java.io.Serializable {

	/**
	 * The ten numeric fields start null and hold whatever BigDecimal a setter passes, scale and
	 * sign unchanged.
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
	 * Both value objects start null; their getters hand back the held instance, so edits made
	 * through it show on this invoice.
	 */
	private DTOSIInstallmentInfo installmentInfo;
	private DTOUsedCarInfo usedCar;

	/**
	 * Reference to another entity, null until setLicensee stores one.
	 */
	private EntityReferenceData licensee;

	/**
	 * Six lists, each created empty with the invoice, so a freshly built invoice yields empty
	 * lists rather than null.
	 */
	private java.util.List<DTOSISalesInvExternalPayLine> externalPaymentLines = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesInvScheduledPayLine> scheduleLines = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesInvStandTermsLine> terms = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesInvoiceIssue> stockDocs = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesInvoiceLine> details = new java.util.ArrayList<>();
	private java.util.List<DTOSISalesInvoicePaymentLine> paymentLines = new java.util.ArrayList<>();

	private java.lang.String description10;
	private java.lang.String description6;
	private java.lang.String description7;
	private java.lang.String description8;
	private java.lang.String description9;
	/**
	 * saleType is a plain string; nothing in this class limits which values it takes.
	 */
	private java.lang.String saleType;

	/**
	 * Returns null until setN10 stores a value.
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

	public DTOSIInstallmentInfo getInstallmentInfo() {
		return installmentInfo;
	}

	public DTOUsedCarInfo getUsedCar() {
		return usedCar;
	}


	public EntityReferenceData getLicensee() {
		return licensee;
	}

	/**
	 * Returns the live list; adding or removing lines through it edits this invoice without any
	 * setter call.
	 */
	public java.util.List<DTOSISalesInvExternalPayLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<DTOSISalesInvScheduledPayLine> getScheduleLines() {
		return scheduleLines;
	}

	/**
	 * The property is named terms here, while the sales approval class calls its terms list
	 * termsLines, so code copying between the two can't match them by name.
	 */
	public java.util.List<DTOSISalesInvStandTermsLine> getTerms() {
		return terms;
	}

	/**
	 * Stock documents live in their own list, kept apart from the detail lines.
	 */
	public java.util.List<DTOSISalesInvoiceIssue> getStockDocs() {
		return stockDocs;
	}

	public java.util.List<DTOSISalesInvoiceLine> getDetails() {
		return details;
	}

	public java.util.List<DTOSISalesInvoicePaymentLine> getPaymentLines() {
		return paymentLines;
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

	public java.lang.String getSaleType() {
		return saleType;
	}

	/**
	 * Setters follow string order of their names; each only assigns its field.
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
	 * Keeps the caller's list by reference, so both share one list afterwards; null is stored as
	 * is.
	 */
	public void setDetails(java.util.List<DTOSISalesInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			java.util.List<DTOSISalesInvExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	/**
	 * Replaces the installment object outright; nothing carries over from the previous one.
	 */
	public void setInstallmentInfo(DTOSIInstallmentInfo installmentInfo) {
		this.installmentInfo = installmentInfo;
	}

	/**
	 * Passing null clears the licensee reference.
	 */
	public void setLicensee(EntityReferenceData licensee) {
		this.licensee = licensee;
	}

	/**
	 * No rounding or range check is applied to the stored value.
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

	public void setPaymentLines(java.util.List<DTOSISalesInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * Any string, null included, is stored without checking it against a set of sale types.
	 */
	public void setSaleType(java.lang.String saleType) {
		this.saleType = saleType;
	}

	public void setScheduleLines(java.util.List<DTOSISalesInvScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Swaps in the caller's stock document list by reference, dropping the old list.
	 */
	public void setStockDocs(java.util.List<DTOSISalesInvoiceIssue> stockDocs) {
		this.stockDocs = stockDocs;
	}

	public void setTerms(java.util.List<DTOSISalesInvStandTermsLine> terms) {
		this.terms = terms;
	}

	/**
	 * Replaces the used-car object; passing null removes it from the invoice.
	 */
	public void setUsedCar(DTOUsedCarInfo usedCar) {
		this.usedCar = usedCar;
	}
}
