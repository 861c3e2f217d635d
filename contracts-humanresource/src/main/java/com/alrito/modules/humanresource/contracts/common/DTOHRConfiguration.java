/*
 * Carries module-wide settings as a serializable data object with no logic of its own: one list of
 * detail lines, a date, a decimal and two flags, each exposed through a matching accessor pair.
 * Because binding goes through those accessors, renaming any getter or setter changes the property
 * name used in XML.
 */
package com.alrito.modules.humanresource.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRConfiguration extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty list, so a fresh instance returns a non-null list until a setter passes
	 * null.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOAllowedEmployeeStatusesForLoanDocument> allowedEmployeeStatusesForLoanDocument = new java.util.ArrayList<>();
	private java.util.Date calculateWorthVacationBalanceOnReturnDate;
	private java.math.BigDecimal collectWorkingEmployeesOnlyInSalarySheet;
	/**
	 * Boolean wrappers allow three states; null means unset, and code that unboxes one without a
	 * check throws NullPointerException.
	 */
	private java.lang.Boolean doNotCollectEmployeesWithAnySalarySheetLine;
	private java.lang.Boolean updateInfoWithPeriodStart;

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this object.
	 */
	public java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOAllowedEmployeeStatusesForLoanDocument> getAllowedEmployeeStatusesForLoanDocument() {
		return allowedEmployeeStatusesForLoanDocument;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show
	 * through this object.
	 */
	public void setAllowedEmployeeStatusesForLoanDocument(java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOAllowedEmployeeStatusesForLoanDocument> allowedEmployeeStatusesForLoanDocument) {
		this.allowedEmployeeStatusesForLoanDocument = allowedEmployeeStatusesForLoanDocument;
	}

	public java.util.Date getCalculateWorthVacationBalanceOnReturnDate() {
		return calculateWorthVacationBalanceOnReturnDate;
	}

	/**
	 * Stores the Date reference as given; since java.util.Date is mutable, the caller changing
	 * that object afterwards alters this setting too.
	 */
	public void setCalculateWorthVacationBalanceOnReturnDate(java.util.Date calculateWorthVacationBalanceOnReturnDate) {
		this.calculateWorthVacationBalanceOnReturnDate = calculateWorthVacationBalanceOnReturnDate;
	}

	public java.math.BigDecimal getCollectWorkingEmployeesOnlyInSalarySheet() {
		return collectWorkingEmployeesOnlyInSalarySheet;
	}

	public void setCollectWorkingEmployeesOnlyInSalarySheet(java.math.BigDecimal collectWorkingEmployeesOnlyInSalarySheet) {
		this.collectWorkingEmployeesOnlyInSalarySheet = collectWorkingEmployeesOnlyInSalarySheet;
	}

	public java.lang.Boolean getDoNotCollectEmployeesWithAnySalarySheetLine() {
		return doNotCollectEmployeesWithAnySalarySheetLine;
	}

	public void setDoNotCollectEmployeesWithAnySalarySheetLine(java.lang.Boolean doNotCollectEmployeesWithAnySalarySheetLine) {
		this.doNotCollectEmployeesWithAnySalarySheetLine = doNotCollectEmployeesWithAnySalarySheetLine;
	}

	public java.lang.Boolean getUpdateInfoWithPeriodStart() {
		return updateInfoWithPeriodStart;
	}

	public void setUpdateInfoWithPeriodStart(java.lang.Boolean updateInfoWithPeriodStart) {
		this.updateInfoWithPeriodStart = updateInfoWithPeriodStart;
	}
}
