/*
 * Reacts to changes in stock transfer form fields. Each warehouse post-actor starts from the
 * values that `LocatorsAndWareUtils.postWarehouseHeaderActions` returns for its paired locator
 * field. The three header warehouse actors then add the five dimension fields copied from the
 * chosen warehouse, or set them to null when nothing is chosen. Searcher contexts narrow locator
 * lookups by warehouse, and the prevalidator hands the first non-empty warehouse, header before
 * detail, to the shared helper.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;

@ActionsClass(entityTypes = { "StockTransfer", "StockTransferReq", "IssueStockTransfer", "ReceiptStockTransfer",
		"AggrStockTransferReq" })
public class StockTransferPostActions {

	// actions related to locator

	@PostActor(value = "toWarehouse", fieldsToPrevalidate = "details.toLocator")
	public ListOfGenericValues postToWareHouseAction(ActionContext actionContext) {
		// The helper's list is the base result, and each dimension value below is appended to that
		// same list.
		ListOfGenericValues values = LocatorsAndWareUtils.postWarehouseHeaderActions(actionContext, "toLocator");
		EntityReferenceData toWarehouseRef = (EntityReferenceData) actionContext.fieldValue();
		// If the reference is empty, the five toDimensions fields are still written, as nulls.
		// `details.toWarehouse` is left untouched in that branch.
		if (isNotEmptyOrNull(toWarehouseRef)) {
			DTOWarehouse toWarehouse = (DTOWarehouse) ActionContextUtils.getReference(actionContext, toWarehouseRef);
			values.addValue("toDimensions.legalEntity", toWarehouse.getLegalEntity());
			values.addValue("toDimensions.sector", toWarehouse.getSector());
			values.addValue("toDimensions.branch", toWarehouse.getBranch());
			values.addValue("toDimensions.department", toWarehouse.getDepartment());
			values.addValue("toDimensions.analysisSet", toWarehouse.getAnalysisSet());
			// The header warehouse is also pushed into the detail's `toWarehouse` field, which in
			// turn is a field with its own post-actor further down.
			values.addValue("details.toWarehouse", toWarehouseRef);
		} else {
			values.addValue("toDimensions.legalEntity", null);
			values.addValue("toDimensions.sector", null);
			values.addValue("toDimensions.branch", null);
			values.addValue("toDimensions.department", null);
			values.addValue("toDimensions.analysisSet", null);
		}
		return values;
	}

	@PostActor("sendToWarehouse")
	public ListOfGenericValues postSendToWarehouseAction(ActionContext actionContext) {
		ListOfGenericValues values = LocatorsAndWareUtils.postWarehouseHeaderActions(actionContext,
				"sendToLocator");
		// Unlike the other two header actors, this one looks the reference up before any check. It
		// then tests the looked-up warehouse rather than the reference, and it sets no `details`
		// field.
		EntityReferenceData reference = (EntityReferenceData) actionContext.fieldValue();
		DTOWarehouse toWarehouse = (DTOWarehouse) ActionContextUtils.getReference(actionContext, reference);
		if (isNotEmptyOrNull(toWarehouse)) {
			values.addValue("sendToDimensions.legalEntity", toWarehouse.getLegalEntity());
			values.addValue("sendToDimensions.sector", toWarehouse.getSector());
			values.addValue("sendToDimensions.branch", toWarehouse.getBranch());
			values.addValue("sendToDimensions.department", toWarehouse.getDepartment());
			values.addValue("sendToDimensions.analysisSet", toWarehouse.getAnalysisSet());
		} else {
			values.addValue("sendToDimensions.legalEntity", null);
			values.addValue("sendToDimensions.sector", null);
			values.addValue("sendToDimensions.branch", null);
			values.addValue("sendToDimensions.department", null);
			values.addValue("sendToDimensions.analysisSet", null);
		}

		return values;
	}

	@PostActor(value = "warehouse", fieldsToPrevalidate = "details.specificDimensions.locator")
	public ListOfGenericValues postFromWareHouseAction(ActionContext actionContext) {
		// This mirrors `postToWareHouseAction` for the source side: it pairs with the "locator"
		// field and fills fromDimensions.
		ListOfGenericValues values = LocatorsAndWareUtils.postWarehouseHeaderActions(actionContext, "locator");
		EntityReferenceData fromWarehouseRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(fromWarehouseRef)) {
			DTOWarehouse fromWarehouse = (DTOWarehouse) ActionContextUtils.getReference(actionContext,
					fromWarehouseRef);
			values.addValue("fromDimensions.legalEntity", fromWarehouse.getLegalEntity());
			values.addValue("fromDimensions.sector", fromWarehouse.getSector());
			values.addValue("fromDimensions.branch", fromWarehouse.getBranch());
			values.addValue("fromDimensions.department", fromWarehouse.getDepartment());
			values.addValue("fromDimensions.analysisSet", fromWarehouse.getAnalysisSet());
			// The chosen source warehouse is copied into the detail's
			// `specificDimensions.warehouse`.
			values.addValue("details.specificDimensions.warehouse", fromWarehouseRef);
		} else {
			values.addValue("fromDimensions.legalEntity", null);
			values.addValue("fromDimensions.sector", null);
			values.addValue("fromDimensions.branch", null);
			values.addValue("fromDimensions.department", null);
			values.addValue("fromDimensions.analysisSet", null);
		}
		return values;
	}

	// Each locator search receives its own warehouse field first and then `subsidiary`, matching
	// the `ware` and `subsidiary` parameters in that order.
	@SearcherContexts({ @SearcherContext(fieldId = "toLocator", contextFields = { "toWarehouse", "subsidiary" }),
			@SearcherContext(fieldId = "sendToLocator", contextFields = { "sendToWarehouse", "subsidiary" }) })
	public DTOCriteria filterLocator(ActionContext context, EntityReferenceData ware,
			EntityReferenceData subsidiary) {
		// The two nulls leave the helper's third and fourth arguments unset, so only warehouse and
		// subsidiary narrow the search.
		return LocatorsAndWareUtils.filterLocatorByWarehouse(ware, subsidiary, null, null, context);
	}

	@PostActor(value = "details.toWarehouse", fieldsToPrevalidate = "details.toLocator")
	public ListOfGenericValues postDetailToWarehouse(ActionContext actionContext) {
		// A detail-level warehouse change only refreshes the detail locator through the helper; no
		// dimension fields are written.
		return LocatorsAndWareUtils.postWarehouseHeaderActions(actionContext, "details.toLocator");
	}

	@PostActor(value = "details.specificDimensions.warehouse", fieldsToPrevalidate = "details.specificDimensions.locator")
	public ListOfGenericValues postDetailFromWarehouse(ActionContext actionContext) {
		return LocatorsAndWareUtils.postWarehouseHeaderActions(actionContext,
				"details.specificDimensions.locator");
	}

	// Both prevalidators send the header warehouse, then the detail warehouse, binding to
	// `headerWare` and `detailWare` in that order.
	@PreValidators(value = { @PreValidator(value = "details.toLocator", contextFields = { "toWarehouse",
			"details.toWarehouse" }), @PreValidator(value = "details.specificDimensions.locator", contextFields = {
					"warehouse", "details.specificDimensions.warehouse" }) })
	public WidgetState prevalidateLocator(ActionContext context, EntityReferenceData headerWare,
			EntityReferenceData detailWare) {
		// The header warehouse wins when it is set. For example, if the header is empty and the
		// detail holds warehouse W1, W1 is used.
		return LocatorsAndWareUtils.prevalidateDetailLocators(getFirstNotEmptyObj(headerWare, detailWare));
	}

	@SearcherContext(fieldId = "details.toLocator", contextFields = "details.toWarehouse")
	public DTOCriteria filterDetailLocator(ActionContext context, EntityReferenceData ware) {
		// Unlike the header locator searches, no subsidiary is passed here, so only the detail
		// warehouse narrows the search.
		return LocatorsAndWareUtils.filterLocatorByWarehouse(ware, null, null, null, context);
	}
}
