package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileSalesDoc;

/** The sales document types that the general and the sub-item mobile sales converters take. */
class MobileSISalesDocTest {

	@Test
	void subItemSalesDocumentsGoToTheirConverterAndTheOthersToTheSalesOne() {
		List<String> subItems = new MobileSISalesDoc<>().getAllowedTypes();
		assertTrue(subItems.containsAll(List.of("SISalesQuotation", "SIFinalDelivery")));
		// those two have converters of their own
		assertFalse(subItems.contains("SIAllocation") || subItems.contains("SISalesOrder") || subItems.contains("SalesInvoice"));

		List<String> sales = new MobileSalesDoc<>().getAllowedTypes();
		assertTrue(sales.containsAll(List.of("SalesInvoice", "DeliveryDocument")));
		assertFalse(sales.contains("SISalesQuotation") || sales.contains("SIAllocation"));
	}
}
