/*
 * Carries a settings record made of a list of string codes, a list of DTOFSSettingsFileLine
 * entries, five grouping references, a comparison type, a trial balance reference and five Boolean
 * switches. No method computes anything. Every accessor passes its field straight through, so the
 * two lists are shared by reference with whoever last read or set them. fetchCodes is the one
 * member outside the get/set pattern, and it returns the same list as getCodes.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFSSettingsFile extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList, so getCodes returns an empty list rather than null until
	 * setCodes is called. After setCodes(null), both getCodes and fetchCodes return null.
	 */
	private java.util.List<java.lang.String> codes = new java.util.ArrayList<>();
	/**
	 * These are Boolean wrappers rather than boolean, so each of the five switches has a third
	 * state, null, meaning not set. Unboxing an unset switch to boolean throws a
	 * NullPointerException.
	 */
	private java.lang.Boolean considerDebitAndCreditCharts;
	private java.lang.Boolean createTotalsLines;
	private com.alrito.common.flatobjects.EntityReferenceData defaultComparisonType;
	/**
	 * There are five separate grouping slots, numbered 1 to 5. Nothing here orders them or
	 * requires earlier slots to be filled before later ones, so any mix of null and non-null
	 * values is accepted.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData defaultGroup1By;
	private com.alrito.common.flatobjects.EntityReferenceData defaultGroup2By;
	private com.alrito.common.flatobjects.EntityReferenceData defaultGroup3By;
	private com.alrito.common.flatobjects.EntityReferenceData defaultGroup4By;
	private com.alrito.common.flatobjects.EntityReferenceData defaultGroup5By;
	private java.lang.Boolean hideEqualBalancedTransactions;
	private java.lang.Boolean hideZeroValueBalances;
	/**
	 * Also starts empty rather than null. setLines replaces the list object itself instead of
	 * copying entries into it, so later changes to the caller's list show up here.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOFSSettingsFileLine> lines = new java.util.ArrayList<>();
	private java.lang.Boolean showToLevel;
	private com.alrito.common.flatobjects.EntityReferenceData trialBalance;

	public java.util.List<java.lang.String> getCodes() {
		return codes;
	}

	public void setCodes(java.util.List<java.lang.String> codes) {
		this.codes = codes;
	}

	public java.lang.Boolean getConsiderDebitAndCreditCharts() {
		return considerDebitAndCreditCharts;
	}

	public void setConsiderDebitAndCreditCharts(java.lang.Boolean considerDebitAndCreditCharts) {
		this.considerDebitAndCreditCharts = considerDebitAndCreditCharts;
	}

	public java.lang.Boolean getCreateTotalsLines() {
		return createTotalsLines;
	}

	public void setCreateTotalsLines(java.lang.Boolean createTotalsLines) {
		this.createTotalsLines = createTotalsLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultComparisonType() {
		return defaultComparisonType;
	}

	public void setDefaultComparisonType(com.alrito.common.flatobjects.EntityReferenceData defaultComparisonType) {
		this.defaultComparisonType = defaultComparisonType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultGroup1By() {
		return defaultGroup1By;
	}

	public void setDefaultGroup1By(com.alrito.common.flatobjects.EntityReferenceData defaultGroup1By) {
		this.defaultGroup1By = defaultGroup1By;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultGroup2By() {
		return defaultGroup2By;
	}

	public void setDefaultGroup2By(com.alrito.common.flatobjects.EntityReferenceData defaultGroup2By) {
		this.defaultGroup2By = defaultGroup2By;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultGroup3By() {
		return defaultGroup3By;
	}

	public void setDefaultGroup3By(com.alrito.common.flatobjects.EntityReferenceData defaultGroup3By) {
		this.defaultGroup3By = defaultGroup3By;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultGroup4By() {
		return defaultGroup4By;
	}

	public void setDefaultGroup4By(com.alrito.common.flatobjects.EntityReferenceData defaultGroup4By) {
		this.defaultGroup4By = defaultGroup4By;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultGroup5By() {
		return defaultGroup5By;
	}

	public void setDefaultGroup5By(com.alrito.common.flatobjects.EntityReferenceData defaultGroup5By) {
		this.defaultGroup5By = defaultGroup5By;
	}

	public java.lang.Boolean getHideEqualBalancedTransactions() {
		return hideEqualBalancedTransactions;
	}

	public void setHideEqualBalancedTransactions(java.lang.Boolean hideEqualBalancedTransactions) {
		this.hideEqualBalancedTransactions = hideEqualBalancedTransactions;
	}

	public java.lang.Boolean getHideZeroValueBalances() {
		return hideZeroValueBalances;
	}

	public void setHideZeroValueBalances(java.lang.Boolean hideZeroValueBalances) {
		this.hideZeroValueBalances = hideZeroValueBalances;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOFSSettingsFileLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOFSSettingsFileLine> lines) {
		this.lines = lines;
	}

	public java.lang.Boolean getShowToLevel() {
		return showToLevel;
	}

	public void setShowToLevel(java.lang.Boolean showToLevel) {
		this.showToLevel = showToLevel;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTrialBalance() {
		return trialBalance;
	}

	public void setTrialBalance(com.alrito.common.flatobjects.EntityReferenceData trialBalance) {
		this.trialBalance = trialBalance;
	}

	/**
	 * Its name does not start with get, so property access does not turn it into an XML element.
	 * It returns the very list that getCodes returns, so changes made through either are visible
	 * through both.
	 */
	public java.util.List<java.lang.String> fetchCodes() {
		return getCodes();
	}
}
