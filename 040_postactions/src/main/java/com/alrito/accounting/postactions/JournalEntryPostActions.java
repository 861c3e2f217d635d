/*
 * Provides the annotation-registered GUI callbacks for journal-style documents. Post actors react
 * to a changed field and return a ListOfGenericValues of field updates; prevalidators return
 * widget states; searcher contexts return criteria; the grid actor and GUI actions handle line
 * insertion and deletion, reversal and empty-line cleanup. Line amount, local amount, rate and
 * currency changes share one path: derive the line's local amount or rate, zero the opposite side
 * of the line, then recompute the header totals in updateTotalDebitAndCredit from
 * framework-supplied column sums plus any tax sums the term enables. For bank adjustments, the
 * bank line is rebuilt from the chosen bank account's main account. The class has no fields, so
 * every callback works only from its arguments and the ActionContext.
 */
package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.Pair;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.CommonMoneyPostActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.JournalEntryWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsJournalEntryLine;
import com.alrito.modules.accounting.contracts.details.DTOBankAdjustmentLine;
import com.alrito.modules.accounting.contracts.details.DTOJournalEntryLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOJournalEntry;
import com.alrito.modules.accounting.enums.BankAdjustmentType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Registers every callback here for these four entity types; a method annotation that names its
 * own entityTypes narrows that callback to the types it lists.
 */
@ActionsClass(entityTypes = { "JournalEntry", "BankAdjustment", "InterCompanyTransfer", "CurrencyDiffJournal" })
public class JournalEntryPostActions {
	// Disables the generated-journal-lines field on inter-company transfers whatever the context
	// holds.
	@PreValidator(value = "generatedJournalsLines", entityTypes = "InterCompanyTransfer")
	public WidgetState disableGeneratedJE(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Runs when the bank account of a bank adjustment changes; the context fields arrive as the
	// parameters after actionContext, in the order listed (valueDate maps to valuedDate). The
	// result merges the header money values with the bank line rebuilt by updateLineValues.
	@PostActor(entityTypes = "BankAdjustment", value = "bankAccount", contextFields = { "type", "money.value.currency",
			"money.value.amount", "money.localAmount", "money.rate", "lines", "fiscalYear", "fiscalPeriod",
			"valueDate" })
	public ListOfGenericValues postBankAcc(ActionContext actionContext, String adjustmentType,
			EntityReferenceData currency, BigDecimal amount, BigDecimal localAmount, BigDecimal rate,
			List<DTOBankAdjustmentLine> lines, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valuedDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bankAccountRef = (EntityReferenceData) actionContext.fieldValue();
		// Passes an empty prefix for the header money fields; the JournalEntry amount actor below
		// derives its prefix from the field id instead.
		values.getDetails().addAll(CommonMoneyPostActions.postMoneyAmount(amount, rate, "").getDetails());
		updateLineValues(actionContext, adjustmentType, currency, amount, rate, localAmount, values, bankAccountRef,
				lines, fiscalYear, fiscalPeriod, valuedDate);
		return values;
	}

	// Rebuilds the single line that carries the bank account's main account and adds "bank",
	// "money.value.currency" and "lines" to values. It edits lines in place and may append to it,
	// so the list must be non-null and modifiable. When no bank account is selected, it only
	// prunes empty lines and republishes the list.
	private void updateLineValues(ActionContext actionContext, String adjustmentType, EntityReferenceData currency,
			BigDecimal amount, BigDecimal rate, BigDecimal localAmount, ListOfGenericValues values,
			EntityReferenceData bankAccountRef, List<DTOBankAdjustmentLine> lines, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, Date valuedDate) {
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			DTOBankAccount dtoBankAccount = ActionContextUtils.getReference(actionContext, bankAccountRef);
			EntityReferenceData bank = dtoBankAccount.getBank();
			values.addValue("bank", bank);
			// The bank account's main account decides which line is the bank line. Any other line
			// the user entered is left untouched.
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext, dtoBankAccount);
			EntityReferenceData mainAccount = subsidiaryAccounts.getMainAccount();
			// Reuses the first existing line on the main account so that repeated bank-account
			// changes do not stack duplicate bank lines. When no such line exists, a fresh line is
			// appended.
			DTOBankAdjustmentLine line = serachForBankAccLine(lines, mainAccount);
			if (ObjectChecker.isEmptyOrNull(line)) {
				line = new DTOBankAdjustmentLine();
				lines.add(line);
			} else {
				line.setDebit(new DTOTransactionMoney());
				line.setCredit(new DTOTransactionMoney());
			}
			line.setAccount(mainAccount);
			DTOAccount account = ActionContextUtils.getReference(actionContext, mainAccount);
			// Sets the header currency to the main account's currency, so the header follows the
			// account rather than the previous selection.
			values.addValue("money.value.currency", account.getCurrency());
			line.setSubsidiary(bankAccountRef);
			DTOTransactionMoney money = new DTOTransactionMoney();
			money.setLocalAmount(localAmount);
			DTOMoney dtoMoney = new DTOMoney();
			dtoMoney.setAmount(amount);
			// Passes a throwaway list so that fetchCurrencyAndRate's "lines.debit.*" keys do not
			// leak into values; only the returned pair is used. If there is no account currency or
			// no fiscal period, the pair is null and the currency and rate stay unset.
			Pair<EntityReferenceData, BigDecimal> currencyandRate = fetchCurrencyAndRate(actionContext, fiscalYear,
					fiscalPeriod, valuedDate, line.getAccount(), new ListOfGenericValues());
			if (currencyandRate != null) {
				dtoMoney.setCurrency(currencyandRate.getX());
				money.setRate(currencyandRate.getY());
			}
			money.setValue(dtoMoney);
			// The zero side is taken from money through cloneData, then its amount and local
			// amount are set to zero.
			DTOTransactionMoney zero = money.cloneData();
			zero.getValue().setAmount(BigDecimal.ZERO);
			zero.setLocalAmount(BigDecimal.ZERO);
			// A Credit adjustment puts the amount on the debit side of the bank line; any other
			// type, including null, puts it on the credit side. Example: type Credit with amount
			// 100 gives debit 100 and credit 0.
			if (ObjectChecker.areEqual(adjustmentType, BankAdjustmentType.Credit.toString())) {
				line.setDebit(money);
				line.setCredit(zero);
			} else {
				line.setCredit(money);
				line.setDebit(zero);
			}
			// The bank line takes all four dimensions from the header context, not from the line's
			// previous values.
			line.setAnalysisSet(actionContext.getAnalysisSet());
			line.setBranch(actionContext.getBranch());
			line.setDepartment(actionContext.getDepartment());
			line.setSector(actionContext.getSector());

		}

