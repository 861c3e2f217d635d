/*
 * An abstract JAXB-bound bean extending DTOAbsJOSalesQuotation with a supplier reference, a
 * remaining-quantity total and three line lists: order lines, issue detail lines and operation
 * lines. Nothing here computes the total or keeps it in step with the lines; whatever fills the
 * bean sets it through the setter. Each list starts empty, and its getter and setter hand over the
 * list reference itself.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManfOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufIssueLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufIssueOpLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOutSourceManufactureIssue extends DTOAbsJOSalesQuotation
		implements Serializable {

	/**
	 * Null until set. No default of zero is applied, so code that sums or compares this value must
	 * handle null.
	 */
	private BigDecimal totalRemainingQtyNotReceipt;
	private EntityReferenceData supplier;
	/**
	 * The three lists are independent; nothing in this class links an order line to its issue
	 * lines or operation lines.
	 */
	private List<DTOJOOutSourceManfOrderLine> salesOrderLines = new ArrayList<>();
	private List<DTOJOOutSourceManufIssueLine> details = new ArrayList<>();
	private List<DTOJOOutSourceManufIssueOpLine> joOperations = new ArrayList<>();

	public GeneratedDTOJOOutSourceManufactureIssue() {
	}

	public BigDecimal getTotalRemainingQtyNotReceipt() {
		return this.totalRemainingQtyNotReceipt;
	}

	public EntityReferenceData getSupplier() {
		return this.supplier;
	}

	public List<DTOJOOutSourceManfOrderLine> getSalesOrderLines() {
		return this.salesOrderLines;
	}

	public List<DTOJOOutSourceManufIssueLine> getDetails() {
		return this.details;
	}

	public List<DTOJOOutSourceManufIssueOpLine> getJoOperations() {
		return this.joOperations;
	}

	public void setDetails(List<DTOJOOutSourceManufIssueLine> details) {
		this.details = details;
	}

	public void setJoOperations(List<DTOJOOutSourceManufIssueOpLine> joOperations) {
		this.joOperations = joOperations;
	}

	public void setSalesOrderLines(List<DTOJOOutSourceManfOrderLine> salesOrderLines) {
		this.salesOrderLines = salesOrderLines;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public void setTotalRemainingQtyNotReceipt(BigDecimal totalRemainingQtyNotReceipt) {
		this.totalRemainingQtyNotReceipt = totalRemainingQtyNotReceipt;
	}

}
