/*
 * Server-side form handlers for a set of purchase, contracting and trading documents, keyed by
 * field path. Post-actors return field-path to value updates in a ListOfGenericValues, and
 * searcher contexts return lookup criteria. Picking a purchase element fills line defaults and tax
 * percentages, and picking a supplier derives the due date, currency and rate. Picking a source
 * document copies its header money and its remaining lines through copyDetails, which the
 * header-level and line-level copy share. Editing a tax value back-computes its percentage and
 * recomputes the money totals; no state is kept between calls, so everything comes from the
 * ActionContext.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOIPurchaseElement;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.modules.accounting.contracts.details.DTOAbsPurchaseLine;
import com.alrito.modules.accounting.contracts.details.DTOMiscPurchaseInvLine;
import com.alrito.modules.accounting.contracts.details.DTOMiscPurchaseOrderLine;
import com.alrito.modules.accounting.contracts.details.DTOMiscPurchaseReqLine;
import com.alrito.modules.accounting.contracts.entities.DTOAbsMiscPurchaseOrderReq;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.basic.enums.ExpenseCreditSide;
import com.alrito.modules.basic.enums.MiscTrackQuantityFields;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Groups the handlers for every listed entity type; individual methods narrow that set with
 * entityTypes or excludeEntities in their own annotations.
 */
@ActionsClass(entityTypes = {"MiscContractingInvoice", "RECostDocument", "MiscContractingOrder", "MiscContractingRequest", "MiscPurchaseInvoice", "EDCourseContract", "EDCourseContractCancel", "MachineRentInvoice", "MiscPurchaseOrder",
		"MiscPurchaseReq", "FRMSalesInvoice", "FRMSalesOrder", "FRMPurchaseInvoice", "FRMOperationOrder", "SrvCExternalRepair", "TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice", "TRSalesReturn", "TRPurchaseOrder",
		"TRSalesOrder"})
public class MiscPurchaseInvoicePostActions {

	// Whenever the term field is posted, whatever term was chosen, the document is marked taxable
	// and header taxes become editable on the lines.
	@PostActor(value = "term")
	public ListOfGenericValues postTermValue(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("taxable", true);
		values.addValue("allowEditingHdrTaxInDetails", true);
		return values;
	}
	
	// Limits the purchases-man lookup to records whose purchaseMan field equals the string "true".
	@SearcherContext(fieldId = "purchasesMan")
	public DTOCriteria filterInvPurchaseMan(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().//
				field("purchaseMan").equal("true")//
				.build();
	}
	
	// On purchase elements, the account lookup offers only accounts of the Detail type.
	@SearcherContext(entityTypes = "PurchaseElement", fieldId = "account")
	public DTOCriteria filterPurchaseItems(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().//
				field("type").equal(AccountType.Detail.toString())//
				.build();
	}
	
	// The contextFields values arrive as the parameters after the context, in the same order, so
	// reordering one list needs the other reordered too. FRM and TR documents are excluded, and
	// the chosen element reference is the posted field value itself.
	@PostActor(excludeEntities = {"FRMSalesInvoice", "FRMSalesOrder", "FRMPurchaseInvoice", "TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice",
			"TRSalesReturn", "TRPurchaseOrder", "TRSalesOrder"}, value = "details.purchaseElement", //
			contextFields = {"details.price.unitPrice", "details.creditSide", //
					"details.subsidiary", "details.subsidiaryAccountType", "details.account"},//
			fieldsToPrevalidate = {"details.account", "details.subsidiary", "details.subsidiaryAccountType"})
	public static ListOfGenericValues postPurchaseItem(ActionContext actionContext, //
			BigDecimal unitPrice, String creditSide, //
			EntityReferenceData subsidiary, String subsidiaryAccountType, //
			EntityReferenceData account) {
		return postPurchaseElement(actionContext, actionContext.<EntityReferenceData>fieldValue(), //
				unitPrice, creditSide, subsidiary, subsidiaryAccountType, account);
	}

	// Shared by the annotated line handler and by any caller holding an element reference. Returns
	// an empty update set when the element cannot be resolved.
	public static ListOfGenericValues postPurchaseElement(ActionContext actionContext, EntityReferenceData purchaseElementRef, //
			BigDecimal unitPrice, String creditSide, //
			EntityReferenceData subsidiary, String subsidiaryAccountType, //
			EntityReferenceData account) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOIPurchaseElement purchaseElement = (DTOIPurchaseElement) ActionContextUtils.getReference(actionContext, purchaseElementRef);
		if (ObjectChecker.isEmptyOrNull(purchaseElement))
			return values;

