package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public interface IDTOPriceListOfferLine {

	void setCustomer(EntityReferenceData customer);

	void setFromDate(Date fromDate);

	void setInvoiceClassification(EntityReferenceData invoiceClassification);

	void setPriceClassifier1(EntityReferenceData priceClassifier1);

	void setPriceClassifier2(EntityReferenceData priceClassifier2);

	void setPriceClassifier3(EntityReferenceData priceClassifier3);

	void setPriceClassifier4(EntityReferenceData priceClassifier4);

	void setPriceClassifier5(EntityReferenceData priceClassifier5);

	void setSupplier(EntityReferenceData supplier);

	void setToDate(Date toDate);

	void updateAnalysisSet(EntityReferenceData analysisSet);

	void updateBranch(EntityReferenceData branch);

	void updateDepartment(EntityReferenceData department);

	void updateLegalEntity(EntityReferenceData legalEntity);

	void updateSector(EntityReferenceData sector);
}
