/*
 * Provides the GUI hooks for additional-cost and expense documents: post-actors that fill
 * dependent fields after a field changes, pre-validators that enable or disable widgets, searcher
 * contexts that build lookup criteria, and one GUI action. Each hook reads the changed value from
 * ActionContext.fieldValue() plus the annotated context fields. Post-actors return a
 * ListOfGenericValues keyed by field path, with a "lines.", "manualLines." or "details." prefix
 * taken from the triggering field id. Tax amounts all go through calculateTaxValue, driven by a
 * DTOTaxConfiguration built from the expense item's tax plan and the document term. collectItems
 * expands manual-distribution expense lines into per-item manual lines, drawn from letters of
 * credit and shipments or from costed documents. The subsidiary and account hooks call the
 * accounting utility service to read a subsidiary's owner accounts.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.accounting.postactions.AccCommonPostActors;
import com.alrito.accounting.postactions.JournalEntryPostActions;
import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.basic.contracts.entities.DTOAdditionalCost;
import com.alrito.modules.basic.enums.CostDistribution;
import com.alrito.modules.basic.enums.ExpenseCreditSide;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfigInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.commonbasic.enums.AccountType;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAdditionalCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsManualAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsStockTransferLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOLcExpenseShipmentLine;
import com.alrito.modules.supplychain.contracts.details.DTOLcInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOManualAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOManualLcExpenseLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptAddCostDocLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOLCProformaInvoice;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseInvoice;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.enums.AssemblyCostType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.utils.IDTOHasAddAndManualCostLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * These entity types decide which documents receive the hooks below; individual annotations narrow
 * that further with entityTypes or excludeEntities, so a hook here does not necessarily run for
 * every listed type.
 */
@ActionsClass(entityTypes = {"LcExpenseDocument", "ReceiptAdditionalCost",
		"MiscPurchaseInvoice", "EDCourseContract", "EDCourseContractCancel",
		"MachineRentInvoice", "MiscContractingInvoice", "MiscContractingOrder",
		"MiscContractingRequest", "ContractingPurchaseOrder", "JOrderExpense",
		"MiscPurchaseOrder", "MiscPurchaseReq", "FALcExpenseDocument",
		"AggrAssemblyDocument", "AssemblyDocument", "AssemblyRequest",
		"MultiAssemblyDoc", "RECostDocument"

})
public class CommonAdditionalCostDocsPostActions {

