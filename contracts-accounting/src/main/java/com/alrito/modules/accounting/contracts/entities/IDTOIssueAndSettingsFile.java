/*
 * Declares a read-only view of a settings record: title texts, a totals-lines flag, from and to
 * references for each dimension, grouping references, display flags and an issueFile query.
 */
package com.alrito.modules.accounting.contracts.entities;

public interface IDTOIssueAndSettingsFile {

	/**
	 * The Boolean results are wrapper types and may be null. Unboxing them straight into a boolean
	 * throws NullPointerException, so check for null before using them as flags.
	 */
	java.lang.Boolean getCreateTotalsLines();

	java.lang.String getReportArabicTitle();

	java.lang.String getReportEnglishTitle();

	/**
	 * The fetch-prefixed methods and issueFile do not follow the get naming pattern, so JavaBeans
	 * introspection does not list them as properties, unlike the three get methods.
	 */
	com.alrito.common.flatobjects.EntityReferenceData fetchComparisonType();

	java.lang.Boolean fetchConsiderDebitAndCreditCharts();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromAnalysisSet();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromBranch();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromDepartment();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromLegalEntity();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromPeriod();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromPeriod2();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromSector();

	com.alrito.common.flatobjects.EntityReferenceData fetchGroup1By();

	com.alrito.common.flatobjects.EntityReferenceData fetchGroup2By();

	com.alrito.common.flatobjects.EntityReferenceData fetchGroup3By();

	com.alrito.common.flatobjects.EntityReferenceData fetchGroup4By();

	com.alrito.common.flatobjects.EntityReferenceData fetchGroup5By();

	java.lang.Boolean fetchHideEqualBalancedTransactions();

	java.lang.Boolean fetchHideZeroValueBalances();

	java.lang.Boolean fetchShowToLevel();

	com.alrito.common.flatobjects.EntityReferenceData fetchToAnalysisSet();

	com.alrito.common.flatobjects.EntityReferenceData fetchToBranch();

	com.alrito.common.flatobjects.EntityReferenceData fetchToDepartment();

	com.alrito.common.flatobjects.EntityReferenceData fetchToLegalEntity();

	com.alrito.common.flatobjects.EntityReferenceData fetchToPeriod();

	com.alrito.common.flatobjects.EntityReferenceData fetchToPeriod2();

	com.alrito.common.flatobjects.EntityReferenceData fetchToSector();

	java.lang.Boolean issueFile();
}
