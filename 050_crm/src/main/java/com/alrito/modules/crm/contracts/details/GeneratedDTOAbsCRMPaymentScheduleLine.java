/*
 * Abstract detail-line DTO for one installment of a payment schedule. It holds the installment
 * code, description and document, its percentage and value, amounts paid, system-paid and
 * remaining, paid and selected flags, a payment date, remarks, two attachments, and generic
 * number, Boolean, date, reference and text slots. Each accessor just reads or writes its own
 * field, so no relation among paymentPercent, paymentValue, paidValue, systemPaid and remaining is
 * computed or checked here. JAXB binds the line through its getter/setter pairs under property
 * access.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMPaymentScheduleLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * n1
	 */
	private BigDecimal n1;
	/**
	 * n2
	 */
	private BigDecimal n2;
	/**
	 * paidValue
	 */
	private BigDecimal paidValue;
	/**
	 * paymentPercent
	 */
	private BigDecimal paymentPercent;
	/**
	 * paymentValue
	 */
	private BigDecimal paymentValue;
	/**
	 * remaining
	 */
	private BigDecimal remaining;
	/**
	 * systemPaid
	 */
	private BigDecimal systemPaid;
	/**
	 * b1
	 */
	private Boolean b1;
	/**
	 * b2
	 */
	private Boolean b2;
	/**
	 * b3
	 */
	private Boolean b3;
	/**
	 * paid
	 */
	private Boolean paid;
	/**
	 * selected
	 */
	private Boolean selected;
	/**
	 * attachment
	 */
	private DTOLargeData attachment;
	/**
	 * attachment1
	 */
	private DTOLargeData attachment1;
	/**
	 * date1
	 */
	private Date date1;
	/**
	 * date2
	 */
	private Date date2;
	/**
	 * paymentDate
	 */
	private Date paymentDate;
	/**
	 * installmentDoc
	 */
	private EntityReferenceData installmentDoc;
	/**
	 * ref1
	 */
	private EntityReferenceData ref1;
	/**
	 * ref2
	 */
	private EntityReferenceData ref2;
	/**
	 * installmentCode
	 */
	private String installmentCode;
	/**
	 * installmentDescription
	 */
	private String installmentDescription;
	/**
	 * remarks
	 */
	private String remarks;
	/**
	 * text1
	 */
	private String text1;
	/**
	 * text2
	 */
	private String text2;

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getPaidValue() {
		return this.paidValue;
	}

	/**
	 * paymentPercent is stored exactly as set; nothing here fixes whether 25 percent arrives as 25
	 * or as 0.25, so producers and consumers must agree on the form.
	 */
	public BigDecimal getPaymentPercent() {
		return this.paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}

	/**
	 * remaining is an independent field, so setting paidValue does not update it: a line with
	 * paymentValue 100 and paidValue 40 shows remaining 60 only if a caller sets 60.
	 */
	public BigDecimal getRemaining() {
		return this.remaining;
	}

	public BigDecimal getSystemPaid() {
		return this.systemPaid;
	}

	public Boolean getB1() {
		return this.b1;
	}

	public Boolean getB2() {
		return this.b2;
	}

	public Boolean getB3() {
		return this.b3;
	}

	/**
	 * paid and selected are wrapper Booleans: null when unset, which is distinct from false, and
	 * unboxing null throws NullPointerException.
	 */
	public Boolean getPaid() {
		return this.paid;
	}

	public Boolean getSelected() {
		return this.selected;
	}

	/**
	 * Attachments are returned as the held DTOLargeData references, not as copies.
	 */
	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	/**
	 * Date getters hand out the stored mutable instance, so mutating it changes this line.
	 */
	public Date getDate1() {
		return this.date1;
	}

	public Date getDate2() {
		return this.date2;
	}

	public Date getPaymentDate() {
		return this.paymentDate;
	}

	/**
	 * installmentDoc, ref1 and ref2 are held by reference and may each be null.
	 */
	public EntityReferenceData getInstallmentDoc() {
		return this.installmentDoc;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public String getInstallmentCode() {
		return this.installmentCode;
	}

	public String getInstallmentDescription() {
		return this.installmentDescription;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	/**
	 * Setters take any value, including null, and replace their field without touching related
	 * ones, so they can be called in any order.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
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

	/**
	 * Overwrites remaining directly; remaining is not recalculated when paymentValue, paidValue or
	 * systemPaid change, and those setters do not read it.
	 */
	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * selected is a plain Boolean field; nothing here clears it when paid changes.
	 */
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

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
