package com.alrito.accounting.postactions;
import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.accounting.enums.UsageInPVRV;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.toBigDecimal;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNegative;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;

@ActionsClass(entityTypes = {"ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer"})
@GUIFields(fields = {
		@GuiField(id = "invoices.net", type = FieldType.Decimal),
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text),
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal)
		
})
public class RVPVPostActions {
	
	// Columns requested from the debt ages search. The code below reads origin, amounts, manual
	// values, subsidiary and account.
	private static final List<String> columnsForDebtAgesSuggestion = Arrays.asList("accountRef", "valueDate", "subsidiary", "remainingDebit",
			"remainingCredit", "manualValues", "debit", "credit", "accountRef.currency", "origin");
	
	////////////////// PaymentMethod
	@PostActor(value = "paymentMethod", contextFields = { "amount.value.amount",
			"firstSideAccountType", "fiscalYear", "fiscalPeriod",
			"valueDate", "sideSubsidAccBagCode", "amount.value.currency" })
	public ListOfGenericValues postPaymentMethod(ActionContext actionContext, BigDecimal netAmount, String subsidiaryAccountType,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, String bagCode,
			EntityReferenceData currency) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData paymentRef = (EntityReferenceData) actionContext.getFieldValue();
		DTOPaymentMethod payment = null;
		if (isNotEmptyOrNull(paymentRef)) {
			payment = (DTOPaymentMethod) ActionContextUtils.getReference(actionContext, paymentRef);
		}
		// With no payment method, the fee fields are cleared and the percentage is zeroed. The
		// first side account is left as it is.
		if (ObjectChecker.isEmptyOrNull(payment)) {
			listOfGenericValues.addValue("feesAccount", null);
			listOfGenericValues.addValue("feesValue", null);
			listOfGenericValues.addValue("paymentPercentage", BigDecimal.ZERO);
			return listOfGenericValues;
		}
		// The payment method's bank account is the default first side account, and the steps below
		// may override it.
		listOfGenericValues.addValue("firstSideAccount", payment.getBankAccount());
		if (isAnyNotEmptyOrNull(payment.getBankAccount(), payment.getSubsidiary())) {
			// When both are set, the bank account takes precedence over the subsidiary.
			EntityReferenceData subsidiaryRef = (EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(payment.getBankAccount(),
					payment.getSubsidiary());
			// A reference that is itself an Account becomes the first side account directly, with
			// no subsidiary.
			if (areEqual(subsidiaryRef.getEntityType(), "Account")) {
				listOfGenericValues.addValue("firstSideAccount", subsidiaryRef);
				listOfGenericValues.addValue("firstSideSubsidiary", null);
			}
			BaseEntityDTO reference = ActionContextUtils.getReference(actionContext, subsidiaryRef);
			// An entity owning subsidiary accounts becomes the first side subsidiary. Its account
			// is then picked by the subsidiary account type, bag code and currency, and currency
			// and rate follow from it.
			if (reference instanceof DTOHasSubsidiaryAccounts) {
				DTOHasSubsidiaryAccounts paymentSubsidiary = (DTOHasSubsidiaryAccounts) reference;
				listOfGenericValues.addValue("firstSideSubsidiary", subsidiaryRef);
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext, paymentSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					EntityReferenceData account = RVPVPostActions.getAccountBasedOnType(subsidiaryAccountType,
							subsidiaryAccounts, bagCode, currency, actionContext);
					listOfGenericValues.addValue("firstSideAccount", account);
					setAccountCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account, listOfGenericValues);
				}
			}
		}
		listOfGenericValues.addValue("feesAccount", payment.getFeesAccount());
		// Example: a net amount of 1000 with 2 percent fees gives a fee value of 20.
		listOfGenericValues.addValue("feesValue", NaMaMath.calcPercentageValue(netAmount, payment.getFees()));
		listOfGenericValues.addValue("paymentPercentage", payment.getFees());
		return listOfGenericValues;
	}
	@PreValidator(value = "paymentMethod", contextFields = "term.paymentMethodInRV")
	public WidgetState prevalidatePaymentMethod(ActionContext context, String usePayment) {
		// Only the CannotUse setting disables the field. Any other value, including none, leaves
		// it enabled.
		if (areEqual(UsageInPVRV.CannotUse.toString(), usePayment)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	@SearcherContext(fieldId = "paymentMethod", contextFields = "firstSideSubsidiary")
	public DTOCriteria paymentSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		// Lists payment methods whose bank account or subsidiary is the chosen first side
		// subsidiary. Returns null when no subsidiary is chosen.
		if (isNotEmptyOrNull(subsidiary)) {
			return DTOCriteriaBuilder.create().field("bankAccount").equal(subsidiary.getId()).or()
					.field("subsidiary").equal(subsidiary.getId()).build();
		}
		return null;
	}
	//////////////// FinancialPaper
	@SearcherContext(fieldId = "fblines.financialPaper", contextFields = { "amount.value.currency",
			"relatedSubsidiary", "firstSideSubsidiary" })
	public DTOCriteria filterFinancialPapers(ActionContext context, EntityReferenceData currency,
			EntityReferenceData relatedSubsidiary, EntityReferenceData firstSideSubsididary) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		DTOExpressionBuilder expressionBuilder = builder.new DTOExpressionBuilder();
		Boolean FPAllowed = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.allowCancelledFinancialPaper");
		// Created papers are always allowed. Cancelled papers are allowed only when the term
		// config allows them.
		List<String> allowedFPStates = CollectionsUtility.asList(FPStatus.Created.name());
		if (ObjectChecker.isTrue(FPAllowed)) {
			allowedFPStates.add(FPStatus.Cancelled.name());
		}
		// Receipts only accept received papers in the allowed states. Payments accept issued
		// papers in the allowed states, or received papers whose status is Received.
		if (isAnyEqualToFirst(context.getEntityType(), "ReceiptVoucher", "ReceiptOrder")) {
			expressionBuilder = expressionBuilder.field("status").in(allowedFPStates).and()
					.field("paperDirection").equal(PaperDirection.Received.toString());
		} else {
			expressionBuilder = expressionBuilder.openBraket().openBraket().field("status").in(allowedFPStates)
					.and().field("paperDirection").equal(PaperDirection.Issued.toString()).closeBraket().or()
					.openBraket().field("status").equal(FPStatus.Received.toString()).and()
					.field("paperDirection").equal(PaperDirection.Received.toString()).closeBraket()
					.closeBraket();
		}
		// Papers with no concerned party still match a chosen related subsidiary.
		if (isNotEmptyOrNull(relatedSubsidiary)) {
			expressionBuilder = expressionBuilder.and().openBraket().field("concernedParty")
					.equal(relatedSubsidiary.getId()).or().field("concernedParty").isNull().closeBraket();
		}
		if (isNotEmptyOrNull(currency)) {
			expressionBuilder = expressionBuilder.and().field("value.currency").equal(currency.getId());
		}
		expressionBuilder = filterOnBankAccountIfNeeded(context, firstSideSubsididary, expressionBuilder);
		return expressionBuilder.build();
	}
	private DTOCriteriaBuilder.DTOExpressionBuilder filterOnBankAccountIfNeeded(ActionContext context,
			EntityReferenceData firstSideSubsididary, DTOExpressionBuilder expressionBuilder) {
		// The clause only applies when the first side subsidiary is a BankAccount. Papers must
		// then belong to that bank account or have no bank account.
		if (!isEmptyOrNull(firstSideSubsididary)
				&& !areNotEqual(firstSideSubsididary.getEntityType(), "BankAccount")) {
			DTOBankAccount bankAccount = (DTOBankAccount) ActionContextUtils.getReference(context, firstSideSubsididary);
			if (isEmptyOrNull(bankAccount))
				return expressionBuilder;
			expressionBuilder = expressionBuilder.and().openBraket().field("bankAccount")
					.equal(bankAccount.getId()).or().field("bankAccount").isNull().closeBraket();
			return expressionBuilder;
		}
		return expressionBuilder;
	}
	
	private EntityReferenceData calculateAccount(ActionContext actionContext, EntityReferenceData account,
			EntityReferenceData subsidiary, String subsidAccType, String bagCode, EntityReferenceData currency) {
		EntityReferenceData currAccount = account;
		// An account already given is returned unchanged. A lookup happens only when the account
		// is empty and subsidiary, type and bag code are all present.
		if (isEmptyOrNull(account) && areAllNotEmptyOrNull(subsidiary, subsidAccType, bagCode)) {
			BaseEntityDTO actualSubsidiary = ActionContextUtils.getReference(actionContext, subsidiary);
			// Subsidiaries that cannot own subsidiary accounts keep the given account.
			if (actualSubsidiary == null || !(actualSubsidiary instanceof DTOHasSubsidiaryAccounts))
				return currAccount;
			DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(subsidiary);
			AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
					"accounting");
			SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(
					subsidiaryOwnerRequest);
			GetResult<DTOFindSubsidiaryOwnerResult> result = accountservice.findSubsidiaryOwnerAccounts(sendRequest);
			DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
			if (isNotEmptyOrNull(subsidiaryAccounts))
				currAccount = RVPVPostActions.getAccountBasedOnType(subsidAccType, subsidiaryAccounts, bagCode, currency,
						actionContext);
		}
		return currAccount;
	}
	
	///////////////////////// Invoices
	@PostActor(value = "invoices.invoice", contextFields = { "invoices", "invoices.subsidiary", "invoices.account", "amount.value.amount", "lines", "amount.value.currency", "amount.rate" })
	public static <T extends DTORVPVInvoiceLine> ListOfGenericValues postInvoice(ActionContext actionContext, List<DTORVPVInvoiceLine> invoicesLines, EntityReferenceData subsidiary, EntityReferenceData account, BigDecimal amount, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		// Percentage and invoice value are passed as zero, so the percentage branches never run
		// from here. The grid branch leaves the line amount at zero, and the other branch writes
		// the capped value.
		return postLinesInvoice(actionContext, invoicesLines, subsidiary, account, amount, lines, currency, rate, BigDecimal.ZERO, BigDecimal.ZERO);
	}
	
	public static ListOfGenericValues postLinesInvoice(ActionContext actionContext, List<DTORVPVInvoiceLine> invoicesLines, EntityReferenceData subsidiary, EntityReferenceData account, BigDecimal amount, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate, BigDecimal percentage, BigDecimal invoiceValue) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("origin.id").equal(ref.getId());
			if (isNotEmptyOrNull(account))
				criteria = criteria.and().field("accountRef.id").equal(account.getId());
			if (isNotEmptyOrNull(subsidiary))
				criteria = criteria.and().field("subsidiary.id").equal(subsidiary.getId());
			PagedDTOTabularResult searchResult = searchForDebtAges(actionContext, criteria, columnsForDebtAgesSuggestion, 1, lines, true);
			Boolean considerLinesAmountWhenCollectInvoices = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "considerLinesAmountWhenCollectInvoices");
			if (ObjectChecker.isNotEmptyOrNull(searchResult.getList())) {
				// Only the first row of the debt ages result is used.
				DTOTabularResult line = searchResult.getList().get(0);
// Remaining amount per subsidiary and account: detail line amounts minus the other invoice lines
				Map<MultiKeyHash, BigDecimal> remainingMap = new HashMap<>();
				// Detail lines with no amount are ignored. Lines sharing a subsidiary and account
				// add into one entry.
				for (DTORVPVDetailLine detailLine : lines) {
					if (detailLine.getAmount() == null || detailLine.getAmount().getValue() == null)
						continue;
					MultiKeyHash key = MultiKeyHash.of(detailLine.getSubsidiary(), detailLine.getAccount());
					remainingMap.put(key, add(detailLine.getAmount().getValue().getAmount(), remainingMap.get(key)));
				}
				for (int i = 0; i < invoicesLines.size(); i++) {
					// The row being edited is skipped because its own value is recomputed below
					// and must not reduce its own cap.
					if (i == actionContext.getObjectIndex())
						continue;
					DTORVPVInvoiceLine invoicesLine = invoicesLines.get(i);
					MultiKeyHash key = MultiKeyHash.of(invoicesLine.getSubsidiary(), invoicesLine.getAccount());
// search subsidiary and owner account
					if (remainingMap.get(key) == null) {
						key = MultiKeyHash.of(invoicesLine.getSubsidiary(), null);
						if (remainingMap.get(key) == null) {
							key = MultiKeyHash.of(null, invoicesLine.getAccount());
						}
						if (remainingMap.get(key) == null) {
							key = MultiKeyHash.of(invoicesLine.getSubsidiary(), invoicesLine.getAccount());
						}
					}
					// A row with no value gets an empty money object written onto it, and a
					// missing amount counts as zero.
					if (invoicesLine.getValue() == null)
						invoicesLine.setValue(new DTOMoney());
					remainingMap.put(key,
							add(toZeroIfNull(invoicesLine.getValue().getAmount()).negate(), remainingMap.get(key)));
				}
				BigDecimal net = calcNetOfDebtLine(line, currency, rate);
				// Credit is used unless it is empty or zero, otherwise debit. Manual values
				// already applied are subtracted below.
				BigDecimal netBeforeRate = isEmptyOrZero((BigDecimal) line.get("credit")) ? (BigDecimal) line.get("debit") : (BigDecimal) line.get("credit");
				BigDecimal remaining = calcLineRemaining(line, netBeforeRate.subtract(toBigDecimal(line.get("manualValues"))), currency, rate);
				if (isEmptyOrNull(account)) {
					list.addValue(new GenericValue("invoices.account", createFlatObject(line.get("accountRef"))));
				}
				if (isEmptyOrNull(subsidiary)) {
					list.addValue(new GenericValue("invoices.subsidiary", createFlatObject(line.get("subsidiary"))));
				}
				BigDecimal totalInvoiceValues = totalizeInvoiceLinesExceptCurrent(actionContext, invoicesLines);
				BigDecimal voucherRemainingAfterInvoices = amount.subtract(totalInvoiceValues);
				// With this term flag on, the cap is no longer the voucher amount minus the other
				// rows. It becomes the per subsidiary/account balance of the detail lines, looked
				// up with the same fallback order and taken as zero when nothing matches.
				if (isTrue(considerLinesAmountWhenCollectInvoices)) {
					BigDecimal lineRemaining = remainingMap.get(MultiKeyHash.of(line.get("subsidiary"), line.get("accountRef")));
					if (lineRemaining == null)
						lineRemaining = remainingMap.get(MultiKeyHash.of(line.get("subsidiary"), null));
					if (lineRemaining == null)
						lineRemaining = remainingMap.get(MultiKeyHash.of(null, line.get("accountRef")));
					voucherRemainingAfterInvoices = toZeroIfNull(lineRemaining);
				}
				// The suggested value is the smaller of what the debt line still owes and what the
				// voucher has left, floored at zero. Example: remaining 500, voucher amount 1000,
				// other invoice rows 700 gives a cap of 300 and a value of 300. Then
				// invoices.remaining is 200 and invoicesTotal is 1000.
				BigDecimal value = remaining.min(voucherRemainingAfterInvoices);
				if (isNegative(value)) {
					value = BigDecimal.ZERO;
				}
				Boolean calcInvValueInLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "calcInvoiceValueFromInvoicesGrid");
				BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, ref);
				if (isTrue(calcInvValueInLines)) {
					Pair<BigDecimal, BigDecimal> pair = CNDNPostActions.fetchInvoiceValueWithoutTaxes(
							actionContext,
							doc);
					BigDecimal lineInvoiceValue = pair.getX();
					BigDecimal lineAmount = BigDecimal.ZERO;
					BigDecimal totalInvoiceValue = BigDecimal.ZERO;
					if (ObjectChecker.isNotEmptyOrZero(percentage)) {
						lineAmount = NaMaMath.calcPercentageValue(lineInvoiceValue, percentage,
								ActionContextUtils.getCurrencyScale(currency));
					}
					list.addValue(
							new GenericValue("invoices.invoiceValue", lineInvoiceValue));
					list.addValue(
							new GenericValue("invoices.value.amount", lineAmount));
					// The header invoice value is the total passed in plus this row's value
					// without taxes.
					totalInvoiceValue = totalInvoiceValue.add(toZeroIfNull(invoiceValue).add(lineInvoiceValue));
					list.addValue(new GenericValue("invoiceValue", totalInvoiceValue));
					list.updateValuesFrom(
							CNDNPostActions.postInvoicePercentage(actionContext, percentage, totalInvoiceValue,
									rate, currency));
				} else {
					list.addValue(new GenericValue("invoices.net", net));
					list.addValue(new GenericValue(
							"invoices.invoiceValue",
							net));
					if (ObjectChecker.isNotEmptyOrZero(percentage)) {
						list.addValue(new GenericValue("invoices.value.amount",
								NaMaMath.calcPercentageValue(net, percentage, ActionContextUtils.getCurrencyScale(currency))));
					} else {
						list.addValue(new GenericValue("invoices.value.amount", value));
					}
					list.addValue(new GenericValue("invoices.remaining", remaining.subtract(value)));
					list.addValue(new GenericValue("invoicesTotal", totalInvoiceValues.add(value)));
				}
			}
		}
		return list;
	}
	@SearcherContext(fieldId = "invoices.subsidiary", contextFields = { "relatedSubsidiary",
			"firstSideSubsidiary", "lines" })
	public static DTOCriteria filterInvoiceSubsidiary(ActionContext context, EntityReferenceData relatedSubsisd,
			EntityReferenceData firstSideSubsid, List<DTORVPVDetailLine> lines) {
		List<String> ids = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}
}
