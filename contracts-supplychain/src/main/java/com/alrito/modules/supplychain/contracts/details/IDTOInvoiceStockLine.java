/*
 * Line tied to a stock document, whose document, value date and manual reference can be read or
 * updated.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public interface IDTOInvoiceStockLine {

	EntityReferenceData getStockDoc();

	void setManualRef1(String arg0);

	void updateStockDoc(EntityReferenceData arg0);

	void updateValueDate(Date arg0);
}
