package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemLot;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation",
		"InitialReceipt", 
		"StockReceiptReq",
		"StockReceipt", 
		"StockReceiptCancellation", 
		"StockIssue", 
		"ItemCuttingDoc",
		"StockIssueReq", 
		"StockTransfer", 
		"AssemblyRequest",
		"AssemblyDocument", 
		"AggrAssemblyDocument", 
		"PurchaseInvoice",
		"SIPurchaseInvoice", 
		"PurchaseOrder", 
		"SIPurchaseOrder", 
		"FinishedProductPricing",
		"PurchaseReturn", 
		"PurchaseQuotation", 
		"ExecutiveBudgetItemRequest",
		"PurchaseQuotationRequest", 
		"ItemRequest", 
		"ContractingPurchaseRequest",
		"SalesInvoice", 
		"SalesReplacement", 
		"SalesReplacementReq", 
		"SalesOrder",
		"CouponsSalesOrder", 
		"RARentalInvoice", 
		"RARentalRequest", 
		"SalesReturn",
		"SalesReturnRequest", 
		"SalesQuotation", 
		"SalesQuotationRequest",
		"StockTakingDetails", 
		"StockTransferReq", 
		"OpeningStockDocument",
		"SrvCRawMaterialIssue",
		"SrvCRawMaterialIssueRequest", 
		"SrvcRawMaterialReturn", 
		"LCProformaInvoice", 
		"LCShipmentProformaInvoice",
		"CostRevaluation", 
		"PurchaseForecast", 
		"SalesForecast",
		"DeliveryDocument",
		"ReservationCancellationDoc",
		"ReservationDocument",
		"ContractingMaterialIssue",
		"ContractingPurchaseOrder",
		"ContractingMaterialIssueReq",
		"ContractingMaterialReturn",
		"ContractorMaterialIssue",
		"ContractorMaterialIssueRequest",
		"ContractorMaterialReturn",
		"MCRawMaterialIssue",
		"RawMaterialIssue",
		"HMSPharmacyInvoice",
		"HMSPharmacyReturn",
		"HMSBloodBankInvoice",
		"HMSBloodBankReturn",
		"RawMaterialReturn",
		"RawMaterialIssueReq",
		"RawMaterialReturnReq",
		"PurchaseReturnReq",
		"NamaPOSSalesInvoice",
		"NamaPOSSalesReturn",
		"RackQuantities",
		"ProcessingDoc",
		"ScrapReceipt",
		"NamaPOSStockTransferReq",
		"NamaPOSStockTakingDetails",
		"HMSSurgeryType",
		"HMSPhysicalTherapyType",
		"HMSPhysicalTherapyInvoice",
		"HMSRadiologyType",
		"HMSLabTestType",
		"HMSSurgeryInvoice",
		"HMSRadiologyInvoice",
		"HMSLabTestInvoice",
		"FRMSalesReturn",
		"FRMPurchaseReturn",
		"MagentoPriceUpdaterDoc",
		"HMSSuppliesInvoice",
		"HMSSupplyReturn",
		"HMSServiceSupplyInvoice",
		"HMSServicesInvoice",
		"HMSMedicalService",
		"LoadingDocument",
		"LoadingCancellationDoc",
		"HMSFeedingType",
		"HMSFeedingIssue",
		"PackagingMethodFile",
		"SIAllocation",
		"SIAllocationCancel",
		"SIReceipt",
		"SIReceiptCancel",
		"SIFinalDelivery",
		"SIFinalDeliveryCancel",
		"SISalesOrder",
		"SISalesApproval",
		"SIProformaSalesInvoice",
		"SIProformaPurchaseInvoice",
		"SISalesOrderCancel",
		"SITrafficLetterReq",
		"SITrafficLetterReqCancel",
		"SISalesQuotation",
		"SISalesQuotationReq",
		"SITrafficLetter",
		"SITrafficLetterCancel",
		"JOSalesQuotation",
		"JOSalesQuotationReq",
		"JOSalesOrder",
		"DeliveryCancellationDoc",
		"ReceiptInspection",
		"JOSalesInvoice",
		"JOCustomerDelivery",
		"JOTransportBetwenWarehouse",
		"JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt",
		"ProductDelivery",
		"QualityControlDoc",
		"CustomersReqsShortageDoc",
		"QualityAssuranceDoc",
		"NamaPOSOrderReservation",
		"JODamageDoc",
		"QualityControlReq",
		"SubItemAssemblyDocument",
		"GlassJobOrderReq",
		"ConsolidatedPurchaseReq",
		"ProductReturn",
		"GlassJobOrder",
		"PurchasePriceComparing",
		"SISalesInvoice",
		"CRTNSalesInvoice",
		"ProductReturnReq",
		"Tender",
		"NamaPOSSalesReplacement",
		"InvoiceReceiptDoc",
		"QualityAssuranceReq",
		"ProformaSalesInvoice", 
		"ProformaPurchaseInvoice",
		"SIPurchaseReturn",
		"SISalesReturn",
		"NamaPOSStockReceipt",
		"NamaPOSShortfallsDoc",
		"PurgeStockReceipt",
		"WeightScalePreparationDoc",
		"NamaPOSScrapDoc",
		"NamaPOSHeldInvoice",
		"PurchaseDocumentUpdate",
		"CRTNMaterialIssue",
		"ReceiptStockTransfer",
		"IssueStockTransfer",
		"CouponsSalesOrderReturn",
		"ManufacturingStockTaking",
		"AggrStockTransferReq"})
