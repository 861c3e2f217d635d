package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.commonbasic.contracts.AccountsBagWS;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAccountsBagCurrencyLine;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAccountsBagLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Post-action handlers for receipt and payment vouchers and orders and bank
 * transfers, covering local amounts, totals and detail account lines.
 */
@ActionsClass(entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer" })
@GUIFields(fields = { @GuiField(id = "invoices.net", type = FieldType.Decimal), @GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text), @GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal) })
public class RVPVPostActions {
	private static final String accountCurrency = "accountRef.currency";

	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "amount.localAmount", contextFields = { "amount.rate", "amount.value.currency",
			"lines", "entityType", "legalEntity", "relatedSubsidiary", "firstSideAccount", "amount.value.amount" })
	public ListOfGenericValues localAmmountAction(ActionContext actionContext, BigDecimal rate, EntityReferenceData currency, List<? extends DTORVPVDetailLine> lines, String entityType,
			EntityReferenceData legalEntity, EntityReferenceData relatedSubisdiary, EntityReferenceData account, BigDecimal amount) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();

		// The header uses the side subsidiary account type, while detailAccountAction reads the
		// other-side type.
		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");

		// Only bank transfers recalculate the first-side account before the details are updated.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankTransfer")) {
			account = calculateAccount(actionContext, account, relatedSubisdiary, subsidiaryAccountType, bagCode, currency);
		}

		EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity);

		// The rate is derived only when both values are non-zero, which avoids dividing by zero.
		// For example, local 1500 over amount 100 gives a rate of 15 at the configured rate scale.
		if (ObjectChecker.isNotEmptyOrZero(localAmount) && ObjectChecker.isNotEmptyOrZero(amount)) {
			values.addValue("amount.rate", NaMaMath.divide(localAmount, amount, ActionContextUtils.getRateScale()));
		}

		updateDetails(localAmount, lines, entityType, values, -1, localCur, relatedSubisdiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);

		// The sums are taken after updateDetails, so any change it makes to the lines is included
		// in the totals.
		SafeBigDecimal sumLinesAmount = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesOtherAmount = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesTax1 = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesTax2 = SafeBigDecimal.zero();
		for (DTORVPVDetailLine line : lines) {
			// Lines without an amount or other amount add nothing to that sum.
			if (ObjectChecker.isNotEmptyOrNull(line.getAmount()))
				sumLinesAmount = sumLinesAmount.add(line.getAmount().getLocalAmount());
			if (ObjectChecker.isNotEmptyOrNull(line.getOtherAmount()))
				sumLinesOtherAmount = sumLinesOtherAmount.add(line.getOtherAmount().getLocalAmount());
			sumLinesTax1 = sumLinesTax1.add(line.getTax1Value());
			sumLinesTax2 = sumLinesTax2.add(line.getTax2Value());
		}
		updateTotalDebitAndCredit(actionContext, localAmount, BigDecimal.ZERO, sumLinesAmount.v(), sumLinesOtherAmount.v(), sumLinesTax1.v(), sumLinesTax2.v(), values);

		return values;
	}

	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "lines.amount.localAmount", contextFields = { "lines.amount.value.amount",
			"amount.localAmount" },
			sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues postLineLocalAmount(ActionContext actionContext, BigDecimal amount, BigDecimal localAmount, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal linesLocalAmount = (BigDecimal) actionContext.fieldValue();

		// The line rate is the line local amount over the line amount, for example 750 / 200 =
		// 3.75, and it is skipped when either is zero or empty.
		if (ObjectChecker.isNotEmptyOrZero(amount) && ObjectChecker.isNotEmptyOrZero(linesLocalAmount)) {
			values.addValue("lines.amount.rate", NaMaMath.divide(linesLocalAmount, amount, ActionContextUtils.getRateScale()));
		}
		updateTotalDebitAndCredit(actionContext, localAmount, BigDecimal.ZERO, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder" }, value = "lines.otherAmount.localAmount", contextFields = "amount.localAmount",
			sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues postLineOtherLocalAmount(ActionContext actionContext, BigDecimal otherLocal, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The header local amount is passed as zero here, so only otherLocal takes part, and it
		// counts only on the credit side of payment-type entities.
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, otherLocal, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	// Receipt types put the header local amount and other-amount lines on the debit side and the
	// line amounts on the credit side. Every other type, BankTransfer included, puts line amounts
	// on the debit side and other-amount lines plus otherLocalAmount on the credit side. For
	// example, a receipt voucher with header 1000, lines 900 and tax1 100 routed to credit gives
	// debit 1000 and credit 1000.
	private void updateTotalDebitAndCredit(ActionContext actionContext, BigDecimal localAmount, BigDecimal otherLocalAmount, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2,
			ListOfGenericValues values) {
		SafeBigDecimal crFromTaxes = SafeBigDecimal.zero();
		SafeBigDecimal drFromTaxes = SafeBigDecimal.zero();

		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax1ToTotalCredit")) || ObjectChecker.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax1Credit")))
			crFromTaxes = crFromTaxes.add(sumLinesTax1);
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax2ToTotalCredit")) || ObjectChecker.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax2Credit")))
			crFromTaxes = crFromTaxes.add(sumLinesTax2);
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax1ToTotalDebit")) || ObjectChecker.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax1Debit")))
			drFromTaxes = drFromTaxes.add(sumLinesTax1);
		if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "addTax2ToTotalDebit")) || ObjectChecker.isNotEmptyOrNull(ActionContextUtils.getTermCachedField(actionContext, "tax2Debit")))
			drFromTaxes = drFromTaxes.add(sumLinesTax2);

		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "ReceiptOrder", "ReceiptVoucher")) {
			values.addValue("totalDebit", drFromTaxes.add(sumLinesOtherAmount).add(localAmount).v());
			values.addValue("totalCredit", crFromTaxes.add(sumLinesAmount).v());
		} else {
			values.addValue("totalDebit", drFromTaxes.add(sumLinesAmount).v());
			values.addValue("totalCredit", crFromTaxes.add(sumLinesOtherAmount).add(otherLocalAmount).v());
		}
	}

	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "lines.account", contextFields = { "legalEntity", "fiscalYear", "fiscalPeriod",
			"valueDate", "amount.localAmount", "lines", "entityType", "lines.subsidiary", "relatedSubsidiary", "amount.rate", "amount.value.currency", "amount.value.amount" })
	public ListOfGenericValues detailAccountAction(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal totalAmount,
			List lines, String entityType, EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary, BigDecimal rate, EntityReferenceData currency, BigDecimal amount) {
		// The selected account together with the other-side subsidiary type and bag code are
		// passed on to detailAccountPostAction, which builds the returned values.
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		fieldGenericValueList = detailAccountPostAction(actionContext, legalEntity, fiscalYear, fiscalPeriod, valueDate, totalAmount, lines, entityType, account, fieldGenericValueList, subsidiary, relatedSubsidiary,
				otherSideSubsidiaryAccountType, rate, currency, amount, bagCode);
		return fieldGenericValueList;
	}

	public static DTORVPVDetailLine createRVPVDetailLine(ActionContext actionContext, EntityReferenceData subsidiaryRef, String accountType, EntityReferenceData termAccount,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal amount, String bagCode) {
		// Returns null when subsidiaryRef is null, the referenced entity has no subsidiary
		// accounts, or no subsidiary accounts are found.
		DTORVPVDetailLine line = null;
		BaseEntityDTO dtoSubsidiary = ActionContextUtils.getReference(actionContext, subsidiaryRef);
		if (subsidiaryRef != null && dtoSubsidiary instanceof DTOHasSubsidiaryAccounts) {
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext, (DTOHasSubsidiaryAccounts) dtoSubsidiary);
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
				line = createDetailLine(actionContext.getEntityType());
				// No currency is passed, so the currency-based lookup is never used here, and
				// FromBagWithCurrency compares bag accounts against a null currency.
				EntityReferenceData lineAccount = getAccountBasedOnType(accountType, subsidiaryAccounts, bagCode, null, actionContext);
				line.setAccount(lineAccount);
				line.setSubsidiary(subsidiaryRef);

				line.setAmount(new DTOTransactionMoney());
				line.getAmount().setValue(new DTOMoney());
				line.getAmount().getValue().setAmount(amount);

				EntityReferenceData currency = AccountingUtilities.getAccountCurrency(lineAccount, actionContext.getLegalEntity());
				// The rate stays 1 unless a term account is given and differs from the line
				// account. A missing rate from the lookup also falls back to 1.
				BigDecimal currencyRate = BigDecimal.ONE;

				if (ObjectChecker.isNotEmptyOrNull(termAccount) && ObjectChecker.areNotEqual(lineAccount, termAccount)) {
					currencyRate = GUICurrencyUtils.getCurrencyRate(currency, actionContext.getLegalEntity(), fiscalYear, fiscalPeriod, valueDate);
					if (ObjectChecker.isEmptyOrNull(currencyRate)) {
						currencyRate = BigDecimal.ONE;
					}
				}

				line.getAmount().getValue().setCurrency(currency);
				line.getAmount().setRate(currencyRate);
				// The local amount is amount times rate without rounding, for example 200 × 3.75 =
				// 750.00, so amount must not be null.
				line.getAmount().setLocalAmount(amount.multiply(currencyRate));

				// The other amount shares the line's currency and rate but gets no value of its
				// own here.
				line.setOtherAmount(new DTOTransactionMoney());
				line.getOtherAmount().updateNulls();
				line.getOtherAmount().getValue().setCurrency(currency);
				line.getOtherAmount().setRate(currencyRate);
			}
		}
		return line;
	}

	static EntityReferenceData getAccountBasedOnType(String type, DTOSubsidiaryOwner subsidiaryAccounts, String bagCode, EntityReferenceData currency, ActionContext context) {
		// The main account is the default and is returned for any type not matched below. Bag
		// types may still yield null when no bag line matches.
		EntityReferenceData account = subsidiaryAccounts.getMainAccount();

		Boolean calcAccountBasedOnCurrency = false;
		// Without a context the term flag is treated as false, so only the type decides the
		// account.
		if (context != null) {
			calcAccountBasedOnCurrency = (Boolean) ActionContextUtils.getTermCachedField(context, "calcAccountBasedOnCurrency");
		}
		// Currency-based selection overrides the account type entirely when the term flag is on
		// and a currency is given.
		if (ObjectChecker.isTrue(calcAccountBasedOnCurrency) && currency != null) {
			return calcAccountBasedOnCurrency(subsidiaryAccounts.fetchNonNullAcounts(), currency, context);
		}

		// These checks are independent rather than else-if, but the types are distinct, so at most
		// one assignment happens.
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account1, type)) {
			account = subsidiaryAccounts.getAccount1();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account2, type)) {
			account = subsidiaryAccounts.getAccount2();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account3, type)) {
			account = subsidiaryAccounts.getAccount3();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account4, type)) {
			account = subsidiaryAccounts.getAccount4();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account5, type)) {
			account = subsidiaryAccounts.getAccount5();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account6, type)) {
			account = subsidiaryAccounts.getAccount6();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account7, type)) {
			account = subsidiaryAccounts.getAccount7();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account8, type)) {
			account = subsidiaryAccounts.getAccount8();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account9, type)) {
			account = subsidiaryAccounts.getAccount9();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account10, type)) {
			account = subsidiaryAccounts.getAccount10();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account11, type)) {
			account = subsidiaryAccounts.getAccount11();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account12, type)) {
			account = subsidiaryAccounts.getAccount12();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account13, type)) {
			account = subsidiaryAccounts.getAccount13();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account14, type)) {
			account = subsidiaryAccounts.getAccount14();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account15, type)) {
			account = subsidiaryAccounts.getAccount15();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account16, type)) {
			account = subsidiaryAccounts.getAccount16();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account17, type)) {
			account = subsidiaryAccounts.getAccount17();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account18, type)) {
			account = subsidiaryAccounts.getAccount18();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account19, type)) {
			account = subsidiaryAccounts.getAccount19();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.Account20, type)) {
			account = subsidiaryAccounts.getAccount20();
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.FromBag, type)) {
			account = getAccountFromBag(subsidiaryAccounts.getAccountsBag(), bagCode);
		}
		if (ObjectChecker.areEqual(SubsidiaryAccountType.FromBagWithCurrency, type)) {
			account = getAccountFromBag(context, subsidiaryAccounts.getAccountsBag(), bagCode, currency);
		}

		return account;
	}

	// Returns the first account whose currency matches; an accounts bag is expanded into the accounts of its lines
	private static EntityReferenceData calcAccountBasedOnCurrency(List<EntityReferenceData> accounts, EntityReferenceData currency, ActionContext context) {

		for (EntityReferenceData acc : accounts) {
			// The first accounts bag ends the search: only its lines are searched, and any
			// accounts after it are never checked.
			if (ObjectChecker.areEqual(acc.getEntityType(), "AccountsBag")) {
				DTOAccountsBag bag = ActionContextUtils.getReference(context, acc);
				// A bag reference that cannot be loaded yields null instead of moving on to the
				// next account.
				if (bag == null)
					return null;
				// Plain detail lines are searched before currency account lines, so a match among
				// them wins.
				List<EntityReferenceData> accs = bag.getDetails().stream().map(GeneratedDTOAccountsBagLine::getAccount).filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
				accs.addAll(bag.getCurrencyAccountLines().stream().map(GeneratedDTOAccountsBagCurrencyLine::getAccount).filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList()));
				return calcAccountBasedOnCurrency(accs, currency, context);
			}
			EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(acc, context.getLegalEntity());
			if (ObjectChecker.areEqual(accountCurrency, currency))
				return acc;
		}
		return null;
	}

	private static EntityReferenceData getAccountFromBag(EntityReferenceData accountsBag, String bagCode) {
		DTOAccountsBag bag = ActionContextUtils.getReference(accountsBag, AccountsBagWS.class);
		// A bag line matches when its account id equals bagCode, and the first match wins. A
		// missing bag or details list gives null.
		if (bag != null && bag.getDetails() != null)
			return bag.getDetails().stream().filter(l -> ObjectChecker.areEqual(l.getAccountId(), bagCode)).map(GeneratedDTOAccountsBagLine::getAccount).findFirst().orElse(null);
		return null;
	}

	private static EntityReferenceData getAccountFromBag(ActionContext context, EntityReferenceData accountsBag, String bagCode, EntityReferenceData currency) {
		DTOAccountsBag bag = ActionContextUtils.getReference(accountsBag, AccountsBagWS.class);
		// A line must match both bagCode and the requested currency of its account. With a null
		// currency only accounts without a currency can match.
		if (bag != null && bag.getDetails() != null)
			return bag.getDetails().stream()
					.filter(l -> ObjectChecker.areEqual(l.getAccountId(), bagCode) && ObjectChecker.areEqual(currency, AccountingUtilities.getAccountCurrency(l.getAccount(), context.getLegalEntity())))
					.map(GeneratedDTOAccountsBagLine::getAccount).findFirst().orElse(null);
		return null;
	}

}
