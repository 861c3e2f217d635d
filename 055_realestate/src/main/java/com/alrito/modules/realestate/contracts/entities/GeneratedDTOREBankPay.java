/*
 * Carries one bank payment document: a bank reference, a from/to date range, a money total, a list
 * of detail lines, a ledger request id and one attachment, ready for XML binding and
 * serialization. The accessors read and write the fields directly, and only the detail list starts
 * out non-null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREBankPay extends DocumentFileDTO implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * The dates are mutable java.util.Date objects shared by reference with whoever set or read
	 * them. Nothing here checks that fromDate is not after toDate.
	 */
	private java.util.Date toDate;
	private java.util.Date fromDate;
	private com.alrito.contracts.common.dtos.DTOMoney total;
	/**
	 * The list starts as an empty ArrayList, so getDetails on a new instance returns an empty list
	 * rather than null, until setDetails is called with null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTOBankPayDetailLine> details = new java.util.ArrayList<>();
	private String ledgerTransReqId;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;

	public GeneratedDTOREBankPay() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getTotal() {
		return total;
	}

	/**
	 * Returns the live list, so adding or removing lines through it changes this object directly.
	 */
	public java.util.List<com.alrito.modules.realestate.contracts.details.DTOBankPayDetailLine> getDetails() {
		return details;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bankParam) {
		this.bank = bankParam;
	}

	public void setToDate(java.util.Date toDateParam) {
		this.toDate = toDateParam;
	}

	public void setFromDate(java.util.Date fromDateParam) {
		this.fromDate = fromDateParam;
	}

	public void setTotal(com.alrito.contracts.common.dtos.DTOMoney totalParam) {
		this.total = totalParam;
	}

	/**
	 * Replaces the whole list with the caller's instance. The total is not recomputed from the new
	 * lines.
	 */
	public void setDetails(
			java.util.List<com.alrito.modules.realestate.contracts.details.DTOBankPayDetailLine> detailsParam) {
		this.details = detailsParam;
	}

	public void setLedgerTransReqId(String ledgerTransReqIdParam) {
		this.ledgerTransReqId = ledgerTransReqIdParam;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachmentParam) {
		this.attachment = attachmentParam;
	}

}
