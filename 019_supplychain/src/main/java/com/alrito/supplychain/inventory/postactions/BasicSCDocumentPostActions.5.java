package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAbsProdOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.IssueType;
import com.alrito.modules.supplychain.contracts.DTOShortageDocReq;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOCustomersReqShortageLine;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOMergeSCLinesRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Post actions shared by every supply chain document type listed here; the static helpers read the
 * current document, term and line through the ActionContext they are given.
 */
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "InitialReceipt",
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
		"ManufacturingStockTaking", "AggrStockTransferReq" }, bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions {

    // Builds document lines from a production order or request. When
    // insertFinishedProductInFromDocOrOriginDoc is false or unset, one line is made per qualifying
    // component. Otherwise a single line carries the order's own item and quantity, and the
    // components are ignored.
    private static List<DTOBasicSCDocumentLine> createLinesFromProductionOrderOrRequest(ActionContext context, DTOAbsProdOrder order) {
	List<? extends DTOAbstractOrderBOMLine> componentLines = order.fetchComponents();
	List<DTOBasicSCDocumentLine> details = new ArrayList<>();
	DTOManufacturingConfiguration config = (DTOManufacturingConfiguration) ActionContextUtils.fetchModuleConfig("manufacturing",
		DTOManufacturingConfiguration.class);
	if (ObjectChecker.isFalseOrNull(config.getInsertFinishedProductInFromDocOrOriginDoc())) {
	    for (int i = 0; i < componentLines.size(); i++) {
		DTOBasicSCDocumentLine bscLine = new DTOBasicSCDocumentLine();
		DTOAbstractOrderBOMLine componentLine = componentLines.get(i);
		// NonIssuedSupplies components never become lines.
		if (!ObjectChecker.areEqual(componentLine.getIssueType(), IssueType.NonIssuedSupplies)) {
		    boolean notManualIssue = ObjectChecker.areNotEqual(componentLine.getIssueType(), IssueType.Manual);
		    // When copyOnlyManualLinesWhenFromDocProductionOrder is on, only Manual components go
		    // past this point.
		    if (!ObjectChecker
			    .isTrue(config.getCopyOnlyManualLinesWhenFromDocProductionOrder() && notManualIssue)) {
			boolean rawMaterialIssueOrReq = ObjectChecker.isAnyEqualToFirst(context.getEntityType(),
				"RawMaterialIssue", "RawMaterialIssueReq");
			// RawMaterialIssue and RawMaterialIssueReq documents receive only Manual components.
			// Other document types take every component that passed the checks above.
			if (!notManualIssue || !rawMaterialIssueOrReq) {
			    bscLine.setItem(DTOInvItemRef.fromItem(componentLine.getItem()));
			    DTORawQuantity qty = componentLine.getFinalCalcQty();
			    // For a DTOOrderComponentLine, its own prime quantity replaces the final
			    // calculated quantity.
			    if ((Object) componentLine instanceof DTOOrderComponentLine) {
				qty = ((DTOOrderComponentLine) (Object) componentLine).fetchQuantity().getQuantity()
					.getPrimeQty();
			    }
			    // An empty or null quantity leaves the line without a quantity, but the line is
			    // still added.
			    if (ObjectChecker.isNotEmptyOrNull(qty)) {
				DTORawQuantity finalCalcQty = qty;
				DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
				dtoUserQuantity.setQuantity(new DTOQuantity());
				dtoUserQuantity.getQuantity().setPrimeQty(finalCalcQty);
				bscLine.setQuantity(dtoUserQuantity);
			    }
			    bscLine.setSpecificDimensions(componentLine.getSpecificDimensions());
			    bscLine.setExpiryDateLine(componentLine.getExpiryDate());
			    bscLine.setProductionDate(componentLine.getProductionDate());
			    bscLine.setRetestDate(componentLine.getRetestDate());
			    // Links the new line back to the component it came from. The single
			    // finished-product line below gets no source line id.
			    bscLine.setSourceLineId(componentLine.getId());
			    details.add(bscLine);
			}
		    }
		}
	    }
	} else {
	    DTOBasicSCDocumentLine bscLine = new DTOBasicSCDocumentLine();
	    bscLine.setItem(DTOInvItemRef.fromItem(order.getInvItem()));
	    DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
	    dtoUserQuantity.setQuantity(new DTOQuantity());
	    dtoUserQuantity.getQuantity().setPrimeQty(order.getQuantity());
	    bscLine.setQuantity(dtoUserQuantity);
	    bscLine.setSpecificDimensions(order.getSpecificDimensions());
	    bscLine.setExpiryDateLine(order.getExpiryDate());
	    bscLine.setProductionDate(order.getProductionDate());
		// Only a DTOProductionOrder supplies a retest date, so other order types leave it unset.
		if (order instanceof DTOProductionOrder)
			bscLine.setRetestDate(((DTOProductionOrder) order).getRetestDate());
	    details.add(bscLine);
	}
	return details;
    }

    // Mutates and returns the same result object. Its details are emptied when
    // copyDetailsOfFromDoc is explicitly false and copying is not forced. An unset flag keeps the
    // details.
    private static DTOCreateSCDocFromDocResult collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(DTOCreateSCDocFromDocResult result,
	    ActionContext context, boolean forceCopyDetails) {
	Boolean collectSimilarFromDocLines = (Boolean) ActionContextUtils.getTermCachedField(context,
		"termConfig.collectSimilarFromDocLines");
	Boolean copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
		"termConfig.copyDetailsOfFromDoc");
	if (!forceCopyDetails && ObjectChecker.isFalse(copyDetails)) {
	    result.setDetails(FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
	} else {
	    // Similar lines are merged by the supply chain service only when
	    // collectSimilarFromDocLines is true. Otherwise the copied details are kept as they are.
	    if (ObjectChecker.isTrue(collectSimilarFromDocLines)) {
		SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility
			.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOMergeSCLinesRequest request = new DTOMergeSCLinesRequest();
		request.setDetails(result.getDetails());
		request.setTerm(context.getTerm());
		result.setDetails((FlatObjectList) ws.mergeSCLines(request).getData());
	    }
	}
	return result;
    }

    public static <T extends DTOBasicSCDocumentLine> void setIntersectedElementsbetweenLists(List<T> returnReciptlines) {
	for (int i = 0; i < returnReciptlines.size(); i++) {
	    DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
	    T returnReciptLine = returnReciptlines.get(i);
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getItem())) {
		line.setItem(returnReciptLine.getItem());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getQuantity())) {
		line.setQuantity(returnReciptLine.getQuantity());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getGenericDimensions())) {
		line.setGenericDimensions(returnReciptLine.getGenericDimensions());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getSpecificDimensions())) {
		line.setSpecificDimensions(returnReciptLine.getSpecificDimensions());
	    }
	    returnReciptlines.add(returnReciptLine);
	}
    }

    // Same as the full overload, with the barcode flag taken from the context.
    public static <T extends DTOBasicSCDocumentLine> ListOfGenericValues postInvItem(ActionContext context, EntityReferenceData currentItemRef,
	    String itemCode, Date valueDate, EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
	return postInvItem(context, currentItemRef, itemCode, valueDate, supplier, context.getBarcodeOn(), headerWarehouse, detailWarehouse);
    }

    // Resolves an item from the typed code and returns the values and GUI actions to apply to the
    // current line. An empty code clears the line and returns at once.
    public static <T extends DTOBasicSCDocumentLine> ListOfGenericValues postInvItem(ActionContext context, EntityReferenceData currentItemRef,
	    String itemCode, Date valueDate, EntityReferenceData supplier, Boolean barcodeOn,
	    EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
	ListOfGenericValues retValue = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(itemCode)) {
	    clearLine(context, retValue);
	    return retValue;
	}
	ListOfGenericValues parsedValuesFromBarcode = new ListOfGenericValues();
	EntityReferenceData item = getItemAndUpdateLine(context, currentItemRef, itemCode, supplier, barcodeOn,
		headerWarehouse, detailWarehouse, retValue, parsedValuesFromBarcode, false);
	DTOSupplyChainConfigurations scConfig = (DTOSupplyChainConfigurations) ActionContextUtils
		.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	// No item matched the code. If configured, offer the items whose code starts with it.
	// Otherwise the line is cleared unless the term allows a code and name without an item.
	if (item == null) {
	    if (ObjectChecker.isTrue(scConfig.getShowItemSelectionDialogIfBarcodeDoesNotExist())) {
		SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility
			.getUtilityServiceClient(SupplyChainUtilityWS.class);
		List<DTOInvItemCode> items = ws.findItemCodesStartingWith(new SendRequest(itemCode)).getList();
		if (ObjectChecker.isNotEmptyOrNull(items)) {
		    // Both maps are keyed by entity id, so a later lookup for the same entity replaces the
		    // earlier list and line index. Nothing is stored when no code matches.
		    ITEM_SELECTION_DIALOG.put(context.getEntityId(), items);
		    ITEM_SELECTION_DIALOG_INDEX.put(context.getEntityId(), context.getObjectIndex());
		    retValue.performGUIAction("showDialogWithItemsStartsWithCode");
		    // Returns before any clearing, so the line keeps what it has while the dialog is
		    // shown.
		    return retValue;
		}
	    }
	    // Clears unless the term explicitly allows it; an unset flag also clears.
	    if (ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context,
		    "termConfig.allowItemCodeAndNameWithoutAnItem"))) {
		clearLine(context, retValue);
	    }
	    return retValue;
	}
	Boolean spreadSelectedItemData = ObjectChecker.isTrue((Boolean) ActionContextUtils
		.getTermCachedField(context, "termConfig.spreadSelectedItemDataWhenItemOfFromDocAdded"));
	// Each spread call returns the value list used from here on, so later additions must go to the
	// reassigned retValue.
	retValue = callSpreadItemDataIfNeeded(itemCode, retValue, spreadSelectedItemData);
	retValue = callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, item, retValue);
	showItemSubstituteIfNoQty(retValue, context, item, headerWarehouse, detailWarehouse, valueDate);
	// The free-item offer check runs only for sales document types, and only with
	// applyFreeItemsAutomaticallyWithoutAction on. It sends a single detail for the resolved item
	// plus the context's legal entity, sector, branch, analysis set and department.
	if (DTOSalesDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(context.getEntityType()))
		&& ObjectChecker.isTrue(scConfig.getApplyFreeItemsAutomaticallyWithoutAction())) {
	    SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility
		    .getUtilityServiceClient(SupplyChainUtilityWS.class);
	    DTOItemSalesPriceReq dtoReq = new DTOItemSalesPriceReq();
	    dtoReq.setValueDate(valueDate);
	    dtoReq.setDetails(new ArrayList<>());
	    DTOItemSalesPriceReqDetail reqDetail = new DTOItemSalesPriceReqDetail();
	    reqDetail.setItem(item);
	    dtoReq.getDetails().add(reqDetail);
	    dtoReq.setDimensions(new DTOGenericDimensions());
	    dtoReq.getDimensions().setLegalEntity(context.getLegalEntity());
	    dtoReq.getDimensions().setSector(context.getSector());
	    dtoReq.getDimensions().setBranch(context.getBranch());
	    dtoReq.getDimensions().setAnalysisSet(context.getAnalysisSet());
	    dtoReq.getDimensions().setDepartment(context.getDepartment());
	    GetResult<Boolean> freeItemsExist = ws.checkIfManualFreeItemsExist(new SendRequest(dtoReq));
	    if (freeItemsExist.getData()) {
		retValue.performGUIAction("guessFreeItemsOffer");
	    }
	}
	// JO sales orders and invoices take the unit price and minimum sales quantity from the item's
	// first primary unit line.
	if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "JOSalesOrder", "JOSalesInvoice")) {
	    DTOInvItem invItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
	    if (ObjectChecker.isNotEmptyOrNull(invItem)) {
		retValue.addValue(calcPrefixWithDot(context) + "price.unitPrice",
			((DTOPrimaryItemUOMLine) invItem.getPrimaryUnits().get(0)).getDefaultPrice());
		retValue.addValue(calcPrefixWithDot(context) + "minSalesQty",
			((DTOPrimaryItemUOMLine) invItem.getPrimaryUnits().get(0)).getMinSalesQty());
	    }
	}

	return retValue;
    }

    // Copies the selected details line into a customers' requirements shortage line, tagged with
    // the customer and the current document. It then asks the supply chain service to add it to a
    // shortage document for this term and entity type, dated with the context's value date.
    @GUIAction(id = "addCurrentLineToShortageDoc", contextFields = { "$this", "____SELECTED_LINE___details", "customer" })
    public GUIActionResult addCurrentLineToShortageDoc(ActionContext context, EntityReferenceData $this, FlatObject line,
	    EntityReferenceData customer) {
	SupplyChainUtilityWS ws = (SupplyChainUtilityWS) ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	DTOShortageDocReq req = new DTOShortageDocReq();
	req.setTerm(context.getTerm());
	req.setForEntityType(context.getEntityType());
	DTOCustomersReqShortageLine shortageLine = (DTOCustomersReqShortageLine) FlatObjectUtilies
		.convertBetweenCompatibleTypes(line, DTOCustomersReqShortageLine.class);
	// Gives the shortage line a new GUI id instead of whatever id came over with the converted
	// line.
	shortageLine.setId(SequentialUUID.guiUUID());
	shortageLine.setCustomer(customer);
	shortageLine.setCreatedFromDoc($this);
	req.setLine(shortageLine);
	req.setDate(context.getValueDate());
	req.setSource($this);
	ws.addSelectedLineToShortageDoc(new SendRequest(req));
	return GUIActionResult.success();
    }


    // Item codes offered in the selection dialog and the line index they were requested for, keyed by entity id
    private static final ConcurrentHashMap<String, List<DTOInvItemCode>> ITEM_SELECTION_DIALOG = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Integer> ITEM_SELECTION_DIALOG_INDEX = new ConcurrentHashMap<>();

}
