/*
 * Holds one schedule payment line as wrapper-typed properties over DTODetailLineWithAdditional,
 * marshalled by JAXB through its getter/setter pairs. Each setter stores its argument as given and
 * each getter returns the stored reference, so nothing is validated, copied or derived.
 * paymentValue, paidValue, systemPaid and remaining are never recomputed from one another, and
 * every field stays null until it is set.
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
public abstract class GeneratedDTOMnInvoiceSchedulePaymentLine extends DTODetailLineWithAdditional 
implements Serializable{

	
	/**
	 * n1 and n2 carry no logic here; as BigDecimal they keep their scale, so 1.0 and 1.00 differ
	 * under equals but match under compareTo.
	 */
	private BigDecimal n1;

	private BigDecimal n2;

	private BigDecimal paidValue;

	/**
	 * paymentPercent is not linked to paymentValue by any code here; setting it to 25 leaves
	 * paymentValue unchanged, so callers keep the pair consistent.
	 */
	private BigDecimal paymentPercent;

	private BigDecimal paymentValue;

	/**
	 * remaining is stored as given and never computed from paymentValue or paidValue; changing
	 * either of those leaves it as it was.
	 */
	private BigDecimal remaining;

	private BigDecimal systemPaid;

	/**
	 * The Boolean fields default to null, not false, so unboxing a getter result in a condition
	 * throws NullPointerException before a value is set.
	 */
	private Boolean b1;

	private Boolean b2;

	private Boolean b3;

	private Boolean paid;

	private Boolean selected;

	/**
	 * Both DTOLargeData fields hold the caller's object; getters hand back that same instance, so
	 * changes made through it show up in this line.
	 */
	private DTOLargeData attachment1;

	private DTOLargeData attachment;

	/**
	 * Date is mutable and is copied neither on set nor on get, so calling setTime on a returned
	 * date alters this line's stored value.
	 */
	private Date date1;

	private Date date2;

	private Date paymentDate;

	private EntityReferenceData installmentDoc;

	private EntityReferenceData ref1;

	private EntityReferenceData ref2;

	private String installmentCode;

	private String installmentDescription;

	private String remarks;

	private String text1;

	private String text2;

	
	
	/**
	 * Only runs the superclass constructor; every field declared here starts null.
	 */
	public GeneratedDTOMnInvoiceSchedulePaymentLine() {
		super();
	}
	
	
	
	
	/**
	 * Under PROPERTY access each getter/setter pair becomes one XML element named after the
	 * property, for example getPaidValue maps to paidValue.
	 */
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
	
	public Boolean getB1() {
		return b1;
	}
	
	public Boolean getB2() {
		return b2;
	}
	
	public Boolean getB3() {
		return b3;
	}
	
	public Boolean getPaid() {
		return paid;
	}
	
	public Boolean getSelected() {
		return selected;
	}
	
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	
	public DTOLargeData getAttachment() {
		return attachment;
	}
	
	public Date getDate1() {
		return date1;
	}
	
	public Date getDate2() {
		return date2;
	}
	
	public Date getPaymentDate() {
		return paymentDate;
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
	 * Setters accept null and overwrite without checks; during unmarshalling JAXB calls them only
	 * for elements present, leaving absent properties null.
	 */
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}
	
	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}
	
	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}
	
	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}
	
	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}
	
	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}
	
	public void setSystemPaid(BigDecimal systemPaid) {
		this.systemPaid = systemPaid;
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
	
	public void setPaid(Boolean paid) {
		this.paid = paid;
	}
	
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	
	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	
	public void setDate2(Date date2) {
		this.date2 = date2;
	}
	
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}
	
	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}
	
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	
	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}
	
	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	public void setText1(String text1) {
		this.text1 = text1;
	}
	
	public void setText2(String text2) {
		this.text2 = text2;
	}
	
	
	

}
