package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNSpecification;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemQtyRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLocatorCapacityInfoResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Post actions and searcher contexts shared by every entity type listed here. An annotation that
 * sets its own entityTypes, like the ProcessingDoc entries, narrows itself to those types only.
 */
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
		"QualityAssuranceDoc", "NamaPOSOrderReservation","JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument",
		"GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder", "PurchasePriceComparing",
		"SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq","Tender", "NamaPOSSalesReplacement","InvoiceReceiptDoc","QualityAssuranceReq",
        "ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn","NamaPOSStockReceipt","NamaPOSShortfallsDoc", "PurgeStockReceipt","WeightScalePreparationDoc",
        "NamaPOSScrapDoc","NamaPOSHeldInvoice","PurchaseDocumentUpdate","CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer","CouponsSalesOrderReturn", "ManufacturingStockTaking","AggrStockTransferReq"},
        bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions {

	// Suggests locators for an item from the storage allocation files. Returns null rather than an
	// empty list when the filter does not apply, so callers can tell "no filtering" from
	// "filtering found no locator".
	private static List<DTOLocator> filterLocatorsByAllocationFilesIfNeeded(ActionContext context,
			EntityReferenceData item, BigDecimal qtyValue, EntityReferenceData warehouse) {
		// Only receipt documents take part. Every other entity type skips the configuration lookup
		// and the remote call.
		if (!isReceiptDocument(context.getEntityType())) {
			return null;
		}

		DTOSupplyChainConfigurations scConfig = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		// The filtering is switched on per installation in the supply chain configuration.
		if (ObjectChecker.isFalse(scConfig.getEnableLocatorsFilteringByItemStorageAllocationFiles())) {
			return null;
		}

		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		// Each suggestion is reduced to its locator, so capacity details in the response are
		// dropped.
		return supplyChainUtilityWS
				.suggestItemsLocationsFromAllocationFiles(
						new SendRequest<DTOItemQtyRequest>(new DTOItemQtyRequest(item, warehouse, qtyValue, false)))
				.getList().stream().map(DTOLocatorCapacityInfoResponse::getLocator).collect(Collectors.toList());
	}
	
	// The header locator is searched within the warehouse, subsidiary, customer and supplier of
	// the document. ProcessingDoc has two extra locator fields, each tied to its own warehouse
	// field.
	@SearcherContexts({
			@SearcherContext(fieldId = "locator", contextFields = { "warehouse", "subsidiary", "customer",
					"supplier" }),
			@SearcherContext(entityTypes = { "ProcessingDoc" }, fieldId = "indirectMaterialsLocator", contextFields = {
					"indirectMaterialWarehouse", "subsidiary", "customer", "supplier" }),
			@SearcherContext(entityTypes = { "ProcessingDoc" }, fieldId = "receiptLocator", contextFields = {
					"receiptWarehouse", "subsidiary", "customer", "supplier" })
				})
		public DTOCriteria filterHeaderLocator(ActionContext context,
				EntityReferenceData warehouse, EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier) {
			
			return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, subsidiary, customer, supplier, context);
		}

	// Runs when an item code is typed on a line of details, or on outputsMaterials and
	// indirectMaterials for ProcessingDoc. Parameters after context follow contextFields in the
	// same order: item, valueDate, supplier, header warehouse, then line warehouse. Reordering
	// either list without the other mixes up the arguments.
	@PostActors({
			@PostActor(value = "details.item.itemCode", contextFields = { "details.item.item", "valueDate", "supplier",
					"warehouse", "details.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "details.quantity.measureQty", "details.quantity.measures.text",
							"details.quantity.measures.length", "details.quantity.measures.width",
							"details.quantity.measures.height", "details.quantity.quantity.secondQty.uom",
							"details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
							"details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId",
							"details.specificDimensions.color", "details.specificDimensions.locator",
							"details.specificDimensions.lotId", "details.specificDimensions.serialNumber",
							"details.specificDimensions.secondSerial", "details.specificDimensions.size",
							"details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" }),
			@PostActor(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.item.itemCode", contextFields = { "outputsMaterials.item.item", "valueDate", "supplier",
					"warehouse", "outputsMaterials.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "outputsMaterials.quantity.measureQty", "outputsMaterials.quantity.measures.text",
							"outputsMaterials.quantity.measures.length", "outputsMaterials.quantity.measures.width",
							"outputsMaterials.quantity.measures.height", "outputsMaterials.quantity.quantity.secondQty.uom",
							"outputsMaterials.quantity.quantity.secondQty.value", "outputsMaterials.quantity.quantity.primeQty.uom",
							"outputsMaterials.quantity.quantity.primeQty.value", "outputsMaterials.specificDimensions.revisionId",
							"outputsMaterials.specificDimensions.color", "outputsMaterials.specificDimensions.locator",
							"outputsMaterials.specificDimensions.lotId", "outputsMaterials.specificDimensions.serialNumber",
							"outputsMaterials.specificDimensions.secondSerial", "outputsMaterials.specificDimensions.size",
							"outputsMaterials.specificDimensions.warehouse", "outputsMaterials.expiryDate", "outputsMaterials.productionDate" }),
			@PostActor(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.item.itemCode", contextFields = { "indirectMaterials.item.item", "valueDate", "supplier",
					"warehouse", "indirectMaterials.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "indirectMaterials.quantity.measureQty", "indirectMaterials.quantity.measures.text",
							"indirectMaterials.quantity.measures.length", "indirectMaterials.quantity.measures.width",
							"indirectMaterials.quantity.measures.height", "indirectMaterials.quantity.quantity.secondQty.uom",
							"indirectMaterials.quantity.quantity.secondQty.value", "indirectMaterials.quantity.quantity.primeQty.uom",
							"indirectMaterials.quantity.quantity.primeQty.value", "indirectMaterials.specificDimensions.revisionId",
							"indirectMaterials.specificDimensions.color", "indirectMaterials.specificDimensions.locator",
							"indirectMaterials.specificDimensions.lotId", "indirectMaterials.specificDimensions.serialNumber",
							"indirectMaterials.specificDimensions.secondSerial", "indirectMaterials.specificDimensions.size",
							"indirectMaterials.specificDimensions.warehouse", "indirectMaterials.expiryDate", "indirectMaterials.productionDate" }) }
	)

	public static ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef,
	Date valueDate, EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		// The triggering field is the code text, so the value is read as a String.
		String itemCode = (String) context.getFieldValue();
		return postInvItem(context, currentItemRef, itemCode, valueDate, supplier, headerWarehouse, detaileWarehouse);
	}

	// Runs when an item reference is picked rather than typed. contextFields map in order to
	// valueDate, supplier, header warehouse and line warehouse.
	@PostActors({
			@PostActor(value = "details.item.item", fieldsToPrevalidate = { "details.quantity.measureQty",
					"details.quantity.measures.text", "details.quantity.measures.length",
					"details.quantity.measures.width", "details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom", "details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId", "details.specificDimensions.color",
					"details.specificDimensions.locator", "details.specificDimensions.lotId",
					"details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial",
					"details.specificDimensions.size", "details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" }, contextFields = { "valueDate",
							"supplier", "warehouse", "details.specificDimensions.warehouse" }),
					@PostActor(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.item.item", fieldsToPrevalidate = { "outputsMaterials.quantity.measureQty",
							"outputsMaterials.quantity.measures.text", "outputsMaterials.quantity.measures.length",
							"outputsMaterials.quantity.measures.width", "outputsMaterials.quantity.measures.height",
							"outputsMaterials.quantity.quantity.secondQty.uom", "outputsMaterials.quantity.quantity.secondQty.value",
							"outputsMaterials.quantity.quantity.primeQty.uom", "outputsMaterials.quantity.quantity.primeQty.value",
							"outputsMaterials.specificDimensions.revisionId", "outputsMaterials.specificDimensions.color",
							"outputsMaterials.specificDimensions.locator", "outputsMaterials.specificDimensions.lotId",
							"outputsMaterials.specificDimensions.serialNumber", "outputsMaterials.specificDimensions.secondSerial",
							"outputsMaterials.specificDimensions.size", "outputsMaterials.specificDimensions.warehouse", "outputsMaterials.expiryDate", "outputsMaterials.productionDate" }, contextFields = { "valueDate",
									"supplier", "warehouse", "outputsMaterials.specificDimensions.warehouse" }),
					@PostActor(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.item.item", fieldsToPrevalidate = { "indirectMaterials.quantity.measureQty",
							"indirectMaterials.quantity.measures.text", "indirectMaterials.quantity.measures.length",
							"indirectMaterials.quantity.measures.width", "indirectMaterials.quantity.measures.height",
							"indirectMaterials.quantity.quantity.secondQty.uom", "indirectMaterials.quantity.quantity.secondQty.value",
							"indirectMaterials.quantity.quantity.primeQty.uom", "indirectMaterials.quantity.quantity.primeQty.value",
							"indirectMaterials.specificDimensions.revisionId", "indirectMaterials.specificDimensions.color",
							"indirectMaterials.specificDimensions.locator", "indirectMaterials.specificDimensions.lotId",
							"indirectMaterials.specificDimensions.serialNumber", "indirectMaterials.specificDimensions.secondSerial",
									"indirectMaterials.specificDimensions.size", "indirectMaterials.specificDimensions.warehouse", "indirectMaterials.expiryDate", "indirectMaterials.productionDate" }, contextFields = { "valueDate",
											"supplier", "warehouse", "indirectMaterials.specificDimensions.warehouse" }) })

	public static ListOfGenericValues postInvItemItem(ActionContext context, Date valueDate,
			EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		// Uses the barcode setting carried by the action context.
		return postInvItemItem(context, valueDate, supplier, context.getBarcodeOn(), headerWarehouse,detaileWarehouse);
	}
	public static ListOfGenericValues postInvItemItem(ActionContext context, Date valueDate,
			EntityReferenceData supplier, Boolean barcodeOn , EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		// An empty item selection produces no field changes.
		if (ObjectChecker.isEmptyOrNull(context.getFieldValue())) {
			return new ListOfGenericValues();
		}
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		// The selected reference is changed in place: its id is blanked before it is handed on,
		// and only its code is kept as the item code. The same code is echoed back into the line's
		// item.itemCode below.
		ref.setId("");
		String itemCode = ref.getCode();
		ListOfGenericValues list = postInvItem(context, ref, itemCode, valueDate, supplier, barcodeOn, headerWarehouse, detaileWarehouse);
		// The key is prefixed by calcPrefixWithDot(context), so the code lands in the
		// item.itemCode field under that prefix rather than a fixed collection.
		list.addValue(calcPrefixWithDot(context) + "item.itemCode", itemCode);
		return list;
	}

	// Runs when the source document or an issue transfer is chosen. contextFields map in order to
	// term, warehouse, code, id, entityType, customer and the current lines.
	@PostActor(value = { "fromDoc", "issueTransfer", "issueStockTransfer" }, contextFields = { "term", "warehouse", "code", "id",
			"entityType", "customer", "details" })
	public ListOfGenericValues postFromDocument(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType, EntityReferenceData customer,
			List<DTOBasicSCDocumentLine> lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// For the cases this check covers, nothing is copied and the document is left unchanged.
		if (doNotcopyDetailsWithProcessingDoc(context)) {
			return listOfGenericValues;
		}
		EntityReferenceData fromDocRef =  (EntityReferenceData) context.fieldValue();
		// Clearing the source document blanks the origin document on the lines but does not stop
		// the method. createDocFromDoc is still called with the empty reference.
		if(ObjectChecker.isEmptyOrNull(fromDocRef)) {
			listOfGenericValues.addValue("details.orginDoc", null);
		}

		// lines must not be null. Each current line contributes its item, in line order.
		List<EntityReferenceData> items = lines.stream().map(DTOBasicSCDocumentLine::fetchItem)
				.collect(Collectors.toList());
		// listOfGenericValues is passed in so createDocFromDoc can add its own field values to the
		// same result.
		DTOCreateSCDocFromDocResult response = createDocFromDoc(context, term, wareHouse, code, id, entityType,
				listOfGenericValues, false, false, customer, (EntityReferenceData) context.fieldValue(), items);
		// Without a response, the lines lose both their origin document and their source line id.
		if(response == null) {
			return setOriginDocAndSourceLineIdToNull(listOfGenericValues);
		}
		// The existing lines are replaced only when the response brings details. Otherwise they
		// stay as they are.
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			listOfGenericValues.addValue("details", response.getDetails());
		}
		return listOfGenericValues;
	}
	
	// Copies customer, salesman, tax plan and subsidiary from a carton order. Currency and rate
	// are copied only when the order has money data, so an order without it leaves them untouched.
	private static void copyCRTNOrderHeader(DTOCRTNOrder order, ListOfGenericValues values) {
		values.addValue("customer", order.getCustomer());
		values.addValue("salesMan", order.getSalesMan());
		values.addValue("taxPlan", order.getTaxPlan());
		values.addValue("subsidiary", order.getSubsidiary());
		if(ObjectChecker.isNotEmptyOrNull(order.getMoney())) {
			values.addValue("money.currency", order.getMoney().getCurrency());
			values.addValue("money.currencyRate", order.getMoney().getCurrencyRate());
		}
	}

	// Builds an invoice line from a carton order line. It gets a fresh id, while sourceLineId and
	// orginDoc keep the link back to the order line and its document.
	private static DTOCRTNSalesInvoiceLine createLineFromCRTNOrderLine(ActionContext context, EntityReferenceData fromDocRef, DTOCRTNOrderLine orderLine) {
		DTOCRTNSalesInvoiceLine invoiceLine = new DTOCRTNSalesInvoiceLine();
		invoiceLine.setId(SequentialUUID.guiUUID());
		invoiceLine.setSourceLineId(orderLine.getId());
		invoiceLine.setOrginDoc(fromDocRef);
		invoiceLine.setCartonSpecs(orderLine.getCartonSpecs());
		EntityReferenceData itemRef = fetchCRTNOrderLineItem(context, orderLine);
		invoiceLine.setItem(createInvItemRef(itemRef));
		// The order quantity is converted relative to the resolved item. If that item is null, the
		// conversion gets no item.
		invoiceLine.setQuantity(createQuantityInBaseUnit(context, itemRef, orderLine.getQuantity()));
		invoiceLine.setPrice(orderLine.getPrice());
		invoiceLine.setGenericDimensions(orderLine.getGenericDimensions());
		invoiceLine.setRemarks(orderLine.getRemarks());
		return invoiceLine;
	}

	// The line's own item comes first. If it has none, the item comes from its carton
	// specification. If that specification cannot be loaded, the result is null. With neither an
	// item nor a specification, the empty line item is returned.
	private static EntityReferenceData fetchCRTNOrderLineItem(ActionContext context, DTOCRTNOrderLine orderLine) {
		if(ObjectChecker.isNotEmptyOrNull(orderLine.getItem())) {
			return orderLine.getItem();
		} else if(!ObjectChecker.isEmptyOrNull(orderLine.getCartonSpecs())) {
			// Without an item on the line, the item is taken from the carton specification
			DTOCRTNSpecification cartonSpecs = (DTOCRTNSpecification) ActionContextUtils.getReference(context, orderLine.getCartonSpecs());
			return ObjectChecker.isEmptyOrNull(cartonSpecs) ? null : cartonSpecs.getItem();
		}
		return orderLine.getItem();
	}
	
	// Always returns an object, never null. An empty reference gives a DTOInvItemRef with no item,
	// code or names set.
	private static DTOInvItemRef createInvItemRef(EntityReferenceData itemRef) {
		DTOInvItemRef invItemRef = new DTOInvItemRef();
		if(ObjectChecker.isEmptyOrNull(itemRef)) {
			return invItemRef;
		}
		invItemRef.setItem(itemRef);
		invItemRef.setItemCode(itemRef.getCode());
		invItemRef.setItemName1(itemRef.getName1());
		invItemRef.setItemName2(itemRef.getName2());
		return invItemRef;
	}

}
