/*
 * Serves the GUI handlers for sales-type documents. It enables or disables unit price editing,
 * narrows item, sales man and shipping company lookups, and suggests item codes and unit prices.
 * It also runs a batch price update that calls the supply-chain utility service once for each
 * selected document id. Each method is bound to a field or action id by its annotation and
 * receives the listed context fields as its parameters in the same order. The handlers share no
 * state, and none of them has to run before another.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.enums.PartyType;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each handler below is registered for every entity type in this list, unless a handler excludes
 * some types itself, as the unit price pre-validator does for the return documents.
 */
@SuppressWarnings("unchecked")
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
		"SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender",
		"SrvcRawMaterialReturn", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
		"LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue", "ContractorMaterialIssueRequest",
		"ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation", "SISalesQuotationReq", "JOSalesQuotationReq",
		"JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery", "ReservationCancellationDoc",
		"NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation",
		"JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc",
		"NamaPOSSalesInvoice", "JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc",
		"SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice", "GlassJobOrderReq", "GlassJobOrder",
		"ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc" , "NamaPOSScrapDoc" ,"NamaPOSHeldInvoice","CouponsSalesOrderReturn"})
public class SalesPostActions {

	@PreValidator(value = "details.price.unitPrice", contextFields = "details.freeLine", excludeEntities = {
			"SalesReturn", "SalesReturnRequest", "SISalesReturn" })
	public WidgetState preValidateUnitPrice(ActionContext context, Boolean freeLine) {
		// A free line always keeps the price editable; for any other line the result follows
		// canEditPrice.
		if (!ObjectChecker.isTrue(freeLine) && !canEditPrice(context))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// Package-private hook. Returning true here leaves the price field enabled for every line, so
	// only an overriding class can make preValidateUnitPrice disable it.
	boolean canEditPrice(ActionContext context) {
		return true;
	}

	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "customer",
			"details.freeItemGroup", "details.orginDoc", "fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer,
			EntityReferenceData freeItemGroup, EntityReferenceData originDoc, EntityReferenceData fromDoc,
			EntityReferenceData wareHouse) {
		// The caller's inputs are passed straight through, with null filling the two extra
		// arguments that InvTransCommon.suggestItemCode takes between originDoc and fromDoc.
		return InvTransCommon.suggestItemCode(context, customer, freeItemGroup, originDoc, null, null, fromDoc,
				wareHouse);
	}

