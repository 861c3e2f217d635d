package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ItemBarCodeParser.GS1DataMatrixParser;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPseudoInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ItemRelationType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.InvItemBarcodeParser;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = {"NamaPOSCancelReservation", "InitialReceipt",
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
		"ManufacturingStockTaking", "AggrStockTransferReq"})

public class BasicSCDocumentPostActions {

	@GUIAction(entityTypes = { "SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice",
			"SalesReplacement", "SalesReplacementReq", "SalesOrder",
			"CouponsSalesOrder", "ProformaSalesInvoice",
			"RARentalInvoice", "RARentalRequest", "SalesQuotation",
			"SalesQuotationRequest","SalesReturn","SISalesReturn"}, id = "guessFreeItemsOffer", contextFields = {
					"____SELECTED_LINE___details", "details", "customer", "valueDate", "invoiceClassification",
					"fromDoc", "salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "term", "subsidiary" })
	public GUIActionResult guessFreeItemsOffer(ActionContext actionContext, FlatObject line,
			List<DTOSalesLine> details, EntityReferenceData customer, Date valueDate,
			EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, EntityReferenceData salesMan,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData term,
			EntityReferenceData subsidiary) {
		GUIActionResult result = new GUIActionResult();
		DTOSalesLine lineVal = (DTOSalesLine) FlatObjectUtilies.toRealObject(line);

		// The selected line is matched to details by id. If it is not there, an empty result is
		// returned and nothing changes.
		Optional<DTOSalesLine> findFirst = details.stream().filter(l -> ObjectChecker.areEqual(lineVal.getId(), l.getId())).findFirst();
		if (findFirst.isEmpty()) {
			return result;
		}
		DTOSalesLine dtoSalesLine = findFirst.get();
		
		// A free item offer needs a line before the selected one, so the first row (index 0) or a
		// line not found gives an empty result.
		int indexOfRow = details.indexOf(dtoSalesLine);
		if (indexOfRow <= 0)
			return result;

		DTOSalesLine previousLine = details.get(indexOfRow - 1);
		
		return SalesInvoicePostActions.addFreeItemManually(actionContext, customer, valueDate, invoiceClassification, fromDoc, salesMan,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, term, 
				dtoSalesLine, result, previousLine, details, null, subsidiary,
				SalesInvoicePostActions.shouldConsiderFromDocValueDate(actionContext));
	}



	// Looks the code up (after barcode parsing) and fills retValue with the line updates. It
	// returns the found item reference, or null when nothing came back.
	public static EntityReferenceData getItemAndUpdateLine(ActionContext context, EntityReferenceData currentItemRef,
			String itemCode, EntityReferenceData customer, Boolean barcodeOn, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse, ListOfGenericValues retValue,
			ListOfGenericValues parsedValuesFromBarcode, boolean replaceWithSubtitute) {
		String origionalItemCode = itemCode;
		// itemCode now holds the parsed code. The raw input is kept in origionalItemCode because
		// the GS1 check below must see the unparsed scan.
		itemCode = InvItemBarcodeParser.parseBarcode(itemCode, parsedValuesFromBarcode);
		FindInvItemByCodeResult data = getInvItemByCode(context, itemCode, customer, headerWarehouse, detailWarehouse);
		if (data == null || !data.getResult().isSucceded()) {
			// A missing term setting counts as false, so the line is cleared unless the term
			// explicitly allows a code and name without an item.
			boolean clearIfNotFound = isFalseOrNull((Boolean) getTermCachedField(context, "termConfig.allowItemCodeAndNameWithoutAnItem"));
			if (clearIfNotFound) {
				clearLine(context,retValue);
			}
		} else {
			updateLine(context, data, retValue, context.getEntityType(), currentItemRef, replaceWithSubtitute,
					getFirstNotNullObj(detailWarehouse, headerWarehouse));
			// For a GS1 scan the raw scanned text is in the code field, so the code parsed out of
			// it is written back over it.
			if (GS1DataMatrixParser.looksLikeGS1(origionalItemCode)) {
				retValue.addValue(calcPrefixWithDot(context) + "item.itemCode",
						itemCode);
			}	
		}
		// Quantity defaults apply only when the barcode parser did not already queue its own post
		// actors. In barcode mode each scan counts as one unit and the cursor moves to the next
		// row.
		if (!InvItemBarcodeParser.handleCalledPostActor(retValue, parsedValuesFromBarcode)) {
			if (isTrue(barcodeOn)) {
				retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value",
						new BigDecimal(1));
				retValue.addCalledPostActor(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value");
				retValue.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
			} else {
				// Quantity is reset to zero for every other entity type. The raw material and CRTN
				// issue and return types keep whatever quantity the line already had.
				if(NOTisAnyEqualToFirst(context.getEntityType() ,"RawMaterialIssue", "RawMaterialIssueReq", "RawMaterialReturn", "RawMaterialReturnReq",  "CRTNMaterialIssue")) {
					retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value", BigDecimal.ZERO);
				}
			}
		}

		// Null is returned only when the lookup gave no result object at all.
		if (data == null) {
			return null;
		}
		return data.getInvItemCode().getItem();
	}

	// Checks run cheapest first: entity type, then module setting, then the stock query, then the
	// relation lookup. The prompt is raised only for sales or issue documents whose item has no
	// positive stock and at least one substitute.
	private static void showItemSubstituteIfNoQty(ListOfGenericValues retValue, ActionContext context, EntityReferenceData item,
			EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse, Date valueDate) {
		if (!isSalesOrIssueDocument(context.getEntityType())) {
			return;
		}
		DTOSupplyChainConfigurations supplyChainGConfig = (DTOSupplyChainConfigurations) ActionContextUtils.fetchModuleConfig("supplychain",
				null);
		if (isFalseOrNull(supplyChainGConfig.getShowItemSubstituteIfNoQty())) {
			return;
		}
		if (isItemHasQty(item, headerWarehouse, detailWarehouse)) {
			return;
		}
		GetResult<DTOItemRelationResponse> response = itemHasSubtitutes(context, item, valueDate);
		if(response.getData() == null || isEmptyOrNull(response.getData().getRelatedItems())) {
			return;
		}
		retValue.performGUIAction("processItemSubstitutes");
	}

	private static GetResult<DTOItemRelationResponse> itemHasSubtitutes(ActionContext context, EntityReferenceData item, Date valueDate) {
		return findRelations(context, item, valueDate, ItemRelationType.Substitute);
	}

	public static GetResult<DTOItemRelationResponse> findRelations(ActionContext context, EntityReferenceData item, Date valueDate,
			ItemRelationType relationShipType) {
		DTOItemRelationRequest relatedItemRequest = new DTOItemRelationRequest();
		relatedItemRequest.setInvItem(item);
		relatedItemRequest.setValueDate(valueDate);
		relatedItemRequest.setLegalEntity(context.getLegalEntity());
		relatedItemRequest.setRelationType(relationShipType.name());
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain"); 
		return utilityService.findRelatedItems(new SendRequest<DTOItemRelationRequest>(relatedItemRequest));
	}

	// Decided by the DTO class mapped to the entity type, so subclasses of either document type
	// also qualify.
	private static boolean isSalesOrIssueDocument(String string) {
		Class<BaseEntityDTO> dtoClassFor = DTOClassCalculator.getDTOClassFor(string);
		return DTOIssueDocument.class.isAssignableFrom(dtoClassFor) || 
				DTOSalesDocument.class.isAssignableFrom(dtoClassFor) ;
    		
	}

	@GUIAction(id = "processItemSubstitutes", contextFields = { "____SELECTED_LINE___details", "valueDate",
			"warehouse","customer" }, questions = { "showSubstitute" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "showSubstitute", type = FieldType.Boolean)
			}))
	public GUIActionResult processItemSubstitutes(ActionContext context, FlatObject line, Date valueDate,
			EntityReferenceData headerWarehouse, EntityReferenceData customer, Boolean substitute) {
		GUIActionResult result = new GUIActionResult();
		// Answer to the showSubstitute question; a negative answer leaves the line unchanged.
		if(!substitute) {
			return result;
		}
		DTOBasicSCDocumentLine lineVal = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		GetResult<DTOItemRelationResponse> response = itemHasSubtitutes(context, lineVal.fetchItem(), valueDate);
		if(response.getResult().isFailed() || response.getData() == null || isEmptyOrNull(response.getData().getRelatedItems())) {
			return result;
		}
		// getItemAndUpdateLine builds its field paths from the context, so the field id is pointed
		// at the details collection first.
		context.setFieldId("details");
		ListOfGenericValues values = new ListOfGenericValues();
		// The first substitute with stock replaces the line and the loop stops, so the service's
		// ordering decides which one is used. If none has stock, no item values are produced.
		for (DTOPseudoInvoiceLine detail : response.getData().getRelatedItems()) {
			EntityReferenceData lineWarehouse = lineVal.getSpecificDimensions().getWarehouse();
			if (isItemHasQty(detail.fetchItem(), headerWarehouse, lineWarehouse )) {
				getItemAndUpdateLine(context, detail.fetchItem(), detail.getItem().getItemCode(), customer,
						context.getBarcodeOn(), headerWarehouse, lineWarehouse, values, new ListOfGenericValues(), true);
				break;
			}
		}
		// The spread step uses the item of the original line, not the chosen substitute.
		if (lineVal.getItem() != null)
			values = callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, lineVal.fetchItem(), values);
		result.updateList(values);
		return result;
	}
	
	// True when at least one stock row for the item has netWithReservation above zero. The line
	// warehouse wins over the header one, and with neither, stock in any warehouse counts.
	private static boolean isItemHasQty(EntityReferenceData item, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()
				.field("dimensions.item")
				.equal(item.getId())
				.and()
				.field("data.netWithReservation")
					.greaterThan(BigDecimal.ZERO.toString());
		EntityReferenceData ware = getFirstNotNullObj(detailWarehouse,headerWarehouse);
		if(isNotEmptyOrNull(ware)) {
			expressionBuilder = expressionBuilder
					.and()
					.field("dimensions.specificDimensions.warehouse")
					.equal(ware.getId());
		}
		List<DTOTabularResult> result = ServiceUtility.searchFor("supplychain",
				DTOItemDimensionsQty.class.getName(), Arrays.asList("dimensions.item"),
				expressionBuilder.build(), -1);
		return isNotEmptyOrNull(result);
	}
	
	
	// Unlike findRelations, no relation type is set on this request. On a failed lookup or no
	// related items, detailsList and retValue are left untouched. Otherwise the whole details
	// collection is sent back, not only the added lines.
	public static <T extends DTOBasicSCDocumentLine> void addRelatedItems(ActionContext context,
			List<T> detailsList, EntityReferenceData itemRef, ListOfGenericValues retValue, Date valueDate, int index) {
		SupplyChainUtilityWS utilityService = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain"); 
		DTOItemRelationRequest relatedItemRequest = new DTOItemRelationRequest();
		relatedItemRequest.setInvItem(itemRef);
		relatedItemRequest.setValueDate(valueDate);
		relatedItemRequest.setLegalEntity(context.getLegalEntity());
		SendRequest<DTOItemRelationRequest> sendRequest = new SendRequest<DTOItemRelationRequest>(relatedItemRequest);
		GetResult<DTOItemRelationResponse> response = utilityService.findRelatedItems(sendRequest);
		if(!response.getResult().isSucceded() || (response.getData() == null) || (isEmptyOrNull(response.getData().getRelatedItems()))){
			return;
		}
		List<DTOPseudoInvoiceLine> relatedItems = response.getData().getRelatedItems();
		addRelatedItemsToDetails(relatedItems, detailsList,index);
		FlatObjectList flatdetails = FlatObjectUtilies.processCollection(detailsList, "details");
		GenericValue detailsGenericValues = new GenericValue("details", flatdetails);
		retValue.addValue(detailsGenericValues);
	}

	// Inserts into detailsList in place and returns the position of the last inserted line, or
	// index unchanged when relatedItems is empty.
	private static <T extends DTOBasicSCDocumentLine> int addRelatedItemsToDetails(
			List<DTOPseudoInvoiceLine> relatedItems, List<T> detailsList, int index) {
		for (DTOPseudoInvoiceLine relatedItemLine : relatedItems) {
			// Each related line goes right after the previous insert, so the lines keep the
			// service's order directly after the line at index. Example: index 2 with related A, B
			// puts A at 3 and B at 4 and returns 4. index + 1 must not exceed the list size.
			detailsList.add(index+1, (T) relatedItemLine);
			index++;
		}
		return index;
	}

	// Looks the code up with no supplier and no warehouse.
	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode) {
		return getInvItemByCode(context, itemCode, null, null, null);
	}

	// Looks the code up with a supplier but no warehouse.
	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode,
			EntityReferenceData supplier) {
		return getInvItemByCode(context, itemCode, supplier, null, null);
	}

	// A line warehouse stands in for an empty header warehouse before the check below.
	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode,
			EntityReferenceData supplier, EntityReferenceData headerWarhouse, EntityReferenceData deatileWarehouse) {
		SupplyChainUtilityWS utilityService = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		if (isEmptyOrNull(headerWarhouse) && isNotEmptyOrNull(deatileWarehouse))
			headerWarhouse = deatileWarehouse;
		// the warehouse is only sent when exactly one of the two was given
		if (areAllEmptyOrNull(headerWarhouse, deatileWarehouse)
				|| areAllNotEmptyOrNull(headerWarhouse, deatileWarehouse))
			headerWarhouse = null;
		FindInvItemByCodeRequest findRequest = FindInvItemByCodeRequest.createRequest(itemCode, context.getEntityType(),
				supplier, headerWarhouse, context.getLegalEntity(), context.getValueDate(), context.getEntityType());
		SendRequest<FindInvItemByCodeRequest> sendRequest = new SendRequest<FindInvItemByCodeRequest>(findRequest);
		// The lookup is bound to the action's legal entity, and the request asks that login
		// dimensions not be remembered.
		sendRequest.getDimensionsIds().setLegalEntity(context.getLegalEntity());
		sendRequest.setDoNotRememberLoginDimensions(true);
		return utilityService.findInvItemByCode(sendRequest);
	}

}
