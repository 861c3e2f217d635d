package com.alrito.manufacturing.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Production-order handlers: the order's components become a reservation document. */
class ProductionOrderActionsTest {

	@BeforeAll
	static void backend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static DTOOrderComponentLine component(String code, String finalQty) {
		DTOOrderComponentLine line = new DTOOrderComponentLine();
		line.setItem(new EntityReferenceData("InvItem", code + "-id", code));
		DTORawQuantity quantity = new DTORawQuantity();
		quantity.setValue(new BigDecimal(finalQty));
		quantity.setUom(new EntityReferenceData("UOM", "KG", "KG"));
		line.setFinalCalcQty(quantity);
		DTOUserQuantity entered = DTOUserQuantity.empty();
		entered.getQuantity().getPrimeQty().setValue(BigDecimal.TEN);
		line.setQuantity(entered);
		return line;
	}

	@Test
	void componentsAreReservedAtTheirFinalCalculatedQuantities() {
		List<DTOAbstractOrderBOMLine> components = List.of(component("RM-01", "12.5"), component("RM-02", "3"));
		ActionContext context = ActionContext.create("ProductionOrder", "admin", false);

		GUIActionResult result = new ProdOrderPostActions().createReservationDocForQtys(context, components);

		assertTrue(result.isNewRecordInPopup());
		FlatObject document = result.getNewRecord();
		Object details = document.getFieldValue("details");
		List<?> lines = details instanceof FlatObjectList list ? list.getList() : (List<?>) details;
		assertEquals(2, lines.size());
		FlatObject second = (FlatObject) lines.get(1);
		assertEquals("RM-02", second.getFieldValue("item.itemCode"));
		assertEquals(0, new BigDecimal("3").compareTo(second.getFieldValue_BigDecimal("quantity.quantity.primeQty.value")));
		assertEquals("RM-01", ((FlatObject) lines.get(0)).getFieldValue("item.itemCode"));
	}
}
