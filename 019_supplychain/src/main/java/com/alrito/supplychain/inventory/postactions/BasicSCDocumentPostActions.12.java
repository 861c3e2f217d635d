package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PrintBarcodeData;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Post actors and GUI actions shared by the supply chain document types listed here. Each member
 * below narrows itself to its own subset of these types.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation", "InitialReceipt",
		"StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq",
		"StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice",
		"SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn",
		"PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest",
		"ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest",
		"SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
		"LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
		"ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue", "ContractingPurchaseOrder",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue", "RawMaterialIssue",
		"HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn",
		"RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
		"RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails",
		"HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType", "HMSLabTestType",
		"HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn",
		"MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn", "HMSServiceSupplyInvoice",
		"HMSServicesInvoice", "HMSMedicalService", "LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType",
		"HMSFeedingIssue", "PackagingMethodFile", "SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel",
		"SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice",
		"SIProformaPurchaseInvoice", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel", "JOSalesQuotation",
		"JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc", "ReceiptInspection", "JOSalesInvoice",
		"JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc", "CustomersReqsShortageDoc",
		"QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument",
		"GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder", "PurchasePriceComparing",
		"SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender", "NamaPOSSalesReplacement",
		"InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice", "ProformaPurchaseInvoice",
		"SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt",
		"WeightScalePreparationDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate",
		"CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn",
		"ManufacturingStockTaking", "AggrStockTransferReq" })
public class BasicSCDocumentPostActions {

