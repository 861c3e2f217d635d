/*
 * Fills in the money exchange rate whenever the money currency is set on any of the many document
 * types listed in the class annotation. The framework calls the post-actor with the changed field
 * in the action context and the named context fields as extra arguments. It answers with a
 * ListOfGenericValues that maps field paths to new values. An empty list means no field is
 * changed.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.GUICurrencyUtils;

import java.util.Date;

/**
 * One handler class is shared by every entity type in this list, so a change to postCurrency
 * affects the currency behaviour of all of these documents at once.
 */
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "CPASalesQuotation", "MiscContractingInvoice",
"MiscPurchaseInvoice", "MachineRentInvoice", "PurchaseOrder", "GlassJobOrder", "GlassJobOrderReq",
"ProjContrExtract", "ContractorContrExtract", "ContractingPurchaseOrder", "SalesQuotationRequest",
"FACustodyPurchaseDocument", "LCProformaInvoice", "SalesReturn", "SalesReturnRequest",
"ConsolidatedPurchaseReq", "PurchaseQuotationRequest", "FAPurchaseDocument", "SalesOrder",
"RARentalInvoice", "SIPurchaseOrder", "SISalesInvoice", "CRTNSalesInvoice", "RARentalRequest",
"SalesQuotation", "PurchaseInvoice", "SIPurchaseInvoice", "SIProformaPurchaseInvoice",
"PurchaseQuotation", "SalesForecast", "PurchaseForecast", "SalesInvoice", "PurchaseReturn",
"SIReceiptCancel", "ReceiptInspection", "SIFinalDeliveryCancel", "ContractorMaterialIssue",
"ContractorMaterialIssueRequest", "JOTransportBetwenWarehouse", "JODamageDoc", "SITrafficLetterReq",
"SITrafficLetter", "SrvCRawMaterialIssue", "SIAllocationCancel", "SalesReplacement", "Tender",
"SalesReplacementReq", "NamaPOSSalesReplacement", "SITrafficLetterCancel", "JOCustomerDelivery",
"DeliveryCancellationDoc", "JOOutSourcManufacturReceipt", "SITrafficLetterReqCancel", "LoadingDocument",
"SISalesOrderCancel", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "SIAllocation",
"PurchasePriceComparing", "SrvcRawMaterialReturn", "SIReceipt", "PurchaseReturnReq", "ItemRequest",
"SISalesQuotation", "SISalesQuotationReq", "ExecutiveBudgetItemRequest", "DeliveryDocument",
"ContractorMaterialReturn", "NamaPOSSalesInvoice", "NamaPOSOrderReservation", "SISalesOrder",
"SISalesApproval", "SIProformaSalesInvoice", "JOOutSourceManufactureIssue", "ReservationCancellationDoc",
"LoadingCancellationDoc", "JOSalesOrder", "SIFinalDelivery", "FinishedProductPricing", "JOSalesInvoice",
"JOSalesQuotationReq", "JOSalesQuotation", "InvoiceReceiptDoc", "CustomersReqsShortageDoc",
"NamaPOSSalesReturn", "ReservationDocument", "ProformaSalesInvoice", "ProformaPurchaseInvoice",
"FRMSalesReturn", "FRMSalesInvoice", "FRMSalesOrder", "SIPurchaseReturn", "SISalesReturn",
"ContractingPurchaseRequest", "NamaPOSStockReceipt", "TRPurchaseInvoice", "TRPurchaseReturn",
"TRPurchaseOrder", "TRSalesInvoice", "TRSalesReturn", "TRSalesOrder", "NamaPOSShortfallsDoc",
"NamaPOSScrapDoc", "NamaPOSHeldInvoice", "LCShipmentProformaInvoice", "PurchaseDocumentUpdate", "RECostDocument", "CRTNOrder", "CouponsSalesOrder" }, bypassToSecondClassOnConflicts = true)
public class HasInvoiceMoneyPostActions {

	// Runs when "money.currency" changes; the three context fields match the trailing parameters
	// by name and order, so renaming or reordering either side would misalign the value date,
	// fiscal year and fiscal period.
	@PostActor(value = "money.currency", contextFields = { "valueDate", "fiscalYear", "fiscalPeriod" })
	public ListOfGenericValues postCurrency(ActionContext context, Date valueDate, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod) {
		ListOfGenericValues list = new ListOfGenericValues();
		// A cleared currency returns an empty list, so no rate lookup is attempted and the
		// existing currency rate stays as it was.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			return list;
		}
		// The rate depends on the chosen currency, the context's legal entity, the fiscal year and
		// period, and the value date. The field value is cast, so the currency field must hold an
		// EntityReferenceData.
		list.addValue("money.currencyRate", GUICurrencyUtils.getCurrencyRate((EntityReferenceData) context.fieldValue(),
				context.getLegalEntity(), fiscalYear, fiscalPeriod, valueDate));
		return list;
	}
}
