/*
 * Declares the accessor contract for a request detail line and has no behaviour of its own. Read
 * methods are named fetch and get, and write methods are named update and set. The five B flags
 * have get and set pairs, while most other values pair a fetch with an update of the same name.
 * The pairs are not fully symmetric, so a caller cannot assume through this interface that every
 * fetched value can be written back, or that every written value can be read.
 */
package com.alrito.modules.accounting.contracts.details;

public interface IDTORVPVReqDetailLine {

	/**
	 * The account can be read through both getAccount and fetchAccount. The interface does not say
	 * whether the two return the same reference, so that is left to each implementation.
	 */
	com.alrito.common.flatobjects.EntityReferenceData getAccount();

	java.lang.Boolean getB1();

	java.lang.Boolean getB2();

	java.lang.Boolean getB3();

	java.lang.Boolean getB4();

	java.lang.Boolean getB5();

	com.alrito.common.flatobjects.EntityReferenceData fetchAccount();

	/**
	 * fetchAmount returns a BigDecimal, but updateAmount further down takes a DTOTransactionMoney,
	 * so a fetched amount cannot be passed straight back to its update method.
	 */
	java.math.BigDecimal fetchAmount();

	com.alrito.common.flatobjects.EntityReferenceData fetchAnalysisSet();

	com.alrito.common.flatobjects.EntityReferenceData fetchBranch();

	java.util.Date fetchDate1();

	java.util.Date fetchDate2();

	com.alrito.common.flatobjects.EntityReferenceData fetchDepartment();

	com.alrito.common.flatobjects.EntityReferenceData fetchEntityDimension();

	/**
	 * fetchFrom, fetchTo, fetchRemarks and fetchStatus are read-only here; this interface has no
	 * update method for any of them.
	 */
	com.alrito.common.flatobjects.EntityReferenceData fetchFrom();

	com.alrito.common.flatobjects.EntityReferenceData fetchFromDoc();

	java.math.BigDecimal fetchN1();

	java.math.BigDecimal fetchN2();

	java.math.BigDecimal fetchN3();

	java.math.BigDecimal fetchQuantity();

	com.alrito.common.flatobjects.EntityReferenceData fetchRef1();

	com.alrito.common.flatobjects.EntityReferenceData fetchRef2();

	com.alrito.common.flatobjects.EntityReferenceData fetchRef3();

	java.lang.String fetchRemarks();

	com.alrito.common.flatobjects.EntityReferenceData fetchSector();

	java.lang.String fetchStatus();

	java.lang.String fetchText1();

	java.lang.String fetchText2();

	java.lang.String fetchText3();

	java.lang.String fetchText4();

	java.lang.String fetchText5();

	com.alrito.common.flatobjects.EntityReferenceData fetchTo();

	java.math.BigDecimal fetchTotalPrice();

	java.math.BigDecimal fetchUnitPrice();

	/**
	 * The B1 to B5 flags use boxed Boolean, so null is a third possible value beside true and
	 * false.
	 */
	void setB1(java.lang.Boolean arg0);

	void setB2(java.lang.Boolean arg0);

	void setB3(java.lang.Boolean arg0);

	void setB4(java.lang.Boolean arg0);

	void setB5(java.lang.Boolean arg0);

	void updateAccount(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney arg0);

	void updateOtherAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney arg0);

	void updateAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateBranch(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateDate1(java.util.Date arg0);

	void updateDate2(java.util.Date arg0);

	void updateDepartment(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateEntityDimension(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateFromDoc(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateN1(java.math.BigDecimal arg0);

	void updateN2(java.math.BigDecimal arg0);

	void updateN3(java.math.BigDecimal arg0);

	/**
	 * updateNarration, updateSalaryDocument and updateSubsidiary are write-only here; none has a
	 * fetch counterpart in this interface.
	 */
	void updateNarration(java.lang.String arg0);

	void updateQuantity(java.math.BigDecimal arg0);

	void updateRef1(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateRef2(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateRef3(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateSalaryDocument(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateSector(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateSubsidiary(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void updateText1(java.lang.String arg0);

	void updateText2(java.lang.String arg0);

	void updateText3(java.lang.String arg0);

	void updateText4(java.lang.String arg0);

	void updateText5(java.lang.String arg0);

	void updateTotalPrice(java.math.BigDecimal arg0);

	void updateUnitPrice(java.math.BigDecimal arg0);
}
