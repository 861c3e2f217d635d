/*
 * Holds, on top of DocumentFileDTO, a list of DTOEndStockTakingLine rows, an issue date and an end
 * date, and a reference to a start document. It also holds two String values (status and
 * stockCalculation) and two Boolean options. Every value passes through a plain getter/setter pair
 * with no validation.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEndStockTaking extends DocumentFileDTO implements Serializable {

	/**
	 * Starts empty, so new instances return a list. The setter stores the given list without
	 * copying.
	 */
	private List<DTOEndStockTakingLine> details = new ArrayList<>();
	/**
	 * Nothing here orders endDate against issueDate. Both are mutable Date instances, returned to
	 * callers without copying.
	 */
	private Date endDate;
	/**
	 * The Boolean options are tri-state: null means not set, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Boolean forceRecalc;
	private Boolean includeDayTransactions;
	private Date issueDate;
	private EntityReferenceData startDoc;
	/**
	 * status and stockCalculation are plain Strings, so any value, including null, is accepted
	 * unchecked.
	 */
	private String status;
	private String stockCalculation;

	public List<DTOEndStockTakingLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOEndStockTakingLine> details) {
		this.details = details;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Boolean getForceRecalc() {
		return forceRecalc;
	}

	public void setForceRecalc(Boolean forceRecalc) {
		this.forceRecalc = forceRecalc;
	}

	public Boolean getIncludeDayTransactions() {
		return includeDayTransactions;
	}

	public void setIncludeDayTransactions(Boolean includeDayTransactions) {
		this.includeDayTransactions = includeDayTransactions;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public EntityReferenceData getStartDoc() {
		return startDoc;
	}

	public void setStartDoc(EntityReferenceData startDoc) {
		this.startDoc = startDoc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStockCalculation() {
		return stockCalculation;
	}

	public void setStockCalculation(String stockCalculation) {
		this.stockCalculation = stockCalculation;
	}
}
