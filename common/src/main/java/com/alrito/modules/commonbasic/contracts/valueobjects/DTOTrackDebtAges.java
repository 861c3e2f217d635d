/*
 * Holds the settings for tracking debt ages. These are whether to track them per analysis set,
 * branch, department and sector, a cut-off date for unpaid debts, a cap on invoices in a
 * suggestion list, and whether automatically matched debit ages stay hidden. Every value is boxed
 * and nullable. Nothing here checks the values or links them to each other; the class only carries
 * them through JAXB property binding.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOTrackDebtAges implements Serializable {

	/**
	 * Boxed, so null (not set) is a state apart from false; the same holds for each Boolean flag
	 * below.
	 */
	private Boolean doNotDisplayAutomaticMatchedDebitAges;
	/**
	 * A mutable Date returned as stored, so a caller that changes it changes this setting.
	 */
	private java.util.Date doNotShowUnpaidDebtsBefore;
	/**
	 * No range check here: null, zero or negative values are kept as given.
	 */
	private java.lang.Integer maxInvoicesInSuggestionList;
	/**
	 * These four flags name the same four dimensions that
	 * DTOGenericDimensions.updateDimensionsIfNull fills: analysis set, branch, department and
	 * sector.
	 */
	private Boolean trackDebtAgesOnAnalysisSet;
	private Boolean trackDebtAgesOnBranch;
	private Boolean trackDebtAgesOnDepartment;
	private Boolean trackDebtAgesOnSector;

	public Boolean getDoNotDisplayAutomaticMatchedDebitAges() {
		return doNotDisplayAutomaticMatchedDebitAges;
	}

	public void setDoNotDisplayAutomaticMatchedDebitAges(Boolean doNotDisplayAutomaticMatchedDebitAges) {
		this.doNotDisplayAutomaticMatchedDebitAges = doNotDisplayAutomaticMatchedDebitAges;
	}

	public java.lang.Integer getMaxInvoicesInSuggestionList() {
		return maxInvoicesInSuggestionList;
	}

	public void setMaxInvoicesInSuggestionList(java.lang.Integer maxInvoicesInSuggestionList) {
		this.maxInvoicesInSuggestionList = maxInvoicesInSuggestionList;
	}

	public Boolean getTrackDebtAgesOnAnalysisSet() {
		return trackDebtAgesOnAnalysisSet;
	}

	public void setTrackDebtAgesOnAnalysisSet(Boolean trackDebtAgesOnAnalysisSet) {
		this.trackDebtAgesOnAnalysisSet = trackDebtAgesOnAnalysisSet;
	}

	public Boolean getTrackDebtAgesOnBranch() {
		return trackDebtAgesOnBranch;
	}

	public void setTrackDebtAgesOnBranch(Boolean trackDebtAgesOnBranch) {
		this.trackDebtAgesOnBranch = trackDebtAgesOnBranch;
	}

	public Boolean getTrackDebtAgesOnDepartment() {
		return trackDebtAgesOnDepartment;
	}

	public void setTrackDebtAgesOnDepartment(Boolean trackDebtAgesOnDepartment) {
		this.trackDebtAgesOnDepartment = trackDebtAgesOnDepartment;
	}

	public Boolean getTrackDebtAgesOnSector() {
		return trackDebtAgesOnSector;
	}

	public void setTrackDebtAgesOnSector(Boolean trackDebtAgesOnSector) {
		this.trackDebtAgesOnSector = trackDebtAgesOnSector;
	}

	public java.util.Date getDoNotShowUnpaidDebtsBefore() {
		return doNotShowUnpaidDebtsBefore;
	}

	public void setDoNotShowUnpaidDebtsBefore(java.util.Date doNotShowUnpaidDebtsBefore) {
		this.doNotShowUnpaidDebtsBefore = doNotShowUnpaidDebtsBefore;
	}
}
