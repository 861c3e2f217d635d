/*
 * Carries one fine line's data as a plain bean that extends DTODetailLineWithAdditional. Each
 * private field is read by a getter that returns it and written by a setter that overwrites it,
 * with no checks, defaults or derived values. JAXB marshals and unmarshals the object through
 * those accessor pairs because the access type is PROPERTY. The class is abstract, so instances
 * come from subclasses, and the setters can be called in any order.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB bind through getter/setter pairs rather than the fields, so a new
 * field only appears in the XML once it has both a getter and a setter with matching names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsFineLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	/**
	 * Every field starts null and stays null until its setter runs, so readers must treat null as
	 * "not given" for each of them.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private EntityReferenceData contract;
	private EntityReferenceData costExecution;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private EntityReferenceData fineReason;
	/**
	 * No link among the fine, paid and remaining amounts is enforced: setting fineValue to 100 and
	 * paidValue to 40 leaves remainingValue exactly as it was, still null if it was never set, so
	 * whoever fills this line must set all three.
	 */
	private BigDecimal fineValue;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal paidValue;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private BigDecimal remainingValue;
	private String remarks;
	/**
	 * Date is mutable, and the accessors hand over the stored reference itself, so changing a Date
	 * after passing it in or reading it out also changes this line.
	 */
	private Date valueDate;
	private EntityReferenceData standardTerm;
	private EntityReferenceData subsidiary;
	private EntityReferenceData termCategory;
	private EntityReferenceData termCategory2;
	private String termCode;
	private String termRemarks;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private EntityReferenceData workArea;
	/**
	 * A boxed Boolean gives three states: null (never set), true and false; callers must not treat
	 * null as false without checking for it.
	 */
	private Boolean committedBefore;

	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public EntityReferenceData getContract() {
		return contract;
	}
	public EntityReferenceData getCostExecution() {
		return costExecution;
	}
	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}
	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}
	public String getExecutiveTermCode() {
		return executiveTermCode;
	}
	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}
	public EntityReferenceData getFineReason() {
		return fineReason;
	}
	public BigDecimal getFineValue() {
		return fineValue;
	}
	public BigDecimal getN1() {
		return n1;
	}
	public BigDecimal getN2() {
		return n2;
	}
	public BigDecimal getN3() {
		return n3;
	}
	public BigDecimal getN4() {
		return n4;
	}
	public BigDecimal getN5() {
		return n5;
	}
	public BigDecimal getPaidValue() {
		return paidValue;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public BigDecimal getRemainingValue() {
		return remainingValue;
	}
	public String getRemarks() {
		return remarks;
	}
	/**
	 * The matching setter comes after setWorkArea, out of step with the other setters; JAXB pairs
	 * accessors by property name, so their position in the file does not matter.
	 */
	public Date getValueDate() {
		return valueDate;
	}
	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}
	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}
	public EntityReferenceData getTermCategory() {
		return termCategory;
	}
	public EntityReferenceData getTermCategory2() {
		return termCategory2;
	}
	public String getTermCode() {
		return termCode;
	}
	public String getTermRemarks() {
		return termRemarks;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public String getText3() {
		return text3;
	}
	public String getText4() {
		return text4;
	}
	public String getText5() {
		return text5;
	}
	public EntityReferenceData getWorkArea() {
		return workArea;
	}
	/**
	 * Each setter stores its argument as given, null included, and replaces any earlier value.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}
	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}
	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}
	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}
	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}
	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	public void setFineReason(EntityReferenceData fineReason) {
		this.fineReason = fineReason;
	}
	public void setFineValue(BigDecimal fineValue) {
		this.fineValue = fineValue;
	}
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}
	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}
	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}
	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}
	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}
	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}
	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}
	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}
	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}
	public void setTermRemarks(String termRemarks) {
		this.termRemarks = termRemarks;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	public void setText3(String text3) {
		this.text3 = text3;
	}
	public void setText4(String text4) {
		this.text4 = text4;
	}
	public void setText5(String text5) {
		this.text5 = text5;
	}
	/**
	 * Keeps the caller's Date object, not a copy, so later changes the caller makes to it show
	 * through getValueDate.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	public void setWorkArea(EntityReferenceData workArea) {
		this.workArea = workArea;
	}
	/**
	 * Returns the boxed value as stored; unboxing it in a condition throws NullPointerException
	 * when the setter was never called.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
	}
	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}

}
