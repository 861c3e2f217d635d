/*
 * Carries one stock issue tied to a project stage: references to the issue, its source document
 * and the customer, plus a date and a total. The class is abstract, so values live only in
 * subclass instances, and each setter stores its argument unchanged.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAProjectStageStockIssueOneLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * BigDecimal keeps the total's exact decimal scale. Null means no total was set, which is not
	 * the same as zero.
	 */
	private BigDecimal total;
	private Date date;
	private EntityReferenceData customer;
	private EntityReferenceData fromDoc;
	private EntityReferenceData stockIssue;

	public BigDecimal getTotal() {
		return total;
	}

	public Date getDate() {
		return date;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public EntityReferenceData getStockIssue() {
		return stockIssue;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public void setStockIssue(EntityReferenceData stockIssue) {
		this.stockIssue = stockIssue;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

}
