/*
 * Handles the GUI events of sales return documents, for the entity types named on the class
 * annotation. Field post actors react when the term, a line's source invoice or its
 * charged-to-customer flag changes. Prevalidators lock the line and header columns when the return
 * type is full. Searcher contexts build the criteria for lookup fields. GUI actions append lines
 * taken from an invoice, or rebuild the installment allocation from the from-document. Each
 * handler works only on its own ActionContext and arguments, and the single shared field is a
 * constant.
 */
package com.alrito.supplychain.sales.postactions;

import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesReturnInstalSchedLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.enums.SalesReturnType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.purchases.postactions.PurchasePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Every handler below applies to both return types unless its own annotation narrows the entity
 * types, as addInvoice and the sourceInvoice handlers do.
 */
@ActionsClass(entityTypes = {"SalesReturn", "SISalesReturn"})
public class SalesReturnPostActions {

	// Passed as the first argument to BasicSCDocumentPostActions.callSpreadItemDataIfNeeded from
	// postSourceInvoice, and used nowhere else in this class.
	private static final String FORCE_SPREAD_ITEM_DATA = "any-code-to-force-call";

	// Runs after the term changes, with the details prevalidated first. It copies the term's
	// configured return type into the returnType field and lets SCInvoicesUtils.updateTaxable add
	// taxable-related values from the same config for the context's legal entity. A cleared term
	// returns an empty value list, so no field is changed.
	@PostActor(value = "term", fieldsToPrevalidate = "details")
	public ListOfGenericValues postTerm(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) context.getFieldValue();
        if (ObjectChecker.isEmptyOrNull(term)) {
            return listOfGenericValues;
        }
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// The config key is passed through Fields.removeTermConfig before it is looked up in the
		// term config object.
		String returnType = (String) config.getFieldValue(Fields.removeTermConfig("termConfig.returnType"));
		listOfGenericValues.addValue("returnType", returnType);
		SCInvoicesUtils.updateTaxable(config, context.getLegalEntity(), listOfGenericValues, null);
		return listOfGenericValues;
	}

	// The paid and remaining cash columns of a payment line are editable only when the chosen
	// payment method carries the cashPaymentMethod flag; with no method chosen they stay disabled.
	@PreValidators({
			@PreValidator(value = "paymentLines.paidCash", contextFields = "paymentLines.paymentMethod"),
			@PreValidator(value = "paymentLines.remainingCash", contextFields = "paymentLines.paymentMethod"), })
	public WidgetState prevalidatePaidAndRemainingCash(ActionContext actionContext,
			EntityReferenceData paymentMethodRef) {
        if (paymentMethodRef == null) {
            return WidgetState.Disabled;
        }
        return WidgetState.fromBoolean((Boolean) paymentMethodRef.get("cashPaymentMethod"));
	}

	// There are two registrations that differ only in the invoice they ask for: SalesReturn asks
	// for a SalesInvoice and SISalesReturn asks for an SISalesInvoice. The answer arrives in the
	// invoice parameter, and the listed context fields fill the other parameters.
	@GUIActions({@GUIAction(id = "addInvoice",
			questions = "invoice",
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "invoice", type = FieldType.Reference, referenceEntityType = "SalesInvoice"),
			}),
			contextFields = {
					"priceClassifier1",
					"priceClassifier2",
					"priceClassifier3",
					"priceClassifier4",
					"priceClassifier5",
					"salesMan",
					"details",
					"term",
					"warehouse",
					"code", "id", "entityType", "customer", "money", "invoiceType",
					"invoiceClassification", "valueDate", "returnType",
					"taxable", "allowEditingHdrTaxInDetails", "fromDoc",
					"subsidiary"},
			entityTypes = {"SalesReturn"}),
			@GUIAction(id = "addInvoice",
					questions = "invoice",
					questionsMetadata = @GUIFields(fields = {
							@GuiField(id = "invoice", type = FieldType.Reference, referenceEntityType = "SISalesInvoice"),
					}),
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details",
							"term",
							"warehouse",
							"code", "id", "entityType", "customer", "money", "invoiceType",
							"invoiceClassification", "valueDate", "returnType",
							"taxable", "allowEditingHdrTaxInDetails", "fromDoc",
							"subsidiary"},
					entityTypes = {"SISalesReturn"}),

	})
	public GUIActionResult addInvoice(ActionContext context, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData salesMan, List originalDetails,
			EntityReferenceData term, EntityReferenceData wareHouse, String code, String id, String entityType,
			EntityReferenceData customer, FlatObject flatMoney, String invoiceType,
			EntityReferenceData invoiceClassififcation, Date valueDate, String returnType, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData invoice,
			EntityReferenceData subsidiary) {
		// Taxable is treated as true if either the header flag or the term's cached
		// termConfig.taxable is true.
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.taxable"));
		GUIActionResult result = GUIActionResult.create();
		// Full returns are rejected because their item, quantity and price columns are locked by
		// the prevalidators below.
		if (ObjectChecker.areEqual(SalesReturnType.Full, returnType)) {
			return result.failure(
					NaMaText.text("لا يمكن استعمال هذه العملية مع المردود الكامل", "You can not use this feature with full return"));
		}
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// UpdateList makes the returned details list take the place of the grid's lines, so the
		// result must hold the old lines as well as the new ones.
		result.setType(GUIActionResultType.UpdateList);

		// Builds lines from the selected source. If no response or no detail lines come back, the
		// empty UpdateList result is returned and the grid is left as it was.
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse,
				code, id, entityType, listOfGenericValues, customer);
        if (response == null || ObjectChecker.isEmptyOrNull(response.getDetails())) {
            return result;
        }
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		DTOSalesInvoiceLine.class.getName();
		List details;
		try {
			// Turns the flat detail rows into real line objects; any conversion failure is wrapped
			// in NaMaServiceExcepption.
			details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}

		// The new lines are appended after the existing ones in the caller's list, which becomes
		// the working list. Pricing below therefore covers every line, old and new. The details
		// context value must be a non-null list.
		originalDetails.addAll(details);
		details = originalDetails;

		// When the term asks for prices to be refreshed after a from-document, tax percentages are
		// reset (taxable only) and every line is repriced. Otherwise the prices already on the
		// lines are applied to the money.
		if (SalesOrderInvoicePostActions.shouldUpdatePricesAfterFromDoc(term)) {
			if (ObjectChecker.isTrue(taxable)) {
				BasicSCDocumentPostActions.resetTaxPercentages(context, details);
			}
			// Sums each line's price, counting a missing price object as zero; for example prices
			// 10, none and 5 give 15. This total is passed on to updateAllLinesPrices.
			BigDecimal totalize = CollectionsUtility.totalize(details,
					l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
							: ((IDTOInvoiceLine) l).getPrice().getPrice());
			// Drops any updateHeaderDiscount value gathered so far, for example by
			// createDocFromDoc, before repricing.
			listOfGenericValues.remove("updateHeaderDiscount");
			SalesOrderInvoicePostActions.updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate,
					customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan,
					priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, TaxConfigUtil.findTaxPlan(term),
					totalize, null, subsidiary);
		} else {

			DTOMoneyUtils.applyLinePricesInMoney(customer, listOfGenericValues, details, null, money, false, taxable,
					allowEditingHdrTaxInDetails, context, term);
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));

		return result;
	}

	// Fills each unpaid installment in order, up to its remaining amount, until the return's net
	// value is used up.
	@GUIAction(id = "collectInstallmentsByFromDoc", contextFields = { "fromDoc", "money.netValue",
			"installmentLines" })
	public GUIActionResult collectInstallmentsByFromDoc(ActionContext actionContext, EntityReferenceData fromDoc,
			BigDecimal netValue, List<DTOSalesReturnInstalSchedLine> currentLines) {
		return calcInstallments(actionContext, fromDoc, currentLines, netValue, false);
	}

	// Spreads the return's net value evenly across the unpaid installments, each capped by its
	// remaining amount.
	@GUIAction(id = "distRetValOnAllUnpaidInstallments", contextFields = { "fromDoc", "money.netValue",
			"installmentLines" })
	public GUIActionResult distRetValOnAllUnpaidInstallments(ActionContext actionContext, EntityReferenceData fromDoc,
			BigDecimal netValue, List<DTOSalesReturnInstalSchedLine> currentLines) {
		return calcInstallments(actionContext, fromDoc, currentLines, netValue, true);
	}

	// Rebuilds the installment lines from the from-document's unpaid installments. For example,
	// net 300 with remaining amounts 50, 200 and 200: when spreading, the shares are 300/3=100
	// giving 50, then 250/2=125 giving 125, then 125/1=125 giving 125. When collecting in order,
	// the allocations are 50, 200 and 50. Either way the net value ends at 0.
	private GUIActionResult calcInstallments(ActionContext actionContext, EntityReferenceData fromDoc,
			List<DTOSalesReturnInstalSchedLine> currentLines, BigDecimal netValue, boolean distOnAllUnpaid) {
		// A null net value becomes zero, so the loop stops at once and an empty installment list
		// is returned.
		netValue = ObjectChecker.toZeroIfNull(netValue);
		if (currentLines == null) {
			currentLines = new ArrayList<DTOSalesReturnInstalSchedLine>();
		}
		GUIActionResult result = new GUIActionResult();
		IDTOHasInstallmentLines dtoFromDoc = ActionContextUtils.getReferenceIfInstanceOf(actionContext, fromDoc,
				IDTOHasInstallmentLines.class);

		// The from-document must resolve to a document that exposes installment lines; otherwise
		// the action fails with a please-select message.
		if (dtoFromDoc == null) {
			return result.failure(NaMaText.resource("pleaseSelectFromDoc"));
		}
		// Existing lines are discarded on every run, which changes the list passed in, so the
		// allocation always starts over.
		currentLines.clear();
		// Only installments with something still remaining take part, and their count fixes the
		// divisor used for the even spread.
		List<? extends IDTOInstallmentLine> installmentLines = dtoFromDoc
				.fetchInstallmentLines(actionContext.getEntityType()).stream()
				.filter(l -> ObjectChecker.isNotEmptyOrZero(l.fetchRemaining())).collect(Collectors.toList());

		for (int i = 0; i < installmentLines.size(); i++) {
			IDTOInstallmentLine l = installmentLines.get(i);
			if (ObjectChecker.isEmptyOrZero(l.fetchRemaining())) {
				continue;
			}
			// Stops once the net value is used up; any installments left over get no line.
			if (ObjectChecker.isEmptyOrNegative(netValue)) {
				break;
			}
			BigDecimal perLineValue = netValue;
			if (distOnAllUnpaid) {
				// spread the remaining value evenly over the installments that are still left
				perLineValue = NaMaMath.divide(netValue, BigDecimal.valueOf(installmentLines.size() - i), 2);
			}
			// The smallest of the remaining amount, the value left and the share, so no
			// installment is paid more than it owes and the total never exceeds the net value.
			BigDecimal valueToPay = NaMaMath.getMin(l.fetchRemaining(), netValue, perLineValue);
			netValue = netValue.subtract(valueToPay);
			DTOSalesReturnInstalSchedLine line = new DTOSalesReturnInstalSchedLine();
			line.setInstallmentDoc(l.getInstallmentDoc());
			line.setInstallmentCode(l.fetchCode());
			line.setInstallmentDescription(l.fetchInstallmentDescription());
			// Net value shows the installment's full amount, while paid amount holds only the part
			// this return covers.
			line.setNetValue(l.fetchNetValue());
			line.setPaidAmount(valueToPay);
			line.setDueDate(l.fetchDueDate());
			currentLines.add(line);

		}
		FlatObjectList flatObject = FlatObjectUtilies.processCollection(currentLines, "installmentLines");
		result.addUpdatedValues("installmentLines", flatObject);
		return result;
	}

	// Offers only return reasons classified for the entity type being edited.
	@SearcherContext(fieldId = "details.returnReason")
	public DTOCriteria filterReturnReason(ActionContext context) {
		return DTOCriteriaBuilder.create().field("classifiedEntity").equal(context.getEntityType()).build();
	}

	// The customer context value is passed into the supplier parameter and from there to the
	// purchases stock document filter, together with warehouse, contact and subsidiary.
	@SearcherContext(fieldId = "stockDocs.stockDoc", contextFields = { "customer", "warehouse", "contact",
			"subsidiary" })
	public DTOCriteria filterStockDoc(ActionContext actionContext, EntityReferenceData supplier,
			EntityReferenceData warehouse, EntityReferenceData contact, EntityReferenceData subsidiary) {
		return PurchasePostActions.createStockDocFilter(warehouse, supplier, actionContext.getEntityType(), contact,
				subsidiary, actionContext).build();
	}

	// Locks line columns such as prices, discounts, dimensions, warehouse and free line when the
	// return type is full, and enables them for any other type, including null.
	@PreValidators({ @PreValidator(value = "details.freeLine", contextFields = "returnType"),
			@PreValidator(value = "details.genericDimensions.analysisSet", contextFields = "returnType"),
			@PreValidator(value = "details.genericDimensions.branch", contextFields = "returnType"),
			@PreValidator(value = "details.genericDimensions.department", contextFields = "returnType"),
			@PreValidator(value = "details.genericDimensions.sector", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount1.value", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount1.percentage", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount2.value", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount2.percentage", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount3.value", contextFields = "returnType"),
			@PreValidator(value = "details.price.discount3.percentage", contextFields = "returnType"),
			@PreValidator(value = "details.price.unitPrice", contextFields = "returnType"),
			@PreValidator(value = "details.subsidiary", contextFields = "returnType"),
			@PreValidator(value = "details.specificDimensions.warehouse", contextFields = "returnType"), })
	public WidgetState prevalidateColumns(ActionContext context, String returnType) {
		if (ObjectChecker.areEqual(returnType, SalesReturnType.Full)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Applies the same full-return rule to item, quantity, unit of measure and header discount
	// fields.
	@PreValidators({ @PreValidator(value = "details.quantity.quantity.primeQty.value", contextFields = "returnType"),
			@PreValidator(value = "money.headerDiscount.value", contextFields = "returnType"),
			@PreValidator(value = "money.headerDiscount.percentage", contextFields = "returnType"),
			@PreValidator(value = "details.item.item", contextFields = "returnType"),
			@PreValidator(value = "details.item.itemCode", contextFields = "returnType"),
			@PreValidator(value = "details.quantity.quantity.primeQty.uom", contextFields = "returnType"),

	})
	public WidgetState prevalidateQty(ActionContext context, String returnType) {
		if (ObjectChecker.areEqual(returnType, SalesReturnType.Full)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@SearcherContext(fieldId = "fromDoc", contextFields = { "term" })
	public DTOCriteria filterFromDoc(ActionContext context, EntityReferenceData term) {
		// Starts from a dummy expression so that every later condition can be joined with and().
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// Only when invoices are being searched, fully returned ones are excluded, here by
		// comparing fullReturn to the text false.
		if (ObjectChecker.isAnyEqualToFirst(context.getFilteredTypeForSearcherContext(), "SalesInvoice",
				"SISalesInvoice")) {
			criteria = criteria.and().field("fullReturn").equal("false");
		}
		criteria = BasicSCDocumentPostActions.addSatisfiedQtyFieldCriteria(context, term,
				context.getFilteredTypeForSearcherContext(), criteria);
		return criteria.build();
	}

	// Lists candidate source invoices for a line, narrowed by customer and by the line's item
	// whenever each is set.
	@SearcherContext(
			fieldId = "details.sourceInvoice", entityTypes = { "SalesReturn", "SISalesReturn", "SalesReturnRequest" },
			contextFields = { "customer", "details.item.item" }
	)
	public DTOCriteria filterSourceInvoice(ActionContext context, EntityReferenceData customer, EntityReferenceData item) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			criteria = criteria.and().field("customer").equal(customer.getId());
		}

		if (ObjectChecker.isNotEmptyOrNull(item)) {
			criteria = criteria.and().field("details.item.item").equal(item.getId());
		}

		// Distinct is needed because several lines of one invoice can match the item and quantity
		// conditions, and the invoice should appear only once.
		return addStillReturnableCriteria(criteria).distinct().build();
	}

	// A cleared source invoice changes nothing. Otherwise the item data spread is triggered for
	// the line.
	@PostActor(value = "details.sourceInvoice", entityTypes = { "SalesReturn", "SISalesReturn", "SalesReturnRequest" })
	public ListOfGenericValues postSourceInvoice(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			return values;
		}
		return BasicSCDocumentPostActions.callSpreadItemDataIfNeeded(
				FORCE_SPREAD_ITEM_DATA,
				values,
				true
		);
	}

	// Keeps invoices that are not marked fully returned (fullReturn null or false) and that have
	// lines with quantity still returnable. Such a line has no returnedQty or a returnedQty below
	// its base quantity; for example 4 returned of 10 is kept, while 10 of 10 is not.
	private DTOCriteriaBuilder.DTOExpressionBuilder addStillReturnableCriteria(
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		return criteria
				.and().openBraket()
					.field("fullReturn").isNull()
					.or().field("fullReturn").equal(false)
				.closeBraket()
				.and().openBraket()
					.field("details.returnedQty").isNull()
					.or()
					.field("details.returnedQty").compareTo("details.quantity.baseQty.value", Operator.LessThan)
				.closeBraket();
	}

	// Sets no values itself; changing the charged-to-customer flag only queues the unit price post
	// actor so the line is priced again.
	@PostActor("details.chargedToCustomer")
	public ListOfGenericValues calcChargedByCustomer(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addCalledPostActor("details.price.unitPrice");
		return values;
	}
}
