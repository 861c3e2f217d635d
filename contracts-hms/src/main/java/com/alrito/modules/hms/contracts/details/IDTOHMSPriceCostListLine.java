/*
 * Declares the accessor pairs of a price or cost list line, so code can read and write such a line
 * without knowing its concrete class. It holds no state itself. Each getter has a setter of
 * matching type, covering the insurer and document category references, five price classifier
 * references, the company and patient endurance percentages, a priority and a validity window.
 */
package com.alrito.modules.hms.contracts.details;

public interface IDTOHMSPriceCostListLine {

	/**
	 * The interface fixes no scale or range for either percentage, and nothing here ties the
	 * company and patient values to each other; any such rule belongs to the implementing class.
	 */
	java.math.BigDecimal getCompanyEndurancePercent();

	com.alrito.common.flatobjects.EntityReferenceData getHmsDocCategory();

	com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany();

	java.math.BigDecimal getPatientEndurancePercent();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5();

	/**
	 * Priority is a boxed Long, so an implementation can hold null as well as any long value.
	 */
	java.lang.Long getPriority();

	java.util.Date getValidFrom();

	java.util.Date getValidTo();

	void setCompanyEndurancePercent(java.math.BigDecimal arg0);

	void setHmsDocCategory(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPatientEndurancePercent(java.math.BigDecimal arg0);

	void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData arg0);

	void setPriority(java.lang.Long arg0);

	void setValidFrom(java.util.Date arg0);

	void setValidTo(java.util.Date arg0);
}
