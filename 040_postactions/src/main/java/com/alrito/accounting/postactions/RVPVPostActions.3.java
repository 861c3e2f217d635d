package com.alrito.accounting.postactions;
import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One class serves all five voucher and order types. Each post actor edits the lines in place and
 * returns field values to push back to the form.
 */
@SuppressWarnings("rawtypes")
@ActionsClass(
  entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer" }
)
@GUIFields(
  fields = { @GuiField(
    id = "invoices.net",
    type = FieldType.Decimal
  ), @GuiField(
    id = "invoices.remaining",
    type = FieldType.Decimal
  ), @GuiField(
    id = "term.invoicesUsage",
    type = FieldType.Text
  ), @GuiField(
    id = "term.paymentMethodInRV",
    type = FieldType.Enum
  ), @GuiField(
    id = "paymentPercentage",
    type = FieldType.Decimal
  ) }
)
public class RVPVPostActions {

	private ListOfGenericValues detailAccountPostAction(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal totalAmount, List lines, String entityType, EntityReferenceData account, ListOfGenericValues fieldGenericValueList, EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary, String subsidiaryAccountType, BigDecimal accountCurrencyRate, EntityReferenceData accountCurrency, BigDecimal amount, String bagCode) {
		BigDecimal rate = accountCurrencyRate;
		EntityReferenceData currency = accountCurrency;
		EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity);
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			DTOAccount dtoAccount = ActionContextUtils.getReference(actionContext, account);
			if (dtoAccount != null) {
				// An account's own currency and rate replace the passed-in ones, unless the term
				// forces the header currency on lines.
				Pair<EntityReferenceData, BigDecimal> currencyAndRate = JournalEntryPostActions.fetchCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account, null);
				boolean useHeaderCurrencyInsteadOfAccountCurrencyInLines = ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "useHeaderCurrencyInsteadOfAccountCurrencyInLines"));
				if (currencyAndRate != null && ObjectChecker.isFalse(useHeaderCurrencyInsteadOfAccountCurrencyInLines)) {
					currency = currencyAndRate.getX();
					rate = currencyAndRate.getY();
				}
				// The object index must point at the line being edited, because the actor fires on
				// a line field.
				DTORVPVDetailLine currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
				// This runs before any getAmount or getOtherAmount dereference below.
				setEmptyTransMoneyIfNeeded(currentLine);
				currentLine.setAccount(account);
				currentLine.getAmount().setRate(rate);
				currentLine.getAmount().getValue().setCurrency(currency);
				currentLine.getOtherAmount().setRate(rate);
				currentLine.getOtherAmount().getValue().setCurrency(currency);
				// The amount argument is discarded here, and the line's stored amount is used from
				// now on.
				amount = currentLine.getAmount().getValue().getAmount();
				// Only positive amounts get a fresh local amount. A zero or negative amount keeps
				// whatever local amount the line already had.
				if (amount.doubleValue() > 0) {
					// With this term on, the line's local amount uses the rate and currency passed
					// in by the caller instead of those fetched from the account. It is then also
					// written into the line's own amount.
					Boolean copyLocalAmountToLineAmount = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.copyLocalAmountFromHeaderToLinesAmount");
					BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, false, account, legalEntity);
					if (ObjectChecker.isTrue(copyLocalAmountToLineAmount)) {
						localAmount = PostActionsCommon.ammountPostActions(amount, accountCurrencyRate, accountCurrency, false, account, legalEntity);
						currentLine.getAmount().getValue().setAmount(localAmount);
					}
					currentLine.getAmount().setLocalAmount(localAmount);
				}
				// With no subsidiary chosen, the line gets an empty reference typed from the
				// account's subsidiary type. This narrows what can be picked for it.
				if (ObjectChecker.isEmptyOrNull(subsidiary)) {
					if (currentLine.getSubsidiary() == null) {
						currentLine.setSubsidiary(new EntityReferenceData());
					}
					currentLine.getSubsidiary().setEntityType(dtoAccount.getSubsidiaryType());
				}
			}
		}
		// updateDetails gets -1 as the line index and a zero header amount here, as in rateAction
		// and detailRateAction. The per-line amount actions pass the edited line's index instead.
		return updateDetails(totalAmount, lines, entityType, fieldGenericValueList, -1, localCur, relatedSubsidiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
	}

	// Runs when a line's subsidiary changes. Parameters follow contextFields in order, so
	// amount.localAmount arrives as totalAmount and lines.amount.rate as rate.
	@PostActor(
	  value = "lines.subsidiary",
	  contextFields = { "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate", "amount.localAmount", "lines.amount.value.currency", "lines", "entityType", "lines.account", "relatedSubsidiary", "lines.amount.rate",
	      "lines.amount.value.amount" },
	  entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }
	)
	public ListOfGenericValues detailSubsidiaryAction(ActionContext context, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal totalAmount, EntityReferenceData currency, List lines,
	    String entityType, EntityReferenceData account, EntityReferenceData relatedSubsidiary, BigDecimal rate, BigDecimal amount) {
		EntityReferenceData subsidiary = (EntityReferenceData) context.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccBagCode");
		// An account already on the line is never replaced. One is derived only when the line has
		// a subsidiary but no account.
		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(context, subsidiary);
			if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context, (DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					account = getAccountBasedOnType(otherSideSubsidiaryAccountType, subsidiaryAccounts, bagCode, null, context);
					DTOAccount accountmain = ActionContextUtils.getReference(context, account);
					if (accountmain != null) {
						list.addValue("lines.account", account);
						list.addValue("lines.amount.value.currency", accountmain.getCurrency());
						// The line currency follows the derived account, so the next step prices
						// the line in that account's currency.
						currency = accountmain.getCurrency();
					}
				}
			}
		}
		return detailAccountPostAction(context, legalEntity, fiscalYear, fiscalPeriod, valueDate, totalAmount, lines, entityType, account, list, subsidiary, relatedSubsidiary, otherSideSubsidiaryAccountType, rate, currency, amount, bagCode);
	}

	// Runs when a line's amount changes. The four sums arrive after the context fields, in the
	// order listed in sums.
	@PostActor(
	  entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" },
	  value = "lines.amount.value.amount",
	  contextFields = { "amount.value.amount", "amount.localAmount", "amount.rate", "lines", "entityType", "legalEntity", "relatedSubsidiary", "lines.account", "lines.amount.value.currency" },
	  sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" }
	)
	public ListOfGenericValues detailAmountAction(ActionContext actionContext, BigDecimal headerAmount, BigDecimal headerLocalAmount, BigDecimal rate, List lines, String entityType, EntityReferenceData legalEntity, EntityReferenceData relatedSubsidiary,
	    EntityReferenceData account, EntityReferenceData currency, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		BigDecimal newDebitAmount = (BigDecimal) actionContext.fieldValue();
		DTORVPVDetailLine currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
		setEmptyTransMoneyIfNeeded(currentLine);
		// The line's own rate is used here, not the header rate.
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(newDebitAmount, currentLine.getAmount().getRate(), currency, false, account, legalEntity);
		currentLine.getAmount().setLocalAmount(localAmount);
		ListOfGenericValues values = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		updateDetails(headerLocalAmount, lines, entityType, values, actionContext.getObjectIndex(), currency, relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, headerAmount, bagCode);
		sumLinesAmount = SafeBigDecimal.n(sumLinesAmount).add(newDebitAmount).v();
		// A line holds an amount on one side only, so entering an amount here zeroes the other
		// amount on the same line.
		clearLineOtheramountSide(actionContext, values);
		updateTotalDebitAndCredit(actionContext, localAmount, BigDecimal.ZERO, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	private void clearLineOtheramountSide(ActionContext actionContext, ListOfGenericValues values) {
		values.addValue("lines.otherAmount.value.amount", BigDecimal.ZERO);
		values.addValue("lines.otherAmount.localAmount", BigDecimal.ZERO);
	}

	// One handler serves both the other amount and its rate, because either change needs the local
	// amount recomputed.
	@PostActors(
	  value = { @PostActor(
	    value = "lines.otherAmount.value.amount",
	    contextFields = { "amount.localAmount", "amount.rate", "lines", "lines.account", "lines.otherAmount.value.currency" },
	    sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" }
	  ), @PostActor(
	    value = "lines.otherAmount.rate",
	    contextFields = { "amount.localAmount", "amount.rate", "lines", "lines.account", "lines.otherAmount.value.currency" },
	    sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" }
	  ) }
	)
	public ListOfGenericValues detailOtherAmountAction(ActionContext actionContext, BigDecimal totalAmount, BigDecimal rate, List lines, EntityReferenceData account, EntityReferenceData currency, BigDecimal sumLinesAmount,
	    BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		DTORVPVDetailLine currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
		setEmptyTransMoneyIfNeeded(currentLine);
		EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(actionContext.getLegalEntity());
		if (ObjectChecker.isEmptyOrNull(currentLine.getOtherAmount())) {
			currentLine.setOtherAmount(new DTOTransactionMoney());
		}
		if (ObjectChecker.isEmptyOrNull(currentLine.getOtherAmount().getValue())) {
			currentLine.getOtherAmount().setValue(new DTOMoney());
		}
		// A missing other amount counts as zero, since a rate change can arrive before any amount
		// is entered.
		BigDecimal newAmount = ObjectChecker.toZeroIfNull(currentLine.getOtherAmount().getValue().getAmount());
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(newAmount, currentLine.getOtherAmount().getRate(), currency, false, account, actionContext.getLegalEntity());
		currentLine.getOtherAmount().setLocalAmount(localAmount);
		ListOfGenericValues values = new ListOfGenericValues();
		// Unlike the amount side, this passes the legal entity's currency and no subsidiary,
		// account type or bag code.
		updateDetails(totalAmount, lines, actionContext.getEntityType(), values, actionContext.getObjectIndex(), localCur, null, null, actionContext, rate, BigDecimal.ZERO, null);
		// This mirrors the amount action: entering an other amount zeroes the line's amount side.
		clearLineAmountSide(actionContext, values);
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, localAmount, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	private void clearLineAmountSide(ActionContext actionContext, ListOfGenericValues values) {
		values.addValue("lines.amount.value.amount", BigDecimal.ZERO);
		values.addValue("lines.amount.localAmount", BigDecimal.ZERO);
	}

	// Runs when the header rate changes. Here, firstSideAccount arrives as account.
	@PostActor(
	  entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" },
	  value = "amount.rate",
	  contextFields = { "amount.value.amount", "amount.localAmount", "lines", "entityType", "legalEntity", "relatedSubsidiary", "firstSideAccount", "amount.value.currency" }
	)
	public ListOfGenericValues rateAction(ActionContext actionContext, BigDecimal amount, BigDecimal headerLocalAmount, List<? extends DTORVPVDetailLine> lines, String entityType, EntityReferenceData legalEntity,
	    EntityReferenceData relatedSubsidiary, EntityReferenceData account, EntityReferenceData currency) {
		BigDecimal rate = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// The account type comes from the "side" term field, while the bag code comes from the
		// "other side" one.
		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		// This runs before the header-amount check, so lines take the new header rate even when
		// the header amount is empty or zero.
		updateRateAndLocalAmountInDetailsIfNeeded(lines, rate, currency, actionContext);
		// With a null or zero header amount, only the in-place line updates above take effect, and
		// the returned list stays empty.
		if (ObjectChecker.isNotEmptyOrNull(amount) && ObjectChecker.isNotZero(amount)) {
			// This overload also writes amount.localAmount into the returned list.
			BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, "amount.localAmount", false, fieldGenericValueList, account, legalEntity);
			updateDetails(localAmount, lines, entityType, fieldGenericValueList, -1, currency, relatedSubsidiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
			BigDecimal totalLinesAmount = BigDecimal.ZERO;
			BigDecimal totalLinesOtherAmount = BigDecimal.ZERO;
			SafeBigDecimal sumLinesTax1 = SafeBigDecimal.zero();
			SafeBigDecimal sumLinesTax2 = SafeBigDecimal.zero();
			// Totals are rebuilt from every line rather than taken from annotation sums, because
			// the step above may have changed many lines' local amounts.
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
		return fieldGenericValueList;
	}

	// Copies the header rate to lines in the header currency when the term asks for it
	private void updateRateAndLocalAmountInDetailsIfNeeded(List<? extends DTORVPVDetailLine> lines, BigDecimal rate, EntityReferenceData currency, ActionContext actionContext) {
		Boolean updateDetailsRateWithHeaderRate = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "updateDetailsRateWithHeaderRate");
		if (ObjectChecker.isFalseOrNull(updateDetailsRateWithHeaderRate)) {
			return;
		}
		// A zero or empty rate is ignored so that line local amounts are not wiped to zero.
		if (ObjectChecker.isEmptyOrZero(rate)) {
			return;
		}
		if (ObjectChecker.isEmptyOrNull(currency)) {
			return;
		}
		for (DTORVPVDetailLine line : lines) {
			// Null money parts are filled in first so that the reads below can dereference them.
			line.updateNulls();
			// Lines in any other currency keep their own rate and local amount.
			if (ObjectChecker.areNotEqual(line.getAmount().getValue().getCurrency(), currency)) {
				continue;
			}
			line.getAmount().setRate(rate);
			// This is a plain multiply with no rounding, so the scales add up: 250.00 × 3.75 =
			// 937.5000.
			line.getAmount().setLocalAmount(line.getAmount().getValue().getAmount().multiply(rate));
		}
	}

	// Runs when one line's rate changes, and recomputes only that line's local amount before
	// refreshing the details.
	@PostActor(
	  entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" },
	  value = "lines.amount.rate",
	  contextFields = { "amount.localAmount", "lines", "entityType", "legalEntity", "relatedSubsidiary", "lines.account", "lines.amount.value.currency" }
	)
	public ListOfGenericValues detailRateAction(ActionContext actionContext, BigDecimal totalAmount, List lines, String entityType, EntityReferenceData legalEntity, EntityReferenceData relatedSubsidiary,
	    EntityReferenceData account, EntityReferenceData currency) {
		BigDecimal rate = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		DTORVPVDetailLine currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
		setEmptyTransMoneyIfNeeded(currentLine);
		BigDecimal amount = currentLine.getAmount().getValue().getAmount();
		// A line with no amount or a zero amount gets no recalculation, and an empty list is
		// returned.
		if (ObjectChecker.isNotEmptyOrNull(amount) && ObjectChecker.isNotZero(amount)) {
			BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, false, account, legalEntity);
			currentLine.getAmount().setLocalAmount(localAmount);
			return updateDetails(totalAmount, lines, entityType, fieldGenericValueList, -1, currency, relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
		}
		return fieldGenericValueList;
	}

	// The owner's main account is preferred. If it is empty, the account is looked up in the bag
	// by the MainAccount type and the owner's currency. subsidiaryAccounts must not be null.
	static EntityReferenceData getMainAccountOrFromBag(ActionContext context, DTOSubsidiaryOwner subsidiaryAccounts) {
		EntityReferenceData account = subsidiaryAccounts.getMainAccount();
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			return account;
		} else {
			return getAccountFromBag(context, subsidiaryAccounts.getAccountsBag(), SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts.getCurrency());
		}
	}

}
