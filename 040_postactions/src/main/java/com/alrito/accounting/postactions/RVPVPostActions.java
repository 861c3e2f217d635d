/*
 * Supplies the GUI callbacks for receipt and payment vouchers, receipt and payment orders and bank
 * transfers. These are post actors that react to one field change and return a ListOfGenericValues
 * of field updates, plus pre-validators that return widget states, searcher contexts that build
 * DTOCriteria filters, suggestion providers and GUI actions. Most amount actors follow one path:
 * read term settings through getTermCachedField, recompute the header local amount, call
 * updateDetails to rebalance the detail lines and fill their accounts, then sum line local amounts
 * and taxes into updateTotalDebitAndCredit. Accounts are resolved from a subsidiary plus an
 * account-type code or bag code through subsidiaryAccount, getAccountBasedOnType and the
 * accounts-bag helpers. Invoice matching searches debt lines with searchForDebtAges and spreads
 * the header amount, or per-line amounts, over them.
 */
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
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.commonbasic.contracts.AccountsBagWS;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAccountsBagCurrencyLine;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAccountsBagLine;
import java.util.Collection;
import java.util.stream.Collectors;
import com.alrito.common.Pair;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.entities.IDTORVPVVoucher;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.specialserialization.ObjectCreatorUtil;
import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.SafeBigDecimal.n;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.modules.accounting.contracts.FinancialPaperWS;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.modules.accounting.contracts.details.DTOCNInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTODNInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOPVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOPVOrderInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTORVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTORVOrderInvoiceLine;
import com.alrito.modules.accounting.contracts.valueobjects.DTORVPVCollectionResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.accounting.enums.UsageInPVRV;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import static com.alrito.common.utilities.NaMaMath.toBigDecimal;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNegative;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static com.alrito.common.utilities.ObjectChecker.*;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.objects.DTOTranslatedText;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODebtLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges;
import com.alrito.modules.commonbasic.enums.LedgerEffectType;
import java.util.HashSet;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptFPDetailLine;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo;
import com.alrito.modules.basic.enums.FinancialPaperType;
import java.text.SimpleDateFormat;
import static com.alrito.common.layout.WidgetState.Disabled;
import static com.alrito.common.layout.WidgetState.fromBoolean;
import static com.alrito.common.layout.edit.NaMaText.resource;
import static com.alrito.common.utilities.CollectionsUtility.filter;
import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.sum;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;
import static java.lang.Boolean.FALSE;
import com.alrito.common.SequentialUUID;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.modules.accounting.contracts.details.IDTOHasSubsidiary;
import com.alrito.modules.accounting.contracts.entities.DTOBankTransfer;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentOrder;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptOrder;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.basic.contracts.entities.DTOReceiptPaper;

/**
 * Registers the class for the five voucher entity types and declares extra GUI field ids with
 * their field types. The actors below write values to several of these fields, such as
 * invoices.net, invoices.remaining and the two term-derived fields.
 */
@ActionsClass(entityTypes = {"ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer"})
@GUIFields(fields = { //
		@GuiField(id = "invoices.net", type = FieldType.Decimal), //
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal), //
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text), //
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum), //
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal), //
})
public class RVPVPostActions {
	// Field id that termAction fills from the term's invoicesUsage setting; postRelatedSubsidiary
	// receives the same field back as a context field.
	private static final String usedWithInvoices = "term.invoicesUsage";
	// Field id that holds the term's paymentMethodInRV value. prevalidatePaymentMethod disables
	// paymentMethod when this value equals UsageInPVRV.CannotUse, and termAction clears the
	// payment method and fees when it is empty.
	private static final String paymenMethod = "term.paymentMethodInRV";
	private static final String paymenPercent = "paymentPercentage";
	// Column holding the debt line account's currency. calcNetOfDebtLine and calcLineRemaining
	// compare it with the voucher currency to decide whether an amount must be divided by the
	// rate.
	private static final String accountCurrency = "accountRef.currency";
	// Columns requested from the debt ages search. Every column read in suggestDebtAges must be listed
	// here, because only these columns are fetched.
	private static final List<String> columnsForDebtAgesSuggestion = Arrays.asList("accountRef", "valueDate",
			"subsidiary", "remainingDebit", "remainingCredit", "manualValues", "debit", "credit", accountCurrency,
			"origin");

	// Runs when the term changes and turns the term configuration into header updates. These cover
	// the first-side account and subsidiary chosen by the term's sourceType, that account's
	// currency, rate and local amount, the payment method and fees, the other-side account type
	// and bag codes, and recomputed line accounts when the term asks for them. The contextFields
	// are listed in the same order as the parameters after actionContext. So account is
	// firstSideAccount, currentAmount is amount.value.amount and currentCurrency is
	// amount.value.currency.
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

		// The new term is the value of the field that triggered this actor.
		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// With no term, the term-derived fields, the payment method and the fees are reset and the
		// other-side line amounts zeroed. The method returns before any account lookup, so
		// firstSideAccount and firstSideSubsidiary keep their current values.
		if (ObjectChecker.isEmptyOrNull(term)) {
			fieldGenericValueList.addValue(usedWithInvoices, "");
			fieldGenericValueList.addValue(paymenMethod, "");
			fieldGenericValueList.addValue("paymentMethod", null);
			fieldGenericValueList.addValue("feesAccount", null);
			fieldGenericValueList.addValue("feesValue", BigDecimal.ZERO);
			clearOtherSideValues(fieldGenericValueList);
			return fieldGenericValueList;
		}

