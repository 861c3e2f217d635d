/*
 * Write-only contract for a price-list offer line. Callers fill in its customer, supplier, date
 * range, invoice classification and five price classifiers through setters. They set its legal
 * entity, branch, department, sector and analysis set through update methods. The contract has no
 * getters.
 */
package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public interface IDTOPriceListOfferLine {

	void setCustomer(EntityReferenceData arg0);

	void setFromDate(Date arg0);

	void setInvoiceClassification(EntityReferenceData arg0);

	void setPriceClassifier1(EntityReferenceData arg0);

	void setPriceClassifier2(EntityReferenceData arg0);

	void setPriceClassifier3(EntityReferenceData arg0);

	void setPriceClassifier4(EntityReferenceData arg0);

	void setPriceClassifier5(EntityReferenceData arg0);

	void setSupplier(EntityReferenceData arg0);

	void setToDate(Date arg0);

	void updateAnalysisSet(EntityReferenceData arg0);

	void updateBranch(EntityReferenceData arg0);

	void updateDepartment(EntityReferenceData arg0);

	void updateLegalEntity(EntityReferenceData arg0);

	void updateSector(EntityReferenceData arg0);
}