		// delete any empty lines
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (ObjectChecker.areAllEmptyOrNull(lines.get(i).getAccount(), lines.get(i).getCredit(),
					lines.get(i).getDebit())) {
				lines.remove(i);
			}
		}

		// Sends the whole list back under "lines", so the grid receives the rebuilt line and the
		// pruning together.
		FlatObjectList list = FlatObjectUtilies.processCollection(lines, "lines");
		values.addValue("lines", list);
	}

	// Linear scan with ObjectChecker.areEqual on the account reference. It returns the first
	// match, or null when no line uses mainAccount.
	private DTOBankAdjustmentLine serachForBankAccLine(List<DTOBankAdjustmentLine> lines,
			EntityReferenceData mainAccount) {
		for (DTOBankAdjustmentLine dtoBankAdjustmentLine : lines) {
			if (ObjectChecker.areEqual(dtoBankAdjustmentLine.getAccount(), mainAccount)) {
				return dtoBankAdjustmentLine;
			}
		}

		return null;
	}

	// Limits the bank-account search to accounts whose bank id equals the selected bank. With no
	// bank chosen, it returns null criteria.
	@SearcherContext(entityTypes = "BankAdjustment", fieldId = "bankAccount", contextFields = "bank")
	public DTOCriteria filterBankAcc(ActionContext actionContext, EntityReferenceData bank) {
		if (ObjectChecker.isNotEmptyOrNull(bank)) {
			return DTOCriteriaBuilder.create().field("bank").equal(bank.getId()).build();
		}
		return null;
	}

	// Handles a change to the header amount of a bank adjustment and updates only the first line,
	// which is assumed to hold a non-null debit and credit. The type decides which side gets the
	// amount: Credit uses debit, Debit uses credit, and any other type changes no amount.
	@PostActor(entityTypes = "BankAdjustment", value = "money.value.amount", contextFields = { "type", "lines" })
	public ListOfGenericValues postMoneyAmount(ActionContext actionContext, String Type,
			List<DTOBankAdjustmentLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(lines)) {
			DTOBankAdjustmentLine line = lines.get(0);
			// A missing or zero rate defaults to 1, but only one side is fixed per call. The
			// credit rate is defaulted only when the debit rate is already set.
			if (ObjectChecker.isEmptyOrZero(line.getDebit().getRate())) {
				line.getDebit().setRate(BigDecimal.ONE);
			} else if (ObjectChecker.isEmptyOrZero(line.getCredit().getRate())) {
				line.getCredit().setRate(BigDecimal.ONE);
			}
			if (ObjectChecker.areEqual(Type, BankAdjustmentType.Credit.toString())) {
				line.getDebit().getValue().setAmount(amount);
				// Local amount = amount × rate, and a null amount clears it. Example: amount 50
				// with the debit rate defaulted to 1 gives debit local amount 50.
				line.getDebit().setLocalAmount(amount == null ? null : amount.multiply(line.getDebit().getRate()));
			} else if (ObjectChecker.areEqual(Type, BankAdjustmentType.Debit.toString())) {
				line.getCredit().getValue().setAmount(amount);
				line.getCredit().setLocalAmount(amount == null ? null : amount.multiply(line.getCredit().getRate()));
			}
		}

		// Republishes the list even when it is empty, so the grid always gets a "lines" value
		// back.
		FlatObjectList list = FlatObjectUtilies.processCollection(lines, "lines");
		values.addValue("lines", list);
		return values;
	}

	@PostActor(entityTypes = "BankAdjustment", value = "money.value.currency", contextFields = { "money.value.amount",
			"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate", "lines" })
	public ListOfGenericValues postCurrency(ActionContext actionContext, BigDecimal moneyValue,
			EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate, List<DTOBankAdjustmentLine> lines) {
		// Strips the trailing "money.value.currency" from the field id to get the prefix. A field
		// id of exactly that text gives an empty prefix, and a longer id ending in it keeps its
		// leading path.
		String prefix = actionContext.getFieldId().substring(0,
				actionContext.getFieldId().length() - "money.value.currency".length());
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		return CommonMoneyPostActions.postCurrency(currency, moneyValue, legalEntity, fiscalYear, fiscalPeriod,
				valueDate, prefix);
	}

	// Journal-entry amount change. The prefix is cut from the field id in the same way as in
	// postCurrency, so nested money fields reuse the shared logic.
	@PostActor(entityTypes = "JournalEntry", value = "money.value.amount", contextFields = "money.rate")
	public ListOfGenericValues postMoneyAmount(ActionContext actionContext, BigDecimal rate) {
		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		String prefix = actionContext.getFieldId().substring(0,
				actionContext.getFieldId().length() - "money.value.amount".length());
		return CommonMoneyPostActions.postMoneyAmount(amount, rate, prefix);
	}

	// Derives the rate as localAmount / amount at the context's rate scale. Example: local 150 and
	// amount 100 give rate 1.5. If either value is empty or zero, no rate is emitted, which avoids
	// division by zero.
	@PostActor(value = "money.localAmount", contextFields = "money.value.amount")
	public ListOfGenericValues postLocalAmount(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(amount) && ObjectChecker.isNotEmptyOrZero(localAmount)) {
			values.addValue("money.rate",
					NaMaMath.divide(localAmount, amount, ActionContextUtils.getRateScale()));
		}
		return values;
	}

	// Reacts to a change of a line's account; the current subsidiary decides whether the
	// subsidiary type is refreshed.
	@PostActor(value = "lines.account", contextFields = { "fiscalYear", "fiscalPeriod", "valueDate",
			"lines.subsidiary" })
	public ListOfGenericValues accountAction(ActionContext actionContext, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, Date valueDate, EntityReferenceData subsidiary) {
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		return accountPostAction(actionContext, fiscalYear, fiscalPeriod, valueDate, account, subsidiary,
				new ListOfGenericValues());
	}

	// With an account, it adds the account currency and rate and, when no subsidiary is chosen
	// yet, the account's subsidiary entity type. Without an account, it resets the line's rate to
	// zero, its currency to null and both sides' amounts to zero. It appends to the list it is
	// given, so callers can add values before calling it.
	private ListOfGenericValues accountPostAction(ActionContext actionContext, EntityReferenceData fiscalYear,
			EntityReferenceData fiscalPeriod, Date valueDate, EntityReferenceData account,
			EntityReferenceData subsidiary, ListOfGenericValues fieldGenericValueList) {
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			// set rate and currency
			fetchCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account, fieldGenericValueList);
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = ActionContextUtils.getReference(actionContext, account);
				fieldGenericValueList.addValue("lines.subsidiary.entityType", dtoAccount.getSubsidiaryType());
			}
		} else {
			fieldGenericValueList.addValue("lines.debit.rate", BigDecimal.ZERO);
			fieldGenericValueList.addValue("lines.debit.value.currency", null);
			fieldGenericValueList.addValue("lines.credit.value.amount", BigDecimal.ZERO);
			fieldGenericValueList.addValue("lines.credit.localAmount", BigDecimal.ZERO);
			fieldGenericValueList.addValue("lines.debit.value.amount", BigDecimal.ZERO);
			fieldGenericValueList.addValue("lines.debit.localAmount", BigDecimal.ZERO);
		}
		return fieldGenericValueList;
	}

	// Looks up the account currency for the context's legal entity. The currency is reported even
	// without a fiscal period, but the rate lookup and the returned pair need a fiscal period. The
	// pair is (currency, rate), and the result is null when either is missing. A null list is
	// allowed, so the caller can use only the return value.
	public static Pair<EntityReferenceData, BigDecimal> fetchCurrencyAndRate(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData account, ListOfGenericValues fieldGenericValueList) {
		EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account,
				actionContext.getLegalEntity());
		if (accountCurrency != null && fieldGenericValueList != null) {
			fieldGenericValueList.addValue("lines.debit.value.currency", accountCurrency);
		}
		// The rate comes from the currency, legal entity, fiscal year, fiscal period and value
		// date, so changing any of these needs a fresh lookup.
		if (accountCurrency != null && fiscalPeriod != null) {
			BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(accountCurrency,
					actionContext.getLegalEntity(), fiscalYear, fiscalPeriod, valueDate);
			if (fieldGenericValueList != null) {
				fieldGenericValueList.addValue("lines.debit.rate", currencyRate);
			}
			return new Pair<EntityReferenceData, BigDecimal>(accountCurrency, currencyRate);
		}
		return null;
	}

	// When a subsidiary is picked before an account, its main account becomes the line account and
	// drives currency and rate. If the subsidiary has no subsidiary accounts, or an account is
	// already set, the existing account is kept. With no account at all, accountPostAction clears
	// the line's amounts.
	@PostActor(value = "lines.subsidiary", contextFields = { "lines.account", "fiscalYear", "fiscalPeriod",
			"valueDate" })
	public ListOfGenericValues subsidiaryPostAction(ActionContext context, EntityReferenceData account,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
		EntityReferenceData subsidiary = (EntityReferenceData) context.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(context, subsidiary);
			// Only subsidiaries that implement DTOHasSubsidiaryAccounts can supply a main account;
			// others fall through with an empty account.
			if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context,
						(DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					EntityReferenceData mainAccount = subsidiaryAccounts.getMainAccount();
					account = mainAccount;
					list.addValue("lines.account", mainAccount);
				}
			}
		}
		return accountPostAction(context, fiscalYear, fiscalPeriod, valueDate, account, subsidiary, list);
	}

	// Returns no values; its effect comes through the annotation, which names the four line
	// dimension fields to prevalidate when the term changes. Their state is decided in
	// prevalideLineDimension.
	@PostActor(value = "term", fieldsToPrevalidate = { "lines.analysisSet", "lines.department", "lines.branch",
			"lines.sector" })
	public ListOfGenericValues termAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// The parameters after account receive the four sums in the order listed: debit local total,
	// credit local total, tax1 total and tax2 total.
	@PostActor(value = "lines.debit.value.currency", contextFields = { "lines.debit.value.amount",
			"lines.credit.value.amount", "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate",
			"lines.account" }, sums = { "lines.debit.localAmount", "lines.credit.localAmount", "lines.tax1Value",
					"lines.tax2Value" })
	public ListOfGenericValues currencyAction(ActionContext actionContext, BigDecimal debit, BigDecimal credit,
			EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate, EntityReferenceData account, BigDecimal totalDebit, BigDecimal totalCredit,
			BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account,
				actionContext.getLegalEntity());
		// if the line currency differs from the account currency and is the currency of
		// the legal entity, the account currency is used instead
		if (ObjectChecker.areNotEqual(currency, accountCurrency) && ObjectChecker.areEqual(currency,
				GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity))) {
			currency = accountCurrency;
		}
		// Any substituted account currency is used only for the rate lookup; the line's currency
		// field itself is not rewritten. If the lookup gives no rate, nothing is emitted at all.
		if (ObjectChecker.areAllNotEmptyOrNull(currency, legalEntity)) {
			BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod,
					valueDate);
			if (ObjectChecker.isNotEmptyOrNull(currencyRate)) {
				fieldGenericValueList.addValue("lines.debit.rate", currencyRate);
				// Reuses rateAction with the freshly looked-up rate, so local amounts, the cleared
				// opposite side and the totals match a manual rate change.
				ListOfGenericValues rateAction = rateAction(actionContext, currencyRate, debit, credit, legalEntity,
						account, currency, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2);
				if (ObjectChecker.isNotEmptyOrNull(rateAction.getDetails())) {
					fieldGenericValueList.getDetails().addAll(rateAction.getDetails());
				}
			}
		}
		return fieldGenericValueList;
	}

	// Entering a debit amount recomputes that line's debit local amount through
	// PostActionsCommon.ammountPostActions and adds the result to the supplied debit sum.
	@PostActor(value = "lines.debit.value.amount", contextFields = { "lines.debit.rate", "legalEntity", "lines.account",
			"lines.debit.value.currency" }, sums = { "lines.debit.localAmount", "lines.credit.localAmount",
					"lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues debitAmmountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData legalEntity, EntityReferenceData account, EntityReferenceData currency,
			BigDecimal totalDebit, BigDecimal totalCredit, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		BigDecimal newDebitLocalAmount = PostActionsCommon.ammountPostActions(amount, rate, currency,
				"lines.debit.localAmount", false, fieldGenericValueList, account, legalEntity);
		// Example: a supplied debit sum of 200 and a new local amount of 50 give 250, which is
		// passed on to the totals.
		totalDebit = SafeBigDecimal.n(totalDebit).add(newDebitLocalAmount).v();
		// A line carries only one side, so a debit entry zeros the credit amount and the credit
		// local amount.
		clearLineCreditSide(actionContext, fieldGenericValueList);
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Emits zeros for both the amount and the local amount, so the other side does not keep a
	// stale local figure that would count in the totals.
	private void clearLineDebitSide(ActionContext actionContext, ListOfGenericValues fieldGenericValueList) {
		fieldGenericValueList.addValue("lines.debit.value.amount", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.debit.localAmount", BigDecimal.ZERO);
	}

	private void clearLineCreditSide(ActionContext actionContext, ListOfGenericValues fieldGenericValueList) {
		fieldGenericValueList.addValue("lines.credit.value.amount", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.credit.localAmount", BigDecimal.ZERO);
	}

	// Totals the lines directly rather than using framework sums. Each key is added first with
	// zero and then with the computed value. Null debit or credit objects and null local amounts
	// on the lines are replaced in place with zero values before summing. Example: debits 100 and
	// credits 40 give a diff of 60.
	private void updateTotals(List<? extends DTOAbsJournalEntryLine> lines,
			ListOfGenericValues fieldGenericValueList) {
		BigDecimal totalCredit = BigDecimal.ZERO;
		BigDecimal totalDebit = BigDecimal.ZERO;
		BigDecimal totalDiff = BigDecimal.ZERO;
		fieldGenericValueList.addValue("totalCredit", totalCredit);
		fieldGenericValueList.addValue("totalDebit", totalDebit);
		fieldGenericValueList.addValue("totalDiff", totalDiff);
		for (DTOAbsJournalEntryLine line : lines) {
			if (ObjectChecker.isEmptyOrNull(line.getDebit())) {
				line.setDebit(new DTOTransactionMoney());
			}
			if (ObjectChecker.isEmptyOrNull(line.getDebit().getLocalAmount())) {
				line.getDebit().setLocalAmount(BigDecimal.ZERO);
			}
			if (ObjectChecker.isEmptyOrNull(line.getCredit())) {
				line.setCredit(new DTOTransactionMoney());
			}
			if (ObjectChecker.isEmptyOrNull(line.getCredit().getLocalAmount())) {
				line.getCredit().setLocalAmount(BigDecimal.ZERO);
			}
			totalCredit = totalCredit.add(line.getCredit().getLocalAmount());
			totalDebit = totalDebit.add(line.getDebit().getLocalAmount());
		}
		totalDiff = totalDebit.subtract(totalCredit);
		fieldGenericValueList.addValue("totalCredit", totalCredit);
		fieldGenericValueList.addValue("totalDebit", totalDebit);
		fieldGenericValueList.addValue("totalDiff", totalDiff);
	}

	// Mirror of debitAmmountAction for the credit column: it computes the credit local amount,
	// adds it to the credit sum and zeros the debit side.
	@PostActor(value = "lines.credit.value.amount", contextFields = { "lines.debit.rate", "legalEntity",
			"lines.account", "lines.debit.value.currency" }, sums = { "lines.debit.localAmount",
					"lines.credit.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues creditAmmountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData legalEntity, EntityReferenceData account, EntityReferenceData currency,
			BigDecimal totalDebit, BigDecimal totalCredit, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		BigDecimal newCreditLocalAmount = PostActionsCommon.ammountPostActions(amount, rate, currency,
				"lines.credit.localAmount", false, fieldGenericValueList, account, legalEntity);
		totalCredit = SafeBigDecimal.n(totalCredit).add(newCreditLocalAmount).v();
		clearLineDebitSide(actionContext, fieldGenericValueList);
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				fieldGenericValueList);
		return fieldGenericValueList;
	}

	// The user typed the local amount directly, so the rate is derived backwards from it instead
	// of the local amount being derived from the rate.
	@PostActor(value = "lines.debit.localAmount", contextFields = { "lines.debit.rate", "lines.debit.value.currency",
			"lines.account", "lines.debit.value.amount" }, sums = { "lines.debit.localAmount",
					"lines.credit.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues debitLocalAmountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData currency, EntityReferenceData account, BigDecimal moneyAmount, BigDecimal totalDebit,
			BigDecimal totalCredit, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();
		// Example: local 300 and amount 200 give rate 1.5 at the rate scale. The rate is written
		// to lines.debit.rate, the only rate field a line has, whichever side is in use.
		if (ObjectChecker.isNotEmptyOrZero(moneyAmount) && ObjectChecker.isNotEmptyOrZero(localAmount)) {
			fieldGenericValueList.addValue("lines.debit.rate",
					NaMaMath.divide(localAmount, moneyAmount, ActionContextUtils.getRateScale()));
		}
		clearLineCreditSide(actionContext, fieldGenericValueList);
		// Adds the typed local amount to the supplied debit sum before the totals are recomputed.
		totalDebit = SafeBigDecimal.n(totalDebit).add(localAmount).v();
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Computes totalDebit, totalCredit and totalDiff = debit − credit. Each tax sum is added to
	// the credit total when the term's addTaxNToTotalCredit flag is true or its taxNCredit field
	// is set, and likewise for the debit total. A tax configured for both sides is added to both.
	// Example: debit 1000, credit 1000, tax1 sum 50 with tax1Credit set gives credit 1050 and diff
	// −50.
	private void updateTotalDebitAndCredit(ActionContext actionContext, BigDecimal totalDebit, BigDecimal totalCredit,
			BigDecimal sumLinesTax1, BigDecimal sumLinesTax2, ListOfGenericValues values) {
		SafeBigDecimal crFromTaxes = SafeBigDecimal.zero(), drFromTaxes = SafeBigDecimal.zero();
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax1ToTotalCredit"))
				|| ObjectChecker
						.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax1Credit"))) {
			crFromTaxes = crFromTaxes.add(sumLinesTax1);
		}
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax2ToTotalCredit"))
				|| ObjectChecker
						.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax2Credit"))) {
			crFromTaxes = crFromTaxes.add(sumLinesTax2);
		}
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax1ToTotalDebit"))
				|| ObjectChecker
						.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax1Debit"))) {
			drFromTaxes = drFromTaxes.add(sumLinesTax1);
		}
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax2ToTotalDebit"))
				|| ObjectChecker
						.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax2Debit"))) {
			drFromTaxes = drFromTaxes.add(sumLinesTax2);
		}
		// Both finals go through SafeBigDecimal because the supplied sums are nullable arguments.
		BigDecimal finalDebit = SafeBigDecimal.n(totalDebit).add(drFromTaxes).v(),
				finalCredit = SafeBigDecimal.n(totalCredit).add(crFromTaxes).v();
		BigDecimal totalDiff = finalDebit.subtract(finalCredit);
		values.addValue("totalDebit", finalDebit);
		values.addValue("totalCredit", finalCredit);
		values.addValue("totalDiff", totalDiff);
	}

	// Mirror of debitLocalAmountAction for credit. The back-derived rate still goes to
	// lines.debit.rate, since that is the line's single rate field.
	@PostActor(value = "lines.credit.localAmount", contextFields = { "lines.debit.rate", "lines.debit.value.currency",
			"lines.account", "lines.credit.value.amount" }, sums = { "lines.debit.localAmount",
					"lines.credit.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues creditLocalAmountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData currency, EntityReferenceData account, BigDecimal amount, BigDecimal totalDebit,
			BigDecimal totalCredit, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		BigDecimal newCreditLocalAmount = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(amount) && ObjectChecker.isNotEmptyOrZero(newCreditLocalAmount)) {
			fieldGenericValueList.addValue("lines.debit.rate",
					NaMaMath.divide(newCreditLocalAmount, amount, ActionContextUtils.getRateScale()));
		}
		totalCredit = SafeBigDecimal.n(totalCredit).add(newCreditLocalAmount).v();
		clearLineDebitSide(actionContext, fieldGenericValueList);
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Recomputes the line's local amount at the new rate. A non-zero credit takes precedence over
	// the debit; with neither set, only the totals are republished from the supplied sums.
	@PostActor(value = "lines.debit.rate", contextFields = { "lines.debit.rate", "lines.debit.value.amount",
			"lines.credit.value.amount", "legalEntity", "lines.account",
			"lines.debit.value.currency" }, sums = { "lines.debit.localAmount", "lines.credit.localAmount",
					"lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues rateAction(ActionContext actionContext, BigDecimal rate, BigDecimal debit,
			BigDecimal credit, EntityReferenceData legalEntity, EntityReferenceData account,
			EntityReferenceData currency, BigDecimal totalDebit, BigDecimal totalCredit, BigDecimal sumLinesTax1,
			BigDecimal sumLinesTax2) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		BigDecimal newCreditLocalAmount = BigDecimal.ZERO;
		BigDecimal newDebitLocalAMount = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrNull(credit) && ObjectChecker.isNotZero(credit)) {
			newCreditLocalAmount = PostActionsCommon.ammountPostActions(credit, rate, currency,
					"lines.credit.localAmount", false, fieldGenericValueList, account, legalEntity);
			totalCredit = SafeBigDecimal.n(totalCredit).add(newCreditLocalAmount).v();
			clearLineDebitSide(actionContext, fieldGenericValueList);
			// Adds the computed local amount explicitly with its key, so the grid receives it
			// alongside the cleared opposite side.
			fieldGenericValueList.addValue("lines.credit.localAmount", newCreditLocalAmount);
		} else if (ObjectChecker.isNotEmptyOrNull(debit) && ObjectChecker.isNotZero(debit)) {
			newDebitLocalAMount = PostActionsCommon.ammountPostActions(debit, rate, currency,
					"lines.debit.localAmount", false, fieldGenericValueList, account, legalEntity);
			totalDebit = SafeBigDecimal.n(totalDebit).add(newDebitLocalAMount).v();
			clearLineCreditSide(actionContext, fieldGenericValueList);
			fieldGenericValueList.addValue("lines.debit.localAmount", newDebitLocalAMount);
		}
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				fieldGenericValueList);
		return fieldGenericValueList;
	}

	// The totals are computed fields, so they are never editable.
	@PreValidators({ @PreValidator("totalCredit"), @PreValidator("totalDebit"), @PreValidator("totalDiff") })
	public WidgetState alwaysDisabled(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Each line dimension field is enabled or disabled according to the selected term, through the
	// shared accounting helper.
	@PreValidators({ @PreValidator(value = "lines.analysisSet", contextFields = "term"),
			@PreValidator(value = "lines.department", contextFields = "term"),
			@PreValidator(value = "lines.branch", contextFields = "term"),
			@PreValidator(value = "lines.sector", contextFields = "term") })
	public WidgetState prevalideLineDimension(ActionContext actionContext, EntityReferenceData term) {
		return AccCommonPostActors.preValidateLineDimensions(actionContext, term);
	}

	// The line rate stays editable whatever the currency or legal entity.
	@PreValidator(value = "lines.debit.rate", contextFields = { "lines.debit.value.currency", "legalEntity" })
	public WidgetState prevalidateRate(ActionContext context, EntityReferenceData curreny,
			EntityReferenceData legalEntity) {
		return WidgetState.Enabled;
	}

	// Suggests subsidiaries that fit the line's account and legal entity; "lines.account" tells
	// the helper which field holds the account.
	@SuggestionProvider(fieldId = "lines.subsidiary", contextFields = { "lines.account", "lines.legalEntity",
			"lines.subsidiary.entityType" })
	public SuggestionList suggestSubsidiary(ActionContext context, EntityReferenceData account,
			EntityReferenceData lineLegalEntity, String subsidiaryEntityType) {
		return AccCommonPostActors.suggestSubsidiaryBasedOnAccount(context, account, lineLegalEntity,
				subsidiaryEntityType, "lines.account");
	}

	// Restricts the account search by the line's subsidiary and legal entity.
	@SearcherContext(fieldId = "lines.account", contextFields = { "lines.subsidiary", "lines.legalEntity" })
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary,
			EntityReferenceData lineLegalEntity) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, lineLegalEntity);
	}

	// Restricts the subsidiary search by the line's account and legal entity.
	@SearcherContext(fieldId = "lines.subsidiary", contextFields = { "lines.account", "lines.legalEntity" })
	public DTOCriteria subsidiarySearchContext(ActionContext context, EntityReferenceData account,
			EntityReferenceData lineLegalEntity) {
		return AccCommonPostActors.subsidiarySearchContext(account, lineLegalEntity);
	}

	// Pushes a changed header dimension into every line that has an account. Because the field
	// value must be non-empty, clearing a header dimension leaves the lines as they are. Each
	// element of lines must be a DTOAbsJournalEntryLine, or the cast fails.
	@PostActors({ @PostActor(value = "sector", contextFields = "lines"),
			@PostActor(value = "branch", contextFields = "lines"),
			@PostActor(value = "department", contextFields = "lines"),
			@PostActor(value = "analysisSet", contextFields = "lines") })
	public ListOfGenericValues postDimension(ActionContext context, List<?> lines) {
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrNull(lines, context.getFieldValue())) {
			EntityReferenceData dim = (EntityReferenceData) context.fieldValue();
			for (Object object : lines) {
				DTOAbsJournalEntryLine line = (DTOAbsJournalEntryLine) object;
				// Lines without an account are treated as placeholders and keep their dimensions.
				if (ObjectChecker.isEmptyOrNull(line.getAccount()))
					continue;
				// The field id picks which dimension to set; an id outside the four cases changes
				// nothing.
				switch (context.getFieldId()) {
				case "sector":
					line.setSector(dim);
					break;
				case "branch":
					line.setBranch(dim);
					break;
				case "department":
					line.setDepartment(dim);
					break;
				case "analysisSet":
					line.setAnalysisSet(dim);
					break;
				}
			}
			// Sends back the whole edited list, so lines skipped above are republished unchanged.
			FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "lines");
			list.addValue("lines", flatList);
		}
		return list;
	}

	// Runs on both insert and delete of a grid line. Dimensions are copied only on insert, but the
	// totals are recomputed on both, from the supplied column sums.
	@GridActor(actions = { GridAction.InsertLine,
			GridAction.DeleteLine }, fieldId = "lines", sums = { "lines.debit.localAmount",
					"lines.credit.localAmount", "lines.tax1Value",
					"lines.tax2Value" }, contextFields = { "____ALL_LINE___lines" })
	public ListOfGenericValues postInsertLine(ActionContext actionContext, FlatObject flatLine, BigDecimal totalDebit,
			BigDecimal totalCredit, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOAbsJournalEntryLine line = (DTOAbsJournalEntryLine) FlatObjectUtilies.toRealObject(flatLine);
		// When the flat line cannot be converted, an empty journal line is used, so every
		// dimension falls back to the header.
		if (line == null) {
			line = new DTOJournalEntryLine();
		}
		if (ObjectChecker.areEqual(actionContext.getAction(), GridAction.InsertLine)) {
			// Copy Dimensions from header
			addDimensionsToLineIfNeeded(actionContext, listOfGenericValues, line, actionContext.getTerm());
		}
		updateTotalDebitAndCredit(actionContext, totalDebit, totalCredit, sumLinesTax1, sumLinesTax2,
				listOfGenericValues);
		return listOfGenericValues;
	}

	// Fills each dimension of a new line, keeping a value the line already has and otherwise
	// taking the header's. The whole copy is skipped when the term's
	// doNotCopyDimensionsWithNewLines flag is true.
	private static void addDimensionsToLineIfNeeded(ActionContext actionContext,
			ListOfGenericValues listOfGenericValues, DTOAbsJournalEntryLine line, EntityReferenceData term) {
		if (ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.doNotCopyDimensionsWithNewLines")))
			return;
		listOfGenericValues.addValue("lines.analysisSet", ObjectChecker.getFirstNotEmptyObj(line.getAnalysisSet(),
				actionContext.getAnalysisSet()));
		listOfGenericValues.addValue("lines.sector",
				ObjectChecker.getFirstNotEmptyObj(line.getSector(), actionContext.getSector()));
		listOfGenericValues.addValue("lines.branch",
				ObjectChecker.getFirstNotEmptyObj(line.getBranch(), actionContext.getBranch()));
		listOfGenericValues.addValue("lines.department",
				ObjectChecker.getFirstNotEmptyObj(line.getDepartment(), actionContext.getDepartment()));
	}

	// Asks the JournalEntry service for a duplicate of the saved document, swaps each line's debit
	// and credit objects, and returns the result as a new record. Example: a line with debit 100
	// becomes a line with credit 100.
	@GUIAction(id = "reverseDocument", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult reverseDocument(ActionContext context, String id) {
		JournalEntryWS journalEntryWS = (JournalEntryWS) ServiceUtility.getServiceClient("JournalEntry");
		DTOJournalEntry duplicate = journalEntryWS
				.duplicate(new ByIdRequest("JournalEntry", id)).getData();
		// A duplicate with no lines is returned as it is, without any swapping.
		if (duplicate != null && duplicate.getLines() != null) {
			List<DTOJournalEntryLine> lines = duplicate.getLines();
			for (DTOJournalEntryLine line : lines) {
				DTOTransactionMoney credit = line.getCredit();
				DTOTransactionMoney debit = line.getDebit();
				line.setCredit(debit);
				line.setDebit(credit);
			}
		}
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicate));
	}

	// Drops lines whose debit and credit amounts and local amounts are all empty or zero, even
	// when an account is set. This is stricter than the account-aware pruning in updateLineValues.
	@GUIAction(id = "deleteEmptyLines", contextFields = { "lines" })
	public GUIActionResult deleteEmptyLines(ActionContext actionContext, List<DTOJournalEntryLine> lines) {
		GUIActionResult result = new GUIActionResult();
		lines.removeIf(l -> {
			// updateNulls runs before the predicate reads through getDebit().getValue() and
			// getCredit().getValue().
			l.updateNulls();
			return ObjectChecker.areAllEmptyOrZero(l.getDebit().getLocalAmount(), l.getDebit().getValue().getAmount(),
					l.getCredit().getLocalAmount(), l.getCredit().getValue().getAmount());
		});
		result.addUpdatedValues("lines", FlatObjectUtilies.processCollection(lines, "lines"));
		return result;
	}

	// Returns no values; its annotation ties the lines grid to validation of the lines.debit.rate
	// column.
	@PostActor(value = "lines", gridValidationField = "lines.debit.rate")
	public ListOfGenericValues postDetails(ActionContext context) {
		return new ListOfGenericValues();
	}
	// Keeps both taxes' percentages and values consistent with the line amount: editing either
	// value recomputes both percentages, and editing either percentage recomputes both values. The
	// amount is the debit when it is non-empty and non-zero, otherwise the credit. Example: debit
	// 0 and credit 200 give an amount of 200.
	@PostActor(value = {"lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage", "lines.tax2Value"}, contextFields = {"lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage",
            "lines.tax2Value", "lines.debit.value.amount", "lines.credit.value.amount", "lines.debit.value.currency"})
    public com.alrito.contracts.common.dtos.ListOfGenericValues postTaxPercentageOrValue(ActionContext context, BigDecimal tax1Percent, BigDecimal tax1Value, BigDecimal tax2Percent,
                                                                                           BigDecimal tax2Value, BigDecimal debit, BigDecimal credit, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal amount = ObjectChecker.getFirstNotEmptyOrZero(debit, credit);
        // The field id decides the direction: "lines.tax1Value" contains "Value", while
        // "lines.tax1Percentage" does not.
        boolean fromValue = context.getFieldId().contains("Value");
        if (fromValue) {
            values.addValue("lines.tax1Percentage", NaMaMath.calcPercentage(amount, tax1Value));
            values.addValue("lines.tax2Percentage", NaMaMath.calcPercentage(amount, tax2Value));
        } else {
            values.addValue("lines.tax1Value", NaMaMath.calcPercentageValue(amount, tax1Percent, currency));
            values.addValue("lines.tax2Value", NaMaMath.calcPercentageValue(amount, tax2Percent, currency));
        }
        return values;
    }
	
}