		// Loads the full term through DocumentTermWS. Its termConfig FlatObject supplies every
		// setting read in the rest of this method.
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// Bag line code for the first side. It is used when sideSubsidAccountType is FromBag or
		// FromBagWithCurrency, to pick one line out of the subsidiary's accounts bag.
		String firstSideBagCode = config.getFieldValue_Str("sideSubsidAccBagCode");
		EntityReferenceData newAccount = null;
		// Starts from the subsidiary already on the header. Only the BankAccount, SafeDeposite,
		// CurrentUserSubsidiary and Employee branches may replace it.
		EntityReferenceData subsidiaryEntity = firstSideSubsidiary;
		String sourceType = config.getFieldValue("sourceType");
		String accType = config.getFieldValue("sideSubsidAccountType");
		Boolean detailedVoucher = config.getFieldValue("detailedVoucher");
		// Other-side line columns are editable only for detailed vouchers (see
		// preValidateLineOtherSideData), so a term that is not detailed zeroes them here.
		// detailedVoucher is also sent as a field so that pre-validator can read it.
		if (!ObjectChecker.isTrue(detailedVoucher)) {
			clearOtherSideValues(fieldGenericValueList);
		}
		fieldGenericValueList.addValue("detailedVoucher", detailedVoucher);
		// SPECIFIC takes a fixed account from the term and leaves the subsidiary as it is, so no
		// subsidiary account lookup is made for it.
		if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SPECIFIC)) {
			newAccount = CommonUtils.flatToEntityReference(config.getFieldValue("account"));
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.BankAccount)) {
			// The term's configured bank account wins; getFirstNotEmptyObj falls back to the
			// header's current subsidiary when the term names none.
			subsidiaryEntity = CommonUtils.flatToEntityReference(config.getFieldValue("bankAccount"));
			subsidiaryEntity = ObjectChecker.getFirstNotEmptyObj(subsidiaryEntity,
					firstSideSubsidiary);
			// Resolves the account through the bank account's subsidiaryAccounts column, in the
			// header currency, for bag types that need a currency match.
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "BankAccount",
					subsidiaryEntity, accType);
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SafeDeposite)) {
			// Same steps as the bank account branch, but reading the term's safeDeposite entity.
			subsidiaryEntity = CommonUtils.flatToEntityReference(config.getFieldValue("safeDeposite"));
			subsidiaryEntity = ObjectChecker.getFirstNotEmptyObj(subsidiaryEntity,
					firstSideSubsidiary);
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "SafeDeposite",
					subsidiaryEntity, accType);
		} else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.CurrentUserSubsidiary)) {
			// Asks the accounting service for the current user's subsidiary and account of the
			// given type. The code reads the subsidiary from index 0 and the account from index 1
			// of the returned list.
			AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
			ListResult<EntityReferenceData> result = utilityWS
					.getCurrentUserAccount(new SendRequest<Object>(accType));
			if (ObjectChecker.isNotEmptyOrNull(result) && ObjectChecker.isNotEmptyOrNull(result.getList())) {
				subsidiaryEntity = result.getList().get(0);
				newAccount = result.getList().get(1);
			}
		}else if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.Employee)) {
			// For Employee the header subsidiary is kept and only its account is derived.
			subsidiaryEntity = firstSideSubsidiary;
			newAccount = subsidiaryAccount(actionContext, currentCurrency, firstSideBagCode, "Employee",
					subsidiaryEntity, accType);
		}
		// Header currency, rate and local amount are refreshed only when the derived account
		// differs from the current one. Example: amount 100 and a fetched rate of 3.75 send
		// amount.localAmount 375.
		if (ObjectChecker.isNotEmptyOrNull(newAccount) && ObjectChecker.areNotEqual(account, newAccount)) {
			fieldGenericValueList.addValue("firstSideAccount", newAccount);
			EntityReferenceData currency = AccountingUtilities.getAccountCurrency(newAccount,
					actionContext.getLegalEntity());
			if (currency != null) {
				fieldGenericValueList.addValue("amount.value.currency", currency);
				BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, actionContext.getLegalEntity(),
						fiscalYear, fiscalPeriod, valueDate);
				fieldGenericValueList.addValue("amount.rate", currencyRate);
				// Both operands are checked because BigDecimal.multiply rejects a null argument,
				// and currentAmount may be unset on a new document.
				if (ObjectChecker.isNotEmptyOrNull(currentAmount) && ObjectChecker.isNotEmptyOrNull(currencyRate))
					fieldGenericValueList.addValue("amount.localAmount", currentAmount.multiply(currencyRate));
			}
		}
		// This reads the subsidiary chosen above and sends its own account as firstSideAccount
		// when one is found.
		Object actualSubsidiary = ActionContextUtils.getReference(actionContext, subsidiaryEntity);
		// Only entities that carry subsidiary accounts are looked up. For them,
		// getAccountBasedOnType applies the term's account type, the bag code and, when the term
		// enables it, the currency rule. Its result is added after any account set above.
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
		// When no subsidiary was resolved, a reference is sent that carries only the sourceType as
		// entity type and a null id, so the subsidiary field knows which kind of entity to offer.
		if (ObjectChecker.isEmptyOrNull(subsidiaryEntity) && ObjectChecker.isNotEmptyOrNull(sourceType)) {
			fieldGenericValueList.addValue("firstSideSubsidiary", new EntityReferenceData(sourceType, null));
		} else {
			fieldGenericValueList.addValue("firstSideSubsidiary", subsidiaryEntity);
		}
		fieldGenericValueList.addValue(usedWithInvoices, config.getFieldValue("invoicesUsage"));
		// The term's payment method is copied only when the term has one. Otherwise the current
		// value stays, unless the check below clears it.
		if (config.getFieldValue("paymentMethod") != null) {
			fieldGenericValueList.addValue("paymentMethod", config.getFieldValue("paymentMethod"));
		}
		Object paymentMethod = config.getFieldValue("paymentMethodInRV");
		fieldGenericValueList.addValue(paymenMethod, paymentMethod);

		// Without a paymentMethodInRV setting, the payment method and fees are cleared, even if
		// the lines above copied a payment method from the term.
		if (ObjectChecker.isEmptyOrNull(paymentMethod)) {
			fieldGenericValueList.addValue("paymentMethod", null);
			fieldGenericValueList.addValue("feesAccount", null);
			fieldGenericValueList.addValue("feesValue", BigDecimal.ZERO);
		}
		
		// Builds the other-side settings from the term and the source document. Its
		// otherSubsidiaryAccountType and otherSubsidiaryBagCode are published as fields and used
		// for line accounts below.
		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(
				(String) config.getFieldValue("otherSideSubsidAccountType"),
				(String) config.getFieldValue("otherSideSubsidAccBagCode"), fromDocRef, actionContext);
		String firstSideAccountType = config.getFieldValue_Str("sideSubsidAccountType");
		// These are published as header fields because later actors read them as context fields:
		// postPaymentMethod and firstSideSubsidiaryAction take firstSideAccountType and
		// sideSubsidAccBagCode.
		fieldGenericValueList.addValue("subsidiaryAccountType", osi.otherSubsidiaryAccountType);
		fieldGenericValueList.addValue("firstSideAccountType", firstSideAccountType);
		fieldGenericValueList.addValue("otherSideSubsidAccBagCode", osi.otherSubsidiaryBagCode);
		fieldGenericValueList.addValue("sideSubsidAccBagCode", firstSideBagCode);
		Boolean copyLinesAccountsFromSubsidiariesWithTermConfig = config
				.getFieldValue_Boolean("copyLinesAccountsFromSubsidiariesWithTermConfig");
		// Line accounts are recomputed from line subsidiaries only when there are lines and the
		// term enables copyLinesAccountsFromSubsidiariesWithTermConfig.
		if (ObjectChecker.isNotEmptyOrNull(lines) && ObjectChecker.isTrue(copyLinesAccountsFromSubsidiariesWithTermConfig)) {
			for (DTORVPVDetailLine line : lines) {
				// Every line gets a money object so updateNulls and getValue can run. Lines
				// without a subsidiary are then skipped and keep their current account.
				if (line.getAmount() == null)
					line.setAmount(new DTOTransactionMoney());
				if (ObjectChecker.isEmptyOrNull(line.getSubsidiary())) {
					continue;
				}
				line.getAmount().updateNulls();
				// entityType is passed as null, so subsidiaryAccount takes it from the line
				// subsidiary. The line currency is passed for the FromBagWithCurrency match. The
				// line account is replaced even when the lookup returns null.
				EntityReferenceData subsidiaryAccount = subsidiaryAccount(actionContext,
						line.getAmount().getValue().getCurrency(), osi.otherSubsidiaryBagCode, null,
						line.getSubsidiary(), osi.otherSubsidiaryAccountType);
				line.setAccount(subsidiaryAccount);
			}
			// The edited lines are flattened under the grid id lines. When the loop did not run,
			// lines are not part of the result.
			fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
		}
		return fieldGenericValueList;
	}

	// Clears the currency of the lines grid's other-side money columns and zeroes their amount,
	// rate and local amount. It is used when the term is removed or is not a detailed voucher.
	public void clearOtherSideValues(ListOfGenericValues fieldGenericValueList) {
		fieldGenericValueList.addValue("lines.otherAmount.value.currency", null);
		fieldGenericValueList.addValue("lines.otherAmount.value.amount", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.otherAmount.rate", BigDecimal.ZERO);
		fieldGenericValueList.addValue("lines.otherAmount.localAmount", BigDecimal.ZERO);
	}

	// Shortcut without currency, bag code or entity type. The entity type then comes from the
	// subsidiary reference, and bag lookups run with a null bag code.
	public static EntityReferenceData subsidiaryAccount(ActionContext context, EntityReferenceData subsidiaryEntity,
			String accType) {
		return subsidiaryAccount(context, null, null, null, subsidiaryEntity, accType);
	}

	// Finds the account that a subsidiary keeps for accType by reading the single column
	// subsidiaryAccounts.<type> of the subsidiary's row. For FromBag and FromBagWithCurrency it
	// reads the accountsBag column instead and searches the bag for the line coded accountBagId.
	// Example: accType Account3 reads the column subsidiaryAccounts.account3. The result is null
	// when the subsidiary or the type is missing, or when nothing matches.
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static EntityReferenceData subsidiaryAccount(ActionContext context, EntityReferenceData currency,
			String accountBagId, String entityType, EntityReferenceData subsidiaryEntity, String accType) {
		// getColumns queries by entity type, so a missing type is taken from the subsidiary
		// reference.
		if (ObjectChecker.isEmptyOrNull(entityType) && ObjectChecker.isNotEmptyOrNull(subsidiaryEntity))
			entityType = subsidiaryEntity.getEntityType();
		// The original code is kept because accType is rewritten into a column name below, while
		// fromBagIfNeeded still has to tell FromBag from FromBagWithCurrency.
		String actualType = accType;
		boolean bagAccount = ObjectChecker
				.isAnyEqualToFirst(accType, SubsidiaryAccountType.FromBagWithCurrency, SubsidiaryAccountType.FromBag);
		accType = bagAccount ? "accountsBag" : accType;
		EntityReferenceData ref = null;
		if (subsidiaryEntity != null && accType != null) {
			// Column names start in lower case, so enum-style codes such as Account3 are converted
			// before the column path is built.
			if (Character.isUpperCase(accType.charAt(0)))
				accType = StringUtils.firstLetterLower(accType);
			String accountid = "subsidiaryAccounts." + accType;
			List<DTOTabularResult> results = ServiceUtility.getColumns(entityType,
					DTOCriteriaBuilder.create().field("id").equal(subsidiaryEntity.getId()).build(), accountid);
			// The query filters on the subsidiary id, so only the first row is read.
			if (ObjectChecker.isNotEmptyOrNull(results)) {
				ref = (EntityReferenceData) results.get(0).get(accountid);
			}
		}
		// A plain Account reference is the answer. Any other reference, such as an accounts bag,
		// is loaded and handed to fromBagIfNeeded.
		if (ref != null && ref.getEntityType().equals("Account"))
			return ref;
		BaseEntityDTO dto = ActionContextUtils.getReference(context, ref);
		return fromBagIfNeeded(context, dto, currency, actualType, accountBagId);
	}

	// Returns null unless dto is an accounts bag. Bag lines are scanned in order for an accountId
	// equal to accountBagId. For any type other than FromBagWithCurrency, the first such line's
	// account is returned. For FromBagWithCurrency, the line account's currency in the legal
	// entity must also equal currency, otherwise the scan goes on. The result is null when no line
	// qualifies.
	private static EntityReferenceData fromBagIfNeeded(ActionContext context, BaseEntityDTO dto,
			EntityReferenceData currency, String accType, String accountBagId) {
		if (!(dto instanceof DTOAccountsBag)) {
			return null;
		}
		DTOAccountsBag bag = (DTOAccountsBag) dto;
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

	// Recomputes invoice totals after an invoice row is deleted. invoicesTotal is the grid sum of
	// invoices.value.amount, and the voucher remaining is the header amount minus that sum.
	// Example: amount 1000 and remaining rows summing 600 give rVremainigValue 400.
	// rvpvVoucherAmount must be non-null for subtract.
	@GridActor(fieldId = "invoices", actions = GridAction.DeleteLine, contextFields = "amount.value.amount", sums = "invoices.value.amount")
	public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal rvpvVoucherAmount,
			BigDecimal invoicesTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("invoicesTotal", invoicesTotal);
		values.addValue("rVremainigValue", rvpvVoucherAmount.subtract(invoicesTotal));
		return values;
	}

	// Runs when the header amount changes. It recomputes the header local amount and the fees,
	// rebalances the detail lines against the new amount, recomputes total debit and credit, and
	// can refill installment lines. The paymentPercentage context field is bound by position to
	// the parameter named feesValue.
	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "amount.value.amount", contextFields = {
			"amount.rate", "legalEntity", "lines", "entityType", "relatedSubsidiary", "paymentPercentage", "firstSideAccount",
			"amount.value.currency", "installmentDoc", "fromDoc", "installmentLines" })
	public ListOfGenericValues amountAction(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData legalEntity, List<? extends DTORVPVDetailLine> lines, String entityType,
			EntityReferenceData relatedSubsidiary, BigDecimal feesValue, EntityReferenceData account,
			EntityReferenceData currency, EntityReferenceData installmentDoc, EntityReferenceData fromDoc,
			List<IDTOInstallmentLine> currentLines) {

		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		// sideSubsidAccountType is the first-side account type. Here it is also the type
		// updateDetails uses to fill line accounts from relatedSubsidiary, together with the
		// other-side bag code.
		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext,
				"sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		// Bank transfers carry no fees. When no first-side account is set, one is derived from
		// relatedSubsidiary so the local amount is computed against an account.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankTransfer")) {
			feesValue = BigDecimal.ZERO;
			account = calculateAccount(actionContext, account, relatedSubsidiary, subsidiaryAccountType, bagCode,
					currency);
		}
		ListOfGenericValues postActions = new ListOfGenericValues();
		// ammountPostActions receives the field id amount.localAmount and the result list. The
		// local amount it returns feeds the fees calculation and the line balancing below.
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, "amount.localAmount",
				false, postActions, account, legalEntity);

		// feesValue is computed by calcPercentageValue from the local amount and the payment
		// percentage.
		postActions.addValue("feesValue", NaMaMath.calcPercentageValue(localAmount, feesValue));

		// A lineNumber of -1 means no line is kept from being chosen as the empty target line.
		// headerAmount is the typed amount, so updateDetails compares it with the line totals.
		updateDetails(localAmount, lines, entityType, postActions, -1, currency, relatedSubsidiary,
				subsidiaryAccountType, actionContext, rate, amount, bagCode);
		// Sums are taken after updateDetails because that call may fill, add or remove a line in
		// the same list.
		SafeBigDecimal sumLinesAmount = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesOtherAmount = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesTax1 = SafeBigDecimal.n(BigDecimal.ZERO);
		SafeBigDecimal sumLinesTax2 = SafeBigDecimal.n(BigDecimal.ZERO);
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
		// The header local amount is passed as zero here, so for receipt types totalDebit is built
		// from taxes and other-side line amounts only.
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, BigDecimal.ZERO, sumLinesAmount.v(),
				sumLinesOtherAmount.v(), sumLinesTax1.v(), sumLinesTax2.v(), postActions);
		// Unless the term sets doNotCopyInstallments, installments are taken from installmentDoc,
		// or fromDoc when it is empty. When both are empty, each line's origin document is tried
		// instead, with the current installment lines passed along.
		Boolean doNotCopyInstallments = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"doNotCopyInstallments");
		if (ObjectChecker.isFalseOrNull(doNotCopyInstallments)) {
			PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext,
					ObjectChecker.getFirstNotEmptyObj(installmentDoc, fromDoc), postActions, null,
					amount);
			if (ObjectChecker.areAllEmptyOrNull(fromDoc, installmentDoc)) {
				for (DTORVPVDetailLine line : lines)
					PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, line.getOriginDoc(),
							postActions, currentLines, amount);
			}
		}
		return postActions;
	}


	// Runs when the header local amount is typed. It derives the header rate as local amount
	// divided by amount at the configured rate scale, rebalances lines and recomputes totals.
	// Example: local 375 and amount 100 give rate 3.75.
	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "amount.localAmount", contextFields = { "amount.rate", "amount.value.currency",
			"lines", "entityType", "legalEntity", "relatedSubsidiary", "firstSideAccount", "amount.value.amount" })
	public ListOfGenericValues localAmmountAction(ActionContext actionContext, BigDecimal rate, EntityReferenceData currency, List<? extends DTORVPVDetailLine> lines, String entityType,
			EntityReferenceData legalEntity, EntityReferenceData relatedSubisdiary, EntityReferenceData account, BigDecimal amount) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();

		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");

		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankTransfer")) {
			// As in amountAction, a bank transfer without a first-side account gets one derived
			// from the related subsidiary.
			account = calculateAccount(actionContext, account, relatedSubisdiary, subsidiaryAccountType, bagCode, currency);
		}

		// The legal entity's currency is handed to updateDetails as the header currency, so a
		// suggested line uses its decimal places.
		EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity);

		// Both values must be non-zero, because a zero amount would make the division undefined
		// and a zero local amount would zero the rate.
		if (ObjectChecker.isNotEmptyOrZero(localAmount) && ObjectChecker.isNotEmptyOrZero(amount)) {
			values.addValue("amount.rate", NaMaMath.divide(localAmount, amount, ActionContextUtils.getRateScale()));
		}

		// headerAmount is zero here, so updateDetails sees a positive difference only when the
		// lines net to a negative amount. In the usual case it only fills accounts and returns the
		// lines.
		updateDetails(localAmount, lines, entityType, values, -1, localCur, relatedSubisdiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);

		SafeBigDecimal sumLinesAmount = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesOtherAmount = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesTax1 = SafeBigDecimal.zero();
		SafeBigDecimal sumLinesTax2 = SafeBigDecimal.zero();
		for (DTORVPVDetailLine line : lines) {
			if (ObjectChecker.isNotEmptyOrNull(line.getAmount()))
				sumLinesAmount = sumLinesAmount.add(line.getAmount().getLocalAmount());
			if (ObjectChecker.isNotEmptyOrNull(line.getOtherAmount()))
				sumLinesOtherAmount = sumLinesOtherAmount.add(line.getOtherAmount().getLocalAmount());
			sumLinesTax1 = sumLinesTax1.add(line.getTax1Value());
			sumLinesTax2 = sumLinesTax2.add(line.getTax2Value());
		}
		// Unlike amountAction, the typed local amount is passed here, so for receipt types it is
		// added to totalDebit.
		updateTotalDebitAndCredit(actionContext, localAmount, BigDecimal.ZERO, sumLinesAmount.v(), sumLinesOtherAmount.v(), sumLinesTax1.v(), sumLinesTax2.v(), values);

		return values;
	}

	// Runs when a line local amount changes. The context fields bind amount to the line amount and
	// localAmount to the header local amount, and the four sums are grid totals. It sets the line
	// rate to local divided by amount and recomputes the header totals.
	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "lines.amount.localAmount", contextFields = { "lines.amount.value.amount",
			"amount.localAmount" },
			sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues postLineLocalAmount(ActionContext actionContext, BigDecimal amount, BigDecimal localAmount, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal linesLocalAmount = (BigDecimal) actionContext.fieldValue();

		// Example: line amount 200 and local 750 give lines.amount.rate 3.75. A zero or empty
		// value on either side leaves the rate as it is.
		if (ObjectChecker.isNotEmptyOrZero(amount) && ObjectChecker.isNotEmptyOrZero(linesLocalAmount)) {
			values.addValue("lines.amount.rate", NaMaMath.divide(linesLocalAmount, amount, ActionContextUtils.getRateScale()));
		}
		updateTotalDebitAndCredit(actionContext, localAmount, BigDecimal.ZERO, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	// Runs when a line's other-side local amount changes, for every type but BankTransfer, and
	// only refreshes totals. otherLocal is added to totalCredit for payment types and is not used
	// by the receipt branch.
	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder" }, value = "lines.otherAmount.localAmount", contextFields = "amount.localAmount",
			sums = { "lines.amount.localAmount", "lines.otherAmount.localAmount", "lines.tax1Value", "lines.tax2Value" })
	public ListOfGenericValues postLineOtherLocalAmount(ActionContext actionContext, BigDecimal otherLocal, BigDecimal sumLinesAmount, BigDecimal sumLinesOtherAmount, BigDecimal sumLinesTax1, BigDecimal sumLinesTax2) {
		ListOfGenericValues values = new ListOfGenericValues();
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, otherLocal, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	// Builds totalDebit and totalCredit from line sums and taxes. A tax sum is added to credit
	// when the term sets addTaxNToTotalCredit or names a taxNCredit account, and likewise for
	// debit, so one tax can count on both sides. Receipt types put other-side amounts and
	// localAmount on debit and line amounts on credit; other types do the reverse, with
	// otherLocalAmount on credit. Example: a receipt with line amounts 500, localAmount 500, and
	// tax1 50 with tax1Credit set gives debit 500 and credit 550.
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

	// Runs when a line account changes. It reads the other-side account type and bag code, because
	// detail lines form the other side, and delegates to detailAccountPostAction.
	@PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "lines.account", contextFields = { "legalEntity", "fiscalYear", "fiscalPeriod",
			"valueDate", "amount.localAmount", "lines", "entityType", "lines.subsidiary", "relatedSubsidiary", "amount.rate", "amount.value.currency", "amount.value.amount" })
	public ListOfGenericValues detailAccountAction(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal totalAmount,
			List lines, String entityType, EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary, BigDecimal rate, EntityReferenceData currency, BigDecimal amount) {
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		fieldGenericValueList = detailAccountPostAction(actionContext, legalEntity, fiscalYear, fiscalPeriod, valueDate, totalAmount, lines, entityType, account, fieldGenericValueList, subsidiary, relatedSubsidiary,
				otherSideSubsidiaryAccountType, rate, currency, amount, bagCode);
		return fieldGenericValueList;
	}

	// Builds a detail line for a subsidiary that carries subsidiary accounts. It returns null when
	// the reference is missing, does not load to such an entity, or has no accounts. The account
	// comes from getAccountBasedOnType without a currency, and the line currency from that
	// account. Local amount is amount times rate, so amount must be non-null. Example: amount 100
	// at rate 3.75 gives local 375.
	public static DTORVPVDetailLine createRVPVDetailLine(ActionContext actionContext, EntityReferenceData subsidiaryRef, String accountType, EntityReferenceData termAccount,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal amount, String bagCode) {
		DTORVPVDetailLine line = null;
		BaseEntityDTO dtoSubsidiary = ActionContextUtils.getReference(actionContext, subsidiaryRef);
		if (subsidiaryRef != null && dtoSubsidiary instanceof DTOHasSubsidiaryAccounts) {
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext, (DTOHasSubsidiaryAccounts) dtoSubsidiary);
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
				line = createDetailLine(actionContext.getEntityType());
				EntityReferenceData lineAccount = getAccountBasedOnType(accountType, subsidiaryAccounts, bagCode, null, actionContext);
				line.setAccount(lineAccount);
				line.setSubsidiary(subsidiaryRef);

				line.setAmount(new DTOTransactionMoney());
				line.getAmount().setValue(new DTOMoney());
				line.getAmount().getValue().setAmount(amount);

				EntityReferenceData currency = AccountingUtilities.getAccountCurrency(lineAccount, actionContext.getLegalEntity());
				BigDecimal currencyRate = BigDecimal.ONE;

				// The rate stays 1 when no term account is given or the line account equals it.
				// Otherwise the currency's fetched rate is used, with 1 as the fallback when none
				// is found.
				if (ObjectChecker.isNotEmptyOrNull(termAccount) && ObjectChecker.areNotEqual(lineAccount, termAccount)) {
					currencyRate = GUICurrencyUtils.getCurrencyRate(currency, actionContext.getLegalEntity(), fiscalYear, fiscalPeriod, valueDate);
					if (ObjectChecker.isEmptyOrNull(currencyRate)) {
						currencyRate = BigDecimal.ONE;
					}
				}

				line.getAmount().getValue().setCurrency(currency);
				line.getAmount().setRate(currencyRate);
				line.getAmount().setLocalAmount(amount.multiply(currencyRate));

				// The other side gets the same currency and rate but no amount, so the line starts
				// on its amount side only.
				line.setOtherAmount(new DTOTransactionMoney());
				line.getOtherAmount().updateNulls();
				line.getOtherAmount().getValue().setCurrency(currency);
				line.getOtherAmount().setRate(currencyRate);
			}
		}
		return line;
	}

	// Picks one account from a subsidiary's accounts, starting from the main account. When the
	// term enables calcAccountBasedOnCurrency and a currency is given, the type is ignored and the
	// result is the first non-null account in that currency, or null. Otherwise Account1 to
	// Account20 select the numbered account, FromBag selects the bag line coded bagCode, and
	// FromBagWithCurrency also requires the currency. Any other or null type keeps the main
	// account.
	static EntityReferenceData getAccountBasedOnType(String type, DTOSubsidiaryOwner subsidiaryAccounts, String bagCode, EntityReferenceData currency, ActionContext context) {
		EntityReferenceData account = subsidiaryAccounts.getMainAccount();

		Boolean calcAccountBasedOnCurrency = false;
		// A null context skips the term lookup, so the currency rule is not applied.
		if (context != null) {
			calcAccountBasedOnCurrency = (Boolean) ActionContextUtils.getTermCachedField(context, "calcAccountBasedOnCurrency");
		}
		if (ObjectChecker.isTrue(calcAccountBasedOnCurrency) && currency != null) {
			return calcAccountBasedOnCurrency(subsidiaryAccounts.fetchNonNullAcounts(), currency, context);
		}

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
		// A bag type yields null when the bag has no matching line, and that null replaces the
		// main account.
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

		// A bag is searched recursively and its result returned at once, so accounts listed after
		// a bag are not examined. A bag reference that does not load gives null.
		for (EntityReferenceData acc : accounts) {
			if (ObjectChecker.areEqual(acc.getEntityType(), "AccountsBag")) {
				DTOAccountsBag bag = ActionContextUtils.getReference(context, acc);
				if (bag == null)
					return null;
				// Detail line accounts come first, then currency line accounts; empty references
				// are dropped.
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

	// Returns the first bag detail line whose accountId equals bagCode, or null when the bag does
	// not load or has no details.
	private static EntityReferenceData getAccountFromBag(EntityReferenceData accountsBag, String bagCode) {
		DTOAccountsBag bag = ActionContextUtils.getReference(accountsBag, AccountsBagWS.class);
		if (bag != null && bag.getDetails() != null)
			return bag.getDetails().stream().filter(l -> ObjectChecker.areEqual(l.getAccountId(), bagCode)).map(GeneratedDTOAccountsBagLine::getAccount).findFirst().orElse(null);
		return null;
	}

	// Same as the overload above, but the line account's currency in the context's legal entity
	// must also equal currency.
	private static EntityReferenceData getAccountFromBag(ActionContext context, EntityReferenceData accountsBag, String bagCode, EntityReferenceData currency) {
		DTOAccountsBag bag = ActionContextUtils.getReference(accountsBag, AccountsBagWS.class);
		if (bag != null && bag.getDetails() != null)
			return bag.getDetails().stream()
					.filter(l -> ObjectChecker.areEqual(l.getAccountId(), bagCode) && ObjectChecker.areEqual(currency, AccountingUtilities.getAccountCurrency(l.getAccount(), context.getLegalEntity())))
					.map(GeneratedDTOAccountsBagLine::getAccount).findFirst().orElse(null);
		return null;
	}


	// Shared by the line account and line subsidiary actors, and works on the line at the
	// context's object index. It sets the account and takes currency and rate from the account,
	// unless the term sets useHeaderCurrencyInsteadOfAccountCurrencyInLines. It applies them to
	// both money sides, recomputes a positive line's local amount, and types an empty subsidiary
	// from the account. It then rebalances all lines through updateDetails.
	private ListOfGenericValues detailAccountPostAction(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal totalAmount, List lines, String entityType, EntityReferenceData account, ListOfGenericValues fieldGenericValueList, EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary, String subsidiaryAccountType, BigDecimal accountCurrencyRate, EntityReferenceData accountCurrency, BigDecimal amount, String bagCode) {
		BigDecimal rate = accountCurrencyRate;
		EntityReferenceData currency = accountCurrency;
		EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity);
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			DTOAccount dtoAccount = ActionContextUtils.getReference(actionContext, account);
			if (dtoAccount != null) {
				// fetchCurrencyAndRate resolves the account's own currency and rate. A null pair
				// keeps the header currency and rate passed in.
				Pair<EntityReferenceData, BigDecimal> currencyAndRate = JournalEntryPostActions.fetchCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account, null);
				boolean useHeaderCurrencyInsteadOfAccountCurrencyInLines = ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "useHeaderCurrencyInsteadOfAccountCurrencyInLines"));
				if (currencyAndRate != null && ObjectChecker.isFalse(useHeaderCurrencyInsteadOfAccountCurrencyInLines)) {
					currency = currencyAndRate.getX();
					rate = currencyAndRate.getY();
				}
				DTORVPVDetailLine currentLine = (DTORVPVDetailLine) lines.get(actionContext.getObjectIndex());
				setEmptyTransMoneyIfNeeded(currentLine);
				currentLine.setAccount(account);
				currentLine.getAmount().setRate(rate);
				currentLine.getAmount().getValue().setCurrency(currency);
				currentLine.getOtherAmount().setRate(rate);
				currentLine.getOtherAmount().getValue().setCurrency(currency);
				// The amount parameter is replaced by the line's own amount. Only a positive line
				// amount gets a new local amount; zero or negative lines keep theirs.
				amount = currentLine.getAmount().getValue().getAmount();
				if (amount.doubleValue() > 0) {
					Boolean copyLocalAmountToLineAmount = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.copyLocalAmountFromHeaderToLinesAmount");
					BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, false, account, legalEntity);
					// With copyLocalAmountFromHeaderToLinesAmount set, the line amount is
					// converted with the header rate and currency. The result overwrites the line
					// amount as well as its local amount.
					if (ObjectChecker.isTrue(copyLocalAmountToLineAmount)) {
						localAmount = PostActionsCommon.ammountPostActions(amount, accountCurrencyRate, accountCurrency, false, account, legalEntity);
						currentLine.getAmount().getValue().setAmount(localAmount);
					}
					currentLine.getAmount().setLocalAmount(localAmount);
				}
				// When no subsidiary is chosen, the line gets a reference typed with the account's
				// subsidiary type, which tells the subsidiary field which entity to search.
				if (ObjectChecker.isEmptyOrNull(subsidiary)) {
					if (currentLine.getSubsidiary() == null) {
						currentLine.setSubsidiary(new EntityReferenceData());
					}
					currentLine.getSubsidiary().setEntityType(dtoAccount.getSubsidiaryType());
				}
			}
		}
		// headerAmount is zero, so no line is suggested unless the line totals are negative. The
		// call mainly fills accounts and returns the flattened lines.
		return updateDetails(totalAmount, lines, entityType, fieldGenericValueList, -1, localCur, relatedSubsidiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
	}

	// Runs when a line subsidiary changes. When the line has no account, the subsidiary's account
	// for the other-side type is taken, and that account's currency replaces the line currency
	// before delegating. A line that already has an account keeps it.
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
		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(context, subsidiary);
			if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context, (DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					account = getAccountBasedOnType(otherSideSubsidiaryAccountType, subsidiaryAccounts, bagCode, null, context);
					DTOAccount accountmain = ActionContextUtils.getReference(context, account);
					if (accountmain != null) {
						list.addValue("lines.account", account);
						// The account's own currency is sent to the grid and is also the currency
						// used by the delegate call below.
						list.addValue("lines.amount.value.currency", accountmain.getCurrency());
						currency = accountmain.getCurrency();
					}
				}
			}
		}
		return detailAccountPostAction(context, legalEntity, fiscalYear, fiscalPeriod, valueDate, totalAmount, lines, entityType, account, list, subsidiary, relatedSubsidiary, otherSideSubsidiaryAccountType, rate, currency, amount, bagCode);
	}

	// Runs when a line amount is typed. It computes the line local amount with the line's own rate
	// and rebalances the lines without choosing this one as the fill target. It zeroes the line's
	// other-side amount, so a line carries one side only, and recomputes totals.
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
		// Uses the rate stored on the line, not the header rate, together with the line currency
		// and account.
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(newDebitAmount, currentLine.getAmount().getRate(), currency, false, account, legalEntity);
		currentLine.getAmount().setLocalAmount(localAmount);
		ListOfGenericValues values = new ListOfGenericValues();
		String otherSideSubsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		// Passing the object index keeps the edited line from being taken as the empty target
		// line. The header rate and amount drive the difference.
		updateDetails(headerLocalAmount, lines, entityType, values, actionContext.getObjectIndex(), currency, relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, headerAmount, bagCode);
		// The grid sum of line local amounts is extended by the new local amount before totals are
		// computed.
		sumLinesAmount = SafeBigDecimal.n(sumLinesAmount).add(localAmount).v();
		clearLineOtheramountSide(actionContext, values);
		updateTotalDebitAndCredit(actionContext, headerLocalAmount, BigDecimal.ZERO, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	private void clearLineOtheramountSide(ActionContext actionContext, ListOfGenericValues values) {
		values.addValue("lines.otherAmount.value.amount", BigDecimal.ZERO);
		values.addValue("lines.otherAmount.localAmount", BigDecimal.ZERO);
	}

	// Runs when a line's other amount or other rate changes. Other local is computed from other
	// amount and other rate, with a null amount treated as zero. It then rebalances lines, zeroes
	// the line's amount side and recomputes totals with the new other local amount.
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
		BigDecimal newAmount = ObjectChecker.toZeroIfNull(currentLine.getOtherAmount().getValue().getAmount());
		BigDecimal localAmount = PostActionsCommon.ammountPostActions(newAmount, currentLine.getOtherAmount().getRate(), currency, false, account, actionContext.getLegalEntity());
		currentLine.getOtherAmount().setLocalAmount(localAmount);
		ListOfGenericValues values = new ListOfGenericValues();
		// No account type or bag code is passed, so addAccountFromSubsidiary returns at once and
		// no account is filled by this call.
		updateDetails(totalAmount, lines, actionContext.getEntityType(), values, actionContext.getObjectIndex(), localCur, null, null, actionContext, rate, BigDecimal.ZERO, null);
		clearLineAmountSide(actionContext, values);
		updateTotalDebitAndCredit(actionContext, BigDecimal.ZERO, localAmount, sumLinesAmount, sumLinesOtherAmount, sumLinesTax1, sumLinesTax2, values);
		return values;
	}

	private void clearLineAmountSide(ActionContext actionContext, ListOfGenericValues values) {
		values.addValue("lines.amount.value.amount", BigDecimal.ZERO);
		values.addValue("lines.amount.localAmount", BigDecimal.ZERO);
	}

	// Runs when the header rate changes. It may first apply the rate to lines in the header
	// currency. Then, if the amount is non-zero, it recomputes the header local amount, rebalances
	// lines and recomputes totals. With a zero or empty amount the result list stays empty.
	@PostActor(
	  entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" },
	  value = "amount.rate",
	  contextFields = { "amount.value.amount", "amount.localAmount", "lines", "entityType", "legalEntity", "relatedSubsidiary", "firstSideAccount", "amount.value.currency" }
	)
	public ListOfGenericValues rateAction(ActionContext actionContext, BigDecimal amount, BigDecimal headerLocalAmount, List<? extends DTORVPVDetailLine> lines, String entityType, EntityReferenceData legalEntity,
	    EntityReferenceData relatedSubsidiary, EntityReferenceData account, EntityReferenceData currency) {
		BigDecimal rate = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String subsidiaryAccountType = (String) ActionContextUtils.getTermCachedField(actionContext, "sideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
		// Lines are changed in memory first and reach the result only through updateDetails below.
		updateRateAndLocalAmountInDetailsIfNeeded(lines, rate, currency, actionContext);
		if (ObjectChecker.isNotEmptyOrNull(amount) && ObjectChecker.isNotZero(amount)) {
			BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, "amount.localAmount", false, fieldGenericValueList, account, legalEntity);
			updateDetails(localAmount, lines, entityType, fieldGenericValueList, -1, currency, relatedSubsidiary, subsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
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
		return fieldGenericValueList;
	}

	// Copies the header rate to lines in the header currency when the term asks for it
	private void updateRateAndLocalAmountInDetailsIfNeeded(List<? extends DTORVPVDetailLine> lines, BigDecimal rate, EntityReferenceData currency, ActionContext actionContext) {
		Boolean updateDetailsRateWithHeaderRate = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "updateDetailsRateWithHeaderRate");
		// Returns without changes when the term flag updateDetailsRateWithHeaderRate is off, the
		// rate is empty or zero, or there is no currency.
		if (ObjectChecker.isFalseOrNull(updateDetailsRateWithHeaderRate)) {
			return;
		}
		if (ObjectChecker.isEmptyOrZero(rate)) {
			return;
		}
		if (ObjectChecker.isEmptyOrNull(currency)) {
			return;
		}
		// Only lines in the header currency are changed. Example: a line of 200 in the header
		// currency with rate 3.75 gets local 750, while lines in other currencies keep their own
		// rate.
		for (DTORVPVDetailLine line : lines) {
			line.updateNulls();
			if (ObjectChecker.areNotEqual(line.getAmount().getValue().getCurrency(), currency)) {
				continue;
			}
			line.getAmount().setRate(rate);
			line.getAmount().setLocalAmount(line.getAmount().getValue().getAmount().multiply(rate));
		}
	}

	// Runs when a line rate changes. When the line amount is non-zero, it recomputes that line's
	// local amount and rebalances lines. The line currency is passed as header currency, so its
	// decimal places set the scale of any suggested line.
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
		if (ObjectChecker.isNotEmptyOrNull(amount) && ObjectChecker.isNotZero(amount)) {
			BigDecimal localAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, false, account, legalEntity);
			currentLine.getAmount().setLocalAmount(localAmount);
			return updateDetails(totalAmount, lines, entityType, fieldGenericValueList, -1, currency, relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, BigDecimal.ZERO, bagCode);
		}
		return fieldGenericValueList;
	}

	// Returns the owner's main account or, when it has none, the bag line coded MainAccount in the
	// owner's currency.
	static EntityReferenceData getMainAccountOrFromBag(ActionContext context, DTOSubsidiaryOwner subsidiaryAccounts) {
		EntityReferenceData account = subsidiaryAccounts.getMainAccount();
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			return account;
		} else {
			return getAccountFromBag(context, subsidiaryAccounts.getAccountsBag(), SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts.getCurrency());
		}
	}


	// Runs when a line currency changes. The header rate is reused unless it is empty or 1, in
	// which case the new currency's rate is fetched. The line rate and local amount are set and
	// lines are rebalanced. Nothing is returned when the currency, the legal entity or a rate is
	// missing.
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
			// Example: header rate 1 with line currency USD fetches the USD rate, while a header
			// rate of 3.75 is kept for the line as it is.
			if (ObjectChecker.isEmptyOrNull(rate) || ObjectChecker.areEqual(rate, BigDecimal.ONE)) {
				rate = GUICurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			}
			if (ObjectChecker.isNotEmptyOrNull(rate)) {
				currentLine.getAmount().setRate(rate);
				BigDecimal lineLocalAmount = PostActionsCommon.ammountPostActions(lineAmount, rate, currency, false,
						account, legalEntity);
				currentLine.getAmount().setLocalAmount(lineLocalAmount);
				return updateDetails(localAmount, lines, entityType, fieldGenericValueList, -1, currency,
						relatedSubsidiary, otherSideSubsidiaryAccountType, actionContext, rate, BigDecimal.ZERO,
						bagCode);
			}
		}
		return fieldGenericValueList;
	}

	// Runs when the header currency changes. It may switch the first-side account to one that fits
	// the currency, then fetches the currency's rate and recomputes the header local amount, lines
	// and totals.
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
			DTOSubsidiaryOwner subsidiaryAccounts = actualSubsidiary instanceof DTOHasSubsidiaryAccounts
					? AccountsUtil.findSubsidiaryAccounts(actionContext, (DTOHasSubsidiaryAccounts) actualSubsidiary)
					: null;
			if(ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)){
				//If the first side subsidiary changes currency, the first side account currency might not match,
				//Therefore, the sub account of the first side subsidiary that matches the currency must be detected.
				if(!subsidiaryAccounts.fetchNonNullAcounts().contains(account)){
					// A null type means the main account is returned, unless the term's
					// calcAccountBasedOnCurrency rule picks an account by currency.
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
		// Example: currency set to the local currency while the account is in USD makes the USD
		// rate drive amount.rate and the local amount.
		if(ObjectChecker.areNotEqual(currency, accountCurrency) && ObjectChecker.areEqual(currency, GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity)))
			currency = accountCurrency;
		if (ObjectChecker.areAllNotEmptyOrNull(currency, legalEntity)) {
			rate = GUICurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			// A zero or empty rate stops here, so header amounts and lines stay as they were.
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

	public static <T extends DTORVPVDetailLine> ListOfGenericValues updateDetails(BigDecimal headerLocalAmount,
			List<T> lines, String entityType, ListOfGenericValues list, int lineNumber,
			EntityReferenceData headerCurrency, EntityReferenceData relatedSubsidiary, String subsidiaryAccountType,
			ActionContext context, BigDecimal rate, BigDecimal headerAmount, String bagCode) {
		if (lines == null) {
			return list; // no lines, then no need to re-calculate anything
		}
		// The accounting module's doNotSuggestLinesInRVPV setting decides whether a missing amount
		// is put into a line at all.
		DTOAccountingConfigurations accountingConfig = ActionContextUtils.fetchModuleConfig(
				"accounting", DTOAccountingConfigurations.class);
		int lastLine = -1;
		if (headerLocalAmount == null) {
			headerLocalAmount = BigDecimal.ZERO;
		}
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal totalLocalAmount = BigDecimal.ZERO;
		BigDecimal otherRate = BigDecimal.ONE;
		// The rate falls back to 1 when it is empty or zero.
		rate = ObjectChecker.getFirstNotEmptyOrZero(rate, BigDecimal.ONE);
		// When a single line triggered the call, its own rate and other rate replace the header
		// rate in every line's local total.
		if (context.getObjectIndex() >= 0) {
			T line = lines.get(context.getObjectIndex());
			if (line.getOtherAmount() == null) {
				line.setOtherAmount(new DTOTransactionMoney());
			}
			if (line.getAmount() == null) {
				line.setAmount(new DTOTransactionMoney());
			}
			rate = ObjectChecker.getFirstNotEmptyOrZero(line.getAmount().getRate(), rate, BigDecimal.ONE);
			otherRate = ObjectChecker.getFirstNotEmptyOrZero(line.getOtherAmount().getRate(), rate, BigDecimal.ONE);
		}
		for (int i = 0; i < lines.size(); i++) {
			DTORVPVDetailLine detailLine = lines.get(i);
			RVPVPostActions.setEmptyTransMoneyIfNeeded(detailLine);
			// Only the first empty line is reserved as the target; later empty lines are summed
			// like the others.
			if (lastLine < 0 && isDetailLineAmountIsEmpty(detailLine) && i != lineNumber) {
				lastLine = i;
			} else if (ObjectChecker.isNotEmptyOrNull(detailLine.getAmount())) {
				// Lines whose local amount is empty are left out of the totals.
				if (ObjectChecker.isNotEmptyOrNull(detailLine.getAmount().getLocalAmount())) {
					totalAmount = totalAmount.add(detailLine.getAmount().getValue().getAmount());
					// Local totals use the shared rate, not each line's stored local amount.
					// Example: at rate 3.75 a line of 100 counts as 375.
					totalLocalAmount = totalLocalAmount
							.add(detailLine.getAmount().getValue().getAmount().multiply(rate));
					totalAmount = totalAmount.subtract(detailLine.getOtherAmount().getValue().getAmount());
					totalLocalAmount = totalLocalAmount
							.subtract(detailLine.getOtherAmount().getValue().getAmount().multiply(otherRate));
				}
			}
		}

		// value decides whether a line is filled; localValue is the amount that line receives.
		BigDecimal value = SafeBigDecimal.n(headerAmount).subtract(totalAmount).v();
		BigDecimal localValue = headerLocalAmount.subtract(totalLocalAmount);

		if (value.doubleValue() > 0) {

			T detailLine;

			if (lastLine >= 0) {
				detailLine = lines.get(lastLine);
			} else {
				// A new line is appended only when the local difference is positive and
				// suggestions are allowed; otherwise it stays outside the list.
				detailLine = (T) createDetailLine(entityType);
				if (ObjectChecker.isPositive(localValue)
						&& ObjectChecker.isFalseOrNull(accountingConfig.getDoNotSuggestLinesInRVPV())) {
					lines.add(detailLine);
				}
			}

			// A target whose subsidiary is an empty reference of the same entity type as
			// relatedSubsidiary gets relatedSubsidiary.
			if (detailLine.getSubsidiary() != null && ObjectChecker.isEmptyOrNull(detailLine.getSubsidiary())
					&& ObjectChecker.isNotEmptyOrNull(relatedSubsidiary) && ObjectChecker
					.areEqual(relatedSubsidiary.getEntityType(), detailLine.getSubsidiary().getEntityType())) {
				detailLine.setSubsidiary(relatedSubsidiary);
			}


			// When the amount difference is positive but the local difference is not, the target
			// is removed. For a new line that was never added this changes nothing.
			if(ObjectChecker.isNegativeOrZero(localValue))
				lines.remove(detailLine);
			else if (ObjectChecker.isFalseOrNull(accountingConfig.getDoNotSuggestLinesInRVPV())) {
				detailLine.getAmount().setLocalAmount(localValue);
				if (ObjectChecker.isEmptyOrZero(rate)) {
					rate = BigDecimal.ONE;
				}
				detailLine.getAmount().setRate(rate);
				// Decimal places for the suggested amount are 2 by default, or the header
				// currency's fractionDecimalPlaces.
				Integer scale = 2;
				if (ObjectChecker.isNotEmptyOrNull(headerCurrency)) {
					scale = (Integer) headerCurrency.get("fractionDecimalPlaces");
				}
				// Example: local 750 at rate 3.75 with scale 2 gives amount 200.00.
				detailLine.getAmount().getValue().setAmount(NaMaMath.divide(localValue, rate, scale));
				detailLine.getAmount().getValue().setCurrency(headerCurrency);
				detailLine.getOtherAmount().getValue().setCurrency(headerCurrency);
				detailLine.getOtherAmount().setRate(rate);
			}
		}

		// processLines is false because the list is flattened right below. Forcing is off, so
		// lines that are already filled keep their accounts.
		addAccountFromSubsidiary(context, subsidiaryAccountType, lines, list, relatedSubsidiary, false, bagCode, false,
				headerCurrency);
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "lines");
		list.addValue("lines", flatList);
		return list;
	}

	// A line with a non-zero other amount does not count as empty. Otherwise it is empty when it
	// has neither account nor subsidiary, or when its local amount or amount is empty or zero.
	// updateNulls runs first so the getValue chain can be read.
	private static boolean isDetailLineAmountIsEmpty(DTORVPVDetailLine detailLine) {
		detailLine.updateNulls();
		if(ObjectChecker.isNotEmptyOrZero(detailLine.getOtherAmount().getValue().getAmount()))
			return false;
		return ObjectChecker.areAllEmptyOrNull(detailLine.getAccount(), detailLine.getSubsidiary())
				|| ObjectChecker.isAnyEmptyOrZero(detailLine.getAmount().getLocalAmount(), detailLine.getAmount().getValue().getAmount());
	}

	// Creates a detail line of the class that the voucher type's proxy declares. Unknown types, or
	// line classes that are not RVPV detail lines, raise NaMaServiceExcepption. The new line has
	// both money objects set.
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

	// Gives a line both money objects and runs updateNulls on each. Callers use it before reading
	// getValue on either side.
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

	// The first-side subsidiary is disabled when the first-side account's type attribute is
	// Detail, and enabled otherwise, including when there is no account.
	@PreValidator(value = { "firstSideSubsidiary" }, entityTypes = { "ReceiptVoucher",
			"PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer"},
			contextFields = {"firstSideAccount"})
	public WidgetState preValidateFirstSideSubsidiary(ActionContext actionContext, EntityReferenceData accountRef){
		if(accountRef != null && ObjectChecker.areEqual(accountRef.get("type"), AccountType.Detail))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// Totals, the other-side local amount and the financial paper row fields are filled by actors,
	// and this validator returns Disabled for them unconditionally.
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

	// Line dimension fields follow the shared rule, which is keyed on the chosen term.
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

	// Other-side line columns are editable only for detailed vouchers; a null flag counts as not
	// detailed.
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

		if (ObjectChecker.isTrue(detailedVoucher))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}
	// Line account and subsidiary stay disabled until a term is chosen, because their lookups use
	// term settings.
	@PreValidators(value = {
			@PreValidator(value = { "lines.account" }, contextFields = {
					"term" }),
			@PreValidator(value = { "lines.subsidiary" }, contextFields = {
					"term" }) })
	public WidgetState preValidateLineAccount(ActionContext actionContext, EntityReferenceData term) {
		if (ObjectChecker.isEmptyOrNull(term))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}
	


    // Runs when a financial paper is picked on a paper row. Unless the accounting setting turns it
    // off, empty header fields are filled from the paper. The paper's type, due date and amount go
    // to the row and its creation info. When there are no lines, or one line without an account,
    // lines get the concerned party's account and the paper amount.
    @PostActor(value = "fblines.financialPaper", contextFields = { //
            "firstSideSubsidiary", //
            "relatedSubsidiary", //
            "amount.value.amount", //
            "amount.value.currency", //
            "amount.rate", //
            "lines" }, sums = "fblines.amount")
    public ListOfGenericValues financialPaperPostAction(ActionContext actionContext, EntityReferenceData subsidiary,
            EntityReferenceData relatedSubsidiary, BigDecimal amount, EntityReferenceData currency, BigDecimal rate,
            List<DTORVPVDetailLine> lines, BigDecimal sumAmount) {
        ListOfGenericValues returnedList = new ListOfGenericValues();
        // Clearing the paper sends no updates.
        if (actionContext.fieldValue() == null) {
            return returnedList;
        }

        EntityReferenceData financialPaperRef = (EntityReferenceData) actionContext.fieldValue();
        DTOFinancialPaper financialPaper = getReference(financialPaperRef, FinancialPaperWS.class);

        DTOAccountingConfigurations accountingConfig = fetchModuleConfig("accounting",
                DTOAccountingConfigurations.class);

        if (ObjectChecker.isFalseOrNull(accountingConfig.getDoNotSuggestSubsidaryAndAmountBasednFPInRVAndPV())) {
            copyFPDataToHeaderIfNeeded(subsidiary, relatedSubsidiary, amount, currency, rate, returnedList,
                    financialPaper, sumAmount);
        }
        fillFPLines(returnedList, financialPaper);

        // a single line without an account counts as empty, so it gets filled as well
        if (ObjectChecker.isEmptyOrNull(lines) || (areEqual(lines.size(), 1) && isEmptyOrNull(lines.get(0).getAccount()))) {
            String otherSideSubsidiaryAccountType = (String) getTermCachedField(actionContext,
                    "otherSideSubsidAccountType");
            String bagCode = (String) getTermCachedField(actionContext, "otherSideSubsidAccBagCode");
            // addAccountFromSubsidiary returns false when the term has no other-side account type,
            // when the owner lookup fails, or when the party has accounts but the list is empty.
            // In those cases lines are not returned. A party without subsidiary accounts gives
            // true, so a line is still created.
            if (!addAccountFromSubsidiary(actionContext, otherSideSubsidiaryAccountType, lines, returnedList,
                    financialPaper.getConcernedParty(), false, bagCode, false, currency)) {
                return returnedList;
            }
            createVoucherLineIfNeeded(actionContext.getEntityType(), lines, financialPaper);
            returnedList.addValue("lines", processCollection(lines, "lines"));
        }

        return returnedList;
    }

    // Adds one line when the list is empty. Every line with an account gets a new amount with the
    // paper's value and currency and the paper's rate. An empty paper rate becomes 1 and is
    // written onto the loaded paper. Local amount is value times rate, e.g. 500 at 3.75 gives
    // 1875. Lines without an account, including one created here, keep their amounts.
    private void createVoucherLineIfNeeded(String entityType, List<DTORVPVDetailLine> lines,
            DTOFinancialPaper financialPaper) {
        if (isEmptyOrNull(lines)) {
            lines.add(createDetailLine(entityType));
        }
        for (DTORVPVDetailLine line : lines) {
            if (isNotEmptyOrNull(line.getAccount())) {
                line.setAmount(new DTOTransactionMoney());
                line.getAmount().setValue(new DTOMoney());
                line.getAmount().getValue().setAmount(financialPaper.getValue().getAmount());
                line.getAmount().getValue().setCurrency(financialPaper.getValue().getCurrency());
                if (isEmptyOrNull(financialPaper.getRate())) {
                    financialPaper.setRate(BigDecimal.ONE);
                }
                line.getAmount().setRate(financialPaper.getRate());
                line.getAmount().setLocalAmount(financialPaper.getValue().getAmount().multiply(financialPaper.getRate()));
            }
        }
    }

    // Copies the paper's type, due date and amount to the current paper row and to its creation
    // info.
    private void fillFPLines(ListOfGenericValues returnedList, DTOFinancialPaper financialPaper) {
        returnedList.addValue("fblines.paperType", financialPaper.getPaperType());
        returnedList.addValue("fblines.dueDate", financialPaper.getDueDate());
        returnedList.addValue("fblines.amount", financialPaper.getValue().getAmount());
        returnedList.addValue("fblines.fpCreationInfo.dueDate", financialPaper.getDueDate());
        returnedList.addValue("fblines.fpCreationInfo.amount", financialPaper.getValue().getAmount());
        returnedList.addValue("fblines.fpCreationInfo.concernedParty", financialPaper.getConcernedParty());
    }

    // Fills header fields from the paper only where they are empty. The amount is also replaced
    // when calcPaymentAndReceiptValueFromChequesWithDataEntry is on and the paper has an amount.
    // The new amount is the fblines.amount grid sum passed as total plus this paper's amount, and
    // local is that times the rate. Example: total 300, paper 200 and rate 1 give 500 and 500.
    private void copyFPDataToHeaderIfNeeded(EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary,
            BigDecimal amount, EntityReferenceData currency, BigDecimal rate, ListOfGenericValues returnedList,
            DTOFinancialPaper financialPaper, BigDecimal total) {
        DTOAccountingConfigurations config = fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
        if (ObjectChecker.isEmptyOrZero(rate)) {
            // The assignment inside the call also updates rate, so the local amount below uses the
            // paper's rate.
            returnedList.addValue("amount.rate", rate = financialPaper.getRate());
        }
        if (ObjectChecker.isEmptyOrNull(subsidiary)) {
            // The paper's bank account is preferred over its subsidiary as the first-side
            // subsidiary.
            returnedList.addValue("firstSideSubsidiary", ObjectChecker.getFirstNotEmptyObj(financialPaper.getBankAccount(),
                    financialPaper.getSubsidiary()));
        }
        if (ObjectChecker.isEmptyOrNull(relatedSubsidiary)) {
            returnedList.addValue("relatedSubsidiary", financialPaper.getConcernedParty());
        }

        boolean shouldAlwaysUpdateValueFromPapaer = isTrue(config.getCalcPaymentAndReceiptValueFromChequesWithDataEntry())
                && ObjectChecker.isNotEmptyOrNull(financialPaper.getValue().getAmount());

        if (shouldAlwaysUpdateValueFromPapaer || isEmptyOrZero(amount)) {
            BigDecimal calculatedAmount = add(total, financialPaper.getValue().getAmount());
            returnedList.addValue("amount.value.amount", calculatedAmount);
            returnedList.addValue("amount.localAmount", multiply(calculatedAmount, rate));
        }
        if (ObjectChecker.isEmptyOrNull(currency)) {
            returnedList.addValue("amount.value.currency", financialPaper.getValue().getCurrency());
        }
        if (isEmptyOrZero(rate)) {
            returnedList.addValue("amount.rate", financialPaper.getRate());
        }
    }

    // Rate fields are disabled when the currency is the legal entity's own currency, and editable
    // otherwise.
    @PreValidators({ //
            @PreValidator( //
                    entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, //
                    value = "amount.rate", // check only for amount rate, cause you are suppose to always get for local currency anyway //
                    contextFields = { "amount.value.currency", "legalEntity" }), //
            @PreValidator( //
                    entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, //
                    value = "lines.amount.rate", // check only for amount rate, cause you are suppose to always get for local currency anyway //
                    contextFields = { "lines.amount.value.currency", "legalEntity" }) })
    public WidgetState prevalidateRate(ActionContext context, EntityReferenceData curreny,
            EntityReferenceData legalEntity) {
        if (areEqual(GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity), curreny)) {
            return WidgetState.Disabled;
        } else {
            return WidgetState.Enabled;
        }
    }

    // Runs when the related subsidiary changes. When that subsidiary carries accounts, every line
    // is set to its other-side account and subsidiary. Lines without a non-zero amount then get
    // the header cash amount, currency and rate. If the header is in local currency, the account's
    // currency and fetched rate are used instead, and this switch carries over to later lines.
    // Example: cash 1000 with a USD account at 3.75 gives 1000 USD and local 3750.
    @PostActor(value = "relatedSubsidiary", contextFields = { //
            "lines", //
            "amount.value.amount", //
            "term.invoicesUsage", //
            "amount.value.currency", "amount.rate", "fiscalYear", "fiscalPeriod" })
    public <T extends DTORVPVInvoiceLine> ListOfGenericValues postRelatedSubsidiary(ActionContext context, List lines,
            BigDecimal cashAmount, String useWithJobOrder, EntityReferenceData currency, BigDecimal rate,
            EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        EntityReferenceData localCur = GUICurrencyUtils.getCurrencyOfLegalEntity(context.getLegalEntity());

        EntityReferenceData subsidiary = (EntityReferenceData) context.getFieldValue();
        String subsidiaryAccountType = (String) getTermCachedField(context, "otherSideSubsidAccountType");
        String bagCode = (String) getTermCachedField(context, "otherSideSubsidAccBagCode");

        boolean processLines = true;
        // A false result, meaning no account type, a failed lookup, or no lines, returns the list
        // as filled so far.
        if (!addAccountFromSubsidiary(context, subsidiaryAccountType, lines, genericValues, subsidiary, processLines,
                bagCode, true, currency)) {
            return genericValues;
        }
        for (Object object : lines) {
            DTORVPVDetailLine line = (DTORVPVDetailLine) object;
            // Lines that already hold a non-zero amount keep it.
            if (!isEmptyOrNull(line.getAmount()) && !isEmptyOrNull(line.getAmount().getValue())
                    && !isEmptyOrZero(line.getAmount().getValue().getAmount())) {
                continue;
            }
            EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(line.getAccount(),
                    context.getLegalEntity());
            // the document follow system local currency
            if (areEqual(localCur, currency)) {

                currency = accountCurrency;
                rate = GUICurrencyUtils.getCurrencyRate(accountCurrency, context.getLegalEntity(), fiscalYear,
                        fiscalPeriod, context.getValueDate());
            }

            line.setAmount(new DTOTransactionMoney());
            line.getAmount().setValue(new DTOMoney());
            line.getAmount().getValue().setAmount(cashAmount);
            line.getAmount().getValue().setCurrency(currency);
            line.getAmount().setRate(rate);
            line.getAmount().setLocalAmount(n(cashAmount).multiply(rate).v());
        }
        genericValues.addValue("lines", processCollection(lines, "lines"));

        if (isEmptyOrNull(useWithJobOrder)) {
            return genericValues;
        }
        return genericValues;
    }

    // Sets accounts and subsidiaries on lines from a subsidiary owner. It returns false when
    // subsidiaryAccountType is empty, when the owner service fails, or when the owner has accounts
    // but there are no lines. It returns true otherwise, including when the subsidiary does not
    // carry accounts. The account is chosen by getAccountBasedOnType with the type, bag code and
    // currency.
    private static <T extends DTORVPVDetailLine> boolean addAccountFromSubsidiary(ActionContext context,
            String subsidiaryAccountType, List<T> lines, ListOfGenericValues genericValues,
            EntityReferenceData subsidiary, boolean processLines, String bagCode, boolean forceFillSubsidiaryAndAccount,
            EntityReferenceData currency) {
        if (isEmptyOrNull(subsidiaryAccountType)) {
            return false;
        }
        DTOAccountingConfigurations config = fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
        // With allowChangingSubsidiaryInRVPVDetails off, every line is overwritten. With it on,
        // only blank lines are overwritten, unless the caller forces it.
        boolean allowChangingSubsidiaryInRVPVDetails = isTrue(config.getAllowChangingSubsidiaryInRVPVDetails());
        Object actualSubsidiary = getReference(context, subsidiary);
        if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
            // The owner service returns both the accounts and the subsidiary reference that is
            // written to the lines.
            DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(subsidiary);
            AccountingUtilityWS accountservice = getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
            SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(subsidiaryOwnerRequest);
            GetResult<DTOFindSubsidiaryOwnerResult> result = accountservice.findSubsidiaryOwnerAccounts(sendRequest);
            if (!result.getResult().isSucceded()) {
                return false;
            }
            DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
            EntityReferenceData actualSubsidiaryRef = result.getData().getSubsidiaryRef();

            if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
                EntityReferenceData account = getAccountBasedOnType(subsidiaryAccountType, subsidiaryAccounts, bagCode,
                        currency, context);
                if (isEmptyOrNull(lines)) {
                    return false;
                }
                for (Object object : lines) {
                    T line = (T) object;
                    boolean subsidiaryAndAccountAreEmpty = areAllEmptyOrNull(line.getSubsidiary(), line.getAccount());
                    // The account is set when forced, when the line has neither account nor
                    // subsidiary, or when changing subsidiaries is not allowed.
                    if (forceFillSubsidiaryAndAccount || subsidiaryAndAccountAreEmpty
                            || !allowChangingSubsidiaryInRVPVDetails) {
                        line.setAccount(account);
                    }
                    boolean accountIsNotSubsidiaryOrEmpty = true;
                    if (isNotEmptyOrNull(line.getAccount())) {
                        accountIsNotSubsidiaryOrEmpty = areNotEqual(line.getAccount().get("type"), AccountType.Subsidiary);
                    }
                    // The subsidiary is set under the same conditions, except that a blank line
                    // whose new account has type Subsidiary keeps its empty subsidiary.
                    if (forceFillSubsidiaryAndAccount || !allowChangingSubsidiaryInRVPVDetails
                            || (subsidiaryAndAccountAreEmpty && accountIsNotSubsidiaryOrEmpty)) {
                        line.setSubsidiary(actualSubsidiaryRef);
                    }
                    if (line.getAmount() == null) {
                        line.setAmount(new DTOTransactionMoney());
                    }
                    line.getAmount().updateNulls();
                    if (line.getOtherAmount() == null) {
                        line.setOtherAmount(new DTOTransactionMoney());
                    }
                    line.getOtherAmount().updateNulls();
                    // Lines still in local currency switch both money sides to the account's
                    // currency and its fetched rate. Their amounts and local amounts are not
                    // recomputed here.
                    if (areEqual(line.getAmount().getValue().getCurrency(),
                            GUICurrencyUtils.getCurrencyOfLegalEntity(context.getLegalEntity()))) {
                        EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account,
                                context.getLegalEntity());
                        BigDecimal rate = GUICurrencyUtils.getCurrencyRate(accountCurrency, context.getLegalEntity(),
                                context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
                        line.getAmount().getValue().setCurrency(accountCurrency);
                        line.getAmount().setRate(rate);
                        line.getOtherAmount().getValue().setCurrency(accountCurrency);
                        line.getOtherAmount().setRate(rate);
                    }
                }

                // Callers that flatten the lines themselves pass false.
                if (processLines) {
                    FlatObjectList processCollection = processCollection(lines, "lines");
                    genericValues.addValue("lines", processCollection);
                }
            }
        }
        return true;
    }

    // Subsidiary suggestions for a line come from the shared helper, narrowed by the line account
    // and the line legal entity.
    @SuggestionProvider(//
            entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, //
            fieldId = "lines.subsidiary", //
            contextFields = { "lines.account", "lines.legalEntity", "lines.subsidiary.entityType" }//
    )
    public SuggestionList suggestSubsidiary(ActionContext context, EntityReferenceData account,
            EntityReferenceData lineLegalEntity, String subsidiaryEntityType) {
        return AccCommonPostActors.suggestSubsidiaryBasedOnAccount(context, account, lineLegalEntity,
                subsidiaryEntityType, "lines.account");
    }

    // Line account search is narrowed by the line subsidiary through the shared helper.
    @SearcherContext(//
            entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder",
                    "BankTransfer" }, //
            fieldId = "lines.account", //
            contextFields = "lines.subsidiary"//
    )
    public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary) {
        return AccCommonPostActors.accSearchContext(context, subsidiary, null);
    }

    @SearcherContext( //
            entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder",
                    "BankTransfer" }, //
            fieldId = "lines.subsidiary", //
            contextFields = { "lines.account", "lines.legalEntity" }//
    )
    public DTOCriteria subsidiarySearchContext(ActionContext context, EntityReferenceData account,
            EntityReferenceData lineLegalEntity) {
        return AccCommonPostActors.subsidiarySearchContext(account, lineLegalEntity);
    }

    // The collector search lists only entities whose collector flag is true.
    @SearcherContext(fieldId = "collector")
    public DTOCriteria filterCustomerCollector(ActionContext context) {
        return DTOCriteriaBuilder.create().field("collector").equal("true").build();
    }

    // Copies a header dimension to every line that has an account; lines without an account are
    // skipped. Clearing the header dimension does not clear the lines, because both lines and
    // value must be non-empty.
    @PostActors({ //
            @PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder",
                    "PaymentOrder",
                    "BankTransfer" }, value = "sector", contextFields = { "lines" }), //
            @PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder",
                    "PaymentOrder",
                    "BankTransfer" }, value = "branch", contextFields = { "lines" }), //
            @PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder",
                    "PaymentOrder",
                    "BankTransfer" }, value = "department", contextFields = { "lines" }), //
            @PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder",
                    "PaymentOrder",
                    "BankTransfer" }, value = "analysisSet", contextFields = { "lines" }), //
    })
    public ListOfGenericValues postDimension(ActionContext context, List<?> lines) {
        ListOfGenericValues list = new ListOfGenericValues();
        if (areAllNotEmptyOrNull(lines, context.getFieldValue())) {
            EntityReferenceData dim = (EntityReferenceData) context.fieldValue();
            for (Object object : lines) {
                DTORVPVDetailLine line = (DTORVPVDetailLine) object;
                if (isEmptyOrNull(line.getAccount())) {
                    continue;
                }
                // The triggering field id selects which dimension setter is used.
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
            FlatObjectList flatList = processCollection(lines, "lines");
            list.addValue("lines", flatList);
        }
        return list;
    }


    // GUI action that asks for a date range, a source entity type and whether to ignore the header
    // amount, then fills the invoices grid from open debts. The invoice percentage is zero.
    @GUIAction(id = "CollectVouchers", contextFields = { "amount.value.amount", "amount.value.currency", "amount.rate", "lines", "relatedSubsidiary" }, questions = { "fromDate", "toDate", "entityType", "ignoreAmountInHeader" }, questionsMetadata = @GUIFields(fields = {  //
            @GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false), //
            @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false), //
            @GuiField(id = "entityType", type = FieldType.EntityType, allowedValues = { "SalesInvoice", "SalesReturn", "PurchaseInvoice", "PurchaseReturn", "CreditNote", "DebitNote", "SISalesInvoice", "SISalesReturn", "SIPurchaseInvoice", "SIPurchaseReturn", "JournalEntry" }, enabled = true, calculated = false), //
            @GuiField(id = "ignoreAmountInHeader", type = FieldType.Boolean, enabled = true, calculated = false) })) //
    static public <T extends DTORVPVInvoiceLine> GUIActionResult collectVouchers(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, String targetType, Boolean ignoreAmountInHeader) {
        return collectVoucher(context, amount, currency, rate, lines, relatedSubsidiary, fromDate, toDate, targetType, ignoreAmountInHeader, BigDecimal.ZERO);
    }

    // Overload without the source entity type filter.
    public static GUIActionResult collectVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        return collectVoucher(context, amount, currency, rate, lines, relatedSubsidiary, fromDate, toDate, null, ignoreAmountInHeader, invoicePercent);
    }

    // Fails when the header amount is empty or zero, unless ignoreAmountInHeader is true. Also
    // fails when no subsidiary can be taken from relatedSubsidiary or the lines. Account ids come
    // from the lines only. The invoice lines found replace the invoices grid; when none are found,
    // the grid is left as it is.
    @SuppressWarnings("unchecked")
    public static GUIActionResult collectVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, String targetType, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        GUIActionResult result = new GUIActionResult();
        if (ObjectChecker.isEmptyOrZero(amount) && ObjectChecker.isFalseOrNull(ignoreAmountInHeader)) {
            return result.failure(NaMaText.text("برجاء ادخال مبلغ برأس المستند", "Please input amount in header"));
        }
        List<String> accountids = collectAccountIdsForDebtsSearch(null, lines);
        List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsidiary, null, lines);
        if (ObjectChecker.isEmptyOrNull(subsidIds)) {
            return result.failure(NaMaText.text("برجاء ادخال ذمة واحدة علي الاقل", "Please select subsidiary"));
        }
        // The term decides whether amounts are limited per line subsidiary and account, or by the
        // header amount.
        Boolean considerLinesAmountWhenCollectInvoices = (Boolean) ActionContextUtils.getTermCachedField(context, "considerLinesAmountWhenCollectInvoices");
        List<DTORVPVInvoiceLine> invoices = calcInvoicesToPayOrReceipt(context, amount, currency, rate, lines, fromDate, toDate, targetType, accountids, subsidIds, ObjectChecker.isTrue(considerLinesAmountWhenCollectInvoices), ignoreAmountInHeader, invoicePercent);
        if (ObjectChecker.isNotEmptyOrNull(invoices)) {
            FlatObjectList flatList = FlatObjectUtilies.processCollection(invoices, "invoices");
            result.addUpdatedValues("invoices", flatList);
        }
        return result;
    }

    // Refills installment lines from installmentDoc, or from fromDoc when it is empty, passing
    // along the header amount.
    @GUIAction(id = "collectInstallmentsByFromDoc", contextFields = { "fromDoc", "installmentDoc", "amount.value.amount" })
    public GUIActionResult collectRVPVInstallments(ActionContext actionContext, EntityReferenceData fromDoc, EntityReferenceData installmentDoc, BigDecimal amount) {
        GUIActionResult result = new GUIActionResult();
        ListOfGenericValues values = new ListOfGenericValues();
        PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, ObjectChecker.getFirstNotEmptyObj(installmentDoc, fromDoc), values, null, amount);
        result.updateList(values);
        return result;
    }

    // Finds open debt lines for the given accounts, subsidiaries, dates and source type, oldest
    // first, and turns them into invoice lines whose values use up a budget. The budget is the
    // header amount, which is unlimited when ignoreAmountInHeader is true. With
    // considerLinesAmountWhenCollectInvoices, the budget is kept per subsidiary and account from
    // the detail lines instead. Up to 500 debt lines are read.
    @SuppressWarnings("unchecked")
    public static List<DTORVPVInvoiceLine> calcInvoicesToPayOrReceipt(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, Date fromDate, Date toDate, String targetType, List<String> accountids, List<String> subsidIds, boolean considerLinesAmountWhenCollectInvoices, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        // dummy starts an expression, so every filter can be appended with and.
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(accountids))
            criteria = criteria.and().field("accountRef.id").in(accountids);
        if (ObjectChecker.isNotEmptyOrNull(subsidIds))
            criteria = criteria.and().field("subsidiary.id").in(subsidIds);
        if (fromDate != null)
            criteria = criteria.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, fromDate));
        if (toDate != null)
            criteria = criteria.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, toDate));
        if (ObjectChecker.isNotEmptyOrNull(targetType)) {
            criteria = criteria.and().field("origin.entityType").equal(targetType);
        }
        // When the header amount is ignored, Long.MAX_VALUE is the cap, so no amount limits the
        // result. Only the raw search result is used here.
        PagedDTOTabularResult searchResult = suggestDebtAges(context, criteria, ObjectChecker.isFalseOrNull(ignoreAmountInHeader) ? amount : BigDecimal.valueOf(Long.MAX_VALUE), BigDecimal.ZERO, lines, currency, rate, 500).getY();
        List<DTORVPVInvoiceLine> invoices = new ArrayList<DTORVPVInvoiceLine>();
        Map<MultiKeyHash, BigDecimal> remainingMap = new HashMap<MultiKeyHash, BigDecimal>();
        // Budget per pair of line subsidiary and line account, summed over the lines that share
        // the pair. Lines without an amount value are skipped.
        for (DTORVPVDetailLine line : lines) {
            if (line.getAmount() != null && line.getAmount().getValue() != null) {
                MultiKeyHash key = MultiKeyHash.of(line.getSubsidiary(), line.getAccount());
                remainingMap.put(key, NaMaMath.add(line.getAmount().getValue().getAmount(), remainingMap.get(key)));
            }
        }
        ObjectCreator<DTORVPVInvoiceLine> creator;
        // The invoice line class follows the voucher type; other types, BankTransfer included, get
        // DTORVInvoiceLine.
        switch (context.getEntityType()) {
            case "ReceiptVoucher":
                creator = DTORVInvoiceLine::new;
                break;
            case "PaymentVoucher":
                creator = DTOPVInvoiceLine::new;
                break;
            case "ReceiptOrder":
                creator = DTORVOrderInvoiceLine::new;
                break;
            case "PaymentOrder":
                creator = DTOPVOrderInvoiceLine::new;
                break;
            case "CreditNote":
                creator = DTOCNInvoiceLine::new;
                break;
            case "DebitNote":
                creator = DTODNInvoiceLine::new;
                break;
            default:
                creator = DTORVInvoiceLine::new;
                break;
        }
        if (ObjectChecker.isNotEmptyOrNull(searchResult.getList())) {
            BigDecimal remaining = ObjectChecker.isFalseOrNull(ignoreAmountInHeader) ? amount : BigDecimal.valueOf(Long.MAX_VALUE);
            // per-line amounts are tracked in remainingMap, so the header remaining only keeps the loop going
            if (considerLinesAmountWhenCollectInvoices) remaining = BigDecimal.ONE;
            // The loop stops when the budget reaches zero or no debt lines are left. In per-line
            // mode the header budget stays 1, so only the end of the debt list stops the loop.
            while (remaining.compareTo(BigDecimal.ZERO) > 0 && ObjectChecker.isNotEmptyOrNull(searchResult.getList())) {
                DTORVPVInvoiceLine line = creator.create();
                // Debt lines are consumed in search order, which is by valueDate, then
                // originCreationDate.
                DTOTabularResult tabularResult = searchResult.getList().remove(0);
                BigDecimal myRemaining = remaining;
                line.setAccount((EntityReferenceData) tabularResult.get("accountRef"));
                line.setSubsidiary((EntityReferenceData) tabularResult.get("subsidiary"));
                EntityReferenceData invoice = (EntityReferenceData) tabularResult.get("origin");
                line.setInvoice(invoice);
                line.setNet(calcNetOfDebtLine(tabularResult, currency, rate));
                line.setInvoiceValue(line.getNet());
                MultiKeyHash key = null;
                // The budget lookup tries the exact subsidiary and account pair, then the
                // subsidiary alone, then the account alone, and keeps the key it found for writing
                // back. A debt with an empty or negative budget is skipped.
                if (considerLinesAmountWhenCollectInvoices) {
                    myRemaining = remainingMap.get(key = MultiKeyHash.of(line.getSubsidiary(), line.getAccount()));
                    if (myRemaining == null) myRemaining = remainingMap.get(key = MultiKeyHash.of(line.getSubsidiary(), null));
                    if (myRemaining == null) myRemaining = remainingMap.get(key = MultiKeyHash.of(null, line.getAccount()));
                    if (ObjectChecker.isEmptyOrNegative(myRemaining)) continue;
                }
                // The debt's open amount is its credit, or its debit when credit is empty or zero,
                // minus manualValues, converted to the voucher currency.
                BigDecimal net = ObjectChecker.isEmptyOrZero((BigDecimal) tabularResult.get("credit")) ? (BigDecimal) tabularResult.get("debit") : (BigDecimal) tabularResult.get("credit");
                line.setRemaining(calcLineRemaining(tabularResult, net.subtract(NaMaMath.toBigDecimal(tabularResult.get("manualValues"))), currency, rate));
                line.setValue(new DTOMoney());
                line.getValue().setAmount(line.getRemaining());
                line.setRemaining(BigDecimal.ZERO);
                // When the debt exceeds the budget, the value is cut to the budget and the excess
                // stays as remaining. Example: budget 400 and debt 700 give value 400, remaining
                // 300 and a new budget of -300. That ends header mode, and in per-line mode that
                // pair is then skipped.
                myRemaining = myRemaining.subtract(line.getValue().getAmount());
                if (myRemaining.compareTo(BigDecimal.ZERO) < 0) {
                    line.getValue().setAmount(line.getValue().getAmount().add(myRemaining));
                    line.setRemaining(line.getRemaining().subtract(myRemaining));
                }
                if (considerLinesAmountWhenCollectInvoices) {
                    remainingMap.put(key, myRemaining);
                } else {
                    remaining = myRemaining;
                }
                updateLineInvoiceValueWithoutTaxes(context, line, invoice);
                Boolean calcAmountValueFromInvoicePercent = (Boolean) ActionContextUtils.getTermCachedField(context, "calcAmountValueFromInvoicePercent");
                // With a non-zero invoicePercent and the term's calcAmountValueFromInvoicePercent,
                // the value becomes that percentage of the invoice value. The budget was already
                // reduced by the earlier value.
                if (ObjectChecker.isNotEmptyOrZero(invoicePercent) && ObjectChecker.isTrue(calcAmountValueFromInvoicePercent)) {
                    line.getValue().setAmount(NaMaMath.calcPercentageValue(line.getInvoiceValue(), invoicePercent));
                }
                invoices.add(line);
            }
        }
        return invoices;
    }

    // With the term setting calcInvoiceValueFromInvoicesGrid, the invoice value becomes the
    // document's value without taxes when that value is non-zero; otherwise the net stays.
    private static void updateLineInvoiceValueWithoutTaxes(ActionContext context, DTORVPVInvoiceLine line, EntityReferenceData invoice) {
        Boolean calcInvValueInLines = (Boolean) ActionContextUtils.getTermCachedField(context, "calcInvoiceValueFromInvoicesGrid");
        BaseEntityDTO doc = ActionContextUtils.getReference(context, invoice);
        // The document is loaded before the setting is checked.
        if (ObjectChecker.isFalseOrNull(calcInvValueInLines)) return;
        Pair<BigDecimal, BigDecimal> pair = CNDNPostActions.fetchInvoiceValueWithoutTaxes(context, doc);
        BigDecimal lineInvoiceValue = pair.getX();
        if (ObjectChecker.isNotEmptyOrZero(lineInvoiceValue)) line.setInvoiceValue(lineInvoiceValue);
    }

    // Returns the amount left after the values already on invoice lines; lines with no value are
    // skipped. Example: 1000 with lines of 300 and 200 leaves 500.
    static <T extends DTORVPVInvoiceLine> BigDecimal calculateAmountToDistribute(List<T> currentInvoices, BigDecimal amount) {
        for (DTORVPVInvoiceLine pVInvoiceLine : currentInvoices) {
            DTOMoney money = pVInvoiceLine.getValue();
            if (ObjectChecker.isNotEmptyOrNull(money)) {
                amount = amount.subtract(money.getAmount());
            }
        }
        return amount;
    }

    // Drops invoice lines without an invoice, walking backwards so removals keep the indexes
    // valid. It then drops collected results whose document is already on a remaining line. Only
    // DTORVInvoiceLine yields an invoice through getInvoice, so lines of other classes count as
    // having none.
    public static <T extends DTORVPVInvoiceLine> void clearPVLinesIfNecessary(List<T> lines, List<DTORVPVCollectionResult> collectedInvoices) {
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (ObjectChecker.isEmptyOrNull(getInvoice(lines.get(i)))) lines.remove(i);
        }
        if (ObjectChecker.isEmptyOrNull(collectedInvoices)) return;
        for (int i = collectedInvoices.size() - 1; i >= 0; i--) {
            if (foundRVPVCollection(collectedInvoices.get(i), lines)) collectedInvoices.remove(i);
        }
    }

    private static <T extends DTORVPVInvoiceLine> boolean foundRVPVCollection(DTORVPVCollectionResult dtorvpvCollectionResult, List<T> lines) {
        for (T line : lines) {
            if (ObjectChecker.areEqual(getInvoice(line), dtorvpvCollectionResult.getDocument())) return true;
        }
        return false;
    }

    public static <T extends DTORVPVInvoiceLine> EntityReferenceData getInvoice(T line) {
        if (line == null) return null;
        if (line instanceof DTORVInvoiceLine) {
            return ((DTORVInvoiceLine) line).getInvoice();
        }
        return null;
    }

    // Runs when an invoice row's value changes. remaining is net minus value, invoicesTotal is the
    // grid sum plus this value, and the voucher remaining is the header amount minus that total.
    // Example: net 500, value 300, sum 200 and amount 1000 give 200, 500 and 500. A null value or
    // net counts as zero; the amount and the sum must be non-null.
    @PostActor(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "ReceiptOrder", "PaymentOrder", "BankTransfer" }, value = "invoices.value.amount", contextFields = { "invoices.net", "amount.value.amount" }, sums = "invoices.value.amount")
    public ListOfGenericValues postInvoiceAmountAction(ActionContext actionContext, BigDecimal netAmount, BigDecimal amount, BigDecimal invoicesTotal) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        BigDecimal invoiceAmount = actionContext.fieldValue();
        if (invoiceAmount == null) {
            invoiceAmount = BigDecimal.ZERO;
        }
        if (netAmount == null) {
            netAmount = BigDecimal.ZERO;
        }
        listOfGenericValues.addValue("invoices.remaining", netAmount.subtract(invoiceAmount));
        listOfGenericValues.addValue("invoicesTotal", invoicesTotal.add(invoiceAmount));
        listOfGenericValues.addValue("rVremainigValue", amount.subtract(invoicesTotal.add(invoiceAmount)));
        return listOfGenericValues;
    }

	
	
	////////////////// PaymentMethod
	@PostActor(value = "paymentMethod", contextFields = { "amount.value.amount",
			"firstSideAccountType", "fiscalYear", "fiscalPeriod",
			"valueDate", "sideSubsidAccBagCode", "amount.value.currency" })
	public ListOfGenericValues postPaymentMethod(ActionContext actionContext, BigDecimal netAmount, String subsidiaryAccountType,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, String bagCode,
			EntityReferenceData currency) {
		// Runs when the payment method changes; subsidiaryAccountType and bagCode are the header's
		// firstSideAccountType and sideSubsidAccBagCode. An empty method clears the fees.
		// Otherwise the method's bank account, or else its subsidiary, sets the first side. An
		// Account reference becomes the account directly. A subsidiary with accounts gets its
		// account by type, along with that account's currency and rate. Fees account and fee
		// values are sent last.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData paymentRef = (EntityReferenceData) actionContext.getFieldValue();
		DTOPaymentMethod payment = null;
		if (isNotEmptyOrNull(paymentRef)) {
			payment = (DTOPaymentMethod) ActionContextUtils.getReference(actionContext, paymentRef);
		}
		if (ObjectChecker.isEmptyOrNull(payment)) {
			listOfGenericValues.addValue("feesAccount", null);
			listOfGenericValues.addValue("feesValue", null);
			listOfGenericValues.addValue("paymentPercentage", BigDecimal.ZERO);
			return listOfGenericValues;
		}
		// The bank account is sent first and may be replaced below.
		listOfGenericValues.addValue("firstSideAccount", payment.getBankAccount());
		if (isAnyNotEmptyOrNull(payment.getBankAccount(), payment.getSubsidiary())) {
			EntityReferenceData subsidiaryRef = (EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(payment.getBankAccount(),
					payment.getSubsidiary());
			// An Account reference is used as the first-side account, and the first-side
			// subsidiary is cleared.
			if (areEqual(subsidiaryRef.getEntityType(), "Account")) {
				listOfGenericValues.addValue("firstSideAccount", subsidiaryRef);
				listOfGenericValues.addValue("firstSideSubsidiary", null);
			}
			BaseEntityDTO reference = ActionContextUtils.getReference(actionContext, subsidiaryRef);
			// If the reference carries subsidiary accounts, it becomes the first-side subsidiary,
			// and its account is chosen with the header type, bag code and currency.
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
		// feesValue is computed by calcPercentageValue from the header amount and the method's
		// fees; paymentPercentage keeps the raw fees.
		listOfGenericValues.addValue("feesValue", NaMaMath.calcPercentageValue(netAmount, payment.getFees()));
		listOfGenericValues.addValue("paymentPercentage", payment.getFees());
		return listOfGenericValues;
	}
	// paymentMethod is disabled when the term's paymentMethodInRV is CannotUse.
	@PreValidator(value = "paymentMethod", contextFields = "term.paymentMethodInRV")
	public WidgetState prevalidatePaymentMethod(ActionContext context, String usePayment) {
		if (areEqual(UsageInPVRV.CannotUse.toString(), usePayment)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	// Lists payment methods tied to the first-side subsidiary, either as bank account or as
	// subsidiary. No criteria are built when the first-side subsidiary is empty.
	@SearcherContext(fieldId = "paymentMethod", contextFields = "firstSideSubsidiary")
	public DTOCriteria paymentSearchContext(ActionContext context, EntityReferenceData subsidiary) {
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
		// Financial paper search. Allowed states are Created, plus Cancelled when the term allows
		// it. Receipt types see received papers in those states. Payment types see issued papers
		// in those states, or received papers in status Received. Papers must also match the
		// related subsidiary or have no concerned party, match the header currency when set, and
		// pass the bank account rule.
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		DTOExpressionBuilder expressionBuilder = builder.new DTOExpressionBuilder();
		Boolean FPAllowed = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.allowCancelledFinancialPaper");
		List<String> allowedFPStates = CollectionsUtility.asList(FPStatus.Created.name());
		if (ObjectChecker.isTrue(FPAllowed)) {
			allowedFPStates.add(FPStatus.Cancelled.name());
		}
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
	// Applies only when the first-side subsidiary is a BankAccount, since the double negation
	// reads as equal. Papers for that bank account, or with no bank account, pass.
	private DTOCriteriaBuilder.DTOExpressionBuilder filterOnBankAccountIfNeeded(ActionContext context,
			EntityReferenceData firstSideSubsididary, DTOExpressionBuilder expressionBuilder) {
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
	
	// Returns the account unchanged unless it is empty and the subsidiary, type and bag code are
	// all set. In that case it asks the owner service for the subsidiary's accounts and picks one
	// with getAccountBasedOnType. A subsidiary without accounts keeps the empty account.
	private EntityReferenceData calculateAccount(ActionContext actionContext, EntityReferenceData account,
			EntityReferenceData subsidiary, String subsidAccType, String bagCode, EntityReferenceData currency) {
		EntityReferenceData currAccount = account;
		if (isEmptyOrNull(account) && areAllNotEmptyOrNull(subsidiary, subsidAccType, bagCode)) {
			BaseEntityDTO actualSubsidiary = ActionContextUtils.getReference(actionContext, subsidiary);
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
		return postLinesInvoice(actionContext, invoicesLines, subsidiary, account, amount, lines, currency, rate, BigDecimal.ZERO, BigDecimal.ZERO);
	}
	
	// Fills an invoice row from its open debt line, searched by origin id plus the row's account
	// and subsidiary, with manual debts included. The value is the debt's open amount, capped by
	// what remains after the other rows and floored at zero. The cap is the header amount, or the
	// matching detail lines with considerLinesAmountWhenCollectInvoices. With
	// calcInvoiceValueFromInvoicesGrid, the value without taxes and the percentage drive the row
	// instead.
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
				DTOTabularResult line = searchResult.getList().get(0);
// Remaining amount per subsidiary and account: detail line amounts minus the other invoice lines
				Map<MultiKeyHash, BigDecimal> remainingMap = new HashMap<>();
				for (DTORVPVDetailLine detailLine : lines) {
					if (detailLine.getAmount() == null || detailLine.getAmount().getValue() == null)
						continue;
					MultiKeyHash key = MultiKeyHash.of(detailLine.getSubsidiary(), detailLine.getAccount());
					remainingMap.put(key, add(detailLine.getAmount().getValue().getAmount(), remainingMap.get(key)));
				}
				// Other invoice rows reduce the budget of their subsidiary and account; the row
				// being edited is skipped.
				for (int i = 0; i < invoicesLines.size(); i++) {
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
						// When no fallback key has an entry, the exact pair is used, so the row
						// creates a negative entry of its own.
						if (remainingMap.get(key) == null) {
							key = MultiKeyHash.of(invoicesLine.getSubsidiary(), invoicesLine.getAccount());
						}
					}
					if (invoicesLine.getValue() == null)
						invoicesLine.setValue(new DTOMoney());
					remainingMap.put(key,
							add(toZeroIfNull(invoicesLine.getValue().getAmount()).negate(), remainingMap.get(key)));
				}
				BigDecimal net = calcNetOfDebtLine(line, currency, rate);
				// Open amount before conversion: credit, or debit when credit is empty or zero.
				BigDecimal netBeforeRate = isEmptyOrZero((BigDecimal) line.get("credit")) ? (BigDecimal) line.get("debit") : (BigDecimal) line.get("credit");
				BigDecimal remaining = calcLineRemaining(line, netBeforeRate.subtract(toBigDecimal(line.get("manualValues"))), currency, rate);
				if (isEmptyOrNull(account)) {
					list.addValue(new GenericValue("invoices.account", createFlatObject(line.get("accountRef"))));
				}
				if (isEmptyOrNull(subsidiary)) {
					list.addValue(new GenericValue("invoices.subsidiary", createFlatObject(line.get("subsidiary"))));
				}
				BigDecimal totalInvoiceValues = totalizeInvoiceLinesExceptCurrent(actionContext, invoicesLines);
				// Example: amount 1000 with other rows totalling 600 leaves 400. A debt with 700
				// open then gives value 400 and remaining 300.
				BigDecimal voucherRemainingAfterInvoices = amount.subtract(totalInvoiceValues);
				if (isTrue(considerLinesAmountWhenCollectInvoices)) {
					BigDecimal lineRemaining = remainingMap.get(MultiKeyHash.of(line.get("subsidiary"), line.get("accountRef")));
					if (lineRemaining == null)
						lineRemaining = remainingMap.get(MultiKeyHash.of(line.get("subsidiary"), null));
					if (lineRemaining == null)
						lineRemaining = remainingMap.get(MultiKeyHash.of(null, line.get("accountRef")));
					voucherRemainingAfterInvoices = toZeroIfNull(lineRemaining);
				}
				// A negative budget is clamped, so the value is not below zero.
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
					// Without a percentage, the row value is zero in this mode.
					if (ObjectChecker.isNotEmptyOrZero(percentage)) {
						lineAmount = NaMaMath.calcPercentageValue(lineInvoiceValue, percentage,
								ActionContextUtils.getCurrencyScale(currency));
					}
					list.addValue(
							new GenericValue("invoices.invoiceValue", lineInvoiceValue));
					list.addValue(
							new GenericValue("invoices.value.amount", lineAmount));
					// The invoiceValue passed by the caller plus this invoice's value without
					// taxes becomes the header invoiceValue. postInvoicePercentage then adds its
					// own updates to the list.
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
					// A percentage replaces the capped value with that share of the net, at the
					// currency's scale.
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
	// Invoice subsidiary search is limited to the ids of the related subsidiary, the first-side
	// subsidiary and the line subsidiaries.
	@SearcherContext(fieldId = "invoices.subsidiary", contextFields = { "relatedSubsidiary",
			"firstSideSubsidiary", "lines" })
	public static DTOCriteria filterInvoiceSubsidiary(ActionContext context, EntityReferenceData relatedSubsisd,
			EntityReferenceData firstSideSubsid, List<DTORVPVDetailLine> lines) {
		List<String> ids = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}



	// Invoice account search is limited to the first-side account and the line accounts.
	@SearcherContext(fieldId = "invoices.account", contextFields = { "firstSideAccount", "lines" })
	public static DTOCriteria filterInvoiceAccount(ActionContext context, EntityReferenceData account, List<DTORVPVDetailLine> lines) {
		List<String> ids = collectAccountIdsForDebtsSearch(account, lines);
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}
	
	// Suggests open debts for an invoice row. Without an account or subsidiary on the row, the
	// search spans the header and line accounts and subsidiaries, filtered by the typed document
	// type and code text. Otherwise it uses the row's own account and subsidiary. It returns up to
	// 15 suggestions, each capped by what remains of the header amount.
	@SuggestionProvider(fieldId = "invoices.invoice", contextFields = { "invoices.invoice", "invoices", "amount.value.amount",
			"invoices.account", "invoices.subsidiary", "firstSideAccount", "relatedSubsidiary", "firstSideSubsidiary", "lines",
			"amount.value.currency", "amount.rate" })
	public static SuggestionList suggestInvoices(ActionContext context, EntityReferenceData invoice, List<DTORVPVInvoiceLine> invoices,
			BigDecimal amount, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary,
			EntityReferenceData account, EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid,
			List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		if (!isNotEmptyOrNull(invoiceAcount) && !isNotEmptyOrNull(invoiceSubsidiary)) {
			List<String> accountids = collectAccountIdsForDebtsSearch(account, lines);
			List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
			DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
			if (isNotEmptyOrNull(accountids))
				criteria = criteria.and().field("accountRef.id").in(accountids);
			if (isNotEmptyOrNull(subsidIds))
				criteria = criteria.and().field("subsidiary.id").in(subsidIds);
			if (invoice != null && isNotEmptyOrNull(invoice.getEntityType()))
				criteria = criteria.and().field("origin.entityType").equal(invoice.getEntityType());
			if (isNotEmptyOrNull(context.getFieldValue()))
				criteria = criteria.and().field("origin.code").contains(context.fieldValueStr());
			return suggestDebtAges(context, criteria, amount, totalizeInvoiceLinesExceptCurrent(context, invoices), lines, currency, rate).getX();
		} else {
			return suggestDebtAgesFor(context, invoiceAcount, invoiceSubsidiary, amount, totalizeInvoiceLinesExceptCurrent(context, invoices), lines, currency, rate);
		}
	}

	// Sums the invoice line amounts, skipping the line currently being edited
	private static BigDecimal totalizeInvoiceLinesExceptCurrent(ActionContext context, List<DTORVPVInvoiceLine> invoices) {
		BigDecimal total = BigDecimal.ZERO;
		if (isEmptyOrNull(invoices))
			return total;
		for (int i = 0; i < invoices.size(); i++) {
			// The row being edited is left out, so its old value does not reduce the budget
			// offered for it.
			if (i == context.getObjectIndex())
				continue;
			if (isEmptyOrNull(invoices.get(i)))
				continue;
			if (isEmptyOrNull(invoices.get(i).getValue()))
				continue;
			if (isEmptyOrNull(invoices.get(i).getValue().getAmount()))
				continue;
			total = total.add(invoices.get(i).getValue().getAmount());
		}
		return total;
	}

	// Limits the invoice searcher to documents that have matching open debt lines, using the
	// origin ids of up to the configured maximum of debt lines. Returns null when no debt line
	// matches.
	@SearcherContext(fieldId = "invoices.invoice", contextFields = {"invoices.account", "invoices.subsidiary","firstSideAccount", "relatedSubsidiary", "firstSideSubsidiary","lines" })
	public DTOCriteria filterInvoice(ActionContext context, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary,EntityReferenceData account, EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid,List<DTORVPVDetailLine> lines) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// The document type of the current value narrows the search.
		if (context.getFieldValue() != null && isNotEmptyOrNull(context.<EntityReferenceData>fieldValue().getEntityType())) {
			criteria = criteria.and().field("origin.entityType").equal(context.<EntityReferenceData>fieldValue().getEntityType());
		}
		if (!isNotEmptyOrNull(invoiceAcount) && !isNotEmptyOrNull(invoiceSubsidiary)) {
			// Only line accounts count here; the first-side account is not added.
			List<String> accountids = collectAccountIdsForDebtsSearch(null, lines);
			List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
			if (isNotEmptyOrNull(accountids))
				criteria = criteria.and().field("accountRef.id").in(accountids);
			if (isNotEmptyOrNull(subsidIds))
				criteria = criteria.and().field("subsidiary.id").in(subsidIds);
		} else {
			if (isNotEmptyOrNull(invoiceAcount))
				criteria = criteria.and().field("accountRef.id").equal(invoiceAcount.getId());
			if (isNotEmptyOrNull(invoiceSubsidiary))
				criteria = criteria.and().field("subsidiary.id").equal(invoiceSubsidiary.getId());
		}
		PagedDTOTabularResult searchResult = searchForDebtAges(context, criteria, Arrays.asList("origin.id"), getMaxInvoicesInSuggestionList(), lines, false);
		List<String> ids = CollectionsUtility.convert(searchResult.getList(), new Converter<DTOTabularResult, String>() {
			@Override
			public String convert(DTOTabularResult object) {
				return (String) object.get("origin.id");
			}
		});
		if (isEmptyOrNull(ids))
			return null;
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}

	// Collects ids in this order: related subsidiary, first-side subsidiary, then line
	// subsidiaries. Duplicates are kept.
	private static List<String> collectSubsidiaryIdsForDebtsSearch(EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid, List<DTORVPVDetailLine> lines) {
		List<String> ids = new ArrayList<>();
		if (isNotEmptyOrNull(relatedSubsisd)) {
			ids.add(relatedSubsisd.getId());
		}
		if (isNotEmptyOrNull(firstSideSubsid)) {
			ids.add(firstSideSubsid.getId());
		}
		if (isNotEmptyOrNull(lines)) {
			for (DTORVPVDetailLine line : lines) {
				if (isNotEmptyOrNull(line) && isNotEmptyOrNull(line.getSubsidiary())) {
					ids.add(line.getSubsidiary().getId());
				}
			}
		}
		return ids;
	}

	// Collects the first-side account id, then the line account ids. Duplicates are kept.
	private static List<String> collectAccountIdsForDebtsSearch(EntityReferenceData account, List<DTORVPVDetailLine> lines) {
		List<String> ids = new ArrayList<>();
		if (isNotEmptyOrNull(account)) {
			ids.add(account.getId());
		}
		if (isNotEmptyOrNull(lines)) {
			for (DTORVPVDetailLine lineAccount : lines) {
				if (isNotEmptyOrNull(lineAccount) && isNotEmptyOrNull(lineAccount.getAccount())) {
					ids.add(lineAccount.getAccount().getId());
				}
			}
		}
		return ids;
	}
	
	// Debt suggestions restricted to the invoice row's chosen account and subsidiary.
	private static SuggestionList suggestDebtAgesFor(ActionContext context, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(invoiceAcount))
			criteria = criteria.and().field("accountRef.id").equal(invoiceAcount.getId());
		if (isNotEmptyOrNull(invoiceSubsidiary))
			criteria = criteria.and().field("subsidiary.id").equal(invoiceSubsidiary.getId());
		return suggestDebtAges(context, criteria, amount, totalInvoiceValues, lines, currency, rate).getX();
	}

	// Suggestion lists read at most 15 debt lines.
	private static Pair<SuggestionList, PagedDTOTabularResult> suggestDebtAges(ActionContext context, DTOExpressionBuilder criteria, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		return suggestDebtAges(context, criteria, amount, totalInvoiceValues, lines, currency, rate, 15);
	}

	// Searches debt lines and turns each one into a suggestion showing account, subsidiary, date,
	// net and open amount, rounded to 2 places. Picking one sets account, subsidiary, net, the row
	// value, the row remaining, invoicesTotal and the voucher remaining. The value is amount minus
	// totalInvoiceValues, capped by the open amount and floored at zero. The raw search result is
	// returned as well, for calcInvoicesToPayOrReceipt.
	private static Pair<SuggestionList, PagedDTOTabularResult> suggestDebtAges(ActionContext context, DTOExpressionBuilder criteria, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate, int maxRecords) {
		PagedDTOTabularResult searchResult = searchForDebtAges(context, criteria, columnsForDebtAgesSuggestion, maxRecords, lines, false);
		SuggestionList suggestions = new SuggestionList();
		for (DTOTabularResult line : searchResult.getList()) {
			SuggestionProvidedItem item = new SuggestionProvidedItem();
			BigDecimal net = calcNetOfDebtLine(line, currency, rate);
			BigDecimal netBeforeRate = (isEmptyOrZero(line.<BigDecimal>get("credit")) ? line.get("debit")
					: line.get("credit"));
			BigDecimal remaining = calcLineRemaining(line, netBeforeRate.subtract(NaMaMath.toBigDecimal(line.get("manualValues"))), currency, rate);
			String displayStr = ((EntityReferenceData) line.get("accountRef")).getName1() + " - "
					+ ((EntityReferenceData) line.get("subsidiary")).getName1() + " - "
					+ FieldTypesUtils.toString(FieldType.Date, line.get("valueDate")) + " - " + NaMaMath.round(net, 2) + " ("
					+ NaMaMath.round(remaining, 2) + ")";
			item.setText(new DTOTranslatedText(((EntityReferenceData) line.get("origin")).getCode(), displayStr, displayStr));
			item.setValue(FlatObjectUtilies.createFlatObject(line.get("origin")));
			item.addFieldToUpdate(new GenericValue("invoices.account", FlatObjectUtilies.createFlatObject(line.get("accountRef"))));
			item.addFieldToUpdate(new GenericValue("invoices.subsidiary", FlatObjectUtilies.createFlatObject(line.get("subsidiary"))));
			// Example: amount 1000, other rows 600 and an open amount of 700 give value 400.
			// invoices.remaining is net minus value, so a net of 700 leaves 300.
			BigDecimal value = remaining.min(amount.subtract(totalInvoiceValues));
			if (isNegative(value))
				value = BigDecimal.ZERO;
			item.addFieldToUpdate(new GenericValue("invoices.net", net));
			item.addFieldToUpdate(new GenericValue("invoices.value.amount", value));
			item.addFieldToUpdate(new GenericValue("invoices.remaining", net.subtract(value)));
			item.addFieldToUpdate(new GenericValue("invoicesTotal", totalInvoiceValues.add(value)));
			item.addFieldToUpdate(new GenericValue("rVremainigValue", amount.subtract(totalInvoiceValues.add(value))));
			suggestions.addItem(item);
		}
		return new Pair<>(suggestions, searchResult);
	}

	// The debt total is its credit, or its debit when credit is empty or zero, and zero when both
	// are. When the debt account's currency differs from currency, the total is divided by rate (1
	// if empty or zero) at the currency's decimal places. Example: 3750 at rate 3.75 gives
	// 1000.00. A null currency leaves the total unconverted.
	private static BigDecimal calcNetOfDebtLine(DTOTabularResult line, EntityReferenceData currency, BigDecimal rate) {
		BigDecimal net = (isEmptyOrZero(line.<BigDecimal>get("credit")) ? line.get("debit") : line.get("credit"));
		if (isEmptyOrZero(net))
			net = BigDecimal.ZERO;
		if (isEmptyOrZero(rate))
			rate = BigDecimal.ONE;
		if (currency != null)
			if (areNotEqual(line.get("accountRef.currency"), currency))
				net = NaMaMath.divide(net, rate, currency.<Integer>get("fractionDecimalPlaces"));
		return net;
	}

	// Converts an open amount the same way as calcNetOfDebtLine.
	private static BigDecimal calcLineRemaining(DTOTabularResult line, BigDecimal value, EntityReferenceData currency, BigDecimal rate) {
		if (isEmptyOrZero(rate))
			rate = BigDecimal.ONE;
		if (currency != null)
			if (areNotEqual(line.get("accountRef.currency"), currency))
				value = NaMaMath.divide(value, rate, currency.<Integer>get("fractionDecimalPlaces"));
		return value;
	}

	// Searches debt lines in the basic module. The voucher type, or the term's debtAgesTreatment,
	// sets the effect: payment-like types look for Credit lines and the others for Debit lines.
	// Depending on global settings, it requires a positive remaining amount or excludes manually
	// fully matched lines. It can also hide debts before a date and filter by legal entity and
	// tracked dimensions. Results are sorted by valueDate, then originCreationDate.
	private static PagedDTOTabularResult searchForDebtAges(ActionContext context, DTOExpressionBuilder criteria, List<String> columns, int max, List<DTORVPVDetailLine> lines, boolean forceConsiderManualDebts) {
		String entityTypeForDebtAges = context.getEntityType();
		String debtAgesTreatment  = ActionContextUtils.getTermCachedField(context, "debtAgesTreatment");
		if(isNotEmptyOrNull(debtAgesTreatment))
			entityTypeForDebtAges  = debtAgesTreatment;
		
		boolean	isPayment = isAnyEqualToFirst(entityTypeForDebtAges, "PaymentVoucher", "PaymentOrder", "SalesInvoice", "PurchaseReturn", "SIPurchaseReturn", "SalesOrder", "DebitNote");
		LedgerEffectType inverseEffectType = isPayment ? LedgerEffectType.Credit : LedgerEffectType.Debit;
		ModuleWS ws = ServiceUtility.getModuleServiceClient("basic");
		criteria = criteria.and().field("effectType").equal(inverseEffectType.name());
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		DTOTrackDebtAges trackDebtAgesOn = config.getInfo().getTrackDebtAgesOn();
		// forceConsiderManualDebts skips the remaining-amount filter and uses the
		// manually-fully-matched filter instead.
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getDoNotDisplayAutomaticMatchedDebitAges()) && !forceConsiderManualDebts) {
			String remainingFieldId = isPayment ? "remainingCredit" : "remainingDebit";
			criteria = criteria.and().field(remainingFieldId).greaterThan("0");
		} else {
			criteria = criteria.and().field("manuallyFullyMatched").equal("false");
		}
		if (trackDebtAgesOn != null && trackDebtAgesOn.getDoNotShowUnpaidDebtsBefore() != null) {
			criteria = criteria.and().field("valueDate").greaterThan(DateFieldUtils.serializedDate(trackDebtAgesOn.getDoNotShowUnpaidDebtsBefore()));
		}
		// The legal entity filter applies only when the context's legal entity is a real
		// dimension.
		if (context.getLegalEntity() != null && DimensionsUtil.isNotNullDimension(context.getLegalEntity()))
			criteria = criteria.and().field("dimensions.legalEntity.id").equal(context.getLegalEntity().getId());
		
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getTrackDebtAgesOnAnalysisSet()))
			criteria = addDimensionsCriteria(lines, criteria, context.getAnalysisSet(), "dimensions.analysisSet");
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getTrackDebtAgesOnBranch()))
			criteria = addDimensionsCriteria(lines, criteria, context.getBranch(), "dimensions.branch");
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getTrackDebtAgesOnDepartment()))
			criteria = addDimensionsCriteria(lines, criteria, context.getDepartment(), "dimensions.department");
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getTrackDebtAgesOnSector()))
			criteria = addDimensionsCriteria(lines, criteria, context.getSector(), "dimensions.sector");

		// Only the requested columns are fetched, up to max rows.
		SearchRequest req = SearchRequest.createValueObjectSearchRequest(DTODebtLine.class, criteria.build(), columns, max);
		req.getSearchResultSettings().setSortByColumn("valueDate,originCreationDate");
		return ws.searchFor(req);
	}

	// Collects the lines' dimension ids for the given field, adds the header's, drops blanks and
	// adds an in filter. With no ids left the criteria are unchanged. Example: lines with branches
	// B1, B1 and none, plus header B2, give in B1 and B2.
	private static DTOExpressionBuilder addDimensionsCriteria(List<DTORVPVDetailLine> lines, DTOExpressionBuilder criteria, EntityReferenceData headerDimension, String fieldID) {
		List<String> dimensions = CollectionsUtility.convert(lines, new Converter<DTORVPVDetailLine, String>() {
			@Override
			public String convert(DTORVPVDetailLine object) {
				if (object == null)
					return "";
				EntityReferenceData dimension = null;
				
				switch (fieldID) {
				case "dimensions.analysisSet":
					dimension = object.getAnalysisSet();
					break;
				case "dimensions.branch":
					dimension = object.getBranch();
					break;
				case "dimensions.department":
					dimension = object.getDepartment();
					break;
				case "dimensions.sector":
					dimension = object.getSector();
					break;
				default:
					break;
				}
				if (dimension == null)
					return "";
				return dimension.getId();
			}
		});
		HashSet<String> dimensionsSet = new HashSet<>(dimensions);
		if (headerDimension != null)
			dimensionsSet.add(headerDimension.getId());
		dimensionsSet.remove("");
		dimensionsSet.remove(null);
		
		if (isEmptyOrNull(dimensionsSet))
			return criteria;
		return criteria.and().field(fieldID).in(new ArrayList<>(dimensionsSet));
	}


	// Maximum number of debt lines for the invoice searcher. It is the global setting, or 256 when
	// the setting block is missing or the value is empty or zero.
	private int getMaxInvoicesInSuggestionList() {
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		DTOTrackDebtAges trackDebtAgesOn = globalConfig.getInfo().getTrackDebtAgesOn();
		int DEFAULT = 256;
		if (trackDebtAgesOn == null)
			return DEFAULT;
		var maxInvoicesInSuggestionList = trackDebtAgesOn.getMaxInvoicesInSuggestionList();
		return ObjectChecker.isEmptyOrZero(maxInvoicesInSuggestionList)
				? DEFAULT
				: maxInvoicesInSuggestionList;
	}

	// FinancialPaper
	@QuickCreator(fieldId = "fblines.financialPaper", contextFields = {"firstSideSubsidiary",
			"relatedSubsidiary", "amount", "lines"})
	public Object createFinancialPaper(ActionContext actionContext,
			EntityReferenceData firstSideSubsidiary, EntityReferenceData relatedSubsidiary,
			FlatObject value, List lines) {
		// Quick-creates a cheque from the voucher. The amount field's money is used if it has a
		// currency. Direction is Issued for PaymentVoucher and Received otherwise. Bank account,
		// subsidiary and concerned party come from the header subsidiaries.
		DTOFinancialPaper createdObject = (DTOFinancialPaper) actionContext.createdObject();
		// relatedSubsidiary, this can come from the subsidiary of details lines
		if (ObjectChecker.isEmptyOrNull(relatedSubsidiary) && ObjectChecker.isNotEmptyOrNull(lines)) {
			// Without a related subsidiary, the last line that has a subsidiary supplies one.
			for (Object l : lines) {
				if (l instanceof DTORVPVDetailLine && ObjectChecker
						.isNotEmptyOrNull(((DTORVPVDetailLine) l).getSubsidiary()))
					relatedSubsidiary = ((DTORVPVDetailLine) l).getSubsidiary();
			}
		}

		DTOTransactionMoney money = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(value,
				DTOTransactionMoney.class.getName());
		if (money != null && ObjectChecker.isNotEmptyOrNull(money.getValue())
				&& ObjectChecker.isNotEmptyOrNull(money.getValue().getCurrency())) {
			createdObject.setValue(money.getValue());
		}
		PaperDirection direction = null;
		if ("PaymentVoucher".equals(actionContext.getEntityType())) {
			direction = PaperDirection.Issued;
		} else {
			direction = PaperDirection.Received;
		}

		createdObject.setPaperDirection(direction.name());
		createdObject.setPaperType(FinancialPaperType.Cheque.name());
		if (ObjectChecker.isNotEmptyOrNull(firstSideSubsidiary)
				&& "BankAccount".equals(firstSideSubsidiary.getEntityType())) {
			createdObject.setBankAccount(firstSideSubsidiary);
		} else if (ObjectChecker.isNotEmptyOrNull(firstSideSubsidiary)) {
			createdObject.setSubsidiary(firstSideSubsidiary);
		}
		// A related subsidiary that is a bank account overwrites the first-side bank account; any
		// other becomes the concerned party.
		if (ObjectChecker.isNotEmptyOrNull(relatedSubsidiary)
				&& "BankAccount".equals(relatedSubsidiary.getEntityType())) {
			createdObject.setBankAccount(relatedSubsidiary);
		} else if (ObjectChecker.isNotEmptyOrNull(relatedSubsidiary)) {
			createdObject.setConcernedParty(relatedSubsidiary);
		}
		return createdObject;
	}

	// First-side account search is narrowed by the first-side subsidiary and the header currency
	// through the shared helper.
	@SearcherContext(
			entityTypes = {"ReceiptVoucher",
					"PaymentVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"},
			fieldId = "firstSideAccount", contextFields = {"firstSideSubsidiary",
					"amount.value.currency"})
	public DTOCriteria filterFirstSideAccount(ActionContext context,
			EntityReferenceData subsidiary, EntityReferenceData currency) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, currency, null);
	}

	// First-side subsidiary search is narrowed by the first-side account through the shared
	// helper.
	@SearcherContext(
			entityTypes = {"ReceiptVoucher",
					"PaymentVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"},
			fieldId = "firstSideSubsidiary", contextFields = {"firstSideAccount"})
	public DTOCriteria filterFirstSideSubsid(ActionContext context,
			EntityReferenceData account) {
		return AccCommonPostActors.subsidiarySearchContext(account, null);
	}

	// Runs when the first-side account changes. A chosen account sets the header currency and rate
	// and, when there is no subsidiary, a subsidiary entity type taken from the account. Clearing
	// the account zeroes rate, amount and local amount and clears the currency.
	@PostActor(value = "firstSideAccount", contextFields = {"fiscalYear",
			"fiscalPeriod", "valueDate",
			"firstSideSubsidiary"}, entityTypes = {"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentVoucher",
					"PaymentOrder",
					"BankTransfer"}, fieldsToPrevalidate = {"firstSideSubsidiary"})
	public ListOfGenericValues accountAction(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData subsidiary) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			setAccountCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account,
					fieldGenericValueList);
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = (DTOAccount) ActionContextUtils.getReference(actionContext,
						account);
				fieldGenericValueList.addValue("firstSideSubsidiary.entityType",
						dtoAccount.getSubsidiaryType());
			}
		} else {
			fieldGenericValueList.addValue("amount.rate", BigDecimal.ZERO);
			fieldGenericValueList.addValue("amount.value.currency", null);
			fieldGenericValueList.addValue("amount.value.amount", BigDecimal.ZERO);
			fieldGenericValueList.addValue("amount.localAmount", BigDecimal.ZERO);
		}
		return fieldGenericValueList;
	}

	// Runs when the first-side subsidiary changes. With no account yet, the subsidiary's account
	// for the header type, bag code and currency is chosen, along with its currency and rate. When
	// an account exists or the subsidiary was cleared, header money fields are reset only if the
	// amount is empty or zero.
	@PostActor(value = "firstSideSubsidiary",
			contextFields = {"fiscalYear", "fiscalPeriod",
					"valueDate", "firstSideAccount", "amount.value.amount",
					"firstSideAccountType", "sideSubsidAccBagCode", "amount.value.currency"},
			entityTypes = {"PaymentVoucher",
					"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"})
	public ListOfGenericValues firstSideSubsidiaryAction(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData account, BigDecimal amount, String subsidiaryAccountType, String bagCode,
			EntityReferenceData currency) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData subsidiary = (EntityReferenceData) actionContext.fieldValue();

		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(actionContext, subsidiary);
			if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(
						actionContext, (DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					EntityReferenceData mainAccount = getAccountBasedOnType(
							subsidiaryAccountType, subsidiaryAccounts, bagCode, currency,
							actionContext);

					account = mainAccount;
					fieldGenericValueList.addValue("firstSideAccount", mainAccount);
				}
			}
			setAccountCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account,
					fieldGenericValueList);
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = (DTOAccount) ActionContextUtils.getReference(actionContext,
						account);
				fieldGenericValueList.addValue("firstSideSubsidiary.entityType",
						dtoAccount.getSubsidiaryType());
			}
		} else {
			if (ObjectChecker.isEmptyOrZero(amount)) {
				fieldGenericValueList.addValue("amount.rate", BigDecimal.ZERO);
				fieldGenericValueList.addValue("amount.value.currency", null);
				fieldGenericValueList.addValue("amount.value.amount", BigDecimal.ZERO);
				fieldGenericValueList.addValue("amount.localAmount", BigDecimal.ZERO);
			}
		}

		return fieldGenericValueList;
	}


	// Adds the account's currency and its rate for the fiscal period and date. Nothing is added
	// when the currency cannot be resolved.
	public void setAccountCurrencyAndRate(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData account, ListOfGenericValues fieldGenericValueList) {
		EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account,
				actionContext.getLegalEntity());
		if ( accountCurrency != null) {
			fieldGenericValueList.addValue("amount.value.currency", accountCurrency);
			BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(accountCurrency,
					actionContext.getLegalEntity()
					, fiscalYear, fiscalPeriod, valueDate) ;
			fieldGenericValueList.addValue("amount.rate", currencyRate);
		}
	}

	// Suggests installment codes from installmentDoc, or from fromDoc when it is empty, keeping
	// only installments with a non-zero value to pay. For sales returns, the term must allow
	// paying installments with returns.
	@SuggestionProvider(fieldId = "installmentLines.installmentCode",
			contextFields = {"fromDoc", "installmentLines.installmentDoc"},
			entityTypes = {"PurchaseReturn",
					"SalesReturn",
					"PaymentVoucher",
					"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankNotice",
					"BankPortfolio",
					"FinancialPaperCancel",
					"BankTransfer",
					"SISalesReturn",
					"CreditNote",
					"DebitNote",
					"ElectronicReceiptVoucher"})
	public SuggestionList suggestInstallmentCode(ActionContext actionContext,
			EntityReferenceData fromDoc, EntityReferenceData installmentDoc) {
		SuggestionList list = new SuggestionList();

		Boolean updateInstallmentLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext,"termConfig.allowPaymentOfInvoiceInstallementsWithReturn");
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "SalesReturn", "SISalesReturn")) {
			if (ObjectChecker.isFalseOrNull(updateInstallmentLines))
				return list;
		}
		IDTOHasInstallmentLines entity = null;
		if (ObjectChecker.isNotEmptyOrNull(installmentDoc)) {
			entity = (IDTOHasInstallmentLines) ActionContextUtils.getReference(actionContext,
				installmentDoc);
		}else if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			entity = (IDTOHasInstallmentLines) ActionContextUtils.getReference(actionContext,
					fromDoc);
		}else {
			return list;
		}
		for (IDTOInstallmentLine line : entity.fetchInstallmentLines(actionContext.getEntityType())) {
			if (ObjectChecker.isNotEmptyOrZero(line.fetchValueToPay()))
				list.addItem(new SuggestionProvidedItem(line.fetchCode(),
						fetchInstallmentDetailsAsString(line), null));
		}
		return list;

	}

	// Joins the due date, description, document code, net and remaining with " - ", dropping empty
	// parts.
	private String fetchInstallmentDetailsAsString(IDTOInstallmentLine line) {
		return List.of(new SimpleDateFormat("yyyy-MM-dd").format(line.fetchDueDate()),
				line.fetchInstallmentDescription() != null ? line.fetchInstallmentDescription() : "",
				line.getInstallmentDoc().getCode(), nToS(line.fetchNetValue()), nToS(line.fetchRemaining()))
				.stream().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.joining(" - "));
	}

	// Empty or zero gives an empty string. Other values give a plain string without trailing
	// zeros, so 150.500 becomes 150.5.
	private String nToS(BigDecimal d) {
		if (ObjectChecker.isEmptyOrZero(d))
			return "";
		return d.stripTrailingZeros().toPlainString();
	}

	// Runs when an installment code is chosen. It copies the installment's details and sets the
	// paid value to the value to pay, capped by the header amount minus the grid's paid total.
	// Example: amount 1000 with 700 already paid gives an installment of 500 a paid value of 300,
	// and one of 200 keeps 200.
	@PostActor(value = "installmentLines.installmentCode", contextFields = {
			"fromDoc", "installmentLines.installmentDoc", "amount.value.amount"
			}, sums = {"installmentLines.paidValue"},
					entityTypes = {"PurchaseReturn",
							"SalesReturn",
							"PaymentVoucher",
							"ReceiptVoucher",
							"ReceiptOrder",
							"PaymentOrder",
							"BankNotice",
							"BankPortfolio",
							"FinancialPaperCancel",
							"BankTransfer",
							"SISalesReturn",
							"CreditNote",
							"DebitNote",
							"ElectronicReceiptVoucher"})
	public ListOfGenericValues postInstallmentCode(ActionContext actionContext,
			EntityReferenceData fromDoc, EntityReferenceData installmentDoc, BigDecimal amount, BigDecimal totalPaidValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		Boolean updateInstallmentLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext,"termConfig.allowPaymentOfInvoiceInstallementsWithReturn");
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "SalesReturn", "SISalesReturn")) {
			if (ObjectChecker.isFalseOrNull(updateInstallmentLines))
				return genericValues;
		}
		// No installment document means no updates.
		IDTOHasInstallmentLines entity = fetchInstallmentDoc(actionContext, installmentDoc, fromDoc);
		if (entity == null) return genericValues;

		List<? extends IDTOInstallmentLine> docLines = entity.fetchInstallmentLines(actionContext.getEntityType());

		String code = (String) actionContext.fieldValue();
		IDTOInstallmentLine line = fetchInfoBasedOnCode(code, docLines);
		BigDecimal remaining = ObjectChecker.toZeroIfNull(amount).subtract(totalPaidValue);
		if (line != null) {

			genericValues.updateValue("installmentLines.installmentCode", line.fetchCode());
			genericValues.updateValue("installmentLines.installmentDescription",
					line.fetchInstallmentDescription());
			genericValues.updateValue("installmentLines.dueDate", line.fetchDueDate());
			genericValues.updateValue("installmentLines.netValue",
					line.fetchTotalForInstallmentTracking());
			genericValues.updateValue("installmentLines.remaining", line.fetchRemaining());
			// A cap below zero is sent as zero.
			if (line.fetchValueToPay().compareTo(remaining) > 0) {
				genericValues.updateValue("installmentLines.paidValue", ObjectChecker.toZeroIfNegative(remaining));
			}else {
				genericValues.updateValue("installmentLines.paidValue", line.fetchValueToPay());
			}
			// The row records installmentDoc, or fromDoc when it is empty.
			if (ObjectChecker.isNotEmptyOrNull(installmentDoc)) {
				genericValues.updateValue("installmentLines.installmentDoc", installmentDoc);
			}else {
				genericValues.updateValue("installmentLines.installmentDoc", fromDoc);
			}
		}
		return genericValues;
	}

	// Looks for the installment holder in installmentDoc first, then in fromDoc.
	public static IDTOHasInstallmentLines fetchInstallmentDoc(ActionContext actionContext,
			EntityReferenceData installmentDoc, EntityReferenceData fromDoc) {
		BaseEntityDTO entity = ActionContextUtils.getReference(actionContext, installmentDoc);
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		entity = ActionContextUtils.getReference(actionContext, fromDoc);
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		// a document file points to the document that actually holds the installments
		if (entity instanceof DocumentFileDTO) {
			DocumentFileDTO documentFileDTO = (DocumentFileDTO) entity;
			entity = ActionContextUtils.getReference(actionContext, documentFileDTO.getFromDoc());
		}
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		return null;
	}

	// Returns the first installment with the given code, or null when none matches.
	private IDTOInstallmentLine fetchInfoBasedOnCode(String code,
			List<? extends IDTOInstallmentLine> lines) {
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.areEqual(lines.get(i).fetchCode(), code)) {
				return lines.get(i);
			}
		}
		return null;
	}
	
	// Builds one paper line per installment row: the payment class for payment vouchers and the
	// receipt class otherwise. Each line takes the paid value as amount, the due date, and
	// creation info naming the related subsidiary. The result replaces the paper lines grid.
	@GUIAction(id = "createFPLinesFromInstallments", contextFields = {"installmentLines", "relatedSubsidiary"})
	public GUIActionResult createFPLinesFromInstallments(ActionContext context, List<DTORVPVInstallmentLine> installmentLines, EntityReferenceData relatedSubsidiary) {
		List<DTOAbstractFPDetailLine> fbLines = CollectionsUtility.convert(installmentLines, new Converter<DTORVPVInstallmentLine, DTOAbstractFPDetailLine>() {
			@Override
			public DTOAbstractFPDetailLine convert(DTORVPVInstallmentLine object) {
				DTOAbstractFPDetailLine o =  context.getEntityType().equals("PaymentVoucher") ? new DTOPaymentFPDetailLine() : new DTOReceiptFPDetailLine();
				BigDecimal value = object.getPaidValue();
				o.setAmount(value);
				o.setDueDate(object.getDueDate());
				DTOFPCreationInfo info = new DTOFPCreationInfo();
				o.setFpCreationInfo(info);
				info.setAmount(value);
				info.setDueDate(object.getDueDate());
				info.setValue(new DTOMoney());
				info.getValue().setAmount(value);
				info.setConcernedParty(relatedSubsidiary);
				return o;
			}
		});
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(fbLines, "fblines");
		GUIActionResult result = GUIActionResult.create();
		result.addUpdatedValues("fblines", flatLines);
		return result;
	}
	


	// Copies a source voucher into values for a target voucher type. This covers header fields,
	// the related subsidiary when the caller has none, and the line grids. The grids get new ids
	// and the target's line class names. Lines, paper lines and invoices can be limited to the
	// related subsidiary by term options.
	public static ListOfGenericValues copyRVPVVoucherData(ActionContext actionContext, ListOfGenericValues values,
			DTORVPVVoucher doc, FlatObject config, EntityReferenceData relatedSubidiary,
			String targetEntityType) {
		// The target proxy supplies the line classes used to label the copied grids.
		final IDTORVPVVoucher proxy = createRVPVProxy(targetEntityType);

		values.addValue("totalDebit", doc.getTotalDebit());
		values.addValue("totalCredit", doc.getTotalCredit());
		values.addValue("totalDiff", doc.getTotalDiff());
		values.addValue("firstSideAccount", doc.getFirstSideAccount());
		values.addValue("firstSideSubsidiary", doc.getFirstSideSubsidiary());
		values.addValue("amount", FlatObjectUtilies.createFlatObject(doc.getAmount()));
		values.addValue("ledger", doc.getLedger());
		values.addValue("entityDimension", doc.getEntityDimension());
		values.addValue("localCurrency", doc.getLocalCurrency());
		values.addValue("invoicesTotal", doc.getInvoicesTotal());
		values.addValue("rVremainigValue", doc.getRVremainigValue());
		values.addValue("installmentDoc", doc.getInstallmentDoc());
		values.addValue("description1", doc.getDescription1());
		values.addValue("description2", doc.getDescription2());
		values.addValue("description3", doc.getDescription3());
		values.addValue("description4", doc.getDescription4());
		values.addValue("description5", doc.getDescription5());
		values.addValue("collector", doc.getCollector());
		values.addValue("remarks", doc.getRemarks());


		if (isEmptyOrNull(relatedSubidiary)) {
			values.addValue("relatedSubsidiary", doc.fetchRelatedSubsidiary());
		}

		final Boolean fetchInvoicesBasedOnRelatedSubsidiary = isOptioned(config,
				"fetchInvoicesBasedOnRelatedSubsidiary");
		final Boolean fetchFinanacialPaperBasedOnRelatedSubsidiary = isOptioned(config,
				"fetchFinancialPaperBasedOnRelatedSubsidiary");
		final Boolean fetchLinesBasedOnRelatedSubsidiary = isOptioned(config, "fetchLinesBasedOnRelatedSubsidiary");
		newIdsAndFlattenAndAdd(doc.fetchLines(), values, "lines", proxy.fetchLinesClass(),
				fetchLinesBasedOnRelatedSubsidiary, relatedSubidiary);
		newIdsAndFlattenAndAdd(doc.fetchFBLines(), values, "fblines", proxy.fetchFPLinesClass(),
				fetchFinanacialPaperBasedOnRelatedSubsidiary, relatedSubidiary);
		newIdsAndFlattenAndAdd(doc.fetchInvoicesLines(), values, "invoices", proxy.fetchInvoicesLinesClass(),
				fetchInvoicesBasedOnRelatedSubsidiary, relatedSubidiary);
		// Installment lines are passed with filtering off.
		newIdsAndFlattenAndAdd(doc.fetchInstallmentLines(), values, "installmentLines",
				proxy.fetchInstallmentLinesClass(), false, relatedSubidiary);
		return values;
	}

	// Maps a voucher entity type to an empty DTO that is used only to ask for its line classes;
	// any other type gives null.
	public static IDTORVPVVoucher createRVPVProxy(String entityType) {
		Object o = null;
		switch (entityType) {
		case "PaymentVoucher" ->
		o = new DTOPaymentVoucher();
		case "PaymentOrder" ->
		o = new DTOPaymentOrder();
		case "ReceiptOrder" ->
		o = new DTOReceiptOrder();
		case "ReceiptVoucher" ->
		o = new DTOReceiptVoucher();
		case "PVRequest" ->
		o = new DTOPVRequest();
		case "RVRequest" ->
		o = new DTORVRequest();
		case "BankTransfer" ->
		o = new DTOBankTransfer();
		default -> {
		}
		}
		return (IDTORVPVVoucher) o;
	}

	// False when there is no config; otherwise the option's boolean value.
	public static boolean isOptioned(FlatObject config, String id) {
		return config == null ? FALSE : isTrue(config.getFieldValue_Boolean(id));
	}

	// Skips an empty list or a missing class. The remaining lines get fresh ids and are flattened
	// under id. Both the list and each flat element are stamped with the target class name.
	private static <T extends DTODetailLine> void newIdsAndFlattenAndAdd(List<T> list, ListOfGenericValues values,
			String id, Class<?> klass, Boolean filterBasedOnSubsidiary, EntityReferenceData relatedSubidiary) {
		if (isEmptyOrNull(list) || klass == null) {
			return;
		}
		list = filterBasedOnSubsidiaryIfNeeded(list, filterBasedOnSubsidiary, relatedSubidiary);

		for (T l : list) {
			if (l == null) {
				continue;
			}
			l.setId(SequentialUUID.guiUUID());
		}
		final FlatObjectList flatList = processCollection(list, id);
		flatList.setActualClassName(klass.getName());
		for (Object o : flatList.getList()) {
			if (o instanceof FlatObject) {
				((FlatObject) o).setActualClassName(klass.getName());
			}
		}
		values.addValue(id, flatList);

	}

	// Keeps every line unless the option is on and a related subsidiary is set. In that case lines
	// without a subsidiary field stay, and the others must match it.
	private static <T extends DTODetailLine> List<T> filterBasedOnSubsidiaryIfNeeded(List<T> list,
			Boolean filterBasedOnSubsidiary, EntityReferenceData relatedSubidiary) {
		if (isFalseOrNull(filterBasedOnSubsidiary)) {
			return list;
		}
		if (isEmptyOrNull(relatedSubidiary)) {
			return list;
		}
		return filter(list, detailLine -> !(detailLine instanceof IDTOHasSubsidiary)
				|| areEqual(relatedSubidiary, ((IDTOHasSubsidiary) detailLine).getSubsidiary()));
	}

	// A chosen receipt paper fills the row's receipt book; clearing the paper sends nothing.
	@PostActor(value = { "lines.rpaper" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" })
	public ListOfGenericValues postReceiptPaperLines(ActionContext context) {
		final ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData paperRef = (EntityReferenceData) context.fieldValue();
		if (paperRef == null)
			return values;
		DTOReceiptPaper rPaper = ActionContextUtils.getReference(context, paperRef);
		return values.addValue("lines.rbook", rPaper.getReceiptBook());
	}

	@PostActor(value = { "rpaper" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" }, contextFields = { "lines" })
	public ListOfGenericValues postReceiptPaper(ActionContext context, List<DTORVPVDetailLine> lines) {
		return new ListOfGenericValues();
	}

	@PostActor(value = { "rbook" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" }, contextFields = { "lines" })
	public ListOfGenericValues postReceiptBook(ActionContext context, List<DTORVPVDetailLine> lines) {
		return new ListOfGenericValues();
	}

	// Lists receipt books that still have unused papers, for this document type or none, and for
	// the collector or none.
	@SearcherContext(fieldId = "lines.rbook", contextFields = { "entityType", "collector" })
	public DTOCriteria filterRBook(ActionContext actionContext, String entityType, EntityReferenceData collector) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		criteria = criteria.and().field("unusedRPaperCount").greaterThan("0");
		criteria = criteria.and().openBraket().field("docType").equal(entityType).or().field("docType").equal("")
				.closeBraket();

		if (collector != null) {
			criteria = criteria.and().openBraket().field("collector").equal(collector.getId()).or().field("collector")
					.isNull().closeBraket();
		}

		return criteria.build();
	}

	// Lists unused receipt papers for this document type or none that are not tied to a financial
	// paper, filtered by collector and, when chosen, by receipt book.
	@SearcherContext(fieldId = "lines.rpaper", contextFields = { "entityType", "lines.rbook",
			"collector" }, genericSearcher = true)
	public DTOCriteria filterRPaper(ActionContext actionContext, String entityType,
			EntityReferenceData receiptBook, EntityReferenceData collector) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		criteria = criteria.and().field("isUsed").equal(false);
		criteria = criteria.and().openBraket().field("docType").equal(entityType).or().field("docType").equal("")
				.closeBraket();
		criteria = criteria.and().field("usedWithFinancialPaper").equal(false);

		if (collector != null) {
			criteria = criteria.and().openBraket().field("collector").equal(collector.getId()).or().field("collector")
					.isNull().closeBraket();
		}

		if (receiptBook != null) {
			criteria = criteria.and().field("receiptBook").equal(receiptBook.getId());
		}

		return criteria.build();
	}

	// remainingCash is paid cash minus payment value, and zero when nothing was paid. Example:
	// paid 500 against a value of 420 gives 80.
	@PostActor(value = { "paymentLines.paidCash" }, contextFields = { "paymentLines.paymentValue" })
	public ListOfGenericValues postPaidCash(ActionContext actionContext, BigDecimal paymentValue) {
		final ListOfGenericValues values = new ListOfGenericValues();
		final BigDecimal paidValue = (BigDecimal) actionContext.fieldValue();
		if (isEmptyOrZero(paidValue)) {
			values.addValue("paymentLines.remainingCash", BigDecimal.ZERO);
			return values;
		}
		return values.addValue("paymentLines.remainingCash", zeroIfNull(paidValue).subtract(paymentValue));
	}

	// Paid and remaining cash are editable only for a payment method flagged cashPaymentMethod.
	@PreValidators(value = {
			@PreValidator(value = { "paymentLines.paidCash" }, contextFields = { "paymentLines.paymentMethod" }),
			@PreValidator(value = { "paymentLines.remainingCash" }, contextFields = { "paymentLines.paymentMethod" })
	})
	public WidgetState preValidatePaidAndRemainingCash(ActionContext actionContext,
			EntityReferenceData paymentMethodRef) {
		if (paymentMethodRef == null) {
			return Disabled;
		}
		return fromBoolean((Boolean) paymentMethodRef.get("cashPaymentMethod"));
	}

	// Opens a collapsible list of the document's owner payment and receipt entries.
	@GUIAction(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "CreditNote",
			"DebitNote" }, id = "ownerPayReceiptEntries")
	public GUIActionResult viewOwnerPayReceiptEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();
		guiActionResult.popupListView(new EditScreenList().questionFieldId("id").listViewEntityType("DocumentBook")
				.listViewId("ownerPayReceiptEntries").collapsible().title(resource("ownerPayReceiptEntries")));
		return guiActionResult;
	}

	// The line total is unit price times quantity, e.g. 12.5 × 4 = 50. The tax actor is then
	// requested so taxes and amounts follow.
	@PostActor(value = { "lines.unitPrice", "lines.quantity" }, contextFields = { "lines.unitPrice", "lines.quantity" })
	public ListOfGenericValues postUnitPriceOrQuantity(ActionContext context, BigDecimal unitPrice,
			BigDecimal quantity) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("lines.totalPrice", multiply(unitPrice, quantity));

		values.addCalledPostActor("lines.tax1Percentage");

		return values;
	}
	
	// A typed total only requests the tax actor.
	@PostActor(value = {"lines.totalPrice"})
	public ListOfGenericValues postTotalPrice(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		values.addCalledPostActor("lines.tax1Percentage");
		
		return values;
	}

	// Recomputes line taxes, net value and amount when a tax percentage or value changes.
	// Deduction taxes are negated, and the net value includes all taxes. Taxes with their own
	// credit or debit account are left out of the line amount. Example from values: total 1000,
	// tax1 150 and tax2 50 as a deduction give net 1100. With a tax1 credit account the amount is
	// 950, and rate 3.75 gives local 3562.5.
	@PostActor(value = { "lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage",
			"lines.tax2Value" }, contextFields = { "lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage",
					"lines.tax2Value", "lines.totalPrice", "lines.amount.rate" })
	public ListOfGenericValues postTaxPercentageOrValue(ActionContext context, BigDecimal tax1Percent,
			BigDecimal tax1Value, BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal totalPrice,
			BigDecimal rate) {
		final ListOfGenericValues values = new ListOfGenericValues();

		// Field ids that contain Value mean a value was typed; the percentage ids do not contain
		// it.
		final boolean fromValue = context.getFieldId().contains("Value");

		BigDecimal tax1 = calcPercentageValue(totalPrice, tax1Percent);
		BigDecimal tax2 = calcPercentageValue(totalPrice, tax2Percent);

		if (fromValue) {
			tax1Percent = calcPercentage(totalPrice, tax1Value);
			tax2Percent = calcPercentage(totalPrice, tax2Value);
			tax1 = tax1Value;
			tax2 = tax2Value;
		}

		// Writes the counterpart fields: percentages when values were typed, values when
		// percentages were typed.
		values.addValue(decideTaxOrPercentageFieldId(true, fromValue), fromValue ? tax1Percent : tax1);
		values.addValue(decideTaxOrPercentageFieldId(false, fromValue), fromValue ? tax2Percent : tax2);

		final Boolean tax1IsDeduction = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.tax1IsDeduction");
		final Boolean tax2IsDeduction = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.tax2IsDeduction");

		final EntityReferenceData tax1Credit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax1Credit"));
		final EntityReferenceData tax1Debit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax1Debit"));
		final EntityReferenceData tax2Credit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax2Credit"));
		final EntityReferenceData tax2Debit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax2Debit"));

		tax1 = isTrue(tax1IsDeduction) ? tax1.negate() : tax1;
		tax2 = isTrue(tax2IsDeduction) ? tax2.negate() : tax2;

		values.addValue("lines.netValue", sum(totalPrice, tax1, tax2));

		// a tax that has its own credit or debit account is left out of the line amount
		if (isAnyNotEmptyOrNull(tax1Credit, tax1Debit)) {
			tax1 = BigDecimal.ZERO;
		}

		if (isAnyNotEmptyOrNull(tax2Credit, tax2Debit)) {
			tax2 = BigDecimal.ZERO;
		}

		BigDecimal amount = sum(totalPrice, tax1, tax2);
		
		values.addValue("lines.amount.value.amount", amount);
		// A null rate is written back as 1.
		values.addValue("lines.amount.rate", rate = rate == null ? BigDecimal.ONE : rate);
		values.addValue("lines.amount.localAmount", rate.multiply(amount));
		return values;
	}

	private String decideTaxOrPercentageFieldId(boolean tax1, boolean fromValue) {
		if (tax1)
			return fromValue ? "lines.tax1Percentage" : "lines.tax1Value";
		return fromValue ? "lines.tax2Percentage" : "lines.tax2Value";
	}

	// Recomputes, on demand, each line's account from its subsidiary using the term's other-side
	// type and bag code in the line currency. Lines without a subsidiary keep their account. A
	// lookup that finds nothing sets the account to null.
	@GUIAction(id = "copyLinesAccountsFromSubsidiariesWithTermConfig", contextFields = { "term", "lines" })
	public GUIActionResult copyLinesAccountsFromSubsidiariesWithTermConfig(ActionContext context,
			EntityReferenceData term, List<DTORVPVDetailLine> lines) {
		GUIActionResult result = new GUIActionResult();

		final DTODocumentTerm documentTerm = ActionContextUtils.getReference(context, term);

		// A term that does not load gives a result with no updates.
		if (documentTerm == null) {
			return result;
		}

		final FlatObject config = documentTerm.getTermConfig();

		final String otherSideBagCode = config.getFieldValue_Str("otherSideSubsidAccBagCode");
		final String accountType = (String) config.getFieldValue("otherSideSubsidAccountType");

		for (DTORVPVDetailLine line : lines) {
			if (line.getAmount() == null) {
				line.setAmount(new DTOTransactionMoney());
			}
			line.getAmount().updateNulls();
			if (isEmptyOrNull(line.getSubsidiary())) {
				continue;
			}
			final EntityReferenceData account = subsidiaryAccount(context,
					line.getAmount().getValue().getCurrency(), otherSideBagCode, null, line.getSubsidiary(),
					accountType);
			line.setAccount(account);
		}

		result.addUpdatedValues("lines", processCollection(lines, "lines"));

		return result;
	}
}
