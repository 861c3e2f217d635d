package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.ItemSerialNumberUtil;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CollectTaxesReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.CollectTaxesResp;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOApplyOrCancelReservationReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.enums.SerialType;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Post actors, GUI actions and searcher contexts shared by the document types listed here.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true,
		entityTypes = { "NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt",
				"StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq", "StockTransfer",
				"AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice", "SIPurchaseInvoice",
				"PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn", "PurchaseQuotation",
				"ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest", "ContractingPurchaseRequest",
				"SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
				"RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest", "SalesQuotation",
				"SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
				"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
				"LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
				"ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue",
				"ContractingPurchaseOrder", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
				"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
				"MCRawMaterialIssue", "RawMaterialIssue", "HMSPharmacyInvoice", "HMSPharmacyReturn",
				"HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn", "RawMaterialIssueReq",
				"RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
				"RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq",
				"NamaPOSStockTakingDetails", "HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice",
				"HMSRadiologyType", "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice",
				"FRMSalesReturn", "FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice",
				"HMSSupplyReturn", "HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService",
				"LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue",
				"PackagingMethodFile", "SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel",
				"SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval",
				"SIProformaSalesInvoice", "SIProformaPurchaseInvoice", "SISalesOrderCancel", "SITrafficLetterReq",
				"SITrafficLetterReqCancel", "SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter",
				"SITrafficLetterCancel", "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder",
				"DeliveryCancellationDoc", "ReceiptInspection", "JOSalesInvoice", "JOCustomerDelivery",
				"JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue", "JOOutSourcManufacturReceipt",
				"ProductDelivery", "QualityControlDoc", "CustomersReqsShortageDoc", "QualityAssuranceDoc",
				"NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument",
				"GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder",
				"PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender",
				"NamaPOSSalesReplacement", "InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice",
				"ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt",
				"NamaPOSShortfallsDoc", "PurgeStockReceipt", "WeightScalePreparationDoc", "NamaPOSScrapDoc",
				"NamaPOSHeldInvoice", "PurchaseDocumentUpdate", "CRTNMaterialIssue", "ReceiptStockTransfer",
				"IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq" })
public class BasicSCDocumentPostActions {

	// Sets the max normal tax1 and tax2 percentages on every line that has an item, using one
	// service call for the distinct items. Lines are cast to DTOBasicSCDocumentLine. Returns false
	// when there are no lines or no line has an item, and otherwise true, even if some lines were
	// skipped.
	public static boolean resetTaxPercentages(ActionContext actionContext, List<IDTOInvoiceLine> details) {
		// The instanceof test looks only at the first element; a null first line makes it false
		// and the method returns false.
		if (ObjectChecker.isEmptyOrNull(details) || !(details.get(0) instanceof IDTOInvoiceLine))
			return false;

		List<EntityReferenceData> items = CollectionsUtility.convert(details,
				new Converter<IDTOInvoiceLine, EntityReferenceData>() {
					@Override
					public EntityReferenceData convert(IDTOInvoiceLine object) {
						if (object != null && ((DTOBasicSCDocumentLine) object).getItem() != null)
							return ((DTOBasicSCDocumentLine) object).fetchItem();
						return null;
					}
				});

		// Equal items collapse to one entry so each item is sent once. For example, five lines
		// over two items send two references. The null added for lines without an item is removed.
		HashSet<EntityReferenceData> uniqueItems = new HashSet<>(items);
		uniqueItems.remove(null);
		items = new ArrayList<>(uniqueItems);

		// Every line lacked an item, so no service call is made.
		if (ObjectChecker.isEmptyOrNull(items))
			return false;

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");

		// One round trip for the whole document. Rates depend on the context's legal entity, value
		// date and entity type.
		CollectTaxesResp taxes = ws
				.collectItemTaxes(
						new SendRequest<CollectTaxesReq>(new CollectTaxesReq(items, actionContext.getLegalEntity(),
								actionContext.getValueDate(), actionContext.getEntityType())))
				.getData();

		for (IDTOInvoiceLine line : details) {
			if (line != null && ((DTOBasicSCDocumentLine) line).getItem() != null
					&& ((DTOBasicSCDocumentLine) line).fetchItem() != null) {

				// Looks up by the same fetchItem reference that was sent in the request.
				DTOLegalEntityTax tax = taxes.getTaxes().get(((DTOBasicSCDocumentLine) line).fetchItem());

				// Items with no tax entry get zero percentages, so their earlier percentages are
				// cleared rather than kept.
				if (tax == null) {
					tax = new DTOLegalEntityTax();
					tax.setTax1(BigDecimal.ZERO);
					tax.setTax2(BigDecimal.ZERO);
				}

				// A line with no price gets a new money object, so the tax parts can be written
				// below.
				if (line.getPrice() == null)
					line.setPrice(new DTOInvoiceLineMoney());

				line.getPrice().updateNulls();
				line.getPrice().getTax1().setMaxNormalPercent(tax.getTax1());
				line.getPrice().getTax2().setMaxNormalPercent(tax.getTax2());
			}
		}

		return true;
	}

