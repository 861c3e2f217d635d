package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileColor;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileSize;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRevisionFile;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.InternalTransferType;
import com.alrito.modules.supplychain.enums.TrackQuantityFields;

import java.math.BigDecimal;

import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation","InitialReceipt", "StockReceiptReq", "StockReceipt", "StockReceiptCancellation",
		"StockIssue", "ItemCuttingDoc", "StockIssueReq", "StockTransfer", "AssemblyRequest", "AssemblyDocument",
		"AggrAssemblyDocument", "PurchaseInvoice",
		"SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder","FinishedProductPricing","PurchaseReturn", 
		"PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest",
		"ContractingPurchaseRequest", "SalesInvoice",
		"SalesReplacement","SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice","RARentalRequest", "SalesReturn",
		"SalesReturnRequest", "SalesQuotation",
		"SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
		"SrvCRawMaterialIssue","SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn",
		"LCProformaInvoice", "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast",
		"DeliveryDocument","ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue", "ContractingPurchaseOrder",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue", "RawMaterialIssue",
		"HMSPharmacyInvoice","HMSPharmacyReturn", "HMSBloodBankInvoice","HMSBloodBankReturn", "RawMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq",
		"PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn","RackQuantities", "ProcessingDoc", "ScrapReceipt",
		"NamaPOSStockTransferReq", "NamaPOSStockTakingDetails","HMSSurgeryType","HMSPhysicalTherapyType","HMSPhysicalTherapyInvoice",
		"HMSRadiologyType","HMSLabTestType","HMSSurgeryInvoice","HMSRadiologyInvoice" ,"HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn",
		"MagentoPriceUpdaterDoc", "HMSSuppliesInvoice","HMSSupplyReturn", "HMSServiceSupplyInvoice" , "HMSServicesInvoice" , "HMSMedicalService",
		"LoadingDocument" , "LoadingCancellationDoc" , "HMSFeedingType" , "HMSFeedingIssue" ,"PackagingMethodFile","SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel","SIFinalDelivery",
		"SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval","SIProformaSalesInvoice", "SIProformaPurchaseInvoice", "SISalesOrderCancel",
		"SITrafficLetterReq", "SITrafficLetterReqCancel", "SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel" , "JOSalesQuotation" , "JOSalesQuotationReq" , "JOSalesOrder" ,
		"DeliveryCancellationDoc","ReceiptInspection","JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt" , "ProductDelivery" , "QualityControlDoc" , "CustomersReqsShortageDoc","QualityAssuranceDoc" , "NamaPOSOrderReservation" ,
		 "JODamageDoc", "QualityControlReq" , "SubItemAssemblyDocument", "GlassJobOrderReq" , "ConsolidatedPurchaseReq", "ProductReturn" , "GlassJobOrder" , "PurchasePriceComparing" ,
		 "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq" ,"Tender" ,"NamaPOSSalesReplacement", "InvoiceReceiptDoc" , "QualityAssuranceReq" ,
		 "ProformaSalesInvoice" , "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn","NamaPOSStockReceipt", "NamaPOSShortfallsDoc",
		"PurgeStockReceipt", "WeightScalePreparationDoc" ,"NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate", "CRTNMaterialIssue", "ReceiptStockTransfer",
		 "IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq"}, bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions {

	// Builds the search criteria for picking a source document of the searcher's filtered type
	// into the current entity. Each rule adds an AND condition only when its type pairing or term
	// setting applies.
	public static DTOCriteria filterFromDoc(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef, EntityReferenceData subsidiary,
			DTOBasicSCDocumentLine currentLine) {
		String fromDocType = actionContext.getFilteredTypeForSearcherContext();
		// The dummy root lets every optional condition below start with and(), whichever of them
		// actually apply.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);

		// A purchase-type invoice may pull only stock receipts that are not final-generated and
		// are not yet linked to an invoice.
		if (areEqual(fromDocType, "StockReceipt")
				&& isAnyEqualToFirst(actionContext.getEntityType(), "PurchaseInvoice", "SIPurchaseInvoice", "SIProformaPurchaseInvoice")) {
			builder = builder.and().field("generationType").notEqual("GeneratedFinal").and().field("invoice")
					.isNull();
		}
		// A sales invoice pulling stock issues excludes only final-generated ones; it has no
		// invoice-link check.
		if (areEqual(fromDocType, "StockIssue") && areEqual(actionContext.getEntityType(), "SalesInvoice")) {
			builder = builder.and().field("generationType").notEqual("GeneratedFinal");
		}
		if (areEqual(fromDocType, "StockTransfer") && areEqual(actionContext.getEntityType(), "StockTransfer")) {
			String internalTransferType = (String) getTermCachedField(actionContext, "termConfig.internalTransferType");
			if (isAnyEqualToFirst(internalTransferType, InternalTransferType.IssueTransfer,
					InternalTransferType.ReceiptTransfer)) {
				// An issue transfer may only pull from receipt transfers, and a receipt transfer
				// only from issue transfers. Terms with any other transfer type add no transfer
				// filter at all.
				builder = builder.and().field("internalTransferType").equal(
						areEqual(internalTransferType, InternalTransferType.IssueTransfer)
								? InternalTransferType.ReceiptTransfer.name()
								: InternalTransferType.IssueTransfer.name());
			}
		}
		// A receipt stock transfer can be built only from issue-type transfers.
		if (areEqual(actionContext.getEntityType(), "ReceiptStockTransfer")
				&& areEqual(fromDocType, "IssueStockTransfer")) {
			builder = builder.and().field("internalTransferType").equal(InternalTransferType.IssueTransfer.name());
		}
		builder = SalesInvoicePostActions.addCustomerFilterToFromDocIfneeded(actionContext, customerRef, supplierRef, subsidiary, builder);

		builder = addSatisfiedQtyFieldCriteria(actionContext, term, fromDocType, builder);
		builder = addUnsatisfiedOrdersInFromDocCriteria(actionContext, term, fromDocType, currentLine, builder);
		
		if (isAnyEqualToFirst(fromDocType, "PurchaseInvoice","SalesInvoice","PurchaseReturn","SalesReturn","SIPurchaseInvoice","SISalesInvoice","SIPurchaseReturn","SISalesReturn")
				&& isAnyEqualToFirst(actionContext.getEntityType(), "StockIssue","StockReceipt")) {
			// A null doNotShowInStockDocs counts as "show". The braces keep the OR inside this
			// condition so it cannot widen the whole AND chain.
			builder = builder.and().openBraket().field("doNotShowInStockDocs").equal(false)
				.or().field("doNotShowInStockDocs").isNull()
				.closeBraket();
		}

		// Conditions on details.* fields can match several lines of one document, so distinct
		// keeps each source document once in the result.
		return builder.distinct().build();
	}

	public static DTOExpressionBuilder addSatisfiedQtyFieldCriteria(ActionContext actionContext,
															   EntityReferenceData term,
															   String fromDocType,
															   DTOExpressionBuilder builder) {
		// With no term there is no term configuration to read, so the criteria are returned as
		// given.
		if (isEmptyOrNull(term)){
			return builder;
		}

		// Satisfied-quantity totals exist only on supply-chain documents. If the source type's DTO
		// is not a DTOBasicSCDocument, the criteria are returned unchanged.
		if (!DTOBasicSCDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocType))){
			return builder;
		}

		Boolean considerSatisfiedQtiesInFromDoc = (Boolean)getTermCachedField(actionContext, term, "termConfig.considerSatisfiedQtiesInFromDoc");
		if (isTrue(considerSatisfiedQtiesInFromDoc)){
			Object qtyFields = getTermCachedField(actionContext, term, "termConfig.considerSatisfiedQtiesInFromDocFields");
			// With TrackInSecond the second-unit total is checked; any other setting, including
			// null, falls back to the primary total. A source with a total of exactly zero is
			// excluded.
			String unsatisfiedQtyField = areEqual(qtyFields, TrackQuantityFields.TrackInSecond) ? "totalUnsatisfiedQty2" : "totalUnsatisfiedQty";
			builder = builder.and().field(unsatisfiedQtyField).greaterThan(BigDecimal.ZERO.toString());
		}

		return builder;
	}

	public static DTOExpressionBuilder addUnsatisfiedOrdersInFromDocCriteria(ActionContext actionContext,
														EntityReferenceData term,
														String fromDocType,
														DTOBasicSCDocumentLine currentLine,
														DTOExpressionBuilder builder) {
		// Same guards as the satisfied-quantity filter: a term must be present and the source must
		// be a supply-chain document.
		if (isEmptyOrNull(term)){
			return builder;
		}

		if (!DTOBasicSCDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocType))){
			return builder;
		}

		Boolean showOnlyOrdersWithUnsatisfiedQty = (Boolean)getTermCachedField(actionContext, term, "termConfig.showOnlyOrdersWithUnsatisfiedQtyInFromDoc");

		if (!isTrue(showOnlyOrdersWithUnsatisfiedQty)){
			return builder;
		}
		// The item filter is optional. A missing line, item reference or item leaves itemId null
		// and skips it.
		String itemId = null;
		if (isNotEmptyOrNull(currentLine)
				&& isNotEmptyOrNull(currentLine.getItem())
				&& isNotEmptyOrNull(currentLine.getItem().getItem())) {
			itemId = currentLine.getItem().getItem().getId();
		}

		// This keeps documents that have at least one line with an open quantity. When the current
		// line names an item, that same line condition is narrowed further to the item.
		builder = builder.and().field("details.unsatisfiedQty")
								.greaterThan(BigDecimal.ZERO.toString());
		if (isNotEmptyOrNull(itemId)) {
			builder = builder.and().field("details.item.item").equal(itemId);
		}
		return builder;
	}

	@GUIAction(id = "generateStockDoc", entityTypes = { "PurchaseInvoice", "SIPurchaseInvoice", "SalesInvoice",
			"SISalesInvoice" }, contextFields = { "id", "code", "warehouse" })
	public GUIActionResult genStockDocsInInvoice(ActionContext actionContext, String id, String code,
			EntityReferenceData warehouse) {
		// Sales invoices generate stock issues; the purchase invoice types below generate stock
		// receipts.
		String targetEntity = "StockIssue";
		if (isAnyEqualToFirst(actionContext.getEntityType(), "PurchaseInvoice", "SIPurchaseInvoice")) {
			targetEntity = "StockReceipt";
		}
		return generateStockDocument(actionContext, id, code, targetEntity, null);
	}

	@GUIAction(id = "generateInvoice", entityTypes = { "SalesQuotation","SalesQuotationRequest","SalesOrder", "CouponsSalesOrder", "RARentalInvoice","RARentalRequest",
			"PurchaseOrder", "FinishedProductPricing", "ContractingPurchaseOrder", "PurchaseQuotation", 
			"ProformaSalesInvoice" , "ProformaPurchaseInvoice"}, contextFields = {
					"id", "code", "warehouse" })
	public GUIActionResult genInvoice(ActionContext actionContext, String id, String code,
			EntityReferenceData warehouse) {
		String targetEntity = "PurchaseInvoice";
		// Only entity types whose name starts with "Sales" map to SalesInvoice; every other listed
		// type maps to PurchaseInvoice.
		if (actionContext.getEntityType().startsWith("Sales")) {
			targetEntity = "SalesInvoice";
		}
		return generateStockDocument(actionContext, id, code, targetEntity, null);
	}

	// ===============================Post actions===============================

	@PostActor(
			value = "details.specificDimensions.revisionId",
			contextFields = { "details.item.item","details.specificDimensions.color", "details.specificDimensions.size"})
	public static ListOfGenericValues postRevisionId(ActionContext context, EntityReferenceData item, String color, String size) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// The value being posted is the revision id just entered on the line.
		RevisionSizesAndColors sizeAndColor = fetchDefaultSizeAndColorForRevision(context, context.fieldValueStr(), size, color , item);
		// A null result means no defaults apply. The displayed names are still refreshed for
		// whatever values the line already holds.
		if (sizeAndColor != null) {
			listOfGenericValues.addValue("details.specificDimensions.size", sizeAndColor.getSize());
			listOfGenericValues.addValue("details.specificDimensions.color", sizeAndColor.getColor());
			sizeAndColor.update(listOfGenericValues, "details");
		}else{
			RevisionSizesAndColors.updateNames(context, item, "details", listOfGenericValues, context.fieldValueStr(), color, size);
		}
		return listOfGenericValues;
	}

	@PostActors ({
			@PostActor(value = "details.specificDimensions.size", contextFields = {"details.item.item",
					"details.specificDimensions.color", "details.specificDimensions.size"} ),
			@PostActor(value = "details.specificDimensions.color", contextFields = {"details.item.item",
					"details.specificDimensions.color", "details.specificDimensions.size"} )
			})
	public static ListOfGenericValues postSizeAndColor(ActionContext context, EntityReferenceData item, String color, String size) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// An empty revision id is passed because this post actor fires on size or color changes,
		// not on the revision.
		RevisionSizesAndColors.updateNames(context, item, "details", listOfGenericValues, "", color, size);
		return listOfGenericValues;
	}

	// Returns default size and color for a newly entered revision, or null when any precondition
	// fails. Values the line already holds take priority over the revision file's defaults.
	public static RevisionSizesAndColors fetchDefaultSizeAndColorForRevision(ActionContext context, String revisionId, String currentSize, String currentColor,
			EntityReferenceData itemRef) {

		// Defaults are applied only when the revision field itself triggered the post. Size and
		// color edits must not reset each other.
		if (!context.getFieldId().contains("revisionId")) {
			return null;
		}
		if (isEmptyOrNull(revisionId)) {
			return null;
		}
		// If the user already chose both size and color there is nothing left to default.
		if (areAllNotEmptyOrNull(currentSize, currentColor)) {
			return null;
		}
		if (!InvTransCommon.canEditDimensionProperty(context.getEntityType(), "hasRevisions", "", itemRef)) {
			return null;
		}
		DTOInvItem item = getReference(context, itemRef);
		if (isEmptyOrNull(item)) {
			return null;
		}
		DTOItemRevisionFile revisionFile = getItemRevisionFile(context, revisionId, item);
		if (isEmptyOrNull(revisionFile)) {
			return null;
		}
		// An item with no size/color setup gets no defaults even if its revision file flags some.
		if (isEmptyOrNull(item.getSizesAndColors())) {
			return null;
		}

		// The first line flagged as default wins. With no flagged line the result is "", not null.
		String color = getDefaultColor(revisionFile, currentColor);
		String size = getDefaultSize(revisionFile, currentSize);
		
		RevisionSizesAndColors data = new RevisionSizesAndColors();
		data.setColor(color);
		data.setSize(size);
		
		data.setRevisionName(fetchRevisionName(context,itemRef,revisionId));
		data.setSizeName(fetchSizeName(context,itemRef,size));
		data.setColorName(fetchColorName(context,itemRef,color));
		
		return data;
	}
	
	private static String fetchRevisionName(ActionContext context, EntityReferenceData itemRef, String revisionId) {
		if(ObjectChecker.isEmptyOrNull(revisionId))
			return "";
		
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		// Name lookups are controlled by module configuration flags. When a flag is off or null,
		// an empty name is returned rather than an item lookup.
		if(isFalseOrNull(config.getAddRevisionName())){
			return "";
		}
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchRevisionName(revisionId);
	}
	private static String fetchSizeName(ActionContext context, EntityReferenceData itemRef, String size) {
		if(ObjectChecker.isEmptyOrNull(size))
			return "";
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if(isFalseOrNull(config.getAddSizeName())){
			return "";
		}
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchSizeName(size);
	}
	private static String fetchColorName(ActionContext context, EntityReferenceData itemRef, String color) {
		if(ObjectChecker.isEmptyOrNull(color))
			return "";

		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if(isFalseOrNull(config.getAddColorName())){
			return "";
		}
		
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchColorName(color);
	}

	private static String getDefaultColor(DTOItemRevisionFile revisionFile, String currentColor) {
		if (isNotEmptyOrNull(currentColor)) {
			return currentColor;
		}
		if (isNotEmptyOrNull(revisionFile.getColorLines())) {
			for (DTOItemRevisionFileColor colorLine : revisionFile.getColorLines()) {
				if (isTrue(colorLine.getDefaultSizeAndColor())) {
					return colorLine.getColor();
				}
			}
		}
		return "";
	}

	private static String getDefaultSize(DTOItemRevisionFile revisionFile, String currentSize) {
		if (isNotEmptyOrNull(currentSize)) {
			return currentSize;
		}
		if (isNotEmptyOrNull(revisionFile.getSizeLines())) {
			for (DTOItemRevisionFileSize sizeLine : revisionFile.getSizeLines()) {
				if (isTrue(sizeLine.getDefaultSizeAndColor())) {
					return sizeLine.getSize();
				}
			}
		}
		return "";
	}

	private static DTOItemRevisionFile getItemRevisionFile(ActionContext context, String revisionId, DTOInvItem item) {
		// Only the first revision line with a matching id is used. An unknown id yields null,
		// which the caller treats as "no defaults".
		for (DTOItemRevision revisionLine : item.getRevisions()) {
			if (areEqual(revisionId, revisionLine.getRevisionId())) {
				return getReference(context, revisionLine.getRevisionFile());
			}
		}
		return null;
	}

	@PostActor(value = "details", gridValidationField = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postDetails(ActionContext context) {
		return new ListOfGenericValues();
	}

	@PostActor(value = "details.grossWeight", contextFields = { "details.grossWeight", "details.emptyWeight" })
	public static ListOfGenericValues postGrossWeight(ActionContext context, BigDecimal grossWeight,
			BigDecimal emptyWeight) {
		// After the shared gross/empty weight handling, the configured gross-weight time field is
		// set from this reading.
		ListOfGenericValues values = postGrossAndEmptyWeights(context, grossWeight, emptyWeight);
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		addWeightReadingTime(values,config.getGrossWeightTimeField(),grossWeight);
		return values;
	}

}
