package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.StandardMeasuresWS;
import com.alrito.modules.supplychain.contracts.details.DTOStandardMeasuresLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOStandardMeasures;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSCBox;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue",
        "ItemCuttingDoc",
        "StockIssueReq", "StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice", "SIPurchaseInvoice",
        "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing",
        "PurchaseReturn", "PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest",
        "ContractingPurchaseRequest",
        "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest",
        "SalesReturn", "SalesReturnRequest", "SalesQuotation", "SalesQuotationRequest", "StockTakingDetails",
        "StockTransferReq", "OpeningStockDocument", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
        "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument", "ReservationCancellationDoc",
        "ReservationDocument",
        "ContractingMaterialIssue", "ContractingPurchaseOrder", "ContractingMaterialIssueReq",
        "ContractingMaterialReturn", "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
        "MCRawMaterialIssue", "RawMaterialIssue", 
        "HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn",
        "RawMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
        "RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails", "HMSSurgeryType",
        "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType", "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice",
        "HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn", "HMSServiceSupplyInvoice",
        "HMSServicesInvoice", "HMSMedicalService", "LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile", "SIAllocation", "SIAllocationCancel",
        "SIReceipt", "SIReceiptCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice", "SIProformaPurchaseInvoice", "SISalesOrderCancel","SITrafficLetterReq","SITrafficLetterReqCancel","SISalesQuotation", "SISalesQuotationReq",
        "SITrafficLetter", "SITrafficLetterCancel", "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc",
        "ReceiptInspection", "JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue", "JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc",
        "CustomersReqsShortageDoc", "QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument", "GlassJobOrderReq", "ConsolidatedPurchaseReq",
        "ProductReturn", "GlassJobOrder", "PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender", "NamaPOSSalesReplacement", "InvoiceReceiptDoc",
        "QualityAssuranceReq", "ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt" , "NamaPOSShortfallsDoc", "PurgeStockReceipt",
        "WeightScalePreparationDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice" , "PurchaseDocumentUpdate", "CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq" }                                                                                                                                                                                          )
public class BasicSCDocumentPostActions {

	// Fills a line from a typed box code, but only while the line has no item yet. It also only
	// acts when the supply chain setting for searching items by box or lot is on. Every early exit
	// returns an empty list, so no field changes.
	@PostActor(contextFields = { "details.item.item", "warehouse", "locator", "details.genericDimensions",
			"details.specificDimensions" }, value = "details.specificDimensions.box")
	public ListOfGenericValues postBox(ActionContext actionContext, EntityReferenceData itemRef,
			EntityReferenceData headerWare, EntityReferenceData headerLocator,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Once an item is chosen, the box is just a value on that item's line and needs no lookup.
		if (ObjectChecker.isNotEmptyOrNull(itemRef))
			return values;
		String box = (String) actionContext.fieldValueStr();
		List<String> columnsToget = new ArrayList<>();
		columnsToget.addAll(Arrays.asList("invItem"));

		// A null setting counts as off, the same as false.
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		Boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		if (ObjectChecker.isFalseOrNull(searchOnItemByBoxOrLot))
			return values;

		// Only the first matching box row is used, and only its invItem column is read.
		DTOCriteria dtoCriteria = DTOCriteriaBuilder.create().field("box").equal(box).build();
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
				DTOSCBox.class.getName(), columnsToget, dtoCriteria, 1);

