package com.alrito.modules.accounting.contracts.details;

public interface IDTORVPVReqDetailLine {

	com.alrito.common.flatobjects.EntityReferenceData getAccount();

	java.lang.Boolean getB1();

	java.lang.Boolean getB2();

	java.lang.Boolean getB3();

	java.lang.Boolean getB4();

	java.lang.Boolean getB5();

	com.alrito.common.flatobjects.EntityReferenceData fetchAccount();

	java.math.BigDecimal fetchAmount();

	com.alrito.common.flatobjects.EntityReferenceData fetchAnalysisSet();

	com.alrito.common.flatobjects.EntityReferenceData fetchBranch();

	java.util.Date fetchDate1();

	java.util.Date fetchDate2();

	com.alrito.common.flatobjects.EntityReferenceData fetchDepartment();

	com.alrito.common.flatobjects.EntityReferenceData fetchEntityDimension();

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

	void setB1(java.lang.Boolean b1);

	void setB2(java.lang.Boolean b2);

	void setB3(java.lang.Boolean b3);

	void setB4(java.lang.Boolean b4);

	void setB5(java.lang.Boolean b5);

	void updateAccount(com.alrito.common.flatobjects.EntityReferenceData account);

	void updateAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount);

	void updateOtherAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney otherAmount);

	void updateAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData analysisSet);

	void updateBranch(com.alrito.common.flatobjects.EntityReferenceData branch);

	void updateDate1(java.util.Date date1);

	void updateDate2(java.util.Date date2);

	void updateDepartment(com.alrito.common.flatobjects.EntityReferenceData department);

	void updateEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension);

	void updateFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc);

	void updateN1(java.math.BigDecimal n1);

	void updateN2(java.math.BigDecimal n2);

	void updateN3(java.math.BigDecimal n3);

	void updateNarration(java.lang.String narration);

	void updateQuantity(java.math.BigDecimal quantity);

	void updateRef1(com.alrito.common.flatobjects.EntityReferenceData ref1);

	void updateRef2(com.alrito.common.flatobjects.EntityReferenceData ref2);

	void updateRef3(com.alrito.common.flatobjects.EntityReferenceData ref3);

	void updateSalaryDocument(com.alrito.common.flatobjects.EntityReferenceData salaryDocument);

	void updateSector(com.alrito.common.flatobjects.EntityReferenceData sector);

	void updateSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary);

	void updateText1(java.lang.String text1);

	void updateText2(java.lang.String text2);

	void updateText3(java.lang.String text3);

	void updateText4(java.lang.String text4);

	void updateText5(java.lang.String text5);

	void updateTotalPrice(java.math.BigDecimal totalPrice);

	void updateUnitPrice(java.math.BigDecimal unitPrice);
}
