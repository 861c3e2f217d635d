package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.enums.RVPVDimensionSourceType;
import com.alrito.modules.commonbasic.contracts.details.DTOAccountsBagLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Post actions for receipt and payment vouchers, orders and bank transfers. They refill accounts,
 * currency, rates and totals when the term or the amount changes.
 */
@ActionsClass(entityTypes = {"ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer"})
@GUIFields(fields = { //
		@GuiField(id = "invoices.net", type = FieldType.Decimal), //
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal), //
		@GuiField(id = usedWithInvoices, type = FieldType.Text), //
		@GuiField(id = paymenMethod, type = FieldType.Enum), //
		@GuiField(id = paymenPercent, type = FieldType.Decimal), //
})
public class RVPVPostActions {
	private static final String usedWithInvoices = "term.invoicesUsage";
	private static final String paymenMethod = "term.paymentMethodInRV";
	private static final String paymenPercent = "paymentPercentage";
	private static final String accountCurrency = "accountRef.currency";
	private static final List<String> columnsForDebtAgesSuggestion = Arrays.asList("accountRef", "valueDate",
			"subsidiary", "remainingDebit", "remainingCredit", "manualValues", "debit", "credit", accountCurrency,
			"origin");

	@PostActor(value = "term", entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder",
			"BankTransfer" }, contextFields = { "firstSideAccount", "fiscalYear", "fiscalPeriod", "valueDate", "fromDoc",
					"amount.value.amount", "firstSideSubsidiary", "amount.value.currency","lines"}, fieldsToPrevalidate = {
					"lines.analysisSet", "lines.branch", "lines.department", "lines.sector",
					"lines.account", "lines.amount.value.currency", "lines.amount.rate",
					"lines.amount.value.amount", "lines.otherAmount.value.currency", "lines.otherAmount.rate",
					"lines.otherAmount.localAmount", "lines.otherAmount.value.amount", "paymentMethod",
					"lines.subsidiary" })
	public ListOfGenericValues termAction(ActionContext actionContext, EntityReferenceData account,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData fromDocRef, BigDecimal currentAmount, EntityReferenceData firstSideSubsidiary,
			EntityReferenceData currentCurrency, List<DTORVPVDetailLine> lines) {

		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// With no term, every term-derived field is reset, including the other-side line amounts.
		if (ObjectChecker.isEmptyOrNull(term)) {
			fieldGenericValueList.addValue(usedWithInvoices, "");
			fieldGenericValueList.addValue(paymenMethod, "");
			fieldGenericValueList.addValue("paymentMethod", null);
			fieldGenericValueList.addValue("feesAccount", null);
			fieldGenericValueList.addValue("feesValue", BigDecimal.ZERO);
			clearOtherSideValues(fieldGenericValueList);
			return fieldGenericValueList;
		}

		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		String firstSideBagCode = config.getFieldValue_Str("sideSubsidAccBagCode");
		EntityReferenceData newAccount = null;
		EntityReferenceData subsidiaryEntity = firstSideSubsidiary;
		String sourceType = config.getFieldValue("sourceType");
		String accType = config.getFieldValue("sideSubsidAccountType");
		Boolean detailedVoucher = config.getFieldValue("detailedVoucher");
		// The other-side line amounts only apply to detailed vouchers, so they are cleared
		// otherwise.
		if (!ObjectChecker.isTrue(detailedVoucher)) {
			clearOtherSideValues(fieldGenericValueList);
		}
		fieldGenericValueList.addValue("detailedVoucher", detailedVoucher);
		if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SPECIFIC)) {
			newAccount = CommonUtils.flatToEntityReference(config.getFieldValue("account"));
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.BankAccount)) {
			subsidiaryEntity = CommonUtils.flatToEntityReference(config.getFieldValue("bankAccount"));
			// The term's bank account wins. If it is empty, the subsidiary already on the document
			// is kept.
			subsidiaryEntity = (EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(subsidiaryEntity,
					firstSideSubsidiary);
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "BankAccount",
					subsidiaryEntity, accType);
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SafeDeposite)) {
			subsidiaryEntity = CommonUtils.flatToEntityReference(config.getFieldValue("safeDeposite"));
			subsidiaryEntity = (EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(subsidiaryEntity,
					firstSideSubsidiary);
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "SafeDeposite",
					subsidiaryEntity, accType);
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.CurrentUserSubsidiary)) {
			AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
			ListResult<EntityReferenceData> result = utilityWS
					.getCurrentUserAccount(new SendRequest<Object>(accType));
			if (ObjectChecker.isNotEmptyOrNull(result) && ObjectChecker.isNotEmptyOrNull(result.getList())) {
				// The list must hold at least two entries here: index 0 is taken as the subsidiary
				// and index 1 as its account.
				subsidiaryEntity = result.getList().get(0);
				newAccount = result.getList().get(1);
			}
		}else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.Employee)) {
			// For employees, the subsidiary on the document is used as is.
			subsidiaryEntity = firstSideSubsidiary;
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "Employee",
					subsidiaryEntity, accType);
		}
		// Currency and rate follow the account only when the account actually changes. For
		// example, an amount of 100 at a rate of 3.75 gives a local amount of 375.
		if (ObjectChecker.isNotEmptyOrNull(newAccount) && ObjectChecker.areNotEqual(account, newAccount)) {
			fieldGenericValueList.addValue("firstSideAccount", newAccount);
			EntityReferenceData currency = AccountingUtilities.getAccountCurrency(newAccount,
					actionContext.getLegalEntity());
			if (currency != null) {
				fieldGenericValueList.addValue("amount.value.currency", currency);
				BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, actionContext.getLegalEntity(),
						fiscalYear, fiscalPeriod, valueDate);
				fieldGenericValueList.addValue("amount.rate", currencyRate);
				if (ObjectChecker.isNotEmptyOrNull(currentAmount) && ObjectChecker.isNotEmptyOrNull(currencyRate))
					fieldGenericValueList.addValue("amount.localAmount", currentAmount.multiply(currencyRate));
			}
		}
		// This reads the subsidiary as it arrived on the document, not the one chosen above, and
		// sends its own account as firstSideAccount when one is found.
		Object actualSubsidiary = ActionContextUtils.getReference(actionContext, firstSideSubsidiary);
		if (actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext,
					(DTOHasSubsidiaryAccounts) actualSubsidiary);
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
				EntityReferenceData mainAccount = getAccountBasedOnType(accType, subsidiaryAccounts, firstSideBagCode,
						currentCurrency, actionContext);
				if (mainAccount != null) {
					fieldGenericValueList.addValue("firstSideAccount", mainAccount);
				}
			}
		}
		// With no subsidiary but a known source type, a reference carrying only the entity type
		// and no id is sent, so the field still gets the type the term expects.
		if (ObjectChecker.isEmptyOrNull(subsidiaryEntity) && ObjectChecker.isNotEmptyOrNull(sourceType)) {
			fieldGenericValueList.addValue("firstSideSubsidiary", new EntityReferenceData(sourceType, null));
		} else {
			fieldGenericValueList.addValue("firstSideSubsidiary", subsidiaryEntity);
		}
		fieldGenericValueList.addValue(usedWithInvoices, config.getFieldValue("invoicesUsage"));
		if (config.getFieldValue("paymentMethod") != null) {
			fieldGenericValueList.addValue("paymentMethod", config.getFieldValue("paymentMethod"));
		}
		Object paymentMethod = config.getFieldValue("paymentMethodInRV");
		fieldGenericValueList.addValue(paymenMethod, paymentMethod);

		// This runs after the paymentMethod copy above, so an empty paymentMethodInRV also blanks
		// paymentMethod and resets the fees.
		if (ObjectChecker.isEmptyOrNull(paymentMethod)) {
			fieldGenericValueList.addValue("paymentMethod", null);
			fieldGenericValueList.addValue("feesAccount", null);
			fieldGenericValueList.addValue("feesValue", BigDecimal.ZERO);
		}
		
		// The other-side type and bag code come from the term config and drive the line accounts
		// below.
		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(
				(String) config.getFieldValue("otherSideSubsidAccountType"),
				(String) config.getFieldValue("otherSideSubsidAccBagCode"), fromDocRef, actionContext);
		String firstSideAccountType = config.getFieldValue_Str("sideSubsidAccountType");
		fieldGenericValueList.addValue("subsidiaryAccountType", osi.otherSubsidiaryAccountType);
		fieldGenericValueList.addValue("firstSideAccountType", firstSideAccountType);
		fieldGenericValueList.addValue("otherSideSubsidAccBagCode", osi.otherSubsidiaryBagCode);
		fieldGenericValueList.addValue("sideSubsidAccBagCode", firstSideBagCode);
		Boolean copyLinesAccountsFromSubsidiariesWithTermConfig = config
				.getFieldValue_Boolean("copyLinesAccountsFromSubsidiariesWithTermConfig");
		if (ObjectChecker.isNotEmptyOrNull(lines) && ObjectChecker.isTrue(copyLinesAccountsFromSubsidiariesWithTermConfig)) {
			for (DTORVPVDetailLine line : lines) {
				// The amount is created before the subsidiary check, so every line leaves this
				// loop with a non-null amount, even lines that are skipped.
				if (line.getAmount() == null)
					line.setAmount(new DTOTransactionMoney());
				if (ObjectChecker.isEmptyOrNull(line.getSubsidiary())) {
					continue;
				}
				// Nulls are filled first so the currency can be read from the value without a null
				// check.
				line.getAmount().updateNulls();
				EntityReferenceData subsidiaryAccount = subsidiaryAccount(actionContext,
						line.getAmount().getValue().getCurrency(), osi.otherSubsidiaryBagCode, null,
						line.getSubsidiary(), osi.otherSubsidiaryAccountType);
				line.setAccount(subsidiaryAccount);
			}
			// Lines are sent back only when accounts were copied into them.
			fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
		}
		return fieldGenericValueList;
	}

	// Resets the other-side money on all lines: the currency becomes null and the amounts and rate
	// become zero.
	public void clearOtherSideValues(ListOfGenericValues fieldGenericValueList) {
		fieldGenericValueList.addValue("lines.otherAmount.value.currency", null);
		fieldGenericValueList.addValue("lines.otherAmount.value.amount", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.otherAmount.rate", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.otherAmount.localAmount", BigDecimal.ZERO);
	}

	public static EntityReferenceData subsidiaryAccount(ActionContext context, EntityReferenceData subsidiaryEntity,
			String accType) {
		// The entity type is taken from the subsidiary itself, and no currency or bag code is
		// given.
		return subsidiaryAccount(context, null, null, null, subsidiaryEntity, accType);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static EntityReferenceData subsidiaryAccount(ActionContext context, EntityReferenceData currency,
			String accountBagId, String entityType, EntityReferenceData subsidiaryEntity, String accType) {
		// An explicit entity type wins. Otherwise the subsidiary's own type is used.
		if (ObjectChecker.isEmptyOrNull(entityType) && ObjectChecker.isNotEmptyOrNull(subsidiaryEntity))
			entityType = subsidiaryEntity.getEntityType();
		// The original type is kept so fromBagIfNeeded can still tell FromBagWithCurrency from
		// FromBag after both are mapped to the accountsBag column.
		String actualType = accType;
		boolean bagAccount = ObjectChecker
				.isAnyEqualToFirst(accType, SubsidiaryAccountType.FromBagWithCurrency, SubsidiaryAccountType.FromBag);
		accType = bagAccount ? "accountsBag" : accType;
		EntityReferenceData ref = null;
		if (subsidiaryEntity != null && accType != null) {
			// Subsidiary account types start with a capital letter, while property paths start
			// lower case. For example, AccountsBag becomes accountsBag.
			if (Character.isUpperCase(accType.charAt(0)))
				accType = StringUtils.firstLetterLower(accType);
			// For a bag type the path is "subsidiaryAccounts.accountsBag".
			String accountid = "subsidiaryAccounts." + accType;
			List<DTOTabularResult> results = ServiceUtility.getColumns(entityType,
					DTOCriteriaBuilder.create().field("id").equal(subsidiaryEntity.getId()).build(), accountid);
			if (ObjectChecker.isNotEmptyOrNull(results)) {
				ref = (EntityReferenceData) results.get(0).get(accountid);
			}
		}
		// A direct Account reference is returned as is. Anything else is loaded, and only an
		// accounts bag can still yield an account. Any other kind gives null.
		if (ref != null && ref.getEntityType().equals("Account"))
			return ref;
		BaseEntityDTO dto = ActionContextUtils.getReference(context, ref);
		return fromBagIfNeeded(context, dto, currency, actualType, accountBagId);
	}

	// Returns null unless the loaded entity is an accounts bag, or when no bag line matches.
	private static EntityReferenceData fromBagIfNeeded(ActionContext context, BaseEntityDTO dto,
			EntityReferenceData currency, String accType, String accountBagId) {
		if (!(dto instanceof DTOAccountsBag)) {
			return null;
		}
		DTOAccountsBag bag = (DTOAccountsBag) dto;
		// The first bag line whose account id equals the bag code wins. With FromBagWithCurrency,
		// lines whose account currency differs from the requested currency are passed over.
		for (DTOAccountsBagLine line : bag.getDetails()) {
			if (ObjectChecker.areNotEqual(line.getAccountId(), accountBagId))
				continue;
			if (ObjectChecker.areNotEqual(accType, SubsidiaryAccountType.FromBagWithCurrency))
				return line.getAccount();
			EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(line.getAccount(),
					context.getLegalEntity());
			if (ObjectChecker.areNotEqual(accountCurrency, currency))
				continue;
			return line.getAccount();
		}
		return null;
	}

	@GridActor(fieldId = "invoices", actions = GridAction.DeleteLine, contextFields = "amount.value.amount", sums = "invoices.value.amount")
	public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal rvpvVoucherAmount,
			BigDecimal invoicesTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("invoicesTotal", invoicesTotal);
		// Remaining equals the voucher amount minus the invoice total. For example, 1000 minus 750
		// gives 250, and the result turns negative if the invoices exceed the voucher.
		// rvpvVoucherAmount must not be null.
		values.addValue("rVremainigValue", rvpvVoucherAmount.subtract(invoicesTotal));
		return values;
	}

	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "amount.value.amount", contextFields = {
			"amount.rate", "legalEntity", "lines", "entityType", "relatedSubsidiary", "paymentPercentage", "firstSideAccount",
			"amount.value.currency", "installmentDoc", "fromDoc", "installmentLines" })
	public ListOfGenericValues amountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData legalEntity, List<? extends DTORVPVDetailLine> lines, String entityType,
			EntityReferenceData relatedSubsidiary, BigDecimal feesValue, EntityReferenceData account,
			EntityReferenceData currency, EntityReferenceData installmentDoc, EntityReferenceData fromDoc,
			List<IDTOInstallmentLine> currentLines) {

		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext,
				"sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		// Bank transfers carry no fees. Their account is recalculated before the local amount is
		// computed, so the conversion uses the recalculated account.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankTransfer")) {
			feesValue = BigDecimal.ZERO;
			account = calculateAccount(actionContext, account, relatedSubsidiary, subsidiaryAccountType, bagCode,
					currency);
		}
		ListOfGenericValues postActions = new ListOfGenericValues();
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, "amount.localAmount",
				false, postActions, account, legalEntity);

		// The feesValue parameter is bound to the paymentPercentage context field by position.
		postActions.addValue("feesValue", NaMaMath.calcPercentageValue(localAmount, feesValue));

		updateDetails(localAmount, lines, entityType, postActions, -1, currency, relatedSubsidiary,
				subsidiaryAccountType, actionContext, rate, amount, bagCode);
		SafeBigDecimal sumLinesAmount = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesOtherAmount = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesTax1 = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesTax2 = SafeBigDecimal.n(BigDecimal.ZERO);
		// lines must not be null here. An empty list gives zero totals.
		for (DTORVPVDetailLine line : lines) {
			if (ObjectChecker.isNotEmptyOrNull(line.getAmount())) {
				sumLinesAmount = sumLinesAmount.add(line.getAmount().getLocalAmount());
			}
			if (ObjectChecker.isNotEmptyOrNull(line.getOtherAmount())) {
				sumLinesOtherAmount = sumLinesOtherAmount.add(line.getOtherAmount().getLocalAmount());
			}
			sumLinesTax1 = sumLinesTax1.add(line.getTax1Value());
			sumLinesTax2 = sumLinesTax2.add(line.getTax2Value());
		}
		// The first two totals are passed as zero, and only line amounts and taxes are summed.
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, BigDecimal.ZERO, sumLinesAmount.v(),
				sumLinesOtherAmount.v(), sumLinesTax1.v(), sumLinesTax2.v(), postActions);
		Boolean doNotCopyInstallments = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"doNotCopyInstallments");
		// A null setting counts as false, so installments are copied unless the term turns copying
		// off.
		if (ObjectChecker.isFalseOrNull(doNotCopyInstallments)) {
			// The installment document takes priority over fromDoc.
			PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext,
					(EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(installmentDoc, fromDoc), postActions, null,
					amount);
			// Per-line origin documents are used only when neither header document is set. These
			// calls pass the current installment lines, while the header call passes null.
			if (ObjectChecker.areAllEmptyOrNull(fromDoc, installmentDoc)) {
				for (DTORVPVDetailLine line : lines)
					PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, line.getOriginDoc(),
							postActions, currentLines, amount);
			}
		}
		return postActions;
	}

}
