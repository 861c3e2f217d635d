package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public interface IDTOInvoiceStockLine {

	EntityReferenceData getStockDoc();

	void setManualRef1(String manualRef1);

	void updateStockDoc(EntityReferenceData stockDoc);

	void updateValueDate(Date valueDate);
}