		BigDecimal purchasePrice = purchaseElement.getDefaultPurchasePrice();
		if (ObjectChecker.isEmptyOrZero(unitPrice))
			if (ObjectChecker.isNotEmptyOrZero(purchasePrice))
				values.addValue("details.price.unitPrice", purchasePrice);

		// The assignment overwrites the incoming creditSide parameter, so the checks below use the
		// element's credit side, not the one on the line.
		values.addValue("details.creditSide", creditSide = purchaseElement.getCreditSide());

		// A subsidiary is filled only when the line has none and the element's credit side is the
		// specific-subsidiary choice.
		if (ObjectChecker.isEmptyOrNull(subsidiary)) {
			if (ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpeceficSubsidiary))
				values.addValue("details.subsidiary", purchaseElement.getSubsidiary());
		}

		// Same pattern for the account: filled only when empty and the credit side is the
		// specific-account choice.
		if (ObjectChecker.isEmptyOrNull(account)) {
			if (ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpecieficAcc))
				values.addValue("details.account", purchaseElement.getAccount());
		}

		// Unlike subsidiary and account, the subsidiary account type is filled whenever it is
		// empty, regardless of credit side.
		if (ObjectChecker.isEmptyOrNull(subsidiaryAccountType)) {
			values.addValue("details.subsidiaryAccountType", purchaseElement.getSubsidiaryAccountType());
		}

		// Runs last and only adds entries, so it cannot override the defaults posted above.
		findPurchaseElementTaxPlan(actionContext, values, purchaseElement);
		return values;
	}
	
	// Writes nothing when the element has no tax plan or the plan has no entry for the current
	// legal entity.
	private static void findPurchaseElementTaxPlan(ActionContext actionContext, ListOfGenericValues values, DTOIPurchaseElement purchaseElement) {
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, purchaseElement.getTaxPlan());
		if (ObjectChecker.isEmptyOrNull(taxPlan))
			return;

		// The tax rates depend on the legal entity of the context, so the same element can yield
		// different percentages per legal entity.
		DTOLegalEntityTax tax = taxPlan.findPlan(actionContext.getLegalEntity());
		if (ObjectChecker.isEmptyOrNull(tax))
			return;

		values.addValue("details.price.tax1.maxNormalPercent", tax.getTax1());
		values.addValue("details.price.tax2.maxNormalPercent", tax.getTax2());
	}


	// valueDate and money.currency come from contextFields, in that order.
	@PostActor(value = "supplier", contextFields = { "valueDate", "money.currency" })
	public ListOfGenericValues postSupplier(ActionContext context, Date valueDate, EntityReferenceData currency) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData supplierRef = context.getFieldValue();

		if (ObjectChecker.isEmptyOrNull(supplierRef))
			return genericValues;

		DTOSupplier supplier = ActionContextUtils.getReference(context, supplierRef);
		// Without a full payment period (unit and value), the method returns before the currency
		// step, so neither due date nor currency is posted.
		if (ObjectChecker.isEmptyOrNull(supplier.getPaymentPeriod()))
			return genericValues;

		if (ObjectChecker.isAnyEmptyOrNull(supplier.getPaymentPeriod().getUom(), supplier.getPaymentPeriod().getValue()))
			return genericValues;

		// The period unit string is mapped with Enum.valueOf, which throws
		// IllegalArgumentException if it matches no TimePeriodType constant.
		Date dueDate = TimePeriodUtils.addTimePeriodToDate(valueDate, TimePeriodType.valueOf(supplier.getPaymentPeriod().getUom()),
				supplier.getPaymentPeriod().getValue());

		genericValues.addValue("dueDate", dueDate);

		// Starts from the document's current currency so that it is posted back unchanged when the
		// supplier has no default currency.
		EntityReferenceData currencyRef = currency;
		
		// A supplier default currency overrides the currency already on the document.
		if (ObjectChecker.isNotEmptyOrNull(supplier.getDefaultCurrency())) {
			currencyRef = supplier.getDefaultCurrency();
		}
		
		genericValues.addValue("money.currency", currencyRef);
		
		// The rate is looked up for the value date within the context's legal entity, fiscal year
		// and fiscal period; with no currency, no rate is posted.
		if (currencyRef != null) {
			genericValues.addValue("money.currencyRate",
					GUICurrencyUtils.getCurrencyRate(currencyRef, context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), valueDate));
		}
		
		
		return genericValues;

	}

	@PostActor(entityTypes = { "MiscPurchaseInvoice", "MiscPurchaseOrder" }, value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDocEntity = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		// Anything that does not resolve to a misc order or request, including null, yields an
		// empty update set.
		if (!(fromDocEntity instanceof DTOAbsMiscPurchaseOrderReq fromDoc))
			return values;
		// Copy header values
		values.addValue("purchasesMan", fromDoc.getPurchasesMan());
		values.addValue("supplier", fromDoc.getSupplier());
		values.addValue("subsidiary", fromDoc.getSubsidiary());
		values.addValue("money.vouchersPayments", fromDoc.getMoney().getVouchersPayments());
		values.addValue("money.totalPaymentMethods", fromDoc.getMoney().getTotalPaymentMethods());
		values.addValue("money.totalPaid", fromDoc.getMoney().getTotalPaid());
		values.addValue("money.total", fromDoc.getMoney().getTotal());
		values.addValue("money.tax4Total", fromDoc.getMoney().getTax4Total());
		values.addValue("money.tax3Total", fromDoc.getMoney().getTax3Total());
		values.addValue("money.tax2Total", fromDoc.getMoney().getTax2Total());
		values.addValue("money.tax1Total", fromDoc.getMoney().getTax1Total());
		values.addValue("money.remaining", fromDoc.getMoney().getRemaining());
		values.addValue("money.netValue", fromDoc.getMoney().getNetValue());
		values.addValue("money.localCurrency", fromDoc.getMoney().getLocalCurrency());
		// The header discount is posted both as its value and percentage fields and as the whole
		// object.
		values.addValue("money.headerDiscount.value", fromDoc.getMoney().getHeaderDiscount().getValue());
		values.addValue("money.headerDiscount.percentage", fromDoc.getMoney().getHeaderDiscount().getPercentage());
		values.addValue("money.headerDiscount", fromDoc.getMoney().getHeaderDiscount());
		values.addValue("money.discount4Total", fromDoc.getMoney().getDiscount4Total());
		values.addValue("money.discount3Total", fromDoc.getMoney().getDiscount3Total());
		values.addValue("money.discount2Total", fromDoc.getMoney().getDiscount2Total());
		values.addValue("money.discount1Total", fromDoc.getMoney().getDiscount1Total());
		values.addValue("money.currencyRate", fromDoc.getMoney().getCurrencyRate());
		values.addValue("money.currency", fromDoc.getMoney().getCurrency());
		values.addValue("money.cashAmount", fromDoc.getMoney().getCashAmount());
		values.addValue("money.afterTaxValue", fromDoc.getMoney().getAfterTaxValue());
		values.addValue("money.afterHTaxValue", fromDoc.getMoney().getAfterHTaxValue());
		values.addValue("money.afterDiscount4", fromDoc.getMoney().getAfterDiscount4());
		values.addValue("money.afterDiscount3", fromDoc.getMoney().getAfterDiscount3());
		values.addValue("money.afterDiscount2", fromDoc.getMoney().getAfterDiscount2());
		values.addValue("money.afterDiscount1", fromDoc.getMoney().getAfterDiscount1());

		// Picks the line type from the entity being edited; the three names are checked
		// independently, so at most one can match.
		Class<? extends DTOAbsPurchaseLine> klass = null;

		if (ObjectChecker.areEqual(actionContext.getEntityType(), "MiscPurchaseInvoice")) {
			klass = DTOMiscPurchaseInvLine.class;
		}

		if (ObjectChecker.areEqual(actionContext.getEntityType(), "MiscPurchaseOrder")) {
			klass = DTOMiscPurchaseOrderLine.class;
		}

		if (ObjectChecker.areEqual(actionContext.getEntityType(), "MiscPurchaseReq")) {
			klass = DTOMiscPurchaseReqLine.class;
		}

		// Entity types other than the three handled here stop the copy with a service exception
		// before any lines are built.
		if (klass == null) {
			throw new NaMaServiceExcepption("Could not handle entity type " + actionContext.getEntityType() + " for invoice or order line creation");
		}

		// Lines come back with fresh ids and with fully consumed lines dropped, then are flattened
		// under the details path.
		var lines = copyDetails(fromDoc, values, actionContext);

		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}

	// Converts each source line into the target purchase-line type and optionally reduces its
	// quantity by what was already consumed. Used both for whole-document copy and for expanding a
	// single line.
	private <T extends DTOAbsPurchaseLine> List<T> copyDetails(DTOAbsMiscPurchaseOrderReq miscDoc, ListOfGenericValues values, ActionContext actionContext) {
		List<T> lines = new ArrayList<>();
		// A term setting decides whether and how consumed quantity is subtracted; empty means the
		// full source quantity is copied.
		String copyRemainingQtyFromDocConsideringFields = (String) ActionContextUtils.getTermCachedField(actionContext, "termConfig.copyRemainingQtyFromDocConsideringFields");
		for (var miscLine : miscDoc.fetchDetails()) {// NOSONAR
			@SuppressWarnings("unchecked")
			T line = (T) FlatObjectUtilies.convertBetweenCompatibleTypes(miscLine, DTOAbsPurchaseLine.class);
			// A new GUI id is given to every copy so the new lines do not share ids with the
			// source lines.
			line.setId(SequentialUUID.guiUUID());
			if (ObjectChecker.isNotEmptyOrNull(copyRemainingQtyFromDocConsideringFields)) {
				// With TrackInFirst the first consumed quantity is subtracted, and any other
				// non-empty setting subtracts the second, e.g. quantity 10 with consumed 4 gives
				// 6.
				if (ObjectChecker.areEqual(copyRemainingQtyFromDocConsideringFields, MiscTrackQuantityFields.TrackInFirst)) {
					line.setQuantity(NaMaMath.subtract(miscLine.getQuantity(), miscLine.getConsumedQty1()));
				} else {
					line.setQuantity(NaMaMath.subtract(miscLine.getQuantity(), miscLine.getConsumedQty2()));
				}
			} else {
				line.setQuantity(miscLine.getQuantity());
			}
			lines.add(line);
		}
		// Drops lines left with zero or negative quantity after the subtraction, e.g. quantity 5
		// with consumed 5; a source with only such lines yields an empty list.
		lines.removeIf(l-> ObjectChecker.isNegativeOrZero(l.getQuantity()));		
		return lines;
	}

	// The 26 sums entries map in order to the 26 parameters after taxable, so edits to either list
	// must be mirrored in the other.
	@PostActor(entityTypes = { "MiscContractingInvoice", "RECostDocument", "MiscContractingOrder", "MiscContractingRequest", "MiscPurchaseInvoice",
			"MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq", "TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice", "TRSalesReturn",
			"TRPurchaseOrder", "TRSalesOrder" }, value = "details.price.tax1.value", contextFields = { "____ALL_LINE___details", "supplier", "money",
					"taxable" }, //
			sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
					"details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
					"details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value",
					"details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
					"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value",
					"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" })
	public static ListOfGenericValues postTax1(//
			ActionContext context, //
			FlatObject line, //
			EntityReferenceData supplier, //
			FlatObject flatMoney, //
			Boolean taxable, //
			BigDecimal sumPrice, //
			BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, //
			BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, //
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal afterTax2, BigDecimal afterTax4, //
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, //
			BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, //
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4//
	) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The posted field is the tax amount, not a percentage.
		BigDecimal tax1Value = context.fieldValue();
		// derive the tax1 percentage from the entered tax value relative to the value after discount 4
		IDTOInvoiceLine dto = (IDTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		// Example: tax value 14 on an after-discount-4 value of 200 gives 14/200 = 0.07 at the
		// percentage scale, times 100 = 7.
		BigDecimal tax1Percent = NaMaMath.divide(tax1Value, dto.getPrice().getDiscount4().getAfterValue(), ActionContextUtils.getPercentageSacle()).multiply(BigDecimal.valueOf(100));
		dto.getPrice().getTax1().setMaxNormalPercent(tax1Percent);
		// reset is false, so accumulated values are kept until setAccumulatingData below replaces
		// them with the column sums.
		DTOInvoiceMoney money = prepareMoney(flatMoney, false);
		// Only when the posted field id is details.price.price is the unit price re-derived, as
		// field value over unit quantity at the currency's decimal places (default 2), e.g. 100
		// over quantity 4 gives 25.
		if (context.getFieldId().equals("details.price.price")) {
			Integer scale = 2;
			if (ObjectChecker.isNotEmptyOrNull(money.getCurrency())) {
				scale = (Integer) money.getCurrency().get("fractionDecimalPlaces");
			}
			dto.getPrice().setUnitPrice(NaMaMath.divide(context.fieldValue(), dto.unitQuantity(), scale));
		}
		// Loads the totals summed over all lines into the money object, so the recalculation works
		// from document-wide figures plus this one line.
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, afterTax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, //
				sumT1, sumT2, sumT3, sumT4);
		// Recomputes the money from this single line against the supplier and writes the resulting
		// field updates into values.
		DTOMoneyUtils.applyLinePricesInMoney(supplier, //
				values, CollectionsUtility.toList(dto), //
				money, true, true, true, context, null);
		return values;
	}

	@PostActor(entityTypes = { "MiscContractingInvoice", "RECostDocument", "MiscContractingOrder", "MiscContractingRequest", "MiscPurchaseInvoice",
			"MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq", "TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice", "TRSalesReturn",
			"TRPurchaseOrder", "TRSalesOrder" }, value = "details.price.tax2.value", contextFields = { "____ALL_LINE___details", "supplier", "money",
					"taxable" }, //
			sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
					"details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
					"details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value",
					"details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
					"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value",
					"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" })
	public static ListOfGenericValues postTax2(//
			ActionContext context, //
			FlatObject line, //
			EntityReferenceData supplier, //
			FlatObject flatMoney, //
			Boolean taxable, //
			BigDecimal sumPrice, //
			BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, //
			BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, //
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal afterTax2, BigDecimal afterTax4, //
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, //
			BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, //
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4//
	) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal tax2Value = context.fieldValue();
		// derive the tax2 percentage from the entered tax value relative to the value after discount 4
		IDTOInvoiceLine dto = (IDTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		BigDecimal tax2Percent = NaMaMath.divide(tax2Value, dto.getPrice().getDiscount4().getAfterValue(), ActionContextUtils.getPercentageSacle()).multiply(BigDecimal.valueOf(100));
		// Unlike tax 1, tax 2 gets the derived figure as both its percentage and its maximum
		// normal percent.
		dto.getPrice().getTax2().setPercentage(tax2Percent);
		dto.getPrice().getTax2().setMaxNormalPercent(tax2Percent);
		DTOInvoiceMoney money = prepareMoney(flatMoney, false);
		if (context.getFieldId().equals("details.price.price")) {
			Integer scale = 2;
			if (ObjectChecker.isNotEmptyOrNull(money.getCurrency())) {
				scale = (Integer) money.getCurrency().get("fractionDecimalPlaces");
			}
			dto.getPrice().setUnitPrice(NaMaMath.divide(context.fieldValue(), dto.unitQuantity(), scale));
		}
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, afterTax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, //
				sumT1, sumT2, sumT3, sumT4);
		DTOMoneyUtils.applyLinePricesInMoney(supplier, //
				values, CollectionsUtility.toList(dto), //
				money, true, true, true, context, null);
		return values;
	}

	// Builds the money object from its flat form, or a new one when none is given, and fills null
	// fields before use. With reset set, the accumulated totals are cleared as well.
	public static DTOInvoiceMoney prepareMoney(FlatObject flatMoney, boolean reset) {
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
		if (money == null) {
			money = new DTOInvoiceMoney();
		}
		money.updateNulls();
		if (reset) {
			money.resetAccumualtingValues();
		}
		return money;
	}
	
	// The subsidiary lookup on a line is narrowed by that line's account, with no further
	// restriction passed.
	@SearcherContext(entityTypes = { "MiscPurchaseInvoice", "MiscPurchaseOrder", "MiscPurchaseReq", "MachineRentInvoice"}, fieldId = "details.subsidiary", contextFields = "details.account")
	public DTOCriteria filterSubsidiary(ActionContext context, EntityReferenceData account) {
		return AccCommonPostActors.subsidiarySearchContext(account, null);
	}

	// Replaces the line whose origin document was just chosen with the lines copied from that
	// document, then posts the whole details list back.
	@PostActor(entityTypes = { "MiscPurchaseInvoice", "MiscPurchaseOrder", "MiscPurchaseReq" }, value = "details.originDoc", contextFields = {"details"})
	public <T extends DTOAbsPurchaseLine> ListOfGenericValues postLineOriginDocument(ActionContext context, List<T> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO entityDTO = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (!(entityDTO instanceof DTOAbsMiscPurchaseOrderReq req))
			return values;
		
		// Uses the same copy rules as the header-level copy, so consumed and zero-quantity lines
		// are handled identically.
		List<T> newLines = copyDetails(req, values, context);
		// The edited line is removed only when there is something to replace it with; otherwise it
		// stays in place.
		if(ObjectChecker.isNotEmptyOrNull(newLines)) {
			lines.remove(context.getObjectIndex().intValue());
		}
		
		// Inserting at the removed position keeps line order, e.g. [A,B,C] with B expanding to X,Y
		// becomes [A,X,Y,C]; an empty copy inserts nothing.
		lines.addAll(context.getObjectIndex().intValue(), newLines);
		
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}
	
}
