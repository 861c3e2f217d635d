/*
 * Represents a course contract document that links a course, a contractor, a subsidiary, a tax
 * plan and a payment template by reference. It carries three line lists: student details, payment
 * lines and scheduled pay lines. Totals sit in totalCost and in an invoice money value, next to
 * actual dates, five attachment slots, a course description, a status text and a ledger
 * transaction request id. All access goes through getter and setter pairs that JAXB uses under
 * property access, and none of them compute or validate anything.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDCourseContractPaymentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseContractStudentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseContract extends DocumentFileDTO implements Serializable {

	/**
	 * totalCost and money are separate fields with no link in code. Setting one leaves the other
	 * untouched, so the two can differ unless the caller keeps them matched.
	 */
	private BigDecimal totalCost;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	/**
	 * Five nullable attachment slots, each set one by one, in the same layout as the course
	 * record.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private Date actualEndDate;
	private Date actualStartDate;
	private EntityReferenceData contractor;
	private EntityReferenceData course;
	/**
	 * Nothing here builds scheduleLines or paymentLines from paymentTemplate; the template
	 * reference and the lists are set independently.
	 */
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData subsidiary;
	private EntityReferenceData taxPlan;
	/**
	 * All three line lists start empty, so a fresh contract returns empty lists rather than null.
	 * Each getter returns the live list and each setter stores the given reference without
	 * copying, so two DTOs given the same list share it.
	 */
	private List<DTOEDCourseContractPaymentLine> paymentLines = new ArrayList<>();
	private List<DTOEDCourseContractStudentLine> details = new ArrayList<>();
	private List<DTOEDCourseScheduledPayLine> scheduleLines = new ArrayList<>();
	/**
	 * courseDescription is stored here on its own and is not read from the course reference. It
	 * keeps whatever text was set, even when course is changed.
	 */
	private String courseDescription;
	/**
	 * A plain string with no format checks; it stays null until set.
	 */
	private String ledgerTransReqId;
	private String status;

	public GeneratedDTOEDCourseContract() {
		super();
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return this.money;
	}

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	public EntityReferenceData getContractor() {
		return this.contractor;
	}

	public EntityReferenceData getCourse() {
		return this.course;
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public List<DTOEDCourseContractPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTOEDCourseContractStudentLine> getDetails() {
		return this.details;
	}

	public List<DTOEDCourseScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public String getCourseDescription() {
		return this.courseDescription;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	public String getStatus() {
		return this.status;
	}

	/**
	 * Accepts any date or null; nothing compares it with actualStartDate.
	 */
	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setCourse(EntityReferenceData course) {
		this.course = course;
	}

	public void setCourseDescription(String courseDescription) {
		this.courseDescription = courseDescription;
	}

	public void setDetails(List<DTOEDCourseContractStudentLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentLines(List<DTOEDCourseContractPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setScheduleLines(List<DTOEDCourseScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

}
