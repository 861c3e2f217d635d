package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** A sales document sent by a mobile app, as it is written into the record saved. */
class MobileSalesDocTest {

	@Test
	void aDocumentWithoutHeaderDiscountIsSavedAtItsTotal() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		MobileSalesDoc<DTOSalesInvoice, MobileSalesDocLine> doc = new MobileSalesDoc<>();
		doc.setTotalPrice(new BigDecimal("100"));
		DTOSalesInvoice invoice = new DTOSalesInvoice();
		invoice.setMoney(new DTOInvoiceMoney());
		doc.copyTo(invoice);
		assertEquals(0, new BigDecimal("100").compareTo(invoice.getMoney().getNetValue()));
	}
}