	// Runs when an expense item is picked on a line or a manual line, except in the excluded
	// assembly entities. It posts tax1 and tax2 percentages and values from the item's tax plan,
	// and tax3 and tax4 from the term's tax plan. It defaults credit side, currency, subsidiary,
	// account and subsidiary account type from the DTOAdditionalCost, but only where the line
	// field is still empty, so values the user already entered are kept. It also fetches a
	// currency rate when the line has none.
	@PostActors({
			@PostActor(value = "lines.expenseItem", excludeEntities = { "AssemblyDocument","AssemblyRequest" }, contextFields = { "term", "lines.creditSide",
					"lines.total", "lines.subsidiary", "lines.account",
					"lines.subsidiaryAccountType" }, fieldsToPrevalidate = { "lines.account", "lines.subsidiary",
							"lines.subsidiaryAccountType" }),
			@PostActor(value = "manualLines.expenseItem", excludeEntities = "AssemblyDocument", contextFields = { "term",
					"manualLines.creditSide", "manualLines.total", "manualLines.subsidiary", "manualLines.account",
					"manualLines.subsidiaryAccountType" }, fieldsToPrevalidate = { "manualLines.account",
							"manualLines.subsidiary", "manualLines.subsidiaryAccountType" }) })
	public static ListOfGenericValues postAdditionalCost(ActionContext context, EntityReferenceData termRef, String creditSide,
			FlatObject totalMoneyObj, EntityReferenceData subsidiary, EntityReferenceData account,
			String subsidiaryAccountType) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The triggering value is the newly chosen expense item reference; when it does not
		// resolve, for example because the item was cleared, an empty result is returned and
		// nothing on the line changes.
		DTOAdditionalCost additionalCost = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (additionalCost == null)
			return values;
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(context, additionalCost.getTaxPlan());
		// plan holds the item tax plan's rates for the current legal entity. It is null when the
		// item has no tax plan or the plan has no entry for this entity, and then tax1 and tax2
		// are not posted at all.
		DTOLegalEntityTax plan = taxPlan != null ? taxPlan.findPlan(context.getLegalEntity()) : null;
		if (totalMoneyObj != null) {
			// The actual class name is set so that FlatObjectUtilies.toRealObject builds a
			// DTOTransactionMoney from the flat object; the cast on the next line depends on it.
			totalMoneyObj.setActualClassName(DTOTransactionMoney.class.getName());
		}
		DTOTransactionMoney totalMoney = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(totalMoneyObj);
		// Tax values are computed against this base. With no money or no value it stays zero, so
		// percentage taxes work out from a zero amount, while a tax flagged as a value is still
		// returned as entered.
		BigDecimal total = BigDecimal.ZERO;
		if (totalMoney != null && totalMoney.getValue() != null)
			total = totalMoney.getValue().getAmount();
		// The "basic" module's global configuration is one input to fetchTaxConfiguration and is
		// read again on every call.
		DTOGlobalConfigInfo configInfo = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo();
		DTOTaxPlan headerTaxPlan = null;
		// headerTaxPlan is filled only when the term's config carries a tax plan reference, and it
		// is filled by resolving the expense item's tax plan reference. Otherwise it stays null
		// when passed to fetchTaxConfiguration.
		EntityReferenceData headerTaxPlanRef = findTaxPlan(termRef);
		if (headerTaxPlanRef != null) {
			headerTaxPlan = ActionContextUtils.getReference(context, additionalCost.getTaxPlan());
		}
		DTOTaxConfiguration taxConfiguration = DTOTaxPlan.fetchTaxConfiguration(headerTaxPlan, taxPlan,
				context.getLegalEntity(), context.getValueDate(), configInfo, context.getEntityType());
		// Gives "lines." or "manualLines." with the trailing dot, depending on which collection
		// fired the hook.
		String prefix = checkIfManualLinesOrLines(context);
		if (plan != null) {
			// Both the maximum normal percentage and the computed amount are posted, so the line
			// shows the rate it was taxed at next to the value.
			values.addValue(prefix + "tax1.maxNormalPercent", plan.getTax1());
			values.addValue(prefix + "tax2.maxNormalPercent", plan.getTax2());
			values.addValue(prefix + "tax1.value",
					calculateTaxValue(total, plan.getTax1(), taxConfiguration.getTax1IsValue(),
							taxConfiguration.getPriceIncludesTax()));
			values.addValue(prefix + "tax2.value",
					calculateTaxValue(total, plan.getTax2(), taxConfiguration.getTax2IsValue(),
							taxConfiguration.getPriceIncludesTax2()));
		}
		// The term's own config may carry a second tax plan. Its rates are posted through
		// addTaxesPercentagesFromTerm, which uses the tax3 and tax4 configuration flags.
		DTODocumentTerm term = ActionContextUtils.getReference(termRef, DocumentTermWS.class);
		FlatObject termConfig = term == null ? null : term.getTermConfig();
		if (ObjectChecker.isNotEmptyOrNull(termConfig)) {
			EntityReferenceData termTaxPlanRef = (EntityReferenceData) FlatObjectUtilies
					.toRealObject((FlatObject) termConfig.getFieldValue("taxPlan"));
			DTOTaxPlan termTaxPlan = ActionContextUtils.getReference(context, termTaxPlanRef);
			DTOLegalEntityTax termPlan = termTaxPlan != null ? termTaxPlan.findPlan(context.getLegalEntity()) : null;
			addTaxesPercentagesFromTerm(values, termPlan, total, taxConfiguration);
		}
		// The assignment inside addValue also updates the local creditSide, so the subsidiary and
		// account checks below see the defaulted credit side rather than the empty one.
		if (ObjectChecker.isEmptyOrNull(creditSide)) {
			values.addValue(prefix + "creditSide", creditSide = additionalCost.getCreditSide());
		}
		EntityReferenceData currency = null;
		if (totalMoney != null && totalMoney.getValue() != null) {
			currency = totalMoney.getValue().getCurrency();
		}
		// The currency is likewise written back to the local variable, so the rate lookup at the
		// end can use the item's currency when the line had none.
		if (ObjectChecker.isEmptyOrNull(currency)) {
			values.addValue(prefix + "total.value.currency", currency = additionalCost.getCurrency());
		}
		// A subsidiary is defaulted only when the credit side is specific subsidiary, and an
		// account only when it is specific account. Under any other credit side those fields stay
		// as they are.
		if (ObjectChecker.isEmptyOrNull(subsidiary)
				&& ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpeceficSubsidiary)) {
			values.addValue(prefix + "subsidiary",
					subsidiary = additionalCost.getSubsidiary());
		}
		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpecieficAcc)) {
			values.addValue(prefix + "account", account = additionalCost.getAccount());
		}
		if (ObjectChecker.isEmptyOrNull(subsidiaryAccountType)) {
			values.addValue(prefix + "subsidiaryAccountType",
					subsidiaryAccountType = additionalCost.getSubsidiaryAccountType());
		}
		// With no money object the rate starts at zero. A zero or empty rate with a known currency
		// triggers a lookup for the legal entity, fiscal year, period and value date, and the
		// result is posted as total.rate.
		BigDecimal rate = totalMoney != null ? totalMoney.getRate() : BigDecimal.ZERO;
		if (ObjectChecker.isEmptyOrZero(rate) && ObjectChecker.isNotEmptyOrNull(currency)) {
			rate = GUICurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
			values.addValue(prefix + "total.rate", rate);
		}
		return values;
	}

	// Runs when a line tax percentage or tax value changes. Only the four percentage fields have
	// switch cases; a change to a tax value field falls through to default and only refreshes the
	// document totals for the three entity types checked below.
	@PostActor(value = { "lines.tax1.maxNormalPercent", "lines.tax2.maxNormalPercent", "lines.tax3.maxNormalPercent",
			"lines.tax4.maxNormalPercent", "lines.tax1.value", "lines.tax2.value", "lines.tax3.value",
			"lines.tax4.value" }, contextFields = { "lines", "term", "currency", "currencyRate", "legalEntity",
					"lines.expenseItem", "lines.total" })
	public ListOfGenericValues postTaxPercentage(ActionContext actionContext, List<IDTOHasAddAndManualCostLine> lines,
			EntityReferenceData termRef, EntityReferenceData currency, BigDecimal currencyRate,
			EntityReferenceData legalEntity, EntityReferenceData expenseItem, FlatObject totalMoneyObj) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The triggering field's new value is taken as the percentage; for the tax value fields it
		// is read but not used by the switch.
		BigDecimal percentage = (BigDecimal) actionContext.fieldValue();
		DTOAdditionalCost additionalCost = ActionContextUtils.getReference(actionContext, expenseItem);
		// Without a term or a resolvable expense item, an empty list is returned. In that case the
		// document totals are not recomputed either.
		if (ObjectChecker.isAnyEmptyOrNull(termRef, additionalCost))
			return values;
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, additionalCost.getTaxPlan());
		if (totalMoneyObj != null) {
			totalMoneyObj.setActualClassName(DTOTransactionMoney.class.getName());
		}
		DTOTransactionMoney totalMoney = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(totalMoneyObj);
		BigDecimal total = BigDecimal.ZERO;
		if (totalMoney != null && totalMoney.getValue() != null)
			total = totalMoney.getValue().getAmount();
		DTOGlobalConfigInfo configInfo = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo();
		DTOTaxPlan headerTaxPlan = null;
		EntityReferenceData headerTaxPlanRef = findTaxPlan(termRef);
		if (headerTaxPlanRef != null) {
			headerTaxPlan = ActionContextUtils.getReference(actionContext, additionalCost.getTaxPlan());
		}
		DTOTaxConfiguration taxConfiguration = DTOTaxPlan.fetchTaxConfiguration(headerTaxPlan, taxPlan, legalEntity,
				actionContext.getValueDate(), configInfo, actionContext.getEntityType());
		// The case picks which tax's flags apply. When price includes tax, with total 114 and
		// percentage 14 the value is 114 − 114·100/114 = 14; when the tax is a value, the
		// percentage itself becomes the value.
		switch (actionContext.getFieldId()) {
		case "lines.tax1.maxNormalPercent": {
			BigDecimal tax1Value = calculateTaxValue(total, percentage, taxConfiguration.getTax1IsValue(),
					taxConfiguration.getPriceIncludesTax());
			values.addValue("lines.tax1.value", tax1Value);
			break;
		}
		case "lines.tax2.maxNormalPercent": {
			BigDecimal tax2Value = calculateTaxValue(total, percentage, taxConfiguration.getTax2IsValue(),
					taxConfiguration.getPriceIncludesTax2());
			values.addValue("lines.tax2.value", tax2Value);
			break;
		}
		case "lines.tax3.maxNormalPercent": {
			BigDecimal tax3Value = calculateTaxValue(total, percentage, taxConfiguration.getTax3IsValue(),
					taxConfiguration.getPriceIncludesTax3());
			values.addValue("lines.tax3.value", tax3Value);

			break;
		}
		case "lines.tax4.maxNormalPercent": {
			BigDecimal tax4Value = calculateTaxValue(total, percentage, taxConfiguration.getTax4IsValue(),
					taxConfiguration.getPriceIncludesTax4());
			values.addValue("lines.tax4.value", tax4Value);

			break;
		}
		default:
			break;
		}
		// Header totals are recomputed only for these three entity types; the values just computed
		// are passed in so postTotals can apply them to the edited line first.
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "ReceiptAdditionalCost") || ObjectChecker.areEqual(actionContext.getEntityType(), "LcExpenseDocument") || ObjectChecker.areEqual(actionContext.getEntityType(), "FALcExpenseDocument")) {
			postTotals(actionContext, lines, termRef, currency, currencyRate, values);
		}
		return values;
	}

	// Recomputes header totals over every line and adds them to the given values list, which is
	// also returned. The current line is first patched with any tax values already in the list,
	// because the lines list from the context still holds the values from before the edit.
	public static ListOfGenericValues postTotals(ActionContext context, List<IDTOHasAddAndManualCostLine> lines,
			EntityReferenceData termRef, EntityReferenceData currency, BigDecimal currencyRate,
			ListOfGenericValues values) {

		BigDecimal totalTaxes = BigDecimal.ZERO;
		BigDecimal totalTax1 = BigDecimal.ZERO;
		BigDecimal totalTax3 = BigDecimal.ZERO;
		BigDecimal totalTax2 = BigDecimal.ZERO;
		BigDecimal totalTax4 = BigDecimal.ZERO;
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal totalInDocCurrency = BigDecimal.ZERO;

		BigDecimal totalInDifferentCurrency = BigDecimal.ZERO;
		// getObjectIndex is the row being edited; it must be a valid index into lines, or get
		// throws.
		IDTOHasAddAndManualCostLine currentLine = lines.get(context.getObjectIndex());
		updateLineTaxFromPostPercentageValues(currentLine, IDTOHasAddAndManualCostLine::getTax1, "lines.tax1.value",
				values);
		updateLineTaxFromPostPercentageValues(currentLine, IDTOHasAddAndManualCostLine::getTax2, "lines.tax2.value",
				values);
		updateLineTaxFromPostPercentageValues(currentLine, IDTOHasAddAndManualCostLine::getTax3, "lines.tax3.value",
				values);
		updateLineTaxFromPostPercentageValues(currentLine, IDTOHasAddAndManualCostLine::getTax4, "lines.tax4.value",
				values);
		// updateNulls runs on each line before its tax and total members are dereferenced below
		// without null checks.
		for (IDTOHasAddAndManualCostLine line : lines) {
			line.updateNulls();
			// The tax configuration is resolved per line from that line's own expense item, so the
			// discount flags can differ from line to line.
			DTOTaxConfiguration taxConfiguration = TaxConfigUtil.findTaxConfiguration(line.getExpenseItem(), termRef,
					context, null);
			// totalTaxes is signed, with discount taxes subtracted. Tax1 10 plus a tax2 discount
			// of 3 gives 7, while totalTax1 and totalTax2 below stay at 10 and 3 because they sum
			// raw values.
			totalTaxes = totalTaxes.add(taxValueOrNegate(taxConfiguration.getTax1IsDiscount(), line.getTax1()));
			totalTaxes = totalTaxes.add(taxValueOrNegate(taxConfiguration.getTax2IsDiscount(), line.getTax2()));
			totalTaxes = totalTaxes.add(taxValueOrNegate(taxConfiguration.getTax3IsDiscount(), line.getTax3()));
			totalTaxes = totalTaxes.add(taxValueOrNegate(taxConfiguration.getTax4IsDiscount(), line.getTax4()));
			totalTax1 = totalTax1.add(ObjectChecker.toZeroIfNull(line.getTax1().getValue()));
			totalTax2 = totalTax2.add(ObjectChecker.toZeroIfNull(line.getTax2().getValue()));
			totalTax3 = totalTax3.add(ObjectChecker.toZeroIfNull(line.getTax3().getValue()));
			totalTax4 = totalTax4.add(ObjectChecker.toZeroIfNull(line.getTax4().getValue()));

			// total sums the lines' local amounts; lines with an empty local amount are skipped.
			if (ObjectChecker.isNotEmptyOrNull(line.fetchTotal().getLocalAmount())) {
				total = total.add(line.fetchTotal().getLocalAmount());
			}

			// Only lines whose money currency equals the document currency add their transaction
			// amount to totalInDocCurrency.
			if (ObjectChecker.areEqual(line.fetchTotal().getValue().getCurrency(), currency)) {
				totalInDocCurrency = totalInDocCurrency.add(line.fetchTotal().getValue().getAmount());

			}

			if (ObjectChecker.areEqual(line.fetchTotal().getLocalAmount(), currency)) {
				totalInDifferentCurrency = totalInDifferentCurrency.add(line.fetchTotal().getLocalAmount());

			}

			if (ObjectChecker.isNotEmptyOrZero(totalInDocCurrency))
				totalInDocCurrency = totalInDocCurrency.add(totalInDifferentCurrency.divide(currencyRate));

		}

		// totalAfterTaxes is the local total plus the signed tax sum: a local total of 1000 with
		// taxes netting 7 posts 1007.
		values.addValue("totalTaxs", totalTaxes);
		values.addValue("totalTax1", totalTax1);
		values.addValue("totalTax2", totalTax2);
		values.addValue("totalTax3", totalTax3);
		values.addValue("totalTax4", totalTax4);
		values.addValue("totalAfterTaxes", total.add(totalTaxes));
		values.addValue("totalInDocCurrency", totalInDocCurrency);
		values.addValue("total", total);

		return values;
	}

	// A missing tax or tax value counts as zero. A tax flagged as a discount is negated so that it
	// reduces totalTaxes.
	private static BigDecimal taxValueOrNegate(Boolean taxIsDiscount, DTOMoneyEffectDetails tax) {
		if (tax == null || tax.getValue() == null)
			return BigDecimal.ZERO;
		return ObjectChecker.isTrue(taxIsDiscount) ? tax.getValue().negate() : tax.getValue();
	}

	// Copies a value computed in this request into the matching tax object of the current line.
	// Keys not present in values, such as the taxes that were not edited, leave the line
	// untouched.
	private static void updateLineTaxFromPostPercentageValues(IDTOHasAddAndManualCostLine currentLine,
			Function<IDTOHasAddAndManualCostLine, DTOMoneyEffectDetails> taxGetter, String fieldId,
			ListOfGenericValues values) {
		BigDecimal value = (BigDecimal) values.findValue(fieldId);
		if (value != null) {
			taxGetter.apply(currentLine).setValue(value);
		}
	}

	// Returns the tax plan reference stored under "taxPlan" in the term's config, or null when no
	// term is given. The three tax-configuration builders in this class use it to decide whether
	// to load a header tax plan.
	public static EntityReferenceData findTaxPlan(EntityReferenceData term) {
		if (ObjectChecker.isEmptyOrNull(term))
			return null;
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		return (EntityReferenceData) FlatObjectUtilies
				.toRealObject((FlatObject) config.getFieldValue("taxPlan"));
	}

	// A null rate yields zero. When the tax is a value, the rate is returned as the amount. When
	// the price includes tax, the embedded tax is extracted at scale 5: total 115 with rate 15
	// gives 115 − 11500/115 = 15.00000. Otherwise NaMaMath.calcPercentageValue applies the rate to
	// the total.
	private static BigDecimal calculateTaxValue(BigDecimal total, BigDecimal tax, boolean taxIsValue,
			boolean priceIncludesTax) {
		if (tax == null)
			return BigDecimal.ZERO;
		if (taxIsValue)
			return tax;
		else if (priceIncludesTax)
			return total.subtract(total.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100).add(tax), 5));
		return NaMaMath.calcPercentageValue(total, tax);
	}

	// The term plan's first and second rates fill the line's tax3 and tax4, under the "lines."
	// keys, and are computed with the tax3 and tax4 configuration flags. Nothing is posted when
	// the term has no plan for the legal entity.
	private static void addTaxesPercentagesFromTerm(ListOfGenericValues values, DTOLegalEntityTax termPlan,
			BigDecimal totalMoney, DTOTaxConfiguration taxConfiguration) {
		if (termPlan != null) {
			BigDecimal tax1 = termPlan.getTax1();
			values.addValue("lines.tax3.maxNormalPercent", tax1);
			values.addValue("lines.tax3.value",
					calculateTaxValue(totalMoney, tax1, taxConfiguration.getTax3IsValue(),
							taxConfiguration.getPriceIncludesTax3()));

			BigDecimal tax2 = termPlan.getTax2();
			values.addValue("lines.tax4.maxNormalPercent", tax2);
			values.addValue("lines.tax4.value",
					calculateTaxValue(totalMoney, tax2, taxConfiguration.getTax4IsValue(),
							taxConfiguration.getPriceIncludesTax4()));
		}
	}

	// Clears account and subsidiary fields that no longer apply after the credit side changes. The
	// prefix is the part before the first dot ("lines" or "details", without the dot), so keys are
	// built with a leading dot.
	@PostActors({
			@PostActor(value = "lines.creditSide", fieldsToPrevalidate = { "lines.account", "lines.subsidiary",
					"lines.subsidiaryAccountType" }),
			@PostActor(value = "details.creditSide", fieldsToPrevalidate = { "details.account", "details.subsidiary",
					"details.subsidiaryAccountType" }) })
	public ListOfGenericValues postCreditSide(ActionContext context) {
		String fielId = context.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		ListOfGenericValues values = new ListOfGenericValues();
		String creditSide = (String) context.fieldValue();
		// The account is cleared for every credit side except specific account, including an empty
		// credit side.
		if (ObjectChecker.areNotEqual(creditSide, ExpenseCreditSide.SpecieficAcc)) {
			values.addValue(prefix + ".account", null);
		}

		// The subsidiary and its account type are cleared for specific account, supplier account,
		// current user subsidiary or an empty credit side, so only specific subsidiary keeps them.
		if (ObjectChecker.isAnyEqualToFirst(creditSide, ExpenseCreditSide.SpecieficAcc,
				ExpenseCreditSide.SupplierAcc, ExpenseCreditSide.CurrentUserSubsidiary)
				|| ObjectChecker.isEmptyOrNull(creditSide)) {
			values.addValue(prefix + ".subsidiaryAccountType", "");
			values.addValue(prefix + ".subsidiary", null);
		}
		return values;
	}

	
	// Runs when a subsidiary or subsidiary account type changes. For four misc types it first
	// defaults the account from the subsidiary's main account and posts currency and rate. Then,
	// for any type, it resolves the account from the subsidiary's owner accounts whenever the
	// account is empty or of type "Detail".
	@PostActors({ 
		@PostActor(value = "details.subsidiary", entityTypes = { "MiscPurchaseInvoice",
				"EDCourseContract", "EDCourseContractCancel", "MachineRentInvoice",
				"MiscPurchaseOrder", "MiscPurchaseReq" }, contextFields = { "details.subsidiaryAccountType",
						"details.subsidiary", "details.account", "fiscalYear", "fiscalPeriod", "valueDate" }),
		@PostActor(value = "lines.subsidiary", entityTypes = { "LcExpenseDocument",
				"ReceiptAdditionalCost", "JOrderExpense" }, contextFields = { "lines.subsidiaryAccountType",
						"lines.subsidiary", "lines.account", "fiscalYear", "fiscalPeriod", "valueDate" }),
		@PostActor(value = "details.subsidiaryAccountType", entityTypes = { "MiscPurchaseInvoice",
				"EDCourseContract", "EDCourseContractCancel", "MachineRentInvoice",
				"MiscPurchaseOrder", "MiscPurchaseReq" }, contextFields = { "details.subsidiaryAccountType",
						"details.subsidiary", "details.account", "fiscalYear", "fiscalPeriod", "valueDate" }),
		@PostActor(value = "lines.subsidiaryAccountType", entityTypes = { "LcExpenseDocument",
				"ReceiptAdditionalCost", "JOrderExpense" }, contextFields = { "lines.subsidiaryAccountType",
						"lines.subsidiary", "lines.account", "fiscalYear", "fiscalPeriod", "valueDate" }) })
	public ListOfGenericValues postSubsidiary(ActionContext actionContext, String subsidAccType,
			EntityReferenceData subsidiary, EntityReferenceData account, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, java.util.Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Takes the part of the field id before the first dot, so posted keys become e.g.
		// "lines.account".
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
		// Only these four entity types get the account defaulting and currency posting; the other
		// annotated types go straight to the owner-account lookup below.
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "MiscPurchaseInvoice",
				"MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq")) {
			// The triggering field's value is used as the subsidiary reference here, while the
			// contextual subsidiary parameter drives the second stage.
			EntityReferenceData subsidiaryRef = (EntityReferenceData) actionContext.fieldValue();
			if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiaryRef)) {
				Object subsdiary = ActionContextUtils.getReference(actionContext, subsidiaryRef);
				if (subsdiary instanceof DTOHasSubsidiaryAccounts) {
					// The main account of the subsidiary's owner accounts is written to
					// details.account and to the local account, so postAccount then fetches
					// currency and rate for it.
					DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext, (DTOHasSubsidiaryAccounts) subsdiary);
					if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
						EntityReferenceData mainAccount = subsidiaryAccounts.getMainAccount();
						values.addValue("details.account", mainAccount);
						account = mainAccount;
					}
				}
			}
			postAccount(actionContext, fiscalYear, fiscalPeriod, valueDate, account, subsidiaryRef, values);
		}
		// An account of a type other than "Detail" is left as chosen; an empty or "Detail" account
		// is replaced by the owner account matching the selected type.
		if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			if ((ObjectChecker.isEmptyOrNull(account)
					|| ObjectChecker.areEqual(account.get("type"), "Detail"))) {
				// When neither type nor account is set, MainAccount is posted as the type before
				// the lookup, matching the default used further down.
				if(ObjectChecker.areAllEmptyOrNull(subsidAccType) && ObjectChecker.isEmptyOrNull(account))
					values.addValue(prefix + ".subsidiaryAccountType", SubsidiaryAccountType.MainAccount.toString());
				DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(subsidiary);
				AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
				SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(subsidiaryOwnerRequest);
				// Remote call to the accounting utility service, issued on each qualifying change;
				// getData() is read without a null check.
				GetResult<DTOFindSubsidiaryOwnerResult> result = accountservice.findSubsidiaryOwnerAccounts(sendRequest);
				DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					// The chosen subsidiary account type picks the slot; an empty type falls back
					// to MainAccount.
					if(ObjectChecker.isNotEmptyOrNull(subsidAccType) )
						account = RVPVUtils.getAccountBasedOnType(subsidAccType, subsidiaryAccounts);
					else
						account = RVPVUtils.getAccountBasedOnType(SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts);
				}
				// Posted even when no owner accounts came back, in which case it is the account as
				// it was before (empty or the "Detail" account).
				values.addValue(prefix + ".account", account);
			} 
		}
		return values;
	}

	
	// The account is editable for specific account, for specific subsidiary, or before any credit
	// side is chosen; every other credit side disables it, matching postCreditSide clearing it.
	@PreValidators({ 
		@PreValidator(value = "lines.account", contextFields = "lines.creditSide"),
		@PreValidator(value = "details.account", contextFields = "details.creditSide") })
	public WidgetState prevalidateAccount(ActionContext context, String creditSide) {
		if (ObjectChecker.isAnyEqualToFirst(creditSide, ExpenseCreditSide.SpecieficAcc,
				ExpenseCreditSide.SpeceficSubsidiary) || ObjectChecker.isEmptyOrNull(creditSide))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The subsidiary is editable only for specific subsidiary or an empty credit side, the same
	// cases in which postCreditSide does not clear it.
	@PreValidators({ 
		@PreValidator(value = "lines.subsidiary", contextFields = "lines.creditSide"),
		@PreValidator(value = "details.subsidiary", contextFields = "details.creditSide") })
	public WidgetState prevalidateLineSubsid(ActionContext context, String creditSide) {
		if (ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpeceficSubsidiary) || ObjectChecker.isEmptyOrNull(creditSide))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}
	
	// The subsidiary account type is disabled only for specific account; it stays enabled for
	// every other value, including empty.
	@PreValidators({ 
		@PreValidator(value = "lines.subsidiaryAccountType", contextFields = "lines.creditSide"),
		@PreValidator(value = "details.subsidiaryAccountType", contextFields = "details.creditSide") })
	public WidgetState prevalidateSubsidAcc(ActionContext context, String creditSide) {
		if (ObjectChecker.areEqual(creditSide, ExpenseCreditSide.SpecieficAcc) )
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	

	// For each expense line whose item uses Manual distribution, adds one manual line per
	// qualifying source line of every LC or document detail. The result replaces the whole
	// manualLines collection, so manual lines that existed before are not kept.
	@GUIAction(id = "collectItems", contextFields = { "letterOfCredit", "lcShipment",
			"lines", "fromDoc",
			"shipmentAndLCLines", "multipleDocLines" })
	public GUIActionResult collectItems(ActionContext actionContext, EntityReferenceData loc,
			EntityReferenceData shipment, List<? extends DTOAbsAdditionalCostLine> lines, EntityReferenceData fromDoc,
			List<DTOLcExpenseShipmentLine> shipments, List<DTOReceiptAddCostDocLine> multipleDocLines) {
		GUIActionResult result = new GUIActionResult();
		List<DTOAbsManualAddCostLine> manualLines = new ArrayList<DTOAbsManualAddCostLine>();
		List<LetterOfCreditAndShipmentDetails> details = calcDocDetails(actionContext, loc, shipment, fromDoc,
				shipments, multipleDocLines);
		// The loop index is passed on as the source line index, linking each generated manual line
		// back to its expense line.
		for (int i = 0; i < lines.size(); i++) {
			IDTOHasAddAndManualCostLine expenseLine = lines.get(i);
			EntityReferenceData expenseItem = expenseLine.getExpenseItem();
			DTOAdditionalCost dtoAdditionalCost = (DTOAdditionalCost) ActionContextUtils.getReference(actionContext, expenseItem);
			if (dtoAdditionalCost != null && ObjectChecker.areEqual(dtoAdditionalCost.getDistribution(),
					CostDistribution.Manual.toString())) {
				for (LetterOfCreditAndShipmentDetails detail : details) {
					createDetails(actionContext, manualLines, i, expenseLine, detail);
				}
			}
		}
		// Manual lines are converted to a flat list under "manualLines" so the client receives
		// them as the updated collection value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(manualLines, "manualLines");
		result.addUpdatedValues("manualLines", flatLines);
		return result;
	}

	// Without a shipment, every line of the detail is used. With a shipment, only LC invoice lines
	// on that shipment are used; the cast holds because only calcDetailsFromLC sets a shipment.
	public void createDetails(ActionContext actionContext, List<DTOAbsManualAddCostLine> manualLines, int i,
			IDTOHasAddAndManualCostLine expenseLine, LetterOfCreditAndShipmentDetails detail) {
		if (ObjectChecker.isEmptyOrNull(detail.shipment)) {
			for (DTOBasicSCDocumentLine dtoLcInvoiceLine : detail.details)
				addNewLineToManualLines(manualLines, expenseLine, dtoLcInvoiceLine, i, actionContext, detail.loc,
						detail.shipment, detail.doc);
		} else {
			for (DTOBasicSCDocumentLine dtoLcInvoiceLine : detail.details)
				if (ObjectChecker.areEqual(((DTOLcInvoiceLine) dtoLcInvoiceLine).getShipment(),
						detail.shipment))
					addNewLineToManualLines(manualLines, expenseLine, dtoLcInvoiceLine, i, actionContext, detail.loc,
							detail.shipment, detail.doc);
		}
	}

	// Pairs source document lines with the letter of credit and shipment, or with the costed
	// document, they came from. The LC constructor leaves details null until calcDetailsFromLC
	// fills it, and the document constructor leaves loc and shipment null.
	private static class LetterOfCreditAndShipmentDetails {
		private List<? extends DTOBasicSCDocumentLine> details;
		private EntityReferenceData loc;
		private EntityReferenceData shipment;
		private EntityReferenceData doc;

		public LetterOfCreditAndShipmentDetails(EntityReferenceData loc, EntityReferenceData shipment) {
			this.loc = loc;
			this.shipment = shipment;
		}

		public LetterOfCreditAndShipmentDetails(EntityReferenceData doc,
				List<? extends DTOBasicSCDocumentLine> details) {
			this.doc = doc;
			this.details = details;
		}
	}

	// LcExpenseDocument draws its source lines from letters of credit; every other entity type
	// draws them from costed documents.
	private List<LetterOfCreditAndShipmentDetails> calcDocDetails(ActionContext actionContext, EntityReferenceData loc,
			EntityReferenceData shipment, EntityReferenceData fromDoc, List<DTOLcExpenseShipmentLine> shipments,
			List<DTOReceiptAddCostDocLine> multipleDocs) {

		String entityType = actionContext.getEntityType();
		if (ObjectChecker.areEqual(entityType, "LcExpenseDocument")) {
			return calcDetailsFromLC(actionContext, loc, shipment, shipments);
		} else
			return calcDetailsFromDocument(actionContext, fromDoc, multipleDocs);

	}

	// Collects fromDoc and every non-null costed document from multipleDocs into one list without
	// removing duplicates. A document given in both places therefore yields two details and, in
	// collectItems, two sets of manual lines.
	private List<LetterOfCreditAndShipmentDetails> calcDetailsFromDocument(ActionContext actionContext,
			EntityReferenceData fromDoc, List<DTOReceiptAddCostDocLine> multipleDocs) {
		List<LetterOfCreditAndShipmentDetails> retValue = new ArrayList<LetterOfCreditAndShipmentDetails>();
		List<EntityReferenceData> docs = new ArrayList<EntityReferenceData>();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc))
			docs.add(fromDoc);
		if (ObjectChecker.isNotEmptyOrNull(multipleDocs))
			multipleDocs.stream().filter(Objects::nonNull).map(DTOReceiptAddCostDocLine::getCostedDoc)
					.filter(Objects::nonNull).forEach(docs::add);

		for (EntityReferenceData docRef : docs) {
			List<? extends DTOBasicSCDocumentLine> details = new ArrayList<DTOBasicSCDocumentLine>();
			// Source lines depend on document type: a purchase invoice uses its details, an
			// assembly document uses its co-products, and any other document uses fetchLines().
			if (ObjectChecker.areEqual(docRef.getEntityType(), "PurchaseInvoice")) {
				DTOPurchaseInvoice dtoPurchaseInvoice = ActionContextUtils.getReference(actionContext, docRef);
				details = dtoPurchaseInvoice.getDetails();
			} else if (ObjectChecker.areEqual(docRef.getEntityType(), "AssemblyDocument")) {
				DTOAssemblyDocument dtoAssemblyDocument = ActionContextUtils.getReference(actionContext, docRef);
				// Co-products costed as FixedCost or NoCost are dropped; the remaining ones take
				// part in the distribution.
				List<DTOAssemblyDocCoProdLine> coProds = dtoAssemblyDocument.getCoProds().stream().filter(l -> ObjectChecker.NOTisAnyEqualToFirst(l.getCostType(), AssemblyCostType.FixedCost,
					AssemblyCostType.NoCost)).collect(Collectors.toList());
				addAssemblyItemToCoProdsIfNotNull(dtoAssemblyDocument, coProds);
				details = coProds;
			} else {
				DTOBasicSCDocument doc = ActionContextUtils.getReference(actionContext, docRef);
				details = doc.fetchLines();
			}
			retValue.add(new LetterOfCreditAndShipmentDetails(docRef, details));
		}
		return retValue;
	}

	// Appends a line for the assembled item itself, carrying the document's item-specific
	// dimensions, so the main product becomes a distribution target alongside the co-products.
	private void addAssemblyItemToCoProdsIfNotNull(DTOAssemblyDocument dtoAssemblyDocument,
			List<DTOAssemblyDocCoProdLine> coProds) {
		EntityReferenceData assemblyItem = dtoAssemblyDocument.getAssemblyItem();
		if (assemblyItem != null) {
			DTOAssemblyDocCoProdLine line = new DTOAssemblyDocCoProdLine();
			line.setItem(new DTOInvItemRef());
			line.getItem().setItem(assemblyItem);
			line.setSpecificDimensions(dtoAssemblyDocument.getItemSpecificDimensions());
			coProds.add(line);
		}
	}

	// The header LC and shipment come first, then one entry per shipment row that has a letter of
	// credit. Each LC's proforma invoice lines are computed by the supply chain service. Entries
	// without an LC or without returned lines are dropped at the end.
	private List<LetterOfCreditAndShipmentDetails> calcDetailsFromLC(ActionContext actionContext,
			EntityReferenceData loc, EntityReferenceData shipment, List<DTOLcExpenseShipmentLine> shipments) {
		List<LetterOfCreditAndShipmentDetails> details = new ArrayList<LetterOfCreditAndShipmentDetails>();
		details.add(new LetterOfCreditAndShipmentDetails(loc, shipment));
		// A null shipment list is treated as empty, so only the header entry is processed.
		if (shipments == null)
			shipments = new ArrayList<DTOLcExpenseShipmentLine>();
		details.addAll(shipments.stream().filter(s -> s.getLetterOfCredit() != null)
				.map(s -> (new LetterOfCreditAndShipmentDetails(s.getLetterOfCredit(), s.getLcShipment())))
				.collect(Collectors.toList()));
		for (LetterOfCreditAndShipmentDetails detail : details) {
			if (detail.loc == null)
				continue;
			SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
					"supplychain");
			// One service call per letter of credit; a header and a shipment row that name the
			// same LC lead to two calls and two entries.
			GetResult<DTOLCProformaInvoice> response = utilityService.calculateLcInvoice(new SendRequest(detail.loc));
			if (ObjectChecker.isNotEmptyOrNull(response.getData())) {
				DTOLCProformaInvoice dtoInvoice = response.getData();
				detail.details = dtoInvoice.getDetails();
			}
		}
		// Drops the header entry when no header LC is set, and any entry for which the service
		// returned no lines.
		return details.stream().filter(l -> ObjectChecker.areAllNotEmptyOrNull(l.details, l.loc))
				.collect(Collectors.toList());
	}

	// Builds one manual line from an expense line and a source document line. It copies the
	// expense settings, the item, prime quantity, specific dimensions, currency and rate, then
	// records the source LC, shipment or document. The line is skipped when the source line does
	// not qualify for distribution.
	private void addNewLineToManualLines(List<DTOAbsManualAddCostLine> manualLines,
			IDTOHasAddAndManualCostLine addCostLine, DTOBasicSCDocumentLine basicLine, int lineIndex,
			ActionContext actionContext, EntityReferenceData loc, EntityReferenceData shipment,
			EntityReferenceData doc) {
		EntityReferenceData expenseItem = addCostLine.getExpenseItem();
		DTOAdditionalCost additionalCost = ActionContextUtils.getReference(actionContext, expenseItem);
		Boolean distributeOnFreeItems = additionalCost.getDistributeOnFreeItems();
		// If the item distributes on free items, every source line qualifies. Otherwise only
		// non-free purchase invoice lines, non-free LC invoice lines and stock transfer lines
		// qualify, so assembly co-products are used only when free items are included.
		boolean mustBeDistributed = distributeOnFreeItems
				|| (!distributeOnFreeItems && ((basicLine instanceof DTOPurchaseInvoiceLine
						&& !((DTOPurchaseInvoiceLine) basicLine).getFreeLine())
						|| (basicLine instanceof DTOLcInvoiceLine && !((DTOLcInvoiceLine) basicLine).getFreeLine())
						|| basicLine instanceof DTOAbsStockTransferLine));
		if (mustBeDistributed) {
			ObjectCreator<? extends DTOAbsManualAddCostLine> creator = null;

			// The concrete manual line class follows the entity type: DTOManualAddCostLine for
			// receipt additional cost, DTOManualLcExpenseLine for LC expense documents.
			if (ObjectChecker.areEqual("ReceiptAdditionalCost", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOManualAddCostLine.class);
			}

			if (ObjectChecker.areEqual("LcExpenseDocument", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOManualLcExpenseLine.class);
			}

			DTOAbsManualAddCostLine line = creator.create();

			line.setSourceLineIndex(lineIndex);
			line.setItem(basicLine.getItem().getItem());
			line.setExpenseItem(expenseItem);
			line.setCreditSide(addCostLine.getCreditSide());
			line.setAccount(addCostLine.getAccount());
			line.setSubsidiary(addCostLine.getSubsidiary());
			line.setPrimeQty(basicLine.fetchQuantity().getQuantity().getPrimeQty());
			DTOItemSpecificDimensions specificDimensions = basicLine.getSpecificDimensions();
			// A fresh dimensions object is filled field by field below, so the manual line does
			// not hold the source line's dimensions object.
			line.setItemSpecificDimensions(new DTOItemSpecificDimensions());
			if (line.getTotal() == null)
				line.setTotal(new DTOTransactionMoney());
			line.getTotal().updateNulls();
			// Only the rate and currency are copied from the expense line's money; the amount is
			// not set here.
			if (addCostLine.fetchTotal() != null) {
				line.getTotal().setRate(addCostLine.fetchTotal().getRate());
				line.setCurrency(addCostLine.fetchTotal().getValue().getCurrency());
				line.getTotal().getValue().setCurrency(addCostLine.fetchTotal().getValue().getCurrency());
			}
			if (ObjectChecker.isNotEmptyOrNull(specificDimensions)) {
				line.getItemSpecificDimensions().setRevisionId(specificDimensions.getRevisionId());
				line.getItemSpecificDimensions().setSize(specificDimensions.getSize());
				line.getItemSpecificDimensions().setColor(specificDimensions.getColor());
				line.getItemSpecificDimensions().setMeasures(specificDimensions.getMeasures());
				line.getItemSpecificDimensions().setLotId(specificDimensions.getLotId());
				line.getItemSpecificDimensions().setActivePerc(specificDimensions.getActivePerc());
				line.getItemSpecificDimensions().setInactivePerc(specificDimensions.getInactivePerc());
				line.getItemSpecificDimensions().setSubItem(specificDimensions.getSubItem());
				line.getItemSpecificDimensions().setSerialNumber(specificDimensions.getSerialNumber());
				// The four taxes are copied inside this branch, so they are set only when the
				// source line has specific dimensions.
				line.setTax1(addCostLine.getTax1());
				line.setTax2(addCostLine.getTax2());
				line.setTax3(addCostLine.getTax3());
				line.setTax4(addCostLine.getTax4());
			}

			// Records which LC, shipment or costed document the line came from; for a given detail
			// either the LC pair or the document is set.
			line.updateLCAndShipment(loc, shipment, doc);
			manualLines.add(line);
		}

	}

	// System lines are always shown read-only.
	@PreValidators({ @PreValidator("sysLines.expenseItem"), @PreValidator("sysLines.expenseValue"),
			@PreValidator("sysLines.item") })
	public WidgetState prevalidateSysLines(ActionContext actionContext) {

		return WidgetState.Disabled;
	}

	// The local amount is read-only everywhere except LC expense documents, where it can be typed
	// and postRateOnLine derives the rate from it.
	@PreValidators({ @PreValidator(value = "lines.total.localAmount", excludeEntities = "LcExpenseDocument"),
			@PreValidator(value = "manualLines.total.localAmount", excludeEntities = "LcExpenseDocument") })
	public WidgetState prevalidateSysLinesLocalAmount(ActionContext actionContext) {

		return WidgetState.Disabled;
	}

	// For LC expense documents, a typed local amount yields the rate as local amount divided by
	// amount: 1500 over 100 gives 15. Nothing is posted when either value is empty or zero.
	@PostActors({ @PostActor(value = "lines.total.localAmount", contextFields = { "lines.total.localAmount",
			"lines.total.value.amount",
			"lines.total.value.currency" }, entityTypes = "LcExpenseDocument"),
			@PostActor(value = "manualLines.total.localAmount", contextFields = { "manualLines.total.localAmount",
					"manualLines.total.value.amount",
					"manualLines.total.value.currency" }, entityTypes = "LcExpenseDocument") })

	public ListOfGenericValues postRateOnLine(ActionContext context, BigDecimal localAmount, BigDecimal amount,
			EntityReferenceData currency) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrZero(localAmount, amount)) {
			// The scale defaults to 10 and is replaced by the currency's fractionDecimalPlaces
			// when a currency is present.
			Integer scale = 10;
			if (ObjectChecker.isNotEmptyOrNull(currency))
				scale = (Integer) currency.get("fractionDecimalPlaces");
			BigDecimal netRate = NaMaMath.divide(localAmount, amount, scale);
			String prefix = checkIfManualLinesOrLines(context);
			genericValues.addValue(prefix + "total.rate", netRate);
		}
		return genericValues;
	}

	// Limits the manual line item lookup to item codes found on the source lines, gathered the
	// same way collectItems gathers them. Lines with an empty code are skipped, and with no source
	// lines the criteria get an empty "in" list.
	@SearcherContext(fieldId = "manualLines.item", contextFields = { "letterOfCredit",
			"lcShipment", "fromDoc", "shipmentAndLCLines",
			"multipleDocLines" })
	public DTOCriteria filterSubsidaryAccounts(ActionContext actionContext, EntityReferenceData lc,
			EntityReferenceData shipment, EntityReferenceData fromDoc, List<DTOLcExpenseShipmentLine> shipments,
			List<DTOReceiptAddCostDocLine> multipleDocLines) {
		List<DTOBasicSCDocumentLine> lines = calcDocDetails(actionContext, lc, shipment, fromDoc, shipments,
				multipleDocLines).stream().map(l -> l.details).flatMap(Collection::stream).collect(Collectors.toList());
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.isNotEmptyOrNull(lines.get(i).getItem().getItem().getCode()))
				items.add(lines.get(i).getItem().getItem().getCode());
		}
		String[] itemsArr = new String[items.size()];
		itemsArr = items.toArray(itemsArr);
		return DTOCriteriaBuilder.create().field("code").in(itemsArr).build();
	}

	// Only expense items with Manual distribution can be chosen on manual lines, the same
	// condition collectItems uses to generate them.
	@SearcherContext(fieldId = "manualLines.expenseItem")
	public DTOCriteria filterManualExpenseItems(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("distribution")
				.equal(CostDistribution.Manual.toString()).build();
	}

	// A new non-zero rate recomputes the local amount from the line amount. A zero or empty rate
	// posts a local amount of zero directly, instead of going through updateTransacionMoney, which
	// would treat the rate as 1.
	@PostActors({ @PostActor(value = "lines.total.rate", contextFields = { "lines.total.value.amount" }),
			@PostActor(value = "manualLines.total.rate", contextFields = { "manualLines.total.value.amount" }) })
	public ListOfGenericValues postRate(ActionContext actionContext, BigDecimal expenseValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal currencyRate = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(currencyRate)) {
			updateTransacionMoney(actionContext, expenseValue, values, currencyRate);
		} else {
			String prefix = checkIfManualLinesOrLines(actionContext);
			values.addValue(prefix + "total.localAmount", BigDecimal.ZERO);
		}
		return values;
	}

	@PostActors({ @PostActor(value = "lines.total.value.amount", contextFields = { "lines.total.rate", "term",
			"legalEntity", "lines.expenseItem", "lines.tax1.maxNormalPercent", "lines.tax2.maxNormalPercent",
			"lines.tax3.maxNormalPercent", "lines.tax4.maxNormalPercent" }),
			@PostActor(value = "manualLines.total.value.amount", contextFields = { "manualLines.total.rate", "term",
					"legalEntity", "manualLines.expenseItem", "manualLines.tax1.maxNormalPercent",
					"manualLines.tax2.maxNormalPercent", "manualLines.tax3.maxNormalPercent",
					"manualLines.tax4.maxNormalPercent" }) })
	public ListOfGenericValues postExpenseVal(ActionContext actionContext, BigDecimal currencyRate,
			EntityReferenceData termRef, EntityReferenceData legalEntity, EntityReferenceData expenseItem,
			BigDecimal tax1Percentage, BigDecimal tax2Percentage, BigDecimal tax3Percentage, BigDecimal tax4Percentage) {
		ListOfGenericValues values = postExpenseValue(actionContext, currencyRate, termRef, legalEntity, expenseItem,
				tax1Percentage, tax2Percentage, tax3Percentage, tax4Percentage);
		return values;
	}

	// A non-zero amount updates rate, local amount and all four tax values. A zero or empty amount
	// only zeroes the local amount and leaves the tax values as they were.
	private ListOfGenericValues postExpenseValue(ActionContext actionContext, BigDecimal currencyRate,
			EntityReferenceData termRef, EntityReferenceData legalEntity, EntityReferenceData expenseItem,
			BigDecimal tax1Percentage, BigDecimal tax2Percentage, BigDecimal tax3Percentage, BigDecimal tax4Percentage) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal expenseValue = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(expenseValue)) {
			updateTransacionMoney(actionContext, expenseValue, values, currencyRate);
			updateTaxPercentageLine(actionContext, termRef, legalEntity, expenseItem, tax1Percentage, tax2Percentage,
					tax3Percentage, tax4Percentage, values, expenseValue);
		} else {
			String prefix = checkIfManualLinesOrLines(actionContext);
			values.addValue(prefix + "total.localAmount", BigDecimal.ZERO);
		}
		return values;
	}

	// Recomputes all four tax values from the percentages already on the line. The tax
	// configuration is built the same way as in postTaxPercentage; for example, 110 with a 10 rate
	// when price includes tax gives 10. Without a term or a resolvable expense item nothing is
	// posted.
	private void updateTaxPercentageLine(ActionContext actionContext, EntityReferenceData termRef,
			EntityReferenceData legalEntity, EntityReferenceData expenseItem, BigDecimal tax1Percentage,
			BigDecimal tax2Percentage, BigDecimal tax3Percentage, BigDecimal tax4Percentage, ListOfGenericValues values,
			BigDecimal expenseValue) {
		DTOAdditionalCost additionalCost = ActionContextUtils.getReference(actionContext, expenseItem);
		if (ObjectChecker.isAnyEmptyOrNull(termRef, additionalCost))
			return;
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, additionalCost.getTaxPlan());
		DTOGlobalConfigInfo configInfo = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo();
		DTOTaxPlan headerTaxPlan = null;
		EntityReferenceData headerTaxPlanRef = findTaxPlan(termRef);
		if (headerTaxPlanRef != null) {
			headerTaxPlan = ActionContextUtils.getReference(actionContext, additionalCost.getTaxPlan());
		}
		DTOTaxConfiguration taxConfiguration = DTOTaxPlan.fetchTaxConfiguration(headerTaxPlan, taxPlan, legalEntity,
				actionContext.getValueDate(), configInfo, actionContext.getEntityType());
		String prefix = checkIfManualLinesOrLines(actionContext);
		BigDecimal tax1Value = calculateTaxValue(expenseValue, tax1Percentage, taxConfiguration.getTax1IsValue(),
				taxConfiguration.getPriceIncludesTax());
		values.addValue(prefix + "tax1.value", tax1Value);
		BigDecimal tax2Value = calculateTaxValue(expenseValue, tax2Percentage, taxConfiguration.getTax2IsValue(),
				taxConfiguration.getPriceIncludesTax2());
		values.addValue(prefix + "tax2.value", tax2Value);

		BigDecimal tax3Value = calculateTaxValue(expenseValue, tax3Percentage, taxConfiguration.getTax3IsValue(),
				taxConfiguration.getPriceIncludesTax3());
		values.addValue(prefix + "tax3.value", tax3Value);

		BigDecimal tax4Value = calculateTaxValue(expenseValue, tax4Percentage, taxConfiguration.getTax4IsValue(),
				taxConfiguration.getPriceIncludesTax4());
		values.addValue(prefix + "tax4.value", tax4Value);
	}

	// Posts the rate and the local amount (amount × rate via NaMaMath.multiply). A zero or empty
	// rate is replaced by 1, so a line with no rate gets a local amount equal to its amount and a
	// posted rate of 1.
	private void updateTransacionMoney(ActionContext actionContext, BigDecimal sumOfExpenses,
			ListOfGenericValues values, BigDecimal currencyRate) {
		if (ObjectChecker.isEmptyOrZero(currencyRate)) {
			currencyRate = BigDecimal.ONE;
		}
		String prefix = checkIfManualLinesOrLines(actionContext);
		values.addValue(prefix + "total.rate", currencyRate);
		values.addValue(prefix + "total.localAmount",
				NaMaMath.multiply(sumOfExpenses, currencyRate));
	}

	// Any field id not starting with "manualLines.", including "details." ones, maps to "lines.";
	// unlike the prefixes cut at the first dot, this one includes the trailing dot.
	private static String checkIfManualLinesOrLines(ActionContext actionContext) {
		String prefix = "lines.";
		if (actionContext.getFieldId().startsWith("manualLines.")) {
			prefix = "manualLines.";
		}
		return prefix;
	}

	// A chosen currency fetches its rate for the legal entity and fiscal context and recomputes
	// the local amount. A cleared currency posts zero for both rate and local amount.
	@PostActors({
			@PostActor(value = "lines.total.value.currency", contextFields = { "fiscalYear",
					"fiscalPeriod", "valueDate",
					"lines.total.value.amount" }),
			@PostActor(value = "manualLines.total.value.currency", contextFields = { "fiscalYear",
					"fiscalPeriod", "valueDate",
					"manualLines.total.value.amount" }) })
	public ListOfGenericValues postCurrency(ActionContext actionContext, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, java.util.Date valueDate, BigDecimal lineAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(currency)) {
			BigDecimal currencyRate = SCInvoicesUtils.getCurrencyRate(currency, actionContext.getLegalEntity(),
					fiscalYear, fiscalPeriod, valueDate);
			updateTransacionMoney(actionContext, lineAmount, values, currencyRate);
		} else {
			String prefix = checkIfManualLinesOrLines(actionContext);
			values.addValue(prefix + "total.rate", BigDecimal.ZERO);
			values.addValue(prefix + "total.localAmount", BigDecimal.ZERO);
		}
		return values;
	}

	// For lines.account both currency parameters receive the header money currency, because
	// "money.currency" is listed twice; for details.account the detail currency comes first.
	@SearcherContexts({
			@SearcherContext(fieldId = "details.account", contextFields = { "details.subsidiary", "details.creditSide",
					"details.currency", "money.currency" }),
			@SearcherContext(fieldId = "lines.account", contextFields = { "lines.subsidiary", "lines.creditSide",
					"money.currency", "money.currency" }) })
	public DTOCriteria filterLineAccount(ActionContext actionContext, EntityReferenceData subsidiary,
			String creditSide, EntityReferenceData detailsCurrency, EntityReferenceData headerCurrency) {
		// With neither subsidiary nor credit side, null is returned, which leaves the account
		// lookup without these criteria.
		if (ObjectChecker.areAllEmptyOrNull(subsidiary, creditSide))
			return null;
		// A chosen subsidiary delegates to the accounting search context, with the first non-empty
		// currency and the current legal entity.
		if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			return AccCommonPostActors.accSearchContext(actionContext, subsidiary,
					ObjectChecker.getFirstNotEmptyObj(detailsCurrency, headerCurrency), actionContext.getLegalEntity());
		}
		// Specific subsidiary without a chosen subsidiary restricts the lookup to Subsidiary
		// accounts; any other credit side restricts it to Detail accounts.
		if (ObjectChecker.areEqual(ExpenseCreditSide.SpeceficSubsidiary.toString(), creditSide))
			return (DTOCriteriaBuilder.create().field("type")
					.equal(AccountType.Subsidiary.toString())).build();

		return (DTOCriteriaBuilder.create().field("type").equal(AccountType.Detail.toString())).build();
	}

	public static DTOCriteria accSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		return null;
	}

	// After an account changes, posts the subsidiary account type naming the owner slot that holds
	// the account. An empty string is posted when there is no subsidiary or no slot matches, which
	// clears the type.
	@PostActors({
			@PostActor(value = "details.account", entityTypes = { "MiscPurchaseInvoice",
					"MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq",
					"MiscContractingInvoice", "RECostDocument",
					"EDCourseContract", "EDCourseContractCancel"
			}, contextFields = { "fiscalYear", "fiscalPeriod", "valueDate", "details.subsidiary" }),
			@PostActor(value = "lines.account", entityTypes = { "LcExpenseDocument",
					"ReceiptAdditionalCost", "JOrderExpense" }, contextFields = { "fiscalYear",
							"fiscalPeriod", "valueDate", "lines.subsidiary" }) })
	public ListOfGenericValues postAccount(ActionContext actionContext, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, java.util.Date valueDate, EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
		String subsidAccType = "";
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		// For these four entity types, currency, rate and the subsidiary entity type are also
		// posted for the new account.
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "MiscPurchaseInvoice",
				"MiscPurchaseOrder", "MiscPurchaseReq", "MachineRentInvoice")) {
			postAccount(actionContext, fiscalYear, fiscalPeriod, valueDate, account, subsidiary, values);
		}
		if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(subsidiary);
			AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
					"accounting");
			SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(
					subsidiaryOwnerRequest);
			GetResult<DTOFindSubsidiaryOwnerResult> result = accountservice.findSubsidiaryOwnerAccounts(sendRequest);
			// getData() from the accounting service is read without a null check before taking the
			// subsidiary accounts.
			DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts) ) {
				subsidAccType = findSubsidTypeBasedOnAcc(subsidiaryAccounts, account);
			}
		}
		values.addValue(prefix + ".subsidiaryAccountType", subsidAccType);
		return values;
	}

	// Used by both postSubsidiary and postAccount. For a non-empty account it posts currency and
	// rate through JournalEntryPostActions. Without a subsidiary it also posts the account's
	// subsidiary type under details.subsidiary.entityType, whatever prefix the caller uses.
	public void postAccount(ActionContext actionContext, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, java.util.Date valueDate, EntityReferenceData account,
			EntityReferenceData subsidiary, ListOfGenericValues values) {
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			JournalEntryPostActions.fetchCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account,
					values);
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = ActionContextUtils.getReference(actionContext, account);
				values.addValue("details.subsidiary.entityType", dtoAccount.getSubsidiaryType());
			}
		}		
	}

	// Compares the account against the main account and then slots 1 to 20 in order, returning the
	// first match; an account held in several slots reports the earliest one, and no match gives
	// an empty string.
	private String findSubsidTypeBasedOnAcc(DTOSubsidiaryOwner subsidiaryAccounts, EntityReferenceData account) {
		if (ObjectChecker.areEqual(subsidiaryAccounts.getMainAccount(), account))
			return SubsidiaryAccountType.MainAccount.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount1(), account))
			return SubsidiaryAccountType.Account1.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount2(), account))
			return SubsidiaryAccountType.Account2.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount3(), account))
			return SubsidiaryAccountType.Account3.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount4(), account))
			return SubsidiaryAccountType.Account4.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount5(), account))
			return SubsidiaryAccountType.Account5.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount6(), account))
			return SubsidiaryAccountType.Account6.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount7(), account))
			return SubsidiaryAccountType.Account7.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount8(), account))
			return SubsidiaryAccountType.Account8.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount9(), account))
			return SubsidiaryAccountType.Account9.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount10(), account))
			return SubsidiaryAccountType.Account10.toString();

		
		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount11(), account))
			return SubsidiaryAccountType.Account11.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount12(), account))
			return SubsidiaryAccountType.Account12.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount13(), account))
			return SubsidiaryAccountType.Account13.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount14(), account))
			return SubsidiaryAccountType.Account14.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount15(), account))
			return SubsidiaryAccountType.Account15.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount16(), account))
			return SubsidiaryAccountType.Account16.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount17(), account))
			return SubsidiaryAccountType.Account17.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount18(), account))
			return SubsidiaryAccountType.Account18.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount19(), account))
			return SubsidiaryAccountType.Account19.toString();

		if (ObjectChecker.areEqual(subsidiaryAccounts.getAccount20(), account))
			return SubsidiaryAccountType.Account20.toString();
		return "";
	}
	
	// Either field changing recomputes the line amount as valuePerUnit times totalUnits, each
	// factor first passed through ObjectChecker.toOneIfZero.
	@PostActors({ @PostActor(value = "lines.valuePerUnit", contextFields = { "lines.valuePerUnit", "lines.totalUnits" }),
		@PostActor(value = "lines.totalUnits", contextFields = { "lines.valuePerUnit", "lines.totalUnits" }) })
	public ListOfGenericValues postValuePerUnitOrTotalUnits(ActionContext actionContext, BigDecimal valuePerUnit, BigDecimal totalUnits) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal total = ObjectChecker.toOneIfZero(valuePerUnit).multiply(ObjectChecker.toOneIfZero(totalUnits));
		values.addValue("lines.total.value.amount", total);
		return values;
	}
	// The discount1 value is the triggering percentage applied by NaMaMath.calcPercentageValue to
	// the sum of the line amount and its cost taxes.
	@PostActor(value = "lines.discount1.percentage", contextFields = { "lines.total.value.amount", "lines.costTaxes"})
	public ListOfGenericValues postDiscount1(ActionContext actionContext, BigDecimal total, BigDecimal costTaxes) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("lines.discount1.value", NaMaMath.calcPercentageValue(NaMaMath.add(total, costTaxes),
				(BigDecimal) actionContext.fieldValue()));
		return values;
	}
	
	// Limits the five distribute-cost-on-item lookups to item codes on lines of the costed
	// documents only. The LC path is never used here, even for LC expense documents.
	@SearcherContexts({
			@SearcherContext(fieldId = "lines.distributeCostOnItem", contextFields = {"fromDoc", "multipleDocLines"}),
			@SearcherContext(fieldId = "lines.distributeCostOnItem2", contextFields = {"fromDoc", "multipleDocLines"}),
			@SearcherContext(fieldId = "lines.distributeCostOnItem3", contextFields = {"fromDoc", "multipleDocLines"}),
			@SearcherContext(fieldId = "lines.distributeCostOnItem4", contextFields = {"fromDoc", "multipleDocLines"}),
			@SearcherContext(fieldId = "lines.distributeCostOnItem5", contextFields = {"fromDoc", "multipleDocLines"})})
	public DTOCriteria filterSubsidaryAccounts(ActionContext actionContext, EntityReferenceData fromDoc, List<DTOReceiptAddCostDocLine> multipleDocLines) {
		List<DTOBasicSCDocumentLine> lines = calcDetailsFromDocument(actionContext, fromDoc, multipleDocLines).stream().map(l -> l.details).flatMap(Collection::stream).collect(Collectors.toList());
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.isNotEmptyOrNull(lines.get(i).getItem().getItem().getCode()))
				items.add(lines.get(i).getItem().getItem().getCode());
		}
		return DTOCriteriaBuilder.create().field("code").in(items.toArray(new String[0])).build();
	}
}