	// Fires on either serial field. All line fields are sent so the whole line can be rebuilt.
	@PostActors({
			@PostActor(value = { "details.specificDimensions.serialNumber" }, contextFields = { "____ALL_LINE___details" }),
			@PostActor(value = { "details.specificDimensions.secondSerial" }, contextFields = { "____ALL_LINE___details" }), })
	public static ListOfGenericValues postSerial(ActionContext context, FlatObject line) {
		ListOfGenericValues list = new ListOfGenericValues();
		return postSerialNumber(context, line, list);
	}

	// Looks up item dimensions for the entered serial and adds the resulting field updates to the
	// given list, which is also returned.
	public static ListOfGenericValues postSerialNumber(ActionContext context, FlatObject line,
			ListOfGenericValues list) {
		DTOBasicSCDocumentLine dto = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTOItemDimensionsRequest request = new DTOItemDimensionsRequest();
		// Any field other than serialNumber, that is secondSerial, is treated as the second
		// serial.
		boolean firstSerial = context.getFieldId().equals("details.specificDimensions.serialNumber");
		request.setSerialType(firstSerial ? SerialType.First.name() : SerialType.Second.name());
		request.setItem(dto.fetchItem());
		// When the term flag calcQtyFromSerialWithEntry is set and the field is not empty, the
		// quantity becomes the count of unzipped serials. For example, text that unzips to 3
		// serials sets primeQty to 3. The quantity post actor is then queued so fields that depend
		// on quantity recalculate.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValueStr())
				&& ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.calcQtyFromSerialWithEntry"))) {
			// This runs before the service call, so the quantity update stays in the list even if
			// the dimension lookup fails.
			int qty = ItemSerialNumberUtil.unZipSerials(context.fieldValueStr()).size();
			list.addValue("details.quantity.quantity.primeQty.value", BigDecimal.valueOf(qty));
			list.addCalledPostActor("details.quantity.quantity.primeQty.value");
		}
		DTOItemSpecificDimensions sDimensions = dto.getSpecificDimensions();
		request.setItemDimensions(sDimensions);
		request.setSerialNumber((String) context.fieldValue());
		SendRequest<DTOItemDimensionsRequest> sendRequest = new SendRequest<DTOItemDimensionsRequest>(request);
		GetResult<DTOItemDimensionsResponse> response = utilityService.getItemDimensionsFromSerials(sendRequest);
		// On failure the list holds only what was added before, at most the quantity update.
		if (!response.getResult().isSucceded())
			return list;
		DTOItemDimensionsResponse data = response.getData();
		DTOItemSpecificDimensions itemDimensions = data.getItemDimensions();
		// Box, revision, lot, color and size overwrite the line whenever the service returns them.
		// Serials, percentages and sub item only fill fields that are still empty, so values the
		// user already entered are kept. Each change goes to both the DTO and the returned list.
		if (ObjectChecker.isNotEmptyOrNull(itemDimensions)) {
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getBox())) {
				dto.getSpecificDimensions().setBox(itemDimensions.getBox());
				list.addValue("details.specificDimensions.box", itemDimensions.getBox());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getRevisionId())) {
				dto.getSpecificDimensions().setRevisionId(itemDimensions.getRevisionId());
				list.addValue("details.specificDimensions.revisionId", itemDimensions.getRevisionId());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getLotId())) {
				dto.getSpecificDimensions().setLotId(itemDimensions.getLotId());
				list.addValue("details.specificDimensions.lotId", itemDimensions.getLotId());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getColor())) {
				dto.getSpecificDimensions().setColor(itemDimensions.getColor());
				list.addValue("details.specificDimensions.color", itemDimensions.getColor());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSize())) {
				dto.getSpecificDimensions().setSize(itemDimensions.getSize());
				list.addValue("details.specificDimensions.size", itemDimensions.getSize());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSecondSerial())
					&& ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSecondSerial())) {
				dto.getSpecificDimensions().setSecondSerial(itemDimensions.getSecondSerial());
				list.addValue("details.specificDimensions.secondSerial", itemDimensions.getSecondSerial());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSerialNumber())
					&& ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSerialNumber())) {
				dto.getSpecificDimensions().setSerialNumber(itemDimensions.getSerialNumber());
				list.addValue("details.specificDimensions.serialNumber", itemDimensions.getSerialNumber());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getActivePerc()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getActivePerc())) {
				dto.getSpecificDimensions().setActivePerc(itemDimensions.getActivePerc());
				list.addValue("details.specificDimensions.activePerc", itemDimensions.getActivePerc());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getInactivePerc()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getInactivePerc())) {
				dto.getSpecificDimensions().setInactivePerc(itemDimensions.getInactivePerc());
				list.addValue("details.specificDimensions.inactivePerc", itemDimensions.getInactivePerc());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSubItem()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSubItem())) {
				dto.getSpecificDimensions().setSubItem(itemDimensions.getSubItem());
				list.addValue("details.specificDimensions.subItem", itemDimensions.getSubItem());
			}
		}
		return list;
	}

	// Only for a saved document. On success the screen is refreshed and a resource message shown.
	// Otherwise the service's Arabic and English messages are shown.
	@GUIAction(id = "cancelReservation", mustBeSaved = true, contextFields = { "id", "entityType" })
	public GUIActionResult cancelReservation(ActionContext actionContext, String id, String entityType) {
		GUIActionResult result = new GUIActionResult();
		DTOApplyOrCancelReservationReq reservationReq = new DTOApplyOrCancelReservationReq();
		reservationReq.setDocId(id);
		reservationReq.setEntityType(entityType);
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse cancelReservation = supplyChainUtilityWS
				.cancelReservation(new SendRequest<DTOApplyOrCancelReservationReq>(reservationReq));
		if(cancelReservation.getResult() != null && cancelReservation.getResult().isSucceded()) {
			result.refresh();
			return result.success(NaMaText.resource("operationSuccessfull"));
		}
		return result.failure(NaMaText.text(cancelReservation.getResult().getArabicMessage(), cancelReservation.getResult().getEnglishMessage()));
	}

	// Same flow as cancelReservation, but applies the reservation.
	@GUIAction(id = "applyReservation", mustBeSaved = true, contextFields = { "id", "entityType" })
	public GUIActionResult applyReservation(ActionContext actionContext, String id, String entityType) {
		GUIActionResult result = new GUIActionResult();
		DTOApplyOrCancelReservationReq reservationReq = new DTOApplyOrCancelReservationReq();
		reservationReq.setDocId(id);
		reservationReq.setEntityType(entityType);
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse applyReservation = supplyChainUtilityWS
				.applyReservation(new SendRequest<DTOApplyOrCancelReservationReq>(reservationReq));
		if(applyReservation.getResult() != null && applyReservation.getResult().isSucceded()) {
			result.refresh();
			return result.success(NaMaText.resource("operationSuccessfull"));
		}
		return result.failure(NaMaText.text(applyReservation.getResult().getArabicMessage(), applyReservation.getResult().getEnglishMessage()));
	}

	// Header searchers. issueTransfer applies only to StockTransfer and issueStockTransfer only to
	// ReceiptStockTransfer. No line is passed, so filtering uses header values alone.
	@SearcherContexts({ @SearcherContext(fieldId = "fromDoc", contextFields = { "term", "customer", "supplier", "subsidiary" }), 
				@SearcherContext(fieldId = "issueTransfer", entityTypes = "StockTransfer", contextFields = { "term", "customer", "supplier", "subsidiary" }),
				@SearcherContext(fieldId = "issueStockTransfer", entityTypes = "ReceiptStockTransfer", contextFields = { "term", "customer", "supplier", "subsidiary" }) })
	public static DTOCriteria filterFromDocFromHeader(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary) {
		return filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, null);
	}

	// Origin document searcher on a line; the current line is rebuilt from its flat form and
	// passed along.
	@SearcherContext(fieldId = "details.orginDoc", contextFields = { "term", "customer", "supplier", "subsidiary",
			"____ALL_LINE___details" })
	public static DTOCriteria filterFromDocFromLine(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary, FlatObject currentLineFlat) {
		DTOBasicSCDocumentLine currentLine = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(currentLineFlat);
		return filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, currentLine);
	}

}
