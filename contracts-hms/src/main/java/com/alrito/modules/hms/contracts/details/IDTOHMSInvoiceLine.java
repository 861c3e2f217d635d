package com.alrito.modules.hms.contracts.details;

public interface IDTOHMSInvoiceLine {

	java.lang.String getId();

	com.alrito.common.flatobjects.EntityReferenceData fetchMedicalService();

	com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier1();

	com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier2();

	com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier3();

	com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier4();

	com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier5();

	java.math.BigDecimal fetchQty();

	com.alrito.common.flatobjects.EntityReferenceData fetchType();

	void fillSpecificDataInRequest(com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest request);

	java.lang.Boolean shouldNotCalcPrice();

	void updateSurgeryClassification(com.alrito.common.flatobjects.EntityReferenceData surgeryClassification);

	void updateType(com.alrito.common.flatobjects.EntityReferenceData type);
}
