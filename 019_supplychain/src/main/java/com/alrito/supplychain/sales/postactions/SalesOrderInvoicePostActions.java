package com.alrito.supplychain.sales.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.basic.contracts.entities.DTODeliveryCar;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.enums.FreightChargesType;
import com.alrito.modules.supplychain.enums.SalesReturnType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Post actions, prevalidators, searchers and suggestions shared by the listed sales-side document
 * types. Individual methods narrow or exclude types in their own annotations.
 */
@ActionsClass(
		entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice",
				"RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender", "SrvcRawMaterialReturn",
				"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue",
				"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
				"SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel",
				"SISalesQuotation", "SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery",
				"ReservationCancellationDoc", "NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation",
				"JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc", "NamaPOSSalesInvoice", "JODamageDoc",
				"CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice",
				"ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })

public class SalesOrderInvoicePostActions {
	
	// Limits the packing-list item search to items used in the details. Lines without an item are
	// skipped, and repeated items count once. With no items the criteria carry no restriction.
	@SearcherContext(fieldId = "packingList.item", contextFields = { "details" })
	public static DTOCriteria filterPackingListItem(ActionContext context, List<DTOBasicSCDocumentLine> details) {
		DTOCriteriaBuilder crtiteria = DTOCriteriaBuilder.create();
		Set<String> ids = details.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getItem()))
				.map(l -> l.getItem().getItem().getId()).collect(Collectors.toSet());
		if (ids.isEmpty()) {
			return crtiteria.build();
		}
		return crtiteria.field("id").in(new ArrayList<>(ids)).build();
	}
	
	// Suggests revision values for the packing-list item. The field's current text is passed
	// through as the typed value.
	@SuggestionProvider(fieldId = "packingList.specificDimensions.revisionId", contextFields = { "packingList.item" })
	public SuggestionList suggestItemReversion(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId", null, null, null,
				null, null, false, context);
	}
	
	@SuggestionProvider(fieldId = "packingList.specificDimensions.color", contextFields = { "packingList.item" })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", null, null, null, null,
				null, false, context);
	}
	
	@SuggestionProvider(fieldId = "packingList.specificDimensions.size", contextFields = { "packingList.item" })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", null, null, null, null,
				null, false, context);
	}
	
	// Freight charges are editable only when the charges type is Prepaid.
	@PreValidator(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "freightCharges", contextFields = "freightChargesType")
	public WidgetState prevalidateFreightCharges(ActionContext context, String freightChargesType) {
		if (ObjectChecker.areEqual(freightChargesType, FreightChargesType.Prepaid)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	// Returns no values. It exists so that changing the type re-runs the freightCharges
	// prevalidation.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "freightChargesType", fieldsToPrevalidate = "freightCharges")
	public ListOfGenericValues postFreightCharges(ActionContext context) {
		return new ListOfGenericValues();
	}
	
	@PostActor(excludeEntities = { "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice", "JOCustomerDelivery", "JOSalesQuotation" }, value = "details.orginDoc", contextFields = {
			  "salesMan", "term", "warehouse", "code", "id", "entityType", "customer", "contractorContract","money", "invoiceType", 
				"invoiceClassification", "valueDate", "returnType", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "priceClassifier1", "priceClassifier2",
			  "priceClassifier3","priceClassifier4", "priceClassifier5",  "details", "paymentLines", "subsidiary"})
	public ListOfGenericValues postLineOriginDoc(ActionContext context, EntityReferenceData salesMan, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			EntityReferenceData customer, EntityReferenceData contract,FlatObject flatMoney, String invoiceType, EntityReferenceData invoiceClassififcation,
			Date valueDate, String returnType, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, List<DTOSalesLine> lines,
			List<DTOInvoicePaymentLine> paymentLines, EntityReferenceData subsidiary) {
		// The document counts as taxable if either its own flag or the term's config flag is true.
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		// A sales invoice built from a tender starts with all four line discounts at zero. They
		// are put into the list before createDocFromDoc, which receives the same list.
		if ((fromDocRef != null) && ObjectChecker.areEqual(context.getEntityType(), "SalesInvoice")
				&& ObjectChecker.areEqual(fromDocRef.getEntityType(), "Tender")) {
			listOfGenericValues.addValue("details.price.discount1.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount1.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.value", BigDecimal.ZERO);
		}
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term,
				wareHouse,
				code, id, entityType, listOfGenericValues, true, customer);
		// The edited line is taken out of lines and replaced by the lines copied from the origin
		// document. If the index is out of range, lines is left untouched and currentLine stays
		// null.
		int index = context.getObjectIndex();
		DTOSalesLine currentLine = null;
		if ((index >= 0) && (index < lines.size())) {
			currentLine = lines.get(index);
			lines.remove(index);
		}
		// With nothing to copy, only the discount zeros (if any) are returned. "details" is not
		// sent back, so the removal above never reaches the form.
		if ((response == null) || ObjectChecker.isEmptyOrNull(response.getDetails())) {
			return listOfGenericValues;
		}
		// Payment lines from the origin are appended to the existing ones, and the whole
		// collection is sent back.
		if (ObjectChecker.isNotEmptyOrNull(response.getPaymentLines())) {
			List<DTOInvoicePaymentLine> responsePayments = (List<DTOInvoicePaymentLine>) FlatObjectUtilies
					.toRealObject(response.getPaymentLines(),
							response.getPaymentLines().getActualClassName());
			paymentLines.addAll(responsePayments);
			listOfGenericValues.addValue("paymentLines",
					FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
		}
		// A full return copies the origin lines unchanged. It skips line filtering, repricing and
		// the money update below.
		if (ObjectChecker.areEqual(SalesReturnType.Full, returnType)) {
			List<DTOSalesLine> responseDetails = (List<DTOSalesLine>) FlatObjectUtilies.toRealObject(response.getDetails(), response.getDetails().getActualClassName());
			lines.addAll(responseDetails);
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
			return listOfGenericValues;
		}
		FlatObject flatResponseMoney = (FlatObject) response.getHeader().get("money");
		DTOInvoiceMoney responseMoney = SCInvoicesUtils.prepareMoney(flatResponseMoney, true);
		List details;
		try {
			// Any failure while converting or filtering the response lines is rethrown as
			// NaMaServiceExcepption.
			details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			details = BasicSCDocumentPostActions.filterResponseLinesIfNeeded(details, context, currentLine);
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}
		// Spreading runs before the origin is set, so the spread lines also point to the origin
		// document.
		if (ObjectChecker.areEqual(context.getEntityType(), "MagentoPriceUpdaterDoc")) {
			spreadItemDetailsIfNeeded(context, details);
			CollectionsUtility.setInDetails(details, GeneratedDTOBasicSCDocumentLine::setOrginDoc, fromDocRef);
		}
		EntityReferenceData headerTaxPlanRef = TaxConfigUtil.findTaxPlan(term);
		// Repricing path. Tax percentages are reset only for taxable documents. totalize is the
		// plain sum of line unit prices, with a missing price counted as zero: 10 and 15.5 give
		// 25.5.
		if (shouldUpdatePricesAfterFromDoc(term)) {
			if (ObjectChecker.isTrue(taxable)) {
				BasicSCDocumentPostActions.resetTaxPercentages(context, details);
			}
			BigDecimal totalize = CollectionsUtility.totalize(details,
					l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
							: ((IDTOInvoiceLine) l).getPrice().getPrice());
			// Drops any updateHeaderDiscount entry already in the list before the lines are
			// repriced.
			listOfGenericValues.remove("updateHeaderDiscount");
			updateAllLinesPrices(context, listOfGenericValues, details, responseMoney, valueDate, customer,
					invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1,
					priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlanRef,
					totalize, contract, subsidiary);
		} else {
			// Otherwise the prices carried over from the origin are applied to the invoice money
			// as they are.
			DTOMoneyUtils.applyLinePricesInMoney(customer, listOfGenericValues,(List<? extends IDTOInvoiceLine>) details,
					null, responseMoney, false, taxable, allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		}
		// Copied lines go after the remaining lines, not at the position of the edited line.
		lines.addAll(details);
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}
	
	public static void spreadItemDetailsIfNeeded(ActionContext context, List<DTOBasicSCDocumentLine> lines) {
		boolean spreadRevsWithItemSelection = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines"));
		boolean spreadSizesWithItemSelection = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines"));
		if (ObjectChecker.isAnyTrue(spreadSizesWithItemSelection, spreadRevsWithItemSelection)) {
			// Walks backwards so that each step only touches index i and the end of the list.
			// Spread lines are appended after the originals, and lines below i keep their
			// positions. The loop never revisits an appended line because i only decreases.
			for (int i = lines.size() - 1; i >= 0; i--) {
				DTOBasicSCDocumentLine line = lines.get(i);
				DTOInvItem item = (DTOInvItem) ActionContextUtils.getReference(context,
						line.getItem().getItem());
				List<DTOBasicSCDocumentLine> dtoBasicSCDocumentLines = BasicSCDocumentPostActions.spreadLine(line, 
						item, spreadRevsWithItemSelection, spreadSizesWithItemSelection);
				lines.addAll(dtoBasicSCDocumentLines);
				// Drops the original line so that only its spread lines remain for that item.
				lines.remove(line);
			}
		}
	}
	
	// Fills driver and technician from the selected car. Clearing the car leaves both fields as
	// they were.
	@PostActor(value = "details.car", contextFields = { "details.driver", "details.technician" })
	public ListOfGenericValues postCarAction(ActionContext context, EntityReferenceData driver,
			EntityReferenceData technician) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTODeliveryCar car = (DTODeliveryCar) ActionContextUtils.getReference(context,
					(EntityReferenceData) context.fieldValue());
			values.addValue("details.driver", car.getDriver());
			values.addValue("details.technician", car.getTechnician());
		}
		return values;
	}
	
	// Total cost is unit cost times prime quantity, for example 2.5 × 4 = 10.0. A null or zero
	// unit cost sets the total to zero.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "details.unitEstimatedCost", contextFields = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postEstimatedUnitCost(ActionContext context, BigDecimal qty) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitCost = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(unitCost)) {
			values.addValue("details.totalEstimatedCost", unitCost.multiply(qty));
		} else {
			values.addValue("details.totalEstimatedCost", BigDecimal.ZERO);
		}
		return values;
	}
	
	// Unit cost is total cost divided by prime quantity, rounded to the currency's fraction
	// decimal places. For example, 10 / 4 at two places gives 2.50. A null or zero total sets the
	// unit cost to zero.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "details.totalEstimatedCost", contextFields = { "details.quantity.quantity.primeQty.value",
			"money.currency" })
	public ListOfGenericValues postTotalEstimatedCost(ActionContext context, BigDecimal qty,
			EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCurrency dtoCurrency = (DTOCurrency) ActionContextUtils.getReference(context, currency);
		BigDecimal totalCost = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(totalCost)) {
			values.addValue("details.unitEstimatedCost",
					NaMaMath.divide(totalCost, qty, dtoCurrency.getFractionDecimalPlaces()));
		} else {
			values.addValue("details.unitEstimatedCost", BigDecimal.ZERO);
		}
		return values;
	}
	
}
