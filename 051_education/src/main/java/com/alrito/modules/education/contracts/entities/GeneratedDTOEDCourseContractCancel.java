/*
 * Records the cancellation of a course contract. It holds a reference to the contract being
 * cancelled, subsidiary and tax plan references, totals as a BigDecimal and an invoice money
 * value, and a ledger transaction request id. It also carries three line lists: cancelled items,
 * payment lines and scheduled pay lines. Its fields mirror part of the course contract DTO but
 * hold their own values, and nothing here copies data from the referenced contract.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDCourCancelScheduledPayLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseCancelPaymentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseCancellingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseContractCancel extends DocumentFileDTO implements Serializable {

	/**
	 * totalCost and money are set separately and are not reconciled in code.
	 */
	private BigDecimal totalCost;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	/**
	 * Holds only an EntityReferenceData for the cancelled contract, not the contract DTO itself.
	 */
	private EntityReferenceData courseContract;
	private EntityReferenceData subsidiary;
	private EntityReferenceData taxPlan;
	/**
	 * The three lists start empty. Getters return them live and setters store the caller's
	 * reference, so a null passed in makes the matching getter return null.
	 */
	private List<DTOEDCourCancelScheduledPayLine> scheduleLines = new ArrayList<>();
	private List<DTOEDCourseCancelPaymentLine> paymentLines = new ArrayList<>();
	private List<DTOEDCourseCancellingLine> details = new ArrayList<>();
	/**
	 * Free text with no format rules here; it stays null until set.
	 */
	private String ledgerTransReqId;

	public GeneratedDTOEDCourseContractCancel() {
		super();
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return this.money;
	}

	public EntityReferenceData getCourseContract() {
		return this.courseContract;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public List<DTOEDCourCancelScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public List<DTOEDCourseCancelPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTOEDCourseCancellingLine> getDetails() {
		return this.details;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	public void setCourseContract(EntityReferenceData courseContract) {
		this.courseContract = courseContract;
	}

	public void setDetails(List<DTOEDCourseCancellingLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentLines(List<DTOEDCourseCancelPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setScheduleLines(List<DTOEDCourCancelScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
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
