/*
 * Carries a work-program record as a mutable data object for XML binding, extending
 * DTOAUAbstractTest. It holds nine BigDecimal totals, eight entity references and three lists of
 * lines (basic, control and lead-sheet). Each getter returns its stored field and each setter
 * overwrites it, with no computation, so totals are not derived from the lines and references are
 * not checked for consistency. The class is abstract, so a concrete subclass is what gets built
 * and bound.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access binds through the accessor pairs below. A field with only a getter would not
 * round-trip through unmarshalling, and every field here has both.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOAUWorkProgram extends DTOAUAbstractTest implements Serializable {

	/**
	 * The nine totals start as null, not zero. Code that adds them up must handle null, and should
	 * compare with compareTo because equals also checks scale.
	 */
	private BigDecimal totalBalance;
	private BigDecimal totalCreditBalance;
	private BigDecimal totalCreditPreBalance;
	private BigDecimal totalCreditTransaction;
	private BigDecimal totalDebitBalance;
	private BigDecimal totalDebitPreBalance;
	private BigDecimal totalDebitTransaction;
	private BigDecimal totalOldPreBalance;
	private BigDecimal totalPreBalance;
	/**
	 * The eight references start as null and can each be set on its own. For example, fromPeriod
	 * can be set without toPeriod, and nothing here rejects that.
	 */
	private EntityReferenceData accountGroup;
	private EntityReferenceData aufsa;
	private EntityReferenceData cycle;
	private EntityReferenceData employee;
	private EntityReferenceData fromPeriod;
	private EntityReferenceData policies;
	private EntityReferenceData toPeriod;
	/**
	 * workSheet is held only as an entity reference, so this object does not contain the sheet's
	 * lines.
	 */
	private EntityReferenceData workSheet;
	/**
	 * Each of the three line lists starts as an empty ArrayList, so its getter returns an empty,
	 * modifiable list rather than null until a setter replaces it.
	 */
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramBasicLine> basicLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramBasicLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramControlLine> controlLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramControlLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramLeadSheetLine> leadSheetLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramLeadSheetLine>();

	/**
	 * No-argument constructor for binding and subclass chaining; it leaves every total and
	 * reference null and every list empty.
	 */
	public GeneratedDTOAUWorkProgram() {
	}

	public BigDecimal getTotalBalance() {
		return this.totalBalance;
	}

	public BigDecimal getTotalCreditBalance() {
		return this.totalCreditBalance;
	}

	public BigDecimal getTotalCreditPreBalance() {
		return this.totalCreditPreBalance;
	}

	public BigDecimal getTotalCreditTransaction() {
		return this.totalCreditTransaction;
	}

	public BigDecimal getTotalDebitBalance() {
		return this.totalDebitBalance;
	}

	public BigDecimal getTotalDebitPreBalance() {
		return this.totalDebitPreBalance;
	}

	public BigDecimal getTotalDebitTransaction() {
		return this.totalDebitTransaction;
	}

	public BigDecimal getTotalOldPreBalance() {
		return this.totalOldPreBalance;
	}

	public BigDecimal getTotalPreBalance() {
		return this.totalPreBalance;
	}

	public EntityReferenceData getAccountGroup() {
		return this.accountGroup;
	}

	public EntityReferenceData getAufsa() {
		return this.aufsa;
	}

	public EntityReferenceData getCycle() {
		return this.cycle;
	}

	public EntityReferenceData getEmployee() {
		return this.employee;
	}

	public EntityReferenceData getFromPeriod() {
		return this.fromPeriod;
	}

	public EntityReferenceData getPolicies() {
		return this.policies;
	}

	public EntityReferenceData getToPeriod() {
		return this.toPeriod;
	}

	public EntityReferenceData getWorkSheet() {
		return this.workSheet;
	}

	/**
	 * Returns the live list, so edits through the returned reference change this object directly.
	 */
	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramBasicLine> getBasicLines() {
		return this.basicLines;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramControlLine> getControlLines() {
		return this.controlLines;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramLeadSheetLine> getLeadSheetLines() {
		return this.leadSheetLines;
	}

	public void setAccountGroup(EntityReferenceData accountGroup) {
		this.accountGroup = accountGroup;
	}

	public void setAufsa(EntityReferenceData aufsa) {
		this.aufsa = aufsa;
	}

	/**
	 * Stores the caller's list without copying it; passing null makes getBasicLines return null
	 * from then on.
	 */
	public void setBasicLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramBasicLine> basicLines) {
		this.basicLines = basicLines;
	}

	public void setControlLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramControlLine> controlLines) {
		this.controlLines = controlLines;
	}

	public void setCycle(EntityReferenceData cycle) {
		this.cycle = cycle;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setFromPeriod(EntityReferenceData fromPeriod) {
		this.fromPeriod = fromPeriod;
	}

	/**
	 * Same rule as the other list setters: the reference is kept as given, so sharing one list
	 * between two objects makes them see each other's changes.
	 */
	public void setLeadSheetLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramLeadSheetLine> leadSheetLines) {
		this.leadSheetLines = leadSheetLines;
	}

	public void setPolicies(EntityReferenceData policies) {
		this.policies = policies;
	}

	public void setToPeriod(EntityReferenceData toPeriod) {
		this.toPeriod = toPeriod;
	}

	/**
	 * Overwrites only this total; the debit and credit totals are not recalculated, and this one
	 * is not derived from them.
	 */
	public void setTotalBalance(BigDecimal totalBalance) {
		this.totalBalance = totalBalance;
	}

	public void setTotalCreditBalance(BigDecimal totalCreditBalance) {
		this.totalCreditBalance = totalCreditBalance;
	}

	public void setTotalCreditPreBalance(BigDecimal totalCreditPreBalance) {
		this.totalCreditPreBalance = totalCreditPreBalance;
	}

	public void setTotalCreditTransaction(BigDecimal totalCreditTransaction) {
		this.totalCreditTransaction = totalCreditTransaction;
	}

	public void setTotalDebitBalance(BigDecimal totalDebitBalance) {
		this.totalDebitBalance = totalDebitBalance;
	}

	public void setTotalDebitPreBalance(BigDecimal totalDebitPreBalance) {
		this.totalDebitPreBalance = totalDebitPreBalance;
	}

	public void setTotalDebitTransaction(BigDecimal totalDebitTransaction) {
		this.totalDebitTransaction = totalDebitTransaction;
	}

	public void setTotalOldPreBalance(BigDecimal totalOldPreBalance) {
		this.totalOldPreBalance = totalOldPreBalance;
	}

	public void setTotalPreBalance(BigDecimal totalPreBalance) {
		this.totalPreBalance = totalPreBalance;
	}

	/**
	 * A null argument clears the reference without any check.
	 */
	public void setWorkSheet(EntityReferenceData workSheet) {
		this.workSheet = workSheet;
	}
}