	// This is the reverse of postDeliveryPeriod: when the delivery date changes, the period is
	// derived from the value date and the delivery date. The period value and unit parameters are
	// bound by contextFields but not read here.
	@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
			"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
			"SIProformaPurchaseInvoice", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
			"SalesQuotationRequest", "ContractingPurchaseOrder", "ContractingPurchaseRequest", "SalesReturn",
			"ProformaSalesInvoice", "ProformaPurchaseInvoice",
			"SISalesReturn" }, value = "deliveryDate", contextFields = { "valueDate", "deliveryDate",
					"deliveryPeriod.value", "deliveryPeriod.uom" })
	public ListOfGenericValues postDeliveryDate(ActionContext context, Date valuedDate, Date deliveryDate,
			BigDecimal value, String uom) {
		ListOfGenericValues list = new ListOfGenericValues();
		// If either date is missing, the list comes back empty, so the existing period fields stay
		// untouched.
		if (ObjectChecker.areAllNotEmptyOrNull(valuedDate, deliveryDate)) {
			SimpleEntry<BigDecimal, String> period = TimePeriodUtils.guessPeriod(valuedDate, deliveryDate);
			// The guessed period gives both the value and its unit, and both are written together
			// so they always match.
			list.addValue("deliveryPeriod.value", period.getKey());
			list.addValue("deliveryPeriod.uom", period.getValue());
		}
		return list;
	}

	// Recomputes a delivery date whenever a period's value or unit changes. Fields under
	// info.expectedDeliveryPeriod feed info.expectedDeliveryDate, and all other period fields feed
	// deliveryDate.
	@PostActors({
			@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
					"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
					"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
					"SalesQuotationRequest", "SalesReturn", "ContractingPurchaseOrder", "SalesReturnRequest",
					"ProformaSalesInvoice", "ProformaPurchaseInvoice",
					"SISalesReturn" }, value = "deliveryPeriod.uom", contextFields = { "valueDate",
							"deliveryPeriod.value", "deliveryPeriod.uom" }),
			@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
					"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
					"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
					"SalesQuotationRequest", "SalesReturn", "ContractingPurchaseOrder", "SalesReturnRequest",
					"ProformaSalesInvoice", "ProformaPurchaseInvoice",
					"SISalesReturn" }, value = "deliveryPeriod.value", contextFields = { "valueDate",
							"deliveryPeriod.value", "deliveryPeriod.uom" }),
			@PostActor(entityTypes = { "ProformaPurchaseInvoice", "PurchaseOrder" }, value = "info.expectedDeliveryPeriod.uom", contextFields = {
					"valueDate", "info.expectedDeliveryPeriod.value", "info.expectedDeliveryPeriod.uom" }),
			@PostActor(entityTypes = { "ProformaPurchaseInvoice", "PurchaseOrder" }, value = "info.expectedDeliveryPeriod.value", contextFields = {
					"valueDate", "info.expectedDeliveryPeriod.value", "info.expectedDeliveryPeriod.uom" }) })
	public ListOfGenericValues postDeliveryPeriod(ActionContext context, Date valuedDate, BigDecimal value,
			String uom) {
		ListOfGenericValues list = new ListOfGenericValues();
		// The date is recomputed only when the value date, unit and value are all present;
		// otherwise the returned list is empty. The unit must be the exact name of a
		// TimePeriodType constant, or valueOf throws IllegalArgumentException.
		if (ObjectChecker.areAllNotEmptyOrNull(valuedDate, uom, value))
			if (context.getFieldId().contains("info.expectedDeliveryPeriod"))
				list.addValue("info.expectedDeliveryDate",
						TimePeriodUtils.addTimePeriodToDate(valuedDate, TimePeriodType.valueOf(uom), value));
			else
				list.addValue("deliveryDate",
						TimePeriodUtils.addTimePeriodToDate(valuedDate, TimePeriodType.valueOf(uom), value));
		return list;
	}

	// Shows the stock summary for the item on the selected line.
	@GUIAction(id = "viewAvailableQuantities", contextFields = "____SELECTED_LINE___details.item.item")
	public GUIActionResult viewAvailableQuantities(ActionContext actionContext, EntityReferenceData item) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// With no selected line there is no item, so the user is asked to select rows.
		if (ObjectChecker.isEmptyOrNull(item)) {
			guiActionResult.failure(NaMaText.resource("pleaseSelectRows"));
			return guiActionResult;
		}
		// The popup's "item" question is filled from the selected line's item, so the
		// itemQtySummary list view opens already filtered to that item.
		guiActionResult.popupListView(new EditScreenList().questionFieldId("item")
				.sourceField("____SELECTED_LINE___details.item.item").listViewEntityType("InvItem")
				.listViewId("itemQtySummary").collapsible().title(NaMaText.resource("itemQtySummary")));
		return guiActionResult;
	}

	// Item and quantity arrive as two lists taken from the same detail lines and are paired when
	// the barcode data is built.
	@GUIAction(id = "printBarcodeForLines", contextFields = { "details.item.item",
			"details.quantity.quantity.primeQty.value" })
	public GUIActionResult printBarcodeForLines(ActionContext actionContext, List<GenericValue> items,
			List<GenericValue> qties) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// Only the item list is checked; with no items there is nothing to print.
		if (ObjectChecker.isEmptyOrNull(items)) {
			guiActionResult.failure(NaMaText.resource("pleaseSelectRows"));
			return guiActionResult;
		}
		guiActionResult.printBarcode(PrintBarcodeData.createFromGenericValues(items, qties));
		return guiActionResult;
	}

	// Flags every line for deletion on save. The whole list is flattened again under "details" so
	// the screen receives every line's new flag.
	@GUIAction(id = "selectAllToDelete", contextFields = "details")
	public GUIActionResult selectAllToDelete(ActionContext actionContext, List<DTOBasicSCDocumentLine> details) {
		GUIActionResult result = new GUIActionResult();
		for (DTOBasicSCDocumentLine line : details) {
			line.setDeleteOnSave(true);
		}
		// Flattening must come after the loop, or the lines would be sent back with their old
		// deleteOnSave values.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// Same as selectAllToDelete but clears the flag on every line.
	@GUIAction(id = "unSelectAllToDelete", contextFields = "details")
	public GUIActionResult unSelectAllToDelete(ActionContext actionContext, List<DTOBasicSCDocumentLine> details) {
		GUIActionResult result = new GUIActionResult();
		for (DTOBasicSCDocumentLine line : details) {
			line.setDeleteOnSave(false);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// The user's collectBy answer is passed through as the dimension. It is limited to box, color,
	// size, revisionId and lotId, with box as the default.
	@GUIAction(id = "collectAvailableQuantites", questions = { "collectBy",
			"clearExistingData" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "collectBy", type = FieldType.Enum, allowedValues = { "box", "color", "size",
							"revisionId", "lotId" }, defaultValue = "box"),
					@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
							"warehouse", "locator" })
	public GUIActionResult collectQuantites(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy,
			Boolean clearExistingData) {
		GUIActionResult result = new GUIActionResult();
		// An empty dimension is refused before any lines are touched.
		if (ObjectChecker.isEmptyOrNull(searchBy)) {
			return result.failure(TranslationUtil.translatedText("You must enter collect by dimension"));
		}
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, searchBy, null,
				clearExistingData);
	}

	// Always collects by the subItem dimension; only the clear flag is asked.
	@GUIAction(id = "collectAvailableQuantitesOfSubItem", questions = {
			"clearExistingData" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
							"warehouse", "locator" })
	public GUIActionResult collectQuantitesOfSubItem(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Boolean clearExistingData) {
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "subItem", null,
				clearExistingData);
	}

	@GUIAction(id = "CollectLots", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
					"warehouse", "locator", "term" })
	public GUIActionResult collectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef,
			Boolean clearExistingData) {
		// A term flagged for best-fit quantity switches to the best-fit collector. Without a term,
		// or without that flag, lots are collected by the lotId dimension.
		if (shouldCollectLotsByBestFitQty(actionContext, termRef)) {
			return CollectLotUtil.collectLotIdsByBestFitQty(actionContext, (List) details, hdrWarehouse, hdrLocator,
					clearExistingData);
		}
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "lotId", null,
				clearExistingData);
	}

	// Reads the "collect lots by best fit quantity" flag from the document term's configuration
	private static boolean shouldCollectLotsByBestFitQty(ActionContext actionContext, EntityReferenceData termRef) {
		if (ObjectChecker.isEmptyOrNull(termRef)) {
			return false;
		}
		DTODocumentTerm term = (DTODocumentTerm) ActionContextUtils.getReference(actionContext, termRef,
				DocumentTermWS.class);
		// A term that cannot be resolved, or one with no configuration, falls back to the lotId
		// path just like a missing term. A flag that is null also counts as false.
		if (term == null || term.getTermConfig() == null) {
			return false;
		}
		return ObjectChecker.isTrue(term.getTermConfig()
				.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.collectLotsByBestFitQty")));
	}

	// Same choice of collector as CollectLots, but with no question asked, existing data is never
	// cleared.
	@GUIAction(id = "CollectLotsWithoutQuestions", contextFields = { "details", "warehouse", "locator", "term" })
	public GUIActionResult collectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef) {
		if (shouldCollectLotsByBestFitQty(actionContext, termRef)) {
			return CollectLotUtil.collectLotIdsByBestFitQty(actionContext, (List) details, hdrWarehouse, hdrLocator,
					false);
		}
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "lotId", null,
				false);
	}

	// The term is bound but not read, so boxes are always collected by the box dimension and never
	// by best fit.
	@GUIAction(id = "CollectBoxs", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details", "warehouse",
					"locator", "term" })
	public GUIActionResult collectBoxs(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef,
			Boolean clearExistingData) {
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "box", null,
				clearExistingData);
	}

	// No question is asked here, so existing data is never cleared.
	@GUIAction(id = "CollectBoxsWithoutQuestions", contextFields = { "details", "warehouse", "locator", "term" })
	public GUIActionResult collectBoxs(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef) {
		return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "box", null,
				false);
	}

	// Both refusal checks run before any tax percentages are reset, so a document that is not
	// taxable, or whose tax may not be modified, keeps its lines unchanged. Totals are rebuilt
	// only when resetTaxPercentages returns true. Otherwise the result is a success with no
	// updated values.
	public static GUIActionResult restoreTaxes(ActionContext actionContext, EntityReferenceData customerOrSupplier,
			List<IDTOInvoiceLine> details, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTax,
			Boolean modifiableTax, EntityReferenceData termRef) {
		if (ObjectChecker.isFalse(taxable))
			return GUIActionResult.create().failure(NaMaText.resource("documentNotTaxable"));
		if (ObjectChecker.isFalse(modifiableTax))
			return GUIActionResult.create().failure(NaMaText.resource("documentTaxNotModifiable"));

		if (resetTaxPercentages(actionContext, details)) {
			ListOfGenericValues genericValues = new ListOfGenericValues();
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			// The recomputed money is written into genericValues, and that list is the only thing
			// sent back to the screen. The tax plan is taken from the document term.
			DTOMoneyUtils.applyLinePricesInMoney(customerOrSupplier, genericValues, details, null, money, false,
					taxable, allowEditingHdrTax, actionContext, TaxConfigUtil.findTaxPlan(termRef));

			return GUIActionResult.success().updateList(genericValues);
		} else {
			return GUIActionResult.success();
		}

	}

}
