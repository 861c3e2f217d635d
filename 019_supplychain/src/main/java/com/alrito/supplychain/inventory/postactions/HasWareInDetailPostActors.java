/*
 * Wires warehouse and locator handling for documents that carry a warehouse on each detail line as
 * well as in the header. Changing either warehouse runs a post action in LocatorsAndWareUtils,
 * which then triggers prevalidation of the matching locator field. Both locator fields share a
 * single prevalidation method, which receives the warehouse from the same level.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {
		"InitialReceipt", "ReceiptInspection", "SalesOrder","CouponsSalesOrder", "RARentalInvoice","RARentalRequest",
		"SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest",
		"SalesInvoice","SISalesInvoice", "SIProformaSalesInvoice", "SalesReplacement","SalesReplacementReq", "PurchaseReturn", 
		"ItemRequest", "ContractingPurchaseRequest", "PurchaseInvoice", "SIPurchaseInvoice", 
		"PurchaseOrder", "SIPurchaseOrder","SIPurchaseReturn",
		"FinishedProductPricing", "PurchaseQuotation",
		"ExecutiveBudgetItemRequest", "ContractingPurchaseOrder",
		"PurchaseQuotationRequest", "ProformaSalesInvoice","SISalesReturn", "SIProformaPurchaseInvoice", "SISalesApproval", "CouponsSalesOrderReturn"})
public class HasWareInDetailPostActors {
	
	// Uses the detail-level post action and names the detail locator field it works on.
	@PostActor(value = "details.specificDimensions.warehouse", fieldsToPrevalidate = "details.specificDimensions.locator")
	public ListOfGenericValues wareDetailPostAction(ActionContext context) {
		return LocatorsAndWareUtils.postWareDetailAction(context, "details.specificDimensions.locator");
	}
	
	@PostActor(value = "warehouse", fieldsToPrevalidate = "locator")
	public ListOfGenericValues wareHeaderPostAction(ActionContext context) {
		return LocatorsAndWareUtils.postWarehouseHeaderActions(context, "locator");
	}
	
	// The header locator check is not registered for SalesReturn and SalesReturnRequest, so those
	// types keep their header locator state without this check.
	@PreValidators({ @PreValidator(value = "details.specificDimensions.locator", contextFields = "details.specificDimensions.warehouse"),
		@PreValidator(excludeEntities = {"SalesReturn", "SalesReturnRequest"}, value = "locator", contextFields = "warehouse") })
	public WidgetState prevalidateLocator(ActionContext context, EntityReferenceData ware) {
		return LocatorsAndWareUtils.prevalidateDetailLocators(ware);
	}

}
