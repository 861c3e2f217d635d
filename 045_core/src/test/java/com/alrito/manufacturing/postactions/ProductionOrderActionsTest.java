/*
 * Checks that the production order's reservation button turns its component lines into a new
 * reservation document shown in a popup. The test rebuilds the action registry and confirms which
 * class declares the button's method. It then switches to an in-memory back end, builds two
 * component lines whose items are saved there, and runs the button as a GUI action with the
 * components as the only field. The assertions read the new record's detail lines in order.
 */
package com.alrito.manufacturing.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 048: a production order's components become a reservation document, as the server runs the order's button. */
class ProductionOrderActionsTest {

	/**
	 * Saves the item so the line holds a reference with a real id. The final calculated quantity
	 * is set apart from an entered quantity of 10, so the test can tell which of the two the
	 * reservation uses.
	 */
	private static DTOOrderComponentLine component(String code, String finalQty) {
		DTOInvItem item = new DTOInvItem();
		item.setCode(code);
		EntityService<DTOInvItem, Object> items = ServiceUtility.getServiceClient("InvItem");
		DTOOrderComponentLine line = new DTOOrderComponentLine();
		line.setItem(new EntityReferenceData("InvItem", items.saveAndCommit(new SaveDraftRequest<>(item)).getData().getId(), code));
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
		// The registry must be rebuilt before the action id can be resolved to its method.
		ActionsRepository.reProcess();
		assertEquals(ProdOrderPostActions.class, ActionsRepository.Instance().getGuiActionMethods()
				.get(ActionsRepository.getEntityGUIActions("ProductionOrder").getActionWithId("createReservationDocForQtys"))
				.getActionMethod().getMethod().getDeclaringClass());
		// This has to come before the component calls, because they save items through the back
		// end set here.
		ServiceUtility.setBackend(new InMemoryErpServer());
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("components", new GenericValue("components", List.of(component("RM-01", "12.5"), component("RM-02", "3"))));

		GUIActionResult result = ActionsRepository.executeGUIAction(
				new GUIActionParameters("createReservationDocForQtys", "admin", "ProductionOrder", false, fields, null));

		assertTrue(result.isNewRecordInPopup());
		Object details = result.getNewRecord().getFieldValue("details");
		// The details may come back as a FlatObjectList or as a plain list, so both shapes are
		// unwrapped.
		List<?> lines = details instanceof FlatObjectList list ? list.getList() : (List<?>) details;
		assertEquals(2, lines.size());
		FlatObject second = (FlatObject) lines.get(1);
		assertEquals("RM-02", second.getFieldValue("item.itemCode"));
		// The expected 3 is the final calculated quantity, not the entered 10.
		assertEquals(0, new BigDecimal("3").compareTo(second.getFieldValue_BigDecimal("quantity.quantity.primeQty.value")));
		// The lines keep the order of the components.
		assertEquals("RM-01", ((FlatObject) lines.get(0)).getFieldValue("item.itemCode"));
	}
}