public class BasicSCDocumentPostActions {
	static List<String> purchaseDocuments = Arrays.asList(new String[] { "PurchaseInvoice", "PurchaseOrder",
			"FinishedProductPricing", "PurchaseQuotation", "ContractingPurchaseOrder", "ExecutiveBudgetItemRequest",
			"SIPurchaseInvoice", "PurchaseQuotationRequest", "ProformaPurchaseInvoice" });
	static List<String> receiptDocuments = Arrays.asList(new String[] { "StockReceipt", "StockReceiptReq",
			"StockReceiptCancellation", "ReceiptInspection", "InitialReceipt" });
	private static final ConcurrentHashMap<String, List<DTOInvItemCode>> ITEM_SELECTION_DIALOG = new ConcurrentHashMap<>();
	private static final ConcurrentHashMap<String, Integer> ITEM_SELECTION_DIALOG_INDEX = new ConcurrentHashMap<>();

	public static void updateSizeAndColorNames(FindInvItemByCodeResult data, DTOBasicSCDocumentLine line) {
		updateSizeAndColorNames(data, line, null, null);

	}

	public static void updateSizeAndColorNames(FindInvItemByCodeResult data, ListOfGenericValues values, String detailName) {
		updateSizeAndColorNames(data, null, values, detailName);

	}

	// The line and the values are filled independently; either one, or both, may be given. When
	// values is given, detailName must be non-null. A trailing dot is not doubled: "details" and
	// "details." both give "details.sizeName".
	private static void updateSizeAndColorNames(FindInvItemByCodeResult data, DTOBasicSCDocumentLine line, ListOfGenericValues values, String detailName) {
		if (line != null) {
			line.setRevisionName(data.getRevisionName());
			line.setColorName(data.getColorName());
			line.setSizeName(data.getSizeName());
		}

		if (values != null) {
			String dotIfNeeded = ".";
			if (detailName.endsWith(".")) {
				dotIfNeeded = "";
			}
			values.addValue(detailName + dotIfNeeded + "sizeName", data.getSizeName());
			values.addValue(detailName + dotIfNeeded + "revisionName", data.getRevisionName());
			values.addValue(detailName + dotIfNeeded + "colorName", data.getColorName());

		}

	}