		if (ObjectChecker.isEmptyOrNull(tabularResult))
			return values;
		EntityReferenceData ref = (EntityReferenceData) tabularResult.get(0).get("invItem");
		// The box is proposed for the item the box belongs to. No unit of measure is passed, so
		// the suggestion is not narrowed by unit.
		SuggestionList suggestionList = suggestBox(actionContext, ref, genericDimensions, itemSpecificDimensions,
				headerWare, headerLocator, null);
		// Only the first suggestion's fields are copied onto the line. If there is no suggestion,
		// just the box and item values below are set.
		SuggestionProvidedItem first = CollectionsUtility.getFirst(suggestionList.getSuggestions());
		if (first != null && first.getFieldsToUpdate() != null) {
			values.addAll(first.getFieldsToUpdate().getDetails());
		}
		// The row prefix is the field id up to the first dot. For example,
		// "details.specificDimensions.box" gives "details", so the values land on the same row
		// collection that was edited.
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
		values.addValue(prefix + ".specificDimensions.box", box);
		values.addValue(prefix + ".item.item", ref);
		values.addValue(prefix + ".item.itemCode", ref.getCode());
		// Once the item is set, the quantity post actor is asked to run so the quantity can be
		// recalculated against the new item.
		values.addCalledPostActor(prefix + ".quantity.quantity.primeQty.value");
		return values;
	}

	// One handler serves the box field in details, outputsMaterials and indirectMaterials. Each
	// registration lists that collection's own item, dimensions and unit as context.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.box", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions", "warehouse", "locator",
					"details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.box", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.box", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) 
	})
	public static SuggestionList suggestBox(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom, context);
	}

	// The property to suggest is the last segment of the field id. For example,
	// "details.specificDimensions.secondSerial" gives "secondSerial", so both serial fields in all
	// three collections share this method.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.serialNumber", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions",
						"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.specificDimensions.secondSerial", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.serialNumber", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator", "outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.secondSerial", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator", "outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.serialNumber", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator", "indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.secondSerial", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator", "indirectMaterials.quantity.quantity.primeQty.uom" })
	})
	public static SuggestionList suggestSerial(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(),
				StringUtils.substringAfterLast(context.getFieldId(), "."), genericDimensions, itemSpecificDimensions,
				hdrWarehouse,
				hdrLocator, uom, context);
	}

	// The outputsMaterials and indirectMaterials units are offered only for ProcessingDoc. The
	// assembled unit takes its item from the header assemblyItem, not from the line.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.quantity.primeQty.uom", contextFields = { "details.item.item" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.quantity.quantity.primeQty.uom", contextFields = { "outputsMaterials.item.item" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.quantity.quantity.primeQty.uom", contextFields = { "indirectMaterials.item.item" }),
			@SuggestionProvider(fieldId = "details.assembledUOM", contextFields="assemblyItem")

	})
	public static SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
	}

	// A field id containing "secondQty" filters to secondary units. Any other registered field
	// filters to primary units.
	@SearcherContexts({
			@SearcherContext(fieldId = { "details.quantity.quantity.primeQty.uom" }, contextFields = { "details.item.item" }),
			@SearcherContext(fieldId = { "details.quantity.quantity.secondQty.uom" }, contextFields = { "details.item.item" })
	})
	public DTOCriteria filterDetailsUOM(ActionContext context, EntityReferenceData item) {
		return AssemblyBOMPostActions.staticFilterUOM(context , item ,
				context.getFieldId().contains("secondQty") ? ItemUnitType.Secondary : ItemUnitType.Primary);
	}

	// Counterpart of suggestPrimaryUOM for the secondary quantity unit, in all three line
	// collections.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.quantity.secondQty.uom", contextFields = { "details.item.item" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.quantity.secondQty.uom", contextFields = {
					"outputsMaterials.item.item" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.quantity.secondQty.uom", contextFields = {
					"indirectMaterials.item.item" })
	})
	public static SuggestionList suggestSecondaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Secondary.toString(), context);
	}

	// Suggests length, width or height. For a purchase document with an item chosen, or for any
	// receipt document, the item's standard measures are listed when the item has any. Otherwise
	// the suggestion falls back to measures already known for the item.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.measures.length", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.quantity.measures.width", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.quantity.measures.height", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.length", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.width", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.height", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.length", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.width", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.height", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.length", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.width", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.height", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" })
	})
	public static SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		SuggestionList suggestionList = new SuggestionList();
		String entityType = context.getEntityType();
		// The item check applies only to purchase documents; a receipt document enters this branch
		// on its type alone.
		if ((ObjectChecker.isNotEmptyOrNull(itemRef) && isPurchasesDocument(entityType))
				|| isReceiptDocument(entityType)) {
			DTOInvItem item = ActionContextUtils.getReference(context, itemRef);
			if (ObjectChecker.isNotEmptyOrNull(item.getStandardMeasures())) {
				DTOStandardMeasures standardMeasures = ActionContextUtils
						.getReference(item.getStandardMeasures(), StandardMeasuresWS.class);
				for (DTOStandardMeasuresLine line : standardMeasures.getDetails()) {
					// Matching is a case-insensitive substring test against each standard line's
					// text. For example, typing "20" matches "120 x 20 x 5".
					if (line.getMeasures().getText().toLowerCase().contains(context.fieldValue().toString().toLowerCase())) {
						suggestionList.addItem(measuresToSuggestionItem(context, line.getMeasures(), context.getFieldId()));
					}
				}
				// Once the item has standard measures, the result is returned even when no line
				// matched. The fallback search below is then not used.
				return suggestionList;
			}
		}
		// The typed value may arrive as text or as a number. Both are turned into search text
		// here.
		String txt = "";
		if (ObjectChecker.isNotEmptyOrNull(context.getFieldValue())) {
			if (context.getFieldValue() instanceof String) {
				txt = context.fieldValueStr();
			} else {
				// Any value that is not a String is expected to be a BigDecimal.
				BigDecimal v = (BigDecimal) context.fieldValue();
				if (ObjectChecker.isNotEmptyOrZero(v)) {
					// Trailing zeros are dropped so the text matches how measures are written. For
					// example, 12.500 becomes "12.5" and 100.00 becomes "100". A zero value leaves
					// the text empty.
					txt = v.stripTrailingZeros().toPlainString();
				}
			}
		}
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, txt, "measures",
				genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom, context);
	}

	// Builds one suggestion from a standard measures line. Its value is the dimension being
	// edited, and its label and description are the line's text. Picking it also fills the other
	// two dimensions.
	private static SuggestionProvidedItem measuresToSuggestionItem(ActionContext context, DTOMeasures measures, String field) {
		// For a field that is one of these three quantity.measures paths, removing it leaves
		// exactly the other two. For example, editing width fills length and height from the same
		// line.
		List<String> measuresFields = CollectionsUtility.asList(calcPrefixWithDot(context)+"quantity.measures.length",
				calcPrefixWithDot(context)+"quantity.measures.width",calcPrefixWithDot(context)+"quantity.measures.height");
		measuresFields.remove(field);
		return new SuggestionProvidedItem(ObjectChecker.toStringOrEmpty(getMeasuresField(measures, field)), measures.getText(), measures.getText())
				.addFieldToUpdate(new GenericValue(measuresFields.get(0), getMeasuresField(measures, measuresFields.get(0))))
				.addFieldToUpdate(new GenericValue(measuresFields.get(1), getMeasuresField(measures, measuresFields.get(1))));
	}

	// Picks the dimension by the path segment in the field id. A field naming none of the three
	// gives zero.
	private static BigDecimal getMeasuresField(DTOMeasures measures, String field) {
		if (field.contains(".length"))
			return measures.getLength();
		else if (field.contains(".width"))
			return measures.getWidth();
		else if (field.contains(".height"))
			return measures.getHeight();
		return new BigDecimal(0);
		}

}
