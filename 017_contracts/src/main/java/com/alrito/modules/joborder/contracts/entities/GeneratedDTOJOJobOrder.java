/*
 * Extends DTOAbsJOJobExecution with a job order's date range, an execution flag, item and
 * stock-issue references, and three line lists for details, sales-order lines and damage-document
 * lines. Each list starts as an empty ArrayList. Each accessor is a plain get or set with no
 * validation or cross-field rule.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderDamageDocLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderSalesOrderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOJobOrder extends DTOAbsJOJobExecution implements Serializable {

	/**
	 * A Boolean wrapper with three states, where unset means null. Unboxing it into a boolean, for
	 * example in an if condition, throws NullPointerException.
	 */
	private Boolean totalyExecuted;
	/**
	 * fromDate and toDate are not checked against each other, so a toDate earlier than fromDate is
	 * stored as given. Both are mutable Date objects shared by reference.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData item;
	private EntityReferenceData stockIssue;
	private EntityReferenceData stockIssueReq;

	/**
	 * Three separate lists of different line types. The getters hand out the live lists, so adding
	 * through getDetails changes this DTO, and a setter replaces a list with the caller's own
	 * instance.
	 */
	private List<DTOJOJobOrderDamageDocLine> damageDocLines = new ArrayList<DTOJOJobOrderDamageDocLine>();
	private List<DTOJOJobOrderLine> details = new ArrayList<DTOJOJobOrderLine>();
	private List<DTOJOJobOrderSalesOrderLine> salesOrderLines = new ArrayList<DTOJOJobOrderSalesOrderLine>();

	public Boolean getTotalyExecuted() {
		return totalyExecuted;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getStockIssue() {
		return stockIssue;
	}

	public EntityReferenceData getStockIssueReq() {
		return stockIssueReq;
	}

	public List<DTOJOJobOrderDamageDocLine> getDamageDocLines() {
		return damageDocLines;
	}

	public List<DTOJOJobOrderLine> getDetails() {
		return details;
	}

	public List<DTOJOJobOrderSalesOrderLine> getSalesOrderLines() {
		return salesOrderLines;
	}

	public void setDamageDocLines(List<DTOJOJobOrderDamageDocLine> damageDocLines) {
		this.damageDocLines = damageDocLines;
	}

	public void setDetails(List<DTOJOJobOrderLine> details) {
		this.details = details;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setSalesOrderLines(List<DTOJOJobOrderSalesOrderLine> salesOrderLines) {
		this.salesOrderLines = salesOrderLines;
	}

	public void setStockIssue(EntityReferenceData stockIssue) {
		this.stockIssue = stockIssue;
	}

	public void setStockIssueReq(EntityReferenceData stockIssueReq) {
		this.stockIssueReq = stockIssueReq;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setTotalyExecuted(Boolean totalyExecuted) {
		this.totalyExecuted = totalyExecuted;
	}

}
