package com.alrito.modules.hms.contracts.details;

public interface IDTOHMSPriceCostListLine {

	java.math.BigDecimal getCompanyEndurancePercent();

	com.alrito.common.flatobjects.EntityReferenceData getHmsDocCategory();

	com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany();

	java.math.BigDecimal getPatientEndurancePercent();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5();

	java.lang.Long getPriority();

	java.util.Date getValidFrom();

	java.util.Date getValidTo();

	void setCompanyEndurancePercent(java.math.BigDecimal companyEndurancePercent);

	void setHmsDocCategory(com.alrito.common.flatobjects.EntityReferenceData hmsDocCategory);

	void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany);

	void setPatientEndurancePercent(java.math.BigDecimal patientEndurancePercent);

	void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData priceClassifier1);

	void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData priceClassifier2);

	void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData priceClassifier3);

	void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData priceClassifier4);

	void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData priceClassifier5);

	void setPriority(java.lang.Long priority);

	void setValidFrom(java.util.Date validFrom);

	void setValidTo(java.util.Date validTo);
}
