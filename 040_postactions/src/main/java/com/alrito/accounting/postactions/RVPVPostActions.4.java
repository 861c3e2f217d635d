package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.entities.IDTORVPVVoucher;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = {"ReceiptVoucher", "ReceiptOrder", "PaymentVoucher",
		"PaymentOrder", "BankTransfer"})
@GUIFields(fields = { @GuiField(id = "invoices.net", type = FieldType.Decimal),
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text),
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal), })
public class RVPVPostActions {

	@PostActor(value = { "lines.amount.value.currency" }, entityTypes = {"ReceiptVoucher",
			"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer"},
			contextFields = { "amount.localAmount", "amount.rate", "lines.amount.value.amount", "lines",
					"entityType", "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate", "relatedSubsidiary", "lines.account" })
	public ListOfGenericValues detailCurrencyAction(ActionContext actionContext, BigDecimal localAmount,
			BigDecimal rate, BigDecimal amount, List lines, String entityType, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData relatedSubsidiary, EntityReferenceData account) {
		var currency = (EntityReferenceData) actionContext.fieldValue();
		var fieldGenericValueList = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext,
				"otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext,
				"otherSideSubsidAccBagCode");
		if (ObjectChecker.areAllNotEmptyOrNull(currency, legalEntity)) {
			var currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
			RVPVPostActions.setEmptyTransMoneyIfNeeded(currentLine);
			var lineAmount = currentLine.getAmount().getValue().getAmount();
			// An empty rate or a rate of exactly 1 is treated as unset, and the rate is looked up
			// for the line currency.
			if (ObjectChecker.isEmptyOrNull(rate) || ObjectChecker.areEqual(rate, BigDecimal.ONE)) {
				rate = GUICurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			}
			// Without a rate the line is left alone and an empty list is returned.
			if (ObjectChecker.isNotEmptyOrNull(rate)) {
				currentLine.getAmount().setRate(rate);
				BigDecimal lineLocalAmount = PostActionsCommon.ammountPostActions(lineAmount, rate, currency, false,
						account, legalEntity);
				currentLine.getAmount().setLocalAmount(lineLocalAmount);
				// -1 lets any empty line be reused. A zero header amount is passed, so the
				// remainder comes only from the lines.
				return updateDetails(localAmount, lines, entityType, fieldGenericValueList, -1, currency,
						relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, BigDecimal.ZERO,
						bagCode);
			}
		}
		return fieldGenericValueList;
	}

	@PostActor(value = { "amount.value.currency" }, entityTypes = {"ReceiptVoucher",
			"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer"},
			contextFields = { "amount.value.amount", "amount.rate", "lines", "entityType", "legalEntity",
					"fiscalYear", "fiscalPeriod", "valueDate", "relatedSubsidiary", "firstSideSubsidiary",
					"firstSideAccount" })
	public ListOfGenericValues currencyAction(ActionContext actionContext, BigDecimal amount, BigDecimal rate,
			List<? extends DTORVPVDetailLine> lines, String entityType, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData relatedSubsidiary, EntityReferenceData firstSideSubsidiary,EntityReferenceData account) {
		var currency = (EntityReferenceData) actionContext.fieldValue();
		var fieldGenericValueList = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrNull(currency, firstSideSubsidiary)) {
			var actualSubsidiary = ActionContextUtils.getReference(actionContext, firstSideSubsidiary);
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext,
					(DTOHasSubsidiaryAccounts) actualSubsidiary);
			if(ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)){
				//If the first side subsidiary changes currency, the first side account currency might not match,
				//Therefore, the sub account of the first side subsidiary that matches the currency must be detected.
				if(!subsidiaryAccounts.fetchNonNullAcounts().contains(account)){
					EntityReferenceData mainAccount = getAccountBasedOnType(null, subsidiaryAccounts, null, currency, actionContext);
					if(mainAccount != null){
						fieldGenericValueList.addValue("firstSideAccount", mainAccount);
						account = mainAccount;
					}
				}
			}
		}
		//The account currency might not match the chosen currency; when the chosen one is the legal entity's
		//currency, the account currency is used instead
		var accountCurrency = AccountingUtilities.getAccountCurrency(account, actionContext.getLegalEntity());
		// A currency that is the legal entity's own currency gives way to the account currency
		// when the two differ.
		if(ObjectChecker.areNotEqual(currency, accountCurrency) && ObjectChecker.areEqual(currency, GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity)))
			currency = accountCurrency;
		if (ObjectChecker.areAllNotEmptyOrNull(currency, legalEntity)) {
			rate = GUICurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			// With no rate or a zero rate, nothing else is recalculated. Only a changed
			// firstSideAccount may be returned.
			if (ObjectChecker.isNotEmptyOrZero(rate)) {
				fieldGenericValueList.addValue("amount.rate", rate);
				BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, "amount.localAmount", false,
						fieldGenericValueList, account, legalEntity);
				String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext,
						"sideSubsidAccountType");
				String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext,
						"otherSideSubsidAccBagCode");
				RVPVPostActions.updateDetails(localAmount, lines, entityType, fieldGenericValueList, -1, currency,
						relatedSubsidiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);

				// The totals are summed after updateDetails, so they include any suggested line.
				BigDecimal totalLinesAmount = BigDecimal.ZERO;
				BigDecimal totalLinesOtherAmount = BigDecimal.ZERO;
				SafeBigDecimal sumLinesTax1 = SafeBigDecimal.zero();
				SafeBigDecimal sumLinesTax2 = SafeBigDecimal.zero();
				for (DTORVPVDetailLine line : lines) {
					if (ObjectChecker.isNotEmptyOrNull(line.getAmount())) {
						totalLinesAmount = totalLinesAmount.add(line.getAmount().getLocalAmount());
					}
					if (ObjectChecker.isNotEmptyOrNull(line.getOtherAmount())) {
						totalLinesOtherAmount = totalLinesOtherAmount.add(line.getOtherAmount().getLocalAmount());
					}
					sumLinesTax1 = sumLinesTax1.add(line.getTax1Value());
					sumLinesTax2 = sumLinesTax2.add(line.getTax2Value());
				}
				updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, BigDecimal.ZERO, totalLinesAmount, totalLinesOtherAmount, sumLinesTax1.v(), sumLinesTax2.v(), fieldGenericValueList);
			}
		}
		return fieldGenericValueList;
	}

	// Recomputes the lines after a header or line change: keeps a suggested filler line for
	// whatever is left of headerAmount, refreshes accounts from the subsidiary and always returns
	// the whole list under "lines". lineNumber is the one line that may not be reused as the
	// filler; -1 excludes none.
	public static <T extends DTORVPVDetailLine> ListOfGenericValues updateDetails(BigDecimal headerLocalAmount,
			List<T> lines, String entityType, ListOfGenericValues list, int lineNumber,
			EntityReferenceData headerCurrency, EntityReferenceData relatedSubsidiary, String subsidiaryAccountType,
			ActionContext context, BigDecimal rate, BigDecimal headerAmount, String bagCode) {
		// With no lines, the list comes back unchanged and no accounts are filled in.
		if (lines == null) {
			return list; // no lines, then no need to re-calculate anything
		}
		DTOAccountingConfigurations accountingConfig = (DTOAccountingConfigurations) ActionContextUtils.fetchModuleConfig(
				"accounting", DTOAccountingConfigurations.class);
		int lastLine = -1;
		if (headerLocalAmount == null) {
			headerLocalAmount = BigDecimal.ZERO;
		}
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal totalLocalAmount = BigDecimal.ZERO;
		BigDecimal otherRate = BigDecimal.ONE;
		// Rate falls back to 1 when empty or zero, so the multiplications below never use a
		// missing rate.
		rate = ObjectChecker.getFirstNotEmptyOrZero(rate, BigDecimal.ONE);
		// When the change comes from a line, that line's own rates take priority over the header
		// rate. Both money objects are created first so their getters can be read.
		if (context.getObjectIndex() >= 0) {
			T line = (T) lines.get(context.getObjectIndex());
			if (line.getOtherAmount() == null) {
				line.setOtherAmount(new DTOTransactionMoney());
			}
			if (line.getAmount() == null) {
				line.setAmount(new DTOTransactionMoney());
			}
			// The same rate is applied to every line. For example, a line rate of 3 makes a line
			// amount of 50 count as 150 local.
			rate = ObjectChecker.getFirstNotEmptyOrZero(line.getAmount().getRate(), rate, BigDecimal.ONE);
			// The other-side rate falls back to the line rate, not the header rate.
			otherRate = ObjectChecker.getFirstNotEmptyOrZero(line.getOtherAmount().getRate(), rate, BigDecimal.ONE);
		}
		for (int i = 0; i < lines.size(); i++) {
			DTORVPVDetailLine detailLine = lines.get(i);
			RVPVPostActions.setEmptyTransMoneyIfNeeded(detailLine);
			// The first empty line, other than lineNumber, is kept as the filler and left out of
			// the totals.
			if (lastLine < 0 && isDetailLineAmountIsEmpty(detailLine) && i != lineNumber) {
				lastLine = i;
			} else if (ObjectChecker.isNotEmptyOrNull(detailLine.getAmount())) {
				// Lines with no local amount are not counted at all. Other-side amounts count
				// against the total.
				if (ObjectChecker.isNotEmptyOrNull(detailLine.getAmount().getLocalAmount())) {
					totalAmount = totalAmount.add(detailLine.getAmount().getValue().getAmount());
					totalLocalAmount = totalLocalAmount
							.add(detailLine.getAmount().getValue().getAmount().multiply(rate));
					totalAmount = totalAmount.subtract(detailLine.getOtherAmount().getValue().getAmount());
					totalLocalAmount = totalLocalAmount
							.subtract(detailLine.getOtherAmount().getValue().getAmount().multiply(otherRate));
				}
			}
		}

		// The remainder is headerAmount minus the net of the lines. For example, a header of 100
		// with lines of 70 and 10 on the other side gives 100 - (70 - 10) = 40.
		BigDecimal value = SafeBigDecimal.n(headerAmount).subtract(totalAmount).v();
		BigDecimal localValue = headerLocalAmount.subtract(totalLocalAmount);

		// A filler line is only touched when something positive is left in transaction currency.
		if (value.doubleValue() > 0) {

			T detailLine;

			if (lastLine >= 0) {
				detailLine = lines.get(lastLine);
			} else {
				detailLine = (T) createDetailLine(entityType);
				// A new line joins the list only when the local remainder is positive and
				// suggestions are not turned off in the accounting configuration.
				if (ObjectChecker.isPositive(localValue)
						&& ObjectChecker.isFalseOrNull(accountingConfig.getDoNotSuggestLinesInRVPV())) {
					lines.add(detailLine);
				}
			}

			// The related subsidiary is copied only into a subsidiary that exists but is empty and
			// has the same entity type.
			if (detailLine.getSubsidiary() != null && ObjectChecker.isEmptyOrNull(detailLine.getSubsidiary())
					&& ObjectChecker.isNotEmptyOrNull(relatedSubsidiary) && ObjectChecker
					.areEqual(relatedSubsidiary.getEntityType(), detailLine.getSubsidiary().getEntityType())) {
				detailLine.setSubsidiary(relatedSubsidiary);
			}


			// A non-positive local remainder drops the filler line, even a reused empty one.
			// Removing a new line that was never added changes nothing.
			if(ObjectChecker.isNegativeOrZero(localValue))
				lines.remove(detailLine);
			else if (ObjectChecker.isFalseOrNull(accountingConfig.getDoNotSuggestLinesInRVPV())) {
				detailLine.getAmount().setLocalAmount(localValue);
				if (ObjectChecker.isEmptyOrZero(rate)) {
					rate = BigDecimal.ONE;
				}
				detailLine.getAmount().setRate(rate);
				// The scale is 2 unless the header currency gives fractionDecimalPlaces. For
				// example, a local amount of 150 at rate 3 gives 50.00.
				Integer scale = 2;
				if (ObjectChecker.isNotEmptyOrNull(headerCurrency)) {
					scale = (Integer) headerCurrency.get("fractionDecimalPlaces");
				}
				detailLine.getAmount().getValue().setAmount(NaMaMath.divide(localValue, rate, scale));
				detailLine.getAmount().getValue().setCurrency(headerCurrency);
				detailLine.getOtherAmount().getValue().setCurrency(headerCurrency);
				detailLine.getOtherAmount().setRate(rate);
			}
		}

		// This runs even when no filler line was made, so line accounts follow the subsidiary on
		// every recalculation.
		addAccountFromSubsidiary(context, subsidiaryAccountType, lines, list, relatedSubsidiary, false, bagCode, false,
				headerCurrency);
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "lines");
		list.addValue("lines", flatList);
		return list;
	}

	// updateNulls must run first so the nested amounts can be read. Any non-zero other-side amount
	// makes the line non-empty. Otherwise the line is empty when it has neither account nor
	// subsidiary, or when its amount or local amount is empty or zero.
	private static boolean isDetailLineAmountIsEmpty(DTORVPVDetailLine detailLine) {
		detailLine.updateNulls();
		if(ObjectChecker.isNotEmptyOrZero(detailLine.getOtherAmount().getValue().getAmount()))
			return false;
		return ObjectChecker.areAllEmptyOrNull(detailLine.getAccount(), detailLine.getSubsidiary())
				|| ObjectChecker.isAnyEmptyOrZero(detailLine.getAmount().getLocalAmount(), detailLine.getAmount().getValue().getAmount());
	}

	// Fails with a service exception when the entity type gives no lines class that extends
	// DTORVPVDetailLine.
	private static DTORVPVDetailLine createDetailLine(String entityType) {
		IDTORVPVVoucher proxy = createRVPVProxy(entityType);
		if (proxy == null || proxy.fetchLinesClass() == null
				|| !DTORVPVDetailLine.class.isAssignableFrom(proxy.fetchLinesClass()))
			throw new NaMaServiceExcepption("Could not handle entity type " + entityType + " for line creation");
		DTORVPVDetailLine returnedValue = (DTORVPVDetailLine) ObjectCreatorUtil.creator(proxy.fetchLinesClass())
				.create();
		setEmptyTransMoneyIfNeeded(returnedValue);
		return returnedValue;
	}

	// Makes sure both amount and otherAmount exist and have their nulls filled, so callers can
	// chain getValue().getAmount().
	public static void setEmptyTransMoneyIfNeeded(DTORVPVDetailLine returnedValue) {
		DTOTransactionMoney amount = returnedValue.getAmount();
		if (amount == null) {
			amount = new DTOTransactionMoney();
			returnedValue.setAmount(amount);
		}
		amount.updateNulls();
		amount = returnedValue.getOtherAmount();
		if (amount == null) {
			amount = new DTOTransactionMoney();
			returnedValue.setOtherAmount(amount);
		}
		amount.updateNulls();
	}

	@PreValidator(value = { "firstSideSubsidiary" }, entityTypes = { "ReceiptVoucher",
			"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer"},
			contextFields = {"firstSideAccount"})
	public WidgetState preValidateFirstSideSubsidiary(ActionContext actionContext, EntityReferenceData accountRef){
		// An account of type Detail locks the first side subsidiary.
		if(accountRef != null && ObjectChecker.areEqual(accountRef.get("type"), AccountType.Detail))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	@PreValidators(value = {
			@PreValidator(value = { "totalCredit" }, entityTypes = { "ReceiptVoucher",
					"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "totalDebit" }, entityTypes = { "ReceiptVoucher",
					"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "totalDiff" }, entityTypes = { "ReceiptVoucher",
					"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.otherAmount.localAmount" }, entityTypes = {
					"ReceiptVoucher", "PaymentVoucher", "ReceiptOrder",
					"PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "fblines.paperType" }),
			@PreValidator(value = { "fblines.amount" }),
			@PreValidator(value = { "fblines.dueDate" })
			})
	public WidgetState alwaysDisabled(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PreValidators(value = {
			@PreValidator(value = { "lines.analysisSet" }, contextFields = {
					"term" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
					"ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.branch" }, contextFields = {
					"term" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
					"ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.department" }, contextFields = {
					"term" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
					"ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.sector" }, contextFields = {
					"term" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
					"ReceiptOrder", "PaymentOrder", "BankTransfer" }), })
	public WidgetState preValidateLineDimensions(ActionContext actionContext, EntityReferenceData term) {
		return AccCommonPostActors.preValidateLineDimensions(actionContext, term);
	}

	@PreValidators(value = {
			@PreValidator(value = { "lines.otherAmount.value.currency" }, contextFields = {
					"detailedVoucher" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
							"ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.otherAmount.value.amount" }, contextFields = {
					"detailedVoucher" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
							"ReceiptOrder", "PaymentOrder", "BankTransfer" }),
			@PreValidator(value = { "lines.otherAmount.rate" }, contextFields = {
					"detailedVoucher" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher",
							"ReceiptOrder", "PaymentOrder", "BankTransfer" }) })
	public WidgetState preValidateLineOtherSideData(ActionContext actionContext, Boolean detailedVoucher) {

		// A null flag counts as false, so these fields stay disabled.
		if (ObjectChecker.isTrue(detailedVoucher))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}
	@PreValidators(value = {
			@PreValidator(value = { "lines.account" }, contextFields = {
					"term" }),
			@PreValidator(value = { "lines.subsidiary" }, contextFields = {
					"term" }) })
	public WidgetState preValidateLineAccount(ActionContext actionContext, EntityReferenceData term) {
		// Line accounts and subsidiaries stay disabled until a term is chosen.
		if (ObjectChecker.isEmptyOrNull(term))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}
	
}