	@SearcherContext(fieldId = "contact", contextFields = { "customer", "supplier" })
	public DTOCriteria filterContact(ActionContext context, EntityReferenceData customer,
			EntityReferenceData supplier) {
		// If both are set, the customer is used before the supplier. With neither set, contacts
		// are not filtered.
		EntityReferenceData relatedTo = (EntityReferenceData) ObjectChecker
				.getFirstNotNullObj(new EntityReferenceData[] { customer, supplier });
		if (ObjectChecker.isEmptyOrNull(relatedTo)) {
			return null;
		}
		// Contacts linked to this customer or supplier are offered, as well as contacts linked to
		// no party.
		return DTOCriteriaBuilder.create().field("relatedTo").equal(relatedTo.getId()).or()
				.field("relatedTo").isNull().build();
	}


	@SearcherContext(fieldId = "pickingZone", contextFields = "warehouse")
	public DTOCriteria filterZone(ActionContext context, EntityReferenceData warehouse) {
		if (ObjectChecker.isEmptyOrNull(warehouse)) {
			return null;
		}
		// With no warehouse selected, picking zones are not filtered.
		return DTOCriteriaBuilder.create().field("warehouse").equal(warehouse.getId())
				.build();
	}


	@SearcherContexts({ @SearcherContext(fieldId = "details.priceClassifier1", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier2", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier3", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier4", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier5", contextFields = "details.item.item") })
	public DTOCriteria filterPriceClassifiers(ActionContext context, EntityReferenceData item) {
		if (ObjectChecker.isEmptyOrNull(item)) {
			return null;
		}
		// Classifiers bound to this item are offered, as well as classifiers bound to no item.
		return DTOCriteriaBuilder.create().field("item.id").equal(item.getId()).or()
				.field("item.id").isNull().build();
	}

	@PostActor("contact")
	public ListOfGenericValues postContact(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData contactRef = (EntityReferenceData) actionContext.fieldValue();
		DTOContact dtoContact = ActionContextUtils.getReference(actionContext, contactRef);
		if (ObjectChecker.isEmptyOrNull(dtoContact) || ObjectChecker.isEmptyOrNull(dtoContact.getRelatedTo())) {
			return values;
		}

		// A contact related to any other entity type fills neither field.
		if (ObjectChecker.areEqual(dtoContact.getRelatedTo().getEntityType(), "Customer")) {
			values.addValue("customer", dtoContact.getRelatedTo());
		} else if (ObjectChecker.areEqual(dtoContact.getRelatedTo().getEntityType(), "Supplier")) {
			values.addValue("supplier", dtoContact.getRelatedTo());
		}
		return values;
	}