	@SearcherContext(fieldId = "details.item.item", contextFields = { "customer",
			"details.freeItemGroup", "details.orginDoc", "fromDoc", "warehouse" })
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData supplier,
			EntityReferenceData freeItemGroup, EntityReferenceData originDoc, EntityReferenceData fromDoc,
			EntityReferenceData wareHouse) {
		// The first context field, customer, arrives by position in the parameter named supplier
		// and is passed on unchanged.
		return InvTransCommon.filterItem(context, supplier, freeItemGroup, originDoc, fromDoc, wareHouse);
	}

	@SearcherContext(fieldId = "salesMan")
	public DTOCriteria filterSalesMan(ActionContext context) {
		// The match is against the literal string "true" rather than a Boolean value.
		return DTOCriteriaBuilder.create().field("salesMan").equal("true").build();
	}

	@SearcherContext(fieldId = "shippingCompany")
	public DTOCriteria filterShippingCompany(ActionContext context) {
		// Parties are matched on the enum's toString form, so the stored partyType text must equal
		// that string.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("partyType")
				.equal(PartyType.ShippingCompany.toString()).build();

		return criteria;
	}

	@GUIAction(id = "updatePrices", contextFields = { "listViewSelectedIds" })
	public GUIActionResult updatePrices(ActionContext context, List<String> idsLines) {
		// An empty or null selection fails with the please-select message before any service
		// client is created.
		if (ObjectChecker.isEmptyOrNull(idsLines)) {
			return GUIActionResult.create().failure(NaMaText.pleaseSelectRows());
		}
		// The client is obtained once and reused for every selected id.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		for (String id : idsLines) {
			EntityReferenceData entityReferenceData = new EntityReferenceData();
			entityReferenceData.setId(id);
			// Each reference pairs a selected id with the entity type of the current screen,
			// because the service is told which document type to update.
			entityReferenceData.setEntityType(context.getEntityType());
			// No result is read back, and an exception from one call ends the loop, so any later
			// ids are not sent.
			ws.updateSalesDocumentPrice(new SendRequest<>(entityReferenceData));
		}
		return GUIActionResult.success();
	}

	@SuggestionProvider(fieldId = "details.price.unitPrice", contextFields = { "____ALL_LINE___details", "customer",
			"money", "invoiceClassification", "fromDoc", "salesMan", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "taxPlan", "subsidiary" })
	public SuggestionList suggestItemUnitPrices(ActionContext actionContext, FlatObject lineObject,
			EntityReferenceData customer, FlatObject moneyObject,
			EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, EntityReferenceData salesMan,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan,
			EntityReferenceData subsidiary) {
		// Without a term there is nothing to price, so an empty list is returned and the pricing
		// lookup is skipped.
		if (ObjectChecker.isEmptyOrNull(actionContext.getTerm())) {
			return SuggestionList.fromItems(new ArrayList<>());
		}
		DTOBasicSCDocumentLine line = FlatObjectUtilies.toRealObject(lineObject);
		String itemId = null;
		// When the line has no item, itemId stays null and is still sent to the lookup as a
		// one-element list.
		if (line.getItem() != null) {
			itemId = line.getItem().getItem().getId();
		}
		// A missing quantity is replaced so that updateNulls and the chained getters below can
		// reach primeQty.
		if (line.getQuantity() == null) {
			line.setQuantity(new DTOUserQuantity());
		}
		line.getQuantity().updateNulls();
		BigDecimal primeQty = line.getQuantity().getQuantity().getPrimeQty().getValue();
		String uomId = null;
		if (line.getQuantity().getQuantity().getPrimeQty().getUom() != null) {
			uomId = line.getQuantity().getQuantity().getPrimeQty().getUom().getId();
		}

		// The money fields are converted to DTOInvoiceMoney by class name, so currency data can be
		// read from them below.
		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(moneyObject, DTOInvoiceMoney.class.getName());
		Boolean considerFromDocValueDate = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"considerValueDateFromFromDocInPricingAndOffers");
		// Each list holds exactly one element and the request type is SingleLine, because only the
		// line being edited is priced.
		DTOItemSalesPriceRes detailsPrices = SalesOrderInvoicePostActions.findItemSalesPrice(actionContext,
				Collections.singletonList(itemId), Collections.singletonList(primeQty),
				Collections.singletonList(uomId), customer, Collections.singletonList(line),
				actionContext.getValueDate(), money, invoiceClassification,
				SalesPriceReqType.SingleLine, fromDoc, salesMan, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan,
				BigDecimal.ZERO, null, subsidiary, considerFromDocValueDate);
		// An empty or null pricing result produces an empty suggestion list.
		if (ObjectChecker.isEmptyOrNull(detailsPrices)) {
			return SuggestionList.fromItems(new ArrayList<>());
		}
		// Only the first detail is read, since the request above carried a single line.
		DTOItemSalesPriceResDetail responseLine = detailsPrices.getDetails().get(0);
		Boolean suggestMinPrice = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "suggestMinPrice");
		Boolean suggestDefaultPrice = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"suggestDefaultPrice");
		Boolean suggestMaxPrice = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "suggestMaxPrice");
		List<String> prices = new ArrayList<>();
		// Prices are rounded to two decimals unless the currency supplies displayDecimalPlaces.
		// For example, a currency with 3 display decimals rounds each price to three places.
		Integer scale = 2;
		if (money.getCurrency() != null && money.getCurrency().get("displayDecimalPlaces") != null) {
			scale = (Integer) money.getCurrency().get("displayDecimalPlaces");
		}
		// Each cached flag switches one candidate on. They are added in the order min, default,
		// max, which is the order the user sees.
		if (ObjectChecker.isTrue(suggestMinPrice)) {
			prices.add(NaMaMath.round(responseLine.getMinPrice(), scale).toString());
		}
		if (ObjectChecker.isTrue(suggestDefaultPrice)) {
			prices.add(NaMaMath.round(responseLine.getPrice(), scale).toString());
		}
		if (ObjectChecker.isTrue(suggestMaxPrice)) {
			prices.add(NaMaMath.round(responseLine.getMaxPrice(), scale).toString());
		}
		// distinct keeps the first copy of each string. If min and default round to the same text,
		// such as "10.00", while max gives "12.00", the list is "10.00", "12.00".
		return SuggestionList.fromItems(prices.stream().distinct().collect(Collectors.toList()));
	}

}
