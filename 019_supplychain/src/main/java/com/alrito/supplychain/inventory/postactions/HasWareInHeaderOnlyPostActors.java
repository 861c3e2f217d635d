/*
 * Handles warehouse and locator fields on stock documents whose warehouse is set in the header. A
 * change to the header or a detail warehouse runs the shared warehouse post action and
 * re-prevalidates the listed locator fields. Locator pre-validation delegates to
 * LocatorsAndWareUtils using the header warehouse, falling back to the detail warehouse.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {
		"StockIssue", "StockIssueReq","ItemCuttingDoc", "StockReceipt", "StockReceiptReq", "StockReceiptCancellation", "AssemblyRequest", "AssemblyDocument",
		"OpeningStockDocument"})
public class HasWareInHeaderOnlyPostActors {
	
	@PostActors({
		@PostActor(value = "warehouse", fieldsToPrevalidate = {"details.specificDimensions.locator","locator"}),
		@PostActor(value = "details.specificDimensions.warehouse", fieldsToPrevalidate = "details.specificDimensions.locator") })
	public ListOfGenericValues warePostAction(ActionContext context) {
		// Both warehouse fields route to the same call with "locator", regardless of which one
		// changed.
		return LocatorsAndWareUtils.postWarehouseHeaderActions(context, "locator");
	}
	
	@PreValidators({
		// The header locator names warehouse twice, so both parameters get the header warehouse.
		// The detail locator gets the header warehouse, then the detail one, so a set header
		// warehouse wins.
		@PreValidator(value = "locator", contextFields = {"warehouse", "warehouse"}),
		@PreValidator(value = "details.specificDimensions.locator", contextFields = {"warehouse", "details.specificDimensions.warehouse"}) })
	public WidgetState prevalidateLocator(ActionContext context, EntityReferenceData ware, EntityReferenceData detailWare) {
		return LocatorsAndWareUtils.prevalidateDetailLocators(ObjectChecker.getFirstNotEmptyObj(ware, detailWare));
	}
}