	@PostActor(value = "details.orginDoc", contextFields = { "term", "warehouse", "code", "id", "entityType", "details", "customer" })
	public ListOfGenericValues postLineOriginDoc(ActionContext context, EntityReferenceData term, EntityReferenceData wareHouse, String code, String id, String entityType, List<DTOBasicSCDocumentLine> lines, EntityReferenceData customer) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The row that triggered the action is picked by the context's object index. The lines
		// list must be non-null and hold that index.
		DTOBasicSCDocumentLine currentLine = lines.get(context.getObjectIndex());
		// Rows that already carry a sub-item skip copying from the origin document completely.
		if (currentLine != null && currentLine.getSpecificDimensions() != null && ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions().getSubItem())) {
			return callSpreadItemDataIfNeeded("any-code-to-force-call", listOfGenericValues, true);
		}
		List<DTOBasicSCDocumentLine> responseLines;
		// A null result leaves the lines untouched and returns no values.
		DTOCreateSCDocFromDocResult response = createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, true, customer);
		if (response == null) {
			return listOfGenericValues;
		}

		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			responseLines = (List<DTOBasicSCDocumentLine>) FlatObjectUtilies.toRealObject(response.getDetails(), response.getDetails().getActualClassName());
			// Row replacement: the current row is removed by its int index and the copied rows are
			// inserted at that same index, so they take the row's place. The int unboxing matters
			// because remove(Integer) would call remove(Object) and leave the list unchanged. If
			// the filter leaves no rows, the current row is just dropped.
			responseLines = filterResponseLinesIfNeeded(responseLines, context, lines.get(context.getObjectIndex()));
			// the origin document's lines replace the current line in place
			lines.remove(context.getObjectIndex().intValue());
			lines.addAll(context.getObjectIndex(), responseLines);
		}
		// The whole details collection is sent back, not only the current row, because every row
		// after the replaced one has shifted position.
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}

	// Origin rows are kept only if they have the same item as the edited row. This happens only
	// when the edited row has an item and the term flag is true; a null flag counts as off.
	// Otherwise the same list comes back unfiltered.
	public static <T extends DTOBasicSCDocumentLine> List<T> filterResponseLinesIfNeeded(List<T> responseLines, ActionContext context, DTOBasicSCDocumentLine line) {
		if (line == null || ObjectChecker.isEmptyOrNull(line.fetchItem())) {
			return responseLines;
		}
		if (ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.fetchOnlyLinesMatchingItemFromOriginDoc"))) {
			return responseLines;
		}
		responseLines = responseLines.stream().filter(ObjectChecker.equalsPredicate(line.fetchItem(), DTOBasicSCDocumentLine::fetchItem)).collect(Collectors.toList());
		return responseLines;
	}

	// For example, "details.specificDimensions.lotId" gives "details.".
	public static String calcPrefixWithDot(ActionContext context) {
		return StringUtils.substringBefore(context.getFieldId(), ".") + ".";
	}

	@PostActors({
			@PostActor(value = "details.specificDimensions.lotId", contextFields = { "details.item.item",
					"details.expiryDate", "details.productionDate", "locator", "warehouse", "details.genericDimensions", "details.specificDimensions" }),
			@PostActor(value = "indirectMaterials.specificDimensions.lotId", contextFields = { "indirectMaterials.item.item", "indirectMaterials.expiryDate", "indirectMaterials.productionDate", "locator", "warehouse", "indirectMaterials.genericDimensions", "indirectMaterials.specificDimensions" }, entityTypes = "ProcessingDoc"),
			@PostActor(value = "outputsMaterials.specificDimensions.lotId", entityTypes = "ProcessingDoc", contextFields = { "outputsMaterials.item.item", "outputsMaterials.expiryDate", "outputsMaterials.productionDate", "locator", "warehouse", "outputsMaterials.genericDimensions", "outputsMaterials.specificDimensions" }) })
	public ListOfGenericValues postLotIdAction(ActionContext context, EntityReferenceData itemRef, Date expiryDate,
			Date productionDate, EntityReferenceData headerLocator, EntityReferenceData headerWare, FlatObject genericDimensions, FlatObject itemSpecificDimensions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// If the row already has an item, the lot is not used to find an item; only its dates are
		// refreshed.
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			postLotID(context, itemRef, expiryDate, productionDate, values);
			return values;
		}

		String lotId;
		List<DTOTabularResult> tabularResult;
		EntityReferenceData ref;
		lotId = context.fieldValueStr();
		List<String> columnsToget = new ArrayList<>();
		columnsToget.addAll(Arrays.asList("invItem", "id"));
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		Boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		// Looking up an item by lot id works only when the supply chain configuration allows it. A
		// null setting counts as off.
		if (ObjectChecker.isFalseOrNull(searchOnItemByBoxOrLot)) {
			return values;
		}
		DTOCriteria dtoCriteria = DTOCriteriaBuilder.create().field("lotId").equal(lotId).build();
		// Only one lot row is fetched, so if several items share this lot id, the item comes from
		// whichever row the search returns first.
		tabularResult = ServiceUtility.searchFor("supplychain", DTOItemLot.class.getName(), columnsToget, dtoCriteria, 1);
		if (ObjectChecker.isEmptyOrNull(tabularResult)) {
			return values;
		}
		ref = (EntityReferenceData) tabularResult.get(0).get("invItem");
		SuggestionList suggestionList = suggestItemLots(context, ref, genericDimensions, itemSpecificDimensions, headerWare, headerLocator, null);
		// Values from the first lot suggestion are added before the item, item code and lot id of
		// the row.
		SuggestionProvidedItem first = (SuggestionProvidedItem) CollectionsUtility.getFirst(suggestionList.getSuggestions());
		if(first != null && first.getFieldsToUpdate() != null) {
			values.addAll(first.getFieldsToUpdate().getDetails());
		}
		// The prefix is the text before the first dot, e.g.
		// "outputsMaterials.specificDimensions.lotId" gives "outputsMaterials". Every field id
		// bound to this action contains a dot, so indexOf never returns -1 here.
		String prefix = context.getFieldId().substring(0, context.getFieldId().indexOf("."));
		values.addValue(prefix + ".item.item", ref);
		values.addValue(prefix + ".item.itemCode", ref.getCode());
		values.addValue(prefix + ".specificDimensions.lotId", lotId);
		postLotID(context, ref, expiryDate, productionDate, values);
		// The prime quantity post actor is recorded as called so that prices can be worked out
		// again with the lot in place.
		if (SalesOrderInvoicePostActions.shouldReCalcPricesWithLotId()) {
			values.addCalledPostActor("details.quantity.quantity.primeQty.value");
		}
		return values;
	}

	public static void postLotID(ActionContext context, EntityReferenceData itemRef, Date expiryDate, Date productionDate, ListOfGenericValues values) {
		// Clearing the lot field also clears both dates. A lot set with no item changes nothing.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
				List<String> columnsToget = Arrays.asList("expiryDate", "productionDate");
				DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
						.field("lotId").equal(context.fieldValue().toString())
						.and().field("invItem").equal(itemRef.getId());
				List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
						DTOItemLot.class.getName(), columnsToget, criteria.build(), 2);
				if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
					values.addValue(calcPrefixWithDot(context) + "expiryDate",
							tabularResult.get(0).get("expiryDate"));
					values.addValue(calcPrefixWithDot(context) + "productionDate",
							tabularResult.get(0).get("productionDate"));
				}
			}
		} else {
			values.addValue(calcPrefixWithDot(context) + "expiryDate", null);
			values.addValue(calcPrefixWithDot(context) + "productionDate", null);
		}
	}


	@SearcherContext(fieldId = "details.specificDimensions.locator", contextFields = { "details.specificDimensions.warehouse", "warehouse", "subsidiary", "customer", "supplier", "details.item.item", "details.quantity.quantity.primeQty.value", "details.genericDimensions", "details.specificDimensions" })
	public static DTOCriteria filterDetailsLocator(ActionContext context, EntityReferenceData detailWarehouse,
												   EntityReferenceData headerWarhose, EntityReferenceData subsidiary, EntityReferenceData customer,
												   EntityReferenceData supplier, EntityReferenceData item, BigDecimal qtyValue, FlatObject flatGenericDimensions, FlatObject flatItemDimensions) {
		// The row's warehouse is used if set, otherwise the header's. This is the warehouse
		// checked against allocation files. The base locator criteria are built from the row's
		// warehouse only.
		EntityReferenceData activeWarehouse = ObjectChecker.isEmptyOrNull(detailWarehouse) ? headerWarhose : detailWarehouse;
		DTOCriteria criteria = LocatorsAndWareUtils.filterLocatorByWarehouse(detailWarehouse, subsidiary, customer, supplier, context, item, flatGenericDimensions, flatItemDimensions);
		// With no item on the row, only the warehouse-based criteria apply.
		if (ObjectChecker.isEmptyOrNull(item)) {
			return criteria;
		}
		List<DTOLocator> list = filterLocatorsByAllocationFilesIfNeeded(context, item, qtyValue, activeWarehouse);
		// A null list means allocation files add no limit. A non-null list, even an empty one,
		// limits the criteria to the ids it contains.
		if (list == null) {
			return criteria;
		}
		return criteria.and(DTOCriteriaBuilder.create().field("id").in(list.stream().map(BaseEntityDTO::getId).collect(Collectors.toList())).build());
	}

}
