package com.alrito.accounting.postactions;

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

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.FinancialPaperWS;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import java.math.BigDecimal;
import java.util.List;

/**
 * These are the post actions, validators and search contexts shared by receipt and payment
 * vouchers and orders and by bank transfers. Results are returned as field id to value pairs.
 */
@ActionsClass( //
        entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer" })
@GUIFields(fields = {
        //
        @GuiField(id = "invoices.net", type = FieldType.Decimal), //
        @GuiField(id = "invoices.remaining", type = FieldType.Decimal), //
        @GuiField(id = "term.invoicesUsage", type = FieldType.Text), //
        @GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum), //
        @GuiField(id = "paymentPercentage", type = FieldType.Decimal), })
public class RVPVPostActions {
    private static final String accountCurrency = "accountRef.currency";

    // This runs when a financial paper is chosen in a paper line. It copies the paper's data into
    // the paper line, optionally into the header, and into a voucher line when the lines are
    // empty.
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
        // When no paper is selected, nothing is changed.
        if (actionContext.fieldValue() == null) {
            return returnedList;
        }

        EntityReferenceData financialPaperRef = (EntityReferenceData) actionContext.fieldValue();
        DTOFinancialPaper financialPaper = getReference(financialPaperRef, FinancialPaperWS.class);

        DTOAccountingConfigurations accountingConfig = fetchModuleConfig("accounting",
                DTOAccountingConfigurations.class);

