package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.ResultDTO;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;

// Post-action handlers for supply chain documents: collecting stock quantities and lots,
// viewing quantity transaction lists, and deciding whether to spread item revision or
// color/size lines.
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt",
		"StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq", "StockTransfer",
		"AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice", "SIPurchaseInvoice",
		"PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn", "PurchaseQuotation",
		"ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest", "ContractingPurchaseRequest",
		"SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
		"RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest", "SalesQuotation",
		"SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
		"LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
		"ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue", "ContractingPurchaseOrder",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue", "RawMaterialIssue",
		"HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn",
		"RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice",
		"NamaPOSSalesReturn", "RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq",
		"NamaPOSStockTakingDetails", "HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice",
		"HMSRadiologyType", "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice",
		"FRMSalesReturn", "FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn",
		"HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService", "LoadingDocument",
		"LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile", "SIAllocation",
		"SIAllocationCancel", "SIReceipt", "SIReceiptCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice", "SIProformaPurchaseInvoice", "SISalesOrderCancel",
		"SITrafficLetterReq", "SITrafficLetterReqCancel", "SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter",
		"SITrafficLetterCancel", "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc",
		"ReceiptInspection", "JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse",
		"JOOutSourceManufactureIssue", "JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc",
		"CustomersReqsShortageDoc", "QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc",
		"QualityControlReq", "SubItemAssemblyDocument", "GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn",
		"GlassJobOrder", "PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender",
		"NamaPOSSalesReplacement", "InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice",
		"ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt", "NamaPOSShortfallsDoc",
		"PurgeStockReceipt", "WeightScalePreparationDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice",
		"PurchaseDocumentUpdate", "CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer",
		"CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq" }, bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions {

	@GUIAction(id = "collectQuantitiesFromWarehouseOnDate", //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "ItemClass1", type = FieldType.Reference, referenceEntityType = "ItemClass1"), //
					@GuiField(id = "ItemClass2", type = FieldType.Reference, referenceEntityType = "ItemClass2"), //
					@GuiField(id = "ItemClass3", type = FieldType.Reference, referenceEntityType = "ItemClass3"), //
					@GuiField(id = "ItemClass4", type = FieldType.Reference, referenceEntityType = "ItemClass4"), //
					@GuiField(id = "ItemClass5", type = FieldType.Reference, referenceEntityType = "ItemClass5"), //
					@GuiField(id = "ItemClass6", type = FieldType.Reference, referenceEntityType = "ItemClass6"), //
					@GuiField(id = "ItemClass7", type = FieldType.Reference, referenceEntityType = "ItemClass7"), //
					@GuiField(id = "ItemClass8", type = FieldType.Reference, referenceEntityType = "ItemClass8"), //
					@GuiField(id = "ItemClass9", type = FieldType.Reference, referenceEntityType = "ItemClass9"), //
					@GuiField(id = "ItemClass10", type = FieldType.Reference, referenceEntityType = "ItemClass10"), //
					@GuiField(id = "ItemSection", type = FieldType.Reference, referenceEntityType = "ItemSection"), //
			}), questions = { //
					"ItemClass1", "ItemClass2", "ItemClass3", "ItemClass4", "ItemClass5", //
					"ItemClass6", "ItemClass7", "ItemClass8", "ItemClass9", "ItemClass10", "ItemSection" //
			}, contextFields = { "warehouse", "locator" })
	public GUIActionResult collectQuantitiesFromWarehouseOnDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection) {
		// The request date is one day after the document's value date, while the chosen-date
		// action passes its date unchanged, so the same date gives results one day apart between
		// the two actions.
		Date valueDate = TimePeriodUtilsNormal.addTimePeriodToDate(context.getValueDate(), TimePeriodType.Day,
				new BigDecimal(1));
		return collectQuantitiesFromWarehouseOnDate(context, warehouse, locator, class1, class2, class3, class4, class5,
				class6, class7, class8, class9, class10, itemSection, valueDate);
	}

	@GUIAction(id = "collectQuantitiesFromWarehouseOnChosenDate", //
			questions = { //
					"ItemClass1", "ItemClass2", "ItemClass3", "ItemClass4", "ItemClass5", //
					"ItemClass6", "ItemClass7", "ItemClass8", "ItemClass9", "ItemClass10", "ItemSection", "date" //
			}, questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "ItemClass1", type = FieldType.Reference, referenceEntityType = "ItemClass1"), //
					@GuiField(id = "ItemClass2", type = FieldType.Reference, referenceEntityType = "ItemClass2"), //
					@GuiField(id = "ItemClass3", type = FieldType.Reference, referenceEntityType = "ItemClass3"), //
					@GuiField(id = "ItemClass4", type = FieldType.Reference, referenceEntityType = "ItemClass4"), //
					@GuiField(id = "ItemClass5", type = FieldType.Reference, referenceEntityType = "ItemClass5"), //
					@GuiField(id = "ItemClass6", type = FieldType.Reference, referenceEntityType = "ItemClass6"), //
					@GuiField(id = "ItemClass7", type = FieldType.Reference, referenceEntityType = "ItemClass7"), //
					@GuiField(id = "ItemClass8", type = FieldType.Reference, referenceEntityType = "ItemClass8"), //
					@GuiField(id = "ItemClass9", type = FieldType.Reference, referenceEntityType = "ItemClass9"), //
					@GuiField(id = "ItemClass10", type = FieldType.Reference, referenceEntityType = "ItemClass10"), //
					@GuiField(id = "ItemSection", type = FieldType.Reference, referenceEntityType = "ItemSection"), //
					@GuiField(id = "date", type = FieldType.Date), //
			}), contextFields = { "warehouse", "locator" })
	public GUIActionResult collectQuantitiesFromWarehouseOnChosenDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection, //
			Date date) {
		// An empty date ends the action with an empty result: no server call is made and the lines
		// stay as they are.
		if (ObjectChecker.isEmptyOrNull(date)) {
			return new GUIActionResult();
		}
		return collectQuantitiesFromWarehouseOnDate(context, warehouse, locator, class1, class2, class3, class4, class5,
				class6, class7, class8, class9, class10, itemSection, date);

	}

	// Shared worker for both collect actions. It builds a fresh line for every stock row returned
	// and sends the list as the new value of "details". An empty result list is still sent as the
	// details value.
	private static GUIActionResult collectQuantitiesFromWarehouseOnDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection, //
			Date valueDate) {

		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOPreviewOnDateStockQtiesReq req = new DTOPreviewOnDateStockQtiesReq();
		// Dimensions start empty and are then filled from the context only where a value is still
		// null.
		req.setDimensions(new DTOGenericDimensions());
		req.getDimensions().updateDimensionsIfNull(context);
		req.setLocator(locator);
		req.setWarehouse(warehouse);

		req.setItemSection(itemSection);
		req.setItemClass1(class1);
		req.setItemClass2(class2);
		req.setItemClass3(class3);
		req.setItemClass4(class4);
		req.setItemClass5(class5);
		req.setItemClass6(class6);
		req.setItemClass7(class7);
		req.setItemClass8(class8);
		req.setItemClass9(class9);
		req.setItemClass10(class10);

		req.setValueDate(valueDate);

		// wait for all qties to finish processing to get accurate results
		waitUntilAllQtyIsProcessed(ws, null);

		req.setForceUsingNormalEndLines(true);
		List<DTOEndStockTakingLine> list = ws.listQuantitiesOnDate(new SendRequest(req)).getList();
		// The line class comes from the document's entity type, so the created lines match the
		// detail type of whichever document runs the action.
		Class detailClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
		ObjectCreator<DTOBasicSCDocumentLine> creator = ObjectCreatorUtil.creator(detailClass);
		List<DTOBasicSCDocumentLine> createdLines = new ArrayList<>();
		for (DTOEndStockTakingLine line : list) {
			DTOBasicSCDocumentLine copy = creator.create();
			copy.setSourceLineId(line.getId());
			copy.setRetestDate(line.getRetestDate());
			copy.setExpiryDate(line.getExpiryDate());
			// This has to run before the getItem() and getSpecificDimensions() calls below, which
			// rely on those parts being filled in.
			copy.updateNulls();
			copy.getItem().setItem(line.getDimensions().getItem());
			copy.getItem().setItemCode(line.getDimensions().getItem().getCode());
			copy.setSpecificDimensions(line.getDimensions().getSpecificDimensions());
			// The serial numbers are set after the specific dimensions are assigned, because that
			// assignment replaces the object they are written to. Swapping the order would drop
			// them.
			copy.getSpecificDimensions().setSerialNumber(line.getDbSerialNumber());
			copy.getSpecificDimensions().setSecondSerial(line.getDbSecondSerialNumber());
			copy.setGenericDimensions(line.getDimensions().getGenericDimensions());
			// The quantity is the system stock quantity of the row.
			copy.updatePrimaryQty(line.getSystemStockQty());
			// The item reference is fetched once for each line, to take the base unit of its
			// primary UOM.
			DTOInvItem item = ActionContextUtils.getReference(context, line.getDimensions().getItem());
			copy.getQuantity().getQuantity().getPrimeQty().setUom(item.getPrimaryUOM().getBaseUnit());
			createdLines.add(copy);
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(createdLines, "details"));
		return result;
	}

	// Collects lots for each record selected in the list view. An empty selection only asks the
	// user to select rows.
	@GUIAction(id = "CollectLotsOnServer", contextFields = "listViewSelectedIds")
	public GUIActionResult collectLotsForSelectedDocs(ActionContext actionContext, List<String> idLines) {
		if (ObjectChecker.isEmptyOrNull(idLines)) {
			return GUIActionResult.pleaseSelectRows();
		}
		// The task stays registered only while this runs. The finally block removes it even on
		// failure or kill.
		IDTOTask guiTask = TaskTracker
				.addTask(ServiceUtility.createTask("CollectLotsOnServer for " + idLines.size() + " records ("
						+ actionContext.getEntityType() + ")"));
		try {
			SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility
					.getUtilityServiceClient(SupplyChainUtilityWS.class);
			for (int i = 0; i < idLines.size(); i++) {

				// A kill stops before the next record. Records already handled stay collected.
				if (guiTask.isMarkedForKill()) {
					throw new NaMaServiceExcepption(ResultDTO.fail("Task was marked for kill"));
				}
				// This copy of the loop index lets the progress lambda use it, since a lambda can
				// only capture an effectively final variable.
				int finalI = i;
				BiConsumer<Long, Integer> progressHandler = (lastCount, checksCount) -> guiTask.updateProgress(
						"Waiting for qty transactions to finish processing, found " + lastCount
								+ " unfinished requests, and checked " + checksCount + " times, " + "processing "
								+ (finalI + 1) + " of " + idLines.size() + " record");

				// wait for all qties to finish processing to get accurate results
				waitUntilAllQtyIsProcessed(ws, progressHandler);

				String id = idLines.get(i);
				ws.collectLotOnServer(new ByIdRequest(actionContext.getEntityType(), id));
			}
			GUIActionResult ret = new GUIActionResult();
			return GUIActionResult.success();
		} finally {
			TaskTracker.removeTask(guiTask);
		}

	}

	// Polls the count of unprocessed inventory transaction requests until it reaches zero,
	// sleeping one second between checks. If the first check returns zero, it returns at once
	// without sleeping or reporting progress.
	public static void waitUntilAllQtyIsProcessed(SupplyChainUtilityWS ws, BiConsumer<Long, Integer> progressHandler) {
		// wait for all qties to finish processing to get accurate results
		DTOGUITask task = ServiceUtility.createTask("waitUntilAllQtyIsProcessed");
		try {
			// The internal task is added to the tracker only when no handler is given. A
			// caller-supplied handler reports through the caller's own task instead.
			if (progressHandler == null) {
				progressHandler = (lastCount1, checksCount1) -> task.updateProgress(
						"Cheked " + checksCount1 + " times, there are " + lastCount1 + " Unprocessed quantity "
								+ "transactions");
				TaskTracker.addTask(task);
			}
			long lastCount;
			int checksCount = 0;
			do {
				if (task.isMarkedForKill()) {
					throw new NaMaServiceExcepption(ResultDTO.fail("Task was marked for kill"));
				}
				lastCount = (long) ws.countUnprocessedInvTransReqsInQty(new ServiceRequest()).getData();
				if (lastCount > 0) {
					// Only checks that find pending requests are counted. Example: counts of 5, 2
					// and 0 report progress twice, with checksCount at 1 and then 2.
					checksCount++;
					if (progressHandler != null) {
						progressHandler.accept(lastCount, checksCount);
					}
					try {
						Thread.sleep(1_000);
					} catch (InterruptedException e) {
						// An interrupt during the sleep ends the wait with an unchecked exception,
						// and the finally block still removes the task.
						throw new RuntimeException(e);
					}
				}
			} while (lastCount > 0);
		} finally {
			// This runs even when the task was never added, which happens when the caller passed a
			// handler.
			TaskTracker.removeTask(task);
		}
	}

	@GUIAction(id = "ownerTrackingTransaction")
	public GUIActionResult viewOwnerQuantityTransactionEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();

		// Opens the "ownerTrackingTransaction" list view of DocumentBook, filtered by the current
		// record's id field.
		guiActionResult.popupListView(new EditScreenList()//
				.questionFieldId("id")//
				.listViewEntityType("DocumentBook")//
				.listViewId("ownerTrackingTransaction")//
				.collapsible()//
				.title(NaMaText.resource("ownerTrackingTransaction")));

		return guiActionResult;

	}

	@GUIAction(id = "rootTrackingTransaction")
	public GUIActionResult viewRootQuantityTransactionEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();

		// Same popup as the owner view, but using the "rootTrackingTransaction" list view.
		guiActionResult.popupListView(new EditScreenList()//
				.questionFieldId("id")//
				.listViewEntityType("DocumentBook")//
				.listViewId("rootTrackingTransaction")//
				.collapsible()//
				.title(NaMaText.resource("rootTrackingTransaction")));

		return guiActionResult;

	}

	// Runs the spread action on the given values only when a term setting applies to this item.
	// Otherwise it returns the same values unchanged, including when the item is empty.
	public static ListOfGenericValues callSpreadRevisionColorAndSizeGuiActionIfNeeded(ActionContext context,
			EntityReferenceData item, ListOfGenericValues values) {
		if (ObjectChecker.isEmptyOrNull(item)) {
			return values;
		}
		// Revision spreading needs both the term setting and an item that has revisions. isTrue
		// treats a null setting as false.
		Boolean spreadItemRevision = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines"))
				&& InvItemRefEncoder.hasTheProperty(item, "hasRevisions");

		// Color and size spreading needs the term setting and an item that has either color or
		// size.
		Boolean spreadItemColorAnsSize = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines"))
				&& (InvItemRefEncoder.hasTheProperty(item, "hasColor")
						|| InvItemRefEncoder.hasTheProperty(item, "hasSize"));

		if (ObjectChecker.isFalse(spreadItemRevision) && ObjectChecker.isFalse(spreadItemColorAnsSize)) {
			return values;
		}
		// A single action spreads revision, color and size lines together, whichever of the two
		// conditions made it run.
		return values.performGUIAction("spreadItemColorSizeRevisionsLines");
	}

}