        // Unless this config disables it, the header subsidiaries, amount, currency and rate are
        // suggested from the paper. The paper lines at 97 are filled either way.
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
            // A false result means there is no account type on the term, the owner lookup failed,
            // or the owner has accounts but there are no lines. In every such case the lines are
            // not published. When the subsidiary holds no subsidiary accounts, the result is true
            // and the lines are left untouched.
            if (!addAccountFromSubsidiary(actionContext, otherSideSubsidiaryAccountType, lines, returnedList,
                    financialPaper.getConcernedParty(), false, bagCode, false, currency)) {
                return returnedList;
            }
            createVoucherLineIfNeeded(actionContext.getEntityType(), lines, financialPaper);
            returnedList.addValue("lines", processCollection(lines, "lines"));
        }

        return returnedList;
    }

    private void createVoucherLineIfNeeded(String entityType, List<DTORVPVDetailLine> lines,
            DTOFinancialPaper financialPaper) {
        // The added line has no account, so the loop below leaves its amount unset.
        if (isEmptyOrNull(lines)) {
            lines.add(createDetailLine(entityType));
        }
        // Every line with an account gets the whole paper amount, not a share of it.
        for (DTORVPVDetailLine line : lines) {
            if (isNotEmptyOrNull(line.getAccount())) {
                line.setAmount(new DTOTransactionMoney());
                line.getAmount().setValue(new DTOMoney());
                line.getAmount().getValue().setAmount(financialPaper.getValue().getAmount());
                line.getAmount().getValue().setCurrency(financialPaper.getValue().getCurrency());
                // An empty paper rate is replaced by 1 on the paper object itself, so later reads
                // of the paper see 1 as well.
                if (isEmptyOrNull(financialPaper.getRate())) {
                    financialPaper.setRate(BigDecimal.ONE);
                }
                line.getAmount().setRate(financialPaper.getRate());
                // The local amount is the paper amount times the rate. For example, 500 at rate
                // 3.75 gives 1875.
                line.getAmount().setLocalAmount(financialPaper.getValue().getAmount().multiply(financialPaper.getRate()));
            }
        }
    }

    // The due date and amount are written both to the line and to its paper creation info.
    private void fillFPLines(ListOfGenericValues returnedList, DTOFinancialPaper financialPaper) {
        returnedList.addValue("fblines.paperType", financialPaper.getPaperType());
        returnedList.addValue("fblines.dueDate", financialPaper.getDueDate());
        returnedList.addValue("fblines.amount", financialPaper.getValue().getAmount());
        returnedList.addValue("fblines.fpCreationInfo.dueDate", financialPaper.getDueDate());
        returnedList.addValue("fblines.fpCreationInfo.amount", financialPaper.getValue().getAmount());
        returnedList.addValue("fblines.fpCreationInfo.concernedParty", financialPaper.getConcernedParty());
    }

    private void copyFPDataToHeaderIfNeeded(EntityReferenceData subsidiary, EntityReferenceData relatedSubsidiary,
            BigDecimal amount, EntityReferenceData currency, BigDecimal rate, ListOfGenericValues returnedList,
            DTOFinancialPaper financialPaper, BigDecimal total) {
        DTOAccountingConfigurations config = fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
        if (ObjectChecker.isEmptyOrZero(rate)) {
            // The assignment inside the call also updates the local rate, so the local amount at
            // 165 uses the paper's rate. For example, an empty rate with a paper rate of 2 gives
            // 2.
            returnedList.addValue("amount.rate", rate = financialPaper.getRate());
        }
        if (ObjectChecker.isEmptyOrNull(subsidiary)) {
            // The paper's bank account takes precedence over its subsidiary.
            returnedList.addValue("firstSideSubsidiary", ObjectChecker.getFirstNotEmptyObj(financialPaper.getBankAccount(),
                    financialPaper.getSubsidiary()));
        }
        if (ObjectChecker.isEmptyOrNull(relatedSubsidiary)) {
            returnedList.addValue("relatedSubsidiary", financialPaper.getConcernedParty());
        }

        // When this config is on and the paper has an amount, the header amount is overwritten
        // even if the user typed one. Otherwise it is filled only when empty or zero.
        boolean shouldAlwaysUpdateValueFromPapaer = isTrue(config.getCalcPaymentAndReceiptValueFromChequesWithDataEntry())
                && ObjectChecker.isNotEmptyOrNull(financialPaper.getValue().getAmount());

        if (shouldAlwaysUpdateValueFromPapaer || isEmptyOrZero(amount)) {
            // The total is the sum of fblines.amount declared by the annotation, plus this paper.
            // For example, a total of 1000 and a paper of 250 give 1250, and at rate 2 the local
            // amount is 2500.
            BigDecimal calculatedAmount = add(total, financialPaper.getValue().getAmount());
            returnedList.addValue("amount.value.amount", calculatedAmount);
            returnedList.addValue("amount.localAmount", multiply(calculatedAmount, rate));
        }
        if (ObjectChecker.isEmptyOrNull(currency)) {
            returnedList.addValue("amount.value.currency", financialPaper.getValue().getCurrency());
        }
        // The rate was already replaced at 149, so this fires only when the paper's own rate is
        // also empty or zero. It writes that same value again.
        if (isEmptyOrZero(rate)) {
            returnedList.addValue("amount.rate", financialPaper.getRate());
        }
    }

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
        // The rate is locked when the currency is the legal entity's local currency, and editable
        // for any other currency.
        if (areEqual(GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity), curreny)) {
            return WidgetState.Disabled;
        } else {
            return WidgetState.Enabled;
        }
    }

    // This runs when the related subsidiary changes. It fills every line's account and subsidiary
    // from it, then gives blank lines the cash amount.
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
        // Forcing the fill overwrites the account and subsidiary on every line with the
        // subsidiary's owner accounts. The lines are published there and published again at 236
        // after the amounts are filled.
        if (!addAccountFromSubsidiary(context, subsidiaryAccountType, lines, genericValues, subsidiary, processLines,
                bagCode, true, currency)) {
            return genericValues;
        }
        for (Object object : lines) {
            DTORVPVDetailLine line = (DTORVPVDetailLine) object;
            // Only lines with no amount, or a zero amount, receive the cash amount. Lines already
            // holding a value are kept.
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
            // For example, a cash amount of 100 at rate 3.75 gives a local amount of 375.
            line.getAmount().setLocalAmount(n(cashAmount).multiply(rate).v());
        }
        genericValues.addValue("lines", processCollection(lines, "lines"));

        if (isEmptyOrNull(useWithJobOrder)) {
            return genericValues;
        }
        return genericValues;
    }

    // This fills the account and subsidiary of each line from the owner of the given subsidiary.
    // It returns false when the term has no account type, the owner lookup fails, or the owner has
    // accounts but the list is empty. In every other case it returns true, including when the
    // subsidiary holds no subsidiary accounts.
    private static <T extends DTORVPVDetailLine> boolean addAccountFromSubsidiary(ActionContext context,
            String subsidiaryAccountType, List<T> lines, ListOfGenericValues genericValues,
            EntityReferenceData subsidiary, boolean processLines, String bagCode, boolean forceFillSubsidiaryAndAccount,
            EntityReferenceData currency) {
        if (isEmptyOrNull(subsidiaryAccountType)) {
            return false;
        }
        DTOAccountingConfigurations config = fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
        boolean allowChangingSubsidiaryInRVPVDetails = isTrue(config.getAllowChangingSubsidiaryInRVPVDetails());
        Object actualSubsidiary = getReference(context, subsidiary);
        if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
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
                // One account is resolved and applied to all lines.
                EntityReferenceData account = getAccountBasedOnType(subsidiaryAccountType, subsidiaryAccounts, bagCode,
                        currency, context);
                if (isEmptyOrNull(lines)) {
                    return false;
                }
                for (Object object : lines) {
                    T line = (T) object;
                    // This is measured before the account is overwritten below, so the subsidiary
                    // rule at 282 sees the line as the user left it.
                    boolean subsidiaryAndAccountAreEmpty = areAllEmptyOrNull(line.getSubsidiary(), line.getAccount());
                    // The account is overwritten when forced, when the line had neither subsidiary
                    // nor account, or when the config forbids changing the subsidiary in details.
                    if (forceFillSubsidiaryAndAccount || subsidiaryAndAccountAreEmpty
                            || !allowChangingSubsidiaryInRVPVDetails) {
                        line.setAccount(account);
                    }
                    boolean accountIsNotSubsidiaryOrEmpty = true;
                    if (isNotEmptyOrNull(line.getAccount())) {
                        accountIsNotSubsidiaryOrEmpty = areNotEqual(line.getAccount().get("type"), AccountType.Subsidiary);
                    }
                    // A line that was blank gets the owner subsidiary only when its new account is
                    // empty or is not of type Subsidiary. Forcing the fill, or a config that
                    // forbids changing the subsidiary, sets it in every case.
                    if (forceFillSubsidiaryAndAccount || !allowChangingSubsidiaryInRVPVDetails
                            || (subsidiaryAndAccountAreEmpty && accountIsNotSubsidiaryOrEmpty)) {
                        line.setSubsidiary(actualSubsidiaryRef);
                    }
                    // The money objects are created when missing so the currency check below has
                    // something to read.
                    if (line.getAmount() == null) {
                        line.setAmount(new DTOTransactionMoney());
                    }
                    line.getAmount().updateNulls();
                    if (line.getOtherAmount() == null) {
                        line.setOtherAmount(new DTOTransactionMoney());
                    }
                    line.getOtherAmount().updateNulls();
                    // A line still in local currency is moved to the account's currency and rate.
                    // Its amount value is kept as it is.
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

                // The financial paper action passes false because it publishes the lines itself
                // after setting their amounts.
                if (processLines) {
                    FlatObjectList processCollection = processCollection(lines, "lines");
                    genericValues.addValue("lines", processCollection);
                }
            }
        }
        return true;
    }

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

    @SearcherContext(fieldId = "collector")
    public DTOCriteria filterCustomerCollector(ActionContext context) {
        // The filter compares against the string "true".
        return DTOCriteriaBuilder.create().field("collector").equal("true").build();
    }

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
        if (areAllNotEmptyOrNull(list, context.getFieldValue())) {
            EntityReferenceData dim = (EntityReferenceData) context.fieldValue();
            for (Object object : lines) {
                DTORVPVDetailLine line = (DTORVPVDetailLine) object;
                // Lines without an account keep their own dimension values.
                if (isEmptyOrNull(line.getAccount())) {
                    continue;
                }
                // Field ids other than the four annotated ones leave the lines unchanged, though
                // the lines are still republished.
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

}
