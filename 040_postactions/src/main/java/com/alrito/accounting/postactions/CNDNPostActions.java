/*
 * Computes dependent field values for credit and debit note screens: each annotated method reacts
 * to one field's new value, receives the listed context fields as parameters in the declared
 * order, and returns the field ids and values to set. Edits chain together: choosing a source
 * document fills the invoice value, amount and customer or supplier; invoice percentage times
 * invoice value gives the amount; the amount, the tax percentages and the tax values recompute one
 * another; and the term fills the tax percentages from its tax plan. The invoice-lines grid, its
 * searchers, suggestions and voucher collection delegate to RVPVPostActions after the flat money
 * object is turned into a DTOTransactionMoney by prepareMoney. No state is kept between calls.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.CommonMoneyPostActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOTaxAuthorityDoc;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alrito.common.constants.GridAction.DeleteLine;
import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.SafeBigDecimal.n;
import static com.alrito.erp.gui.server.ActionContextUtils.getCurrencyScale;
import static com.alrito.erp.gui.server.ActionContextUtils.getPercentageSacle;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

/**
 * Registers every handler below for both CreditNote and DebitNote entities, so each rule applies
 * identically to the two document types.
 */
@ActionsClass(entityTypes = {"CreditNote", "DebitNote"})
public class CNDNPostActions {

    @PostActor(value = "money.value.currency", contextFields = {"money.value.amount", "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate"})
    public ListOfGenericValues postCurrency(ActionContext actionContext, BigDecimal amount, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
        // The prefix is whatever precedes "money.value.currency" in the edited field id, e.g.
        // "money.value.currency" gives "" and "x.money.value.currency" gives "x."; the field id
        // must end with that path, since a shorter id makes substring throw.
        String fieldIdPrefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.value.currency".length());
        EntityReferenceData currancy = (EntityReferenceData) actionContext.fieldValue();

        return CommonMoneyPostActions.postCurrency(currancy, amount, legalEntity, fiscalYear, fiscalPeriod, valueDate, fieldIdPrefix);
    }

    @PostActor(value = "money.value.amount", contextFields = {"money.rate", "tax1.maxNormalPercent", "tax2.maxNormalPercent", "money.value.currency"})
    public ListOfGenericValues postMoneyAmount(ActionContext actionContext, BigDecimal rate, BigDecimal tax1Percent, BigDecimal tax2Percent, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal amount = (BigDecimal) actionContext.fieldValue();
        String fieldIdPrefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.value.amount".length());

        // Both tax values are recomputed from the new amount with the current percentages; a null
        // percentage or amount counts as zero inside calcTaxValue, so the tax value becomes zero
        // rather than staying stale.
        values.addValue("tax1.value", calcTaxValue(tax1Percent, (BigDecimal) actionContext.fieldValue(), currency));
        values.addValue("tax2.value", calcTaxValue(tax2Percent, (BigDecimal) actionContext.fieldValue(), currency));

        // The common money results are added after the tax values, using the same prefix-stripping
        // rule as postCurrency.
        values.updateValuesFrom(CommonMoneyPostActions.postMoneyAmount(amount, rate, fieldIdPrefix));
        return values;
    }

    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
        // An empty or null source reference returns an empty list, so clearing the field changes
        // nothing else.
        if (isNotEmptyOrNull(fromDocRef)) {
            BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
            // X is the invoice value adjusted by the term's exclusion flags and Y is the source
            // document's remaining amount, which becomes this note's amount.
            Pair<BigDecimal, BigDecimal> pair = fetchInvoiceValueWithoutTaxes(actionContext, fromDoc);
            values.addValue("invoiceValue", pair.getX());
            values.addValue("money.value.amount", pair.getY());
            // the field holding the customer / supplier depends on the source document type
            String columnName;
            // The entity type is matched against fixed lists; a purchase-side document exposes its
            // party as supplier, a sales-side document as customer, and another credit or debit
            // note as customerSupplier.
            if (isAnyEqualToFirst(fromDocRef.getEntityType(), "PurchaseInvoice", "PurchaseReturn", "SIPurchaseReturn", "MiscPurchaseInvoice", "TRPurchaseInvoice", "TRPurchaseReturn", "TRPurchaseOrder")) {
                columnName = "supplier";
            } else if (isAnyEqualToFirst(fromDocRef.getEntityType(), "SalesInvoice", "SalesReturn", "SISalesReturn", "CPAProjectInvoice", "TRSalesInvoice", "TRSalesReturn", "TRSalesOrder")) {
                columnName = "customer";
            } else if (isAnyEqualToFirst(fromDocRef.getEntityType(), "CreditNote", "DebitNote")) {
                columnName = "customerSupplier";
            } else {
                // For any other source type the method returns early, so invoiceValue and the
                // amount are still set but customerSupplier is left unchanged.
                return values;
            }

            // Only the chosen column is queried, for the row whose id equals the source
            // reference's id.
            List<DTOTabularResult> columns = ServiceUtility.getColumns(fromDocRef.getEntityType(), DTOCriteriaBuilder.create().field("id").equal(fromDocRef.getId()).build(), columnName);
            if (isNotEmptyOrNull(columns)) {
                // Only the first returned row is read; when nothing is returned, customerSupplier
                // is not set.
                Object custSup = columns.get(0).get(columnName);
                values.addValue("customerSupplier", custSup);
            }
        }
        return values;
    }

    // returns the invoice value adjusted by the term's exclusion flags, and the document's remaining amount
    public static Pair<BigDecimal, BigDecimal> fetchInvoiceValueWithoutTaxes(ActionContext actionContext, BaseEntityDTO fromDoc) {
        // The value is accumulated in a SafeBigDecimal and unwrapped with v() on return; both
        // results start at zero, so a document that is not a tax-authority document yields (0, 0).
        SafeBigDecimal invoiceValue = SafeBigDecimal.zero();
        BigDecimal remaing = BigDecimal.ZERO;
        // The exclusion flags come from the context's cached term fields; only flags for which
        // isTrue holds change the value.
        Boolean excludeTax1InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeTax1InInvoiceValue");
        Boolean excludeTax2InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeTax2InInvoiceValue");
        Boolean excludeTax3InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeTax3InInvoiceValue");
        Boolean excludeTax4InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeTax4InInvoiceValue");

        Boolean excludeDiscount1InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount1InInvoiceValue");
        Boolean excludeDiscount2InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount2InInvoiceValue");
        Boolean excludeDiscount3InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount3InInvoiceValue");
        Boolean excludeDiscount4InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount4InInvoiceValue");
        Boolean excludeDiscount5InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount5InInvoiceValue");
        Boolean excludeDiscount6InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount6InInvoiceValue");
        Boolean excludeDiscount7InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount7InInvoiceValue");
        Boolean excludeDiscount8InInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeDiscount8InInvoiceValue");

        Boolean excludeHeaderDiscountInInvoiceValue = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "excludeHeaderDiscountInInvoiceValue");

        // The instanceof check is false for a null fromDoc, so null also yields (0, 0) instead of
        // failing.
        if (fromDoc instanceof IDTOTaxAuthorityDoc) {
            DTOInvoiceMoney money = ((IDTOTaxAuthorityDoc) fromDoc).getMoney();
            // Starting from the net value, each excluded tax subtracts its total and each excluded
            // discount adds its total back, e.g. net 1000 with tax1 total 140 and discount1 total
            // 50 both excluded gives 1000 - 140 + 50 = 910.
            invoiceValue = invoiceValue.add(money.getNetValue());
            if (isTrue(excludeTax1InInvoiceValue))
                invoiceValue = invoiceValue.subtract(money.getTax1Total());
            if (isTrue(excludeTax2InInvoiceValue))
                invoiceValue = invoiceValue.subtract(money.getTax2Total());
            if (isTrue(excludeTax3InInvoiceValue))
                invoiceValue = invoiceValue.subtract(money.getTax3Total());
            if (isTrue(excludeTax4InInvoiceValue))
                invoiceValue = invoiceValue.subtract(money.getTax4Total());
            if (isTrue(excludeDiscount1InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount1Total());
            if (isTrue(excludeDiscount2InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount2Total());
            if (isTrue(excludeDiscount3InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount3Total());
            if (isTrue(excludeDiscount4InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount4Total());
            if (isTrue(excludeDiscount5InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount5Total());
            if (isTrue(excludeDiscount6InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount6Total());
            if (isTrue(excludeDiscount7InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount7Total());
            if (isTrue(excludeDiscount8InInvoiceValue))
                invoiceValue = invoiceValue.add(money.getDiscount8Total());
            // The header discount is read through getHeaderDiscount().getValue(), unlike the
            // numbered discounts, which have their own total getters.
            if (isTrue(excludeHeaderDiscountInInvoiceValue))
                invoiceValue = invoiceValue.add(money.getHeaderDiscount().getValue());
            // The remaining amount is taken as is; none of the exclusion flags affect it.
            remaing = money.getRemaining();
        }
        return new Pair<>(invoiceValue.v(), remaing);
    }

    // One handler serves both fields, so editing either the percentage or the invoice value
    // recomputes the amount from the pair.
    @PostActors({
            @PostActor(value = "invoicePercentage", contextFields = {"invoicePercentage", "invoiceValue", "money.rate", "money.value.currency"}),
            @PostActor(value = "invoiceValue", contextFields = {"invoicePercentage", "invoiceValue", "money.rate", "money.value.currency"})
    })
    public static ListOfGenericValues postInvoicePercentage(ActionContext context, BigDecimal percentage, BigDecimal invoiceValue, BigDecimal rate, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // When either input is empty or zero nothing is returned, leaving the current amount as it
        // was.
        if (isNotEmptyOrZero(percentage) && isNotEmptyOrZero(invoiceValue)) {
            // The amount is rounded to the scale of the note's currency, and it then feeds the
            // common money calculation with an empty prefix because these fields sit at the root.
            BigDecimal amount = calcPercentageValue(invoiceValue, percentage, getCurrencyScale(currency));
            values.addValue("money.value.amount", amount);
            values.updateValuesFrom(CommonMoneyPostActions.postMoneyAmount(amount, rate, ""));
        }
        return values;
    }

    @PostActor(value = "money.rate", contextFields = {"money.value.amount"})
    public ListOfGenericValues postRate(ActionContext actionContext, BigDecimal moneyAmount) {
        BigDecimal rate = (BigDecimal) actionContext.fieldValue();
        // Same prefix rule as the other money handlers: the field id must end with "money.rate".
        String fieldIdPrefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.rate".length());
        return CommonMoneyPostActions.postRate(rate, moneyAmount, fieldIdPrefix);
    }

    @PostActor(value = "money.localAmount", contextFields = {"money.rate", "money.value.currency"})
    public ListOfGenericValues postLocalAmount(ActionContext actionContext, BigDecimal rate, EntityReferenceData currency) {
        BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();
        // The prefix is the field id with the trailing "money.localAmount" removed; the currency
        // is passed on along with the rate.
        String fieldIdPrefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.localAmount".length());
        return CommonMoneyPostActions.postLocalAmount(localAmount, rate, currency, fieldIdPrefix);
    }

    @SearcherContext(fieldId = "relatedSubsidiary")
    public DTOCriteria filterRelatedAccount(ActionContext actionContext) {
        EntityReferenceData relatedSubsidRef = (EntityReferenceData) actionContext.fieldValue();
        // dummy() starts an expression that and() can extend; for a null reference or a
        // non-Account type only that starting expression is built.
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        // When the related subsidiary is an Account, the search is limited to accounts of type
        // Detail.
        if (relatedSubsidRef != null && areEqual(relatedSubsidRef.getEntityType(), "Account"))
            builder.and().field("type").equal(AccountType.Detail.toString());
        return builder.build();
    }

    @PostActor(value = "tax1.maxNormalPercent", contextFields = {"money.value.amount", "money.value.currency"})
    public ListOfGenericValues postTax1maxNormalPercent(ActionContext actionContext, BigDecimal moneyValueAmount, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The edited percentage is applied to the amount at the currency's scale; afterValue is
        // that tax plus the amount, e.g. a tax of 14 on an amount of 100 gives afterValue 114, and
        // a null amount counts as zero in both.
        BigDecimal value = calcTaxValue(((BigDecimal) (actionContext.fieldValue())), moneyValueAmount, currency);
        values.addValue("tax1.value", value);
        values.addValue("tax1.afterValue", value.add(zeroIfNull(moneyValueAmount)));
        return values;
    }

    @PostActor(value = "tax2.maxNormalPercent", contextFields = {"money.value.amount", "money.value.currency"})
    public ListOfGenericValues postTax2maxNormalPercent(ActionContext actionContext, BigDecimal moneyValueAmount, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Same rule as tax1: tax value from percentage and amount, afterValue as tax plus amount
        // with a null amount counted as zero.
        BigDecimal value = calcTaxValue(((BigDecimal) (actionContext.fieldValue())), moneyValueAmount, currency);
        values.addValue("tax2.value", value);
        values.addValue("tax2.afterValue", value.add(zeroIfNull(moneyValueAmount)));
        return values;
    }

    @PostActor(value = "tax1.value", contextFields = {"money.value.amount", "money.value.currency"})
    public ListOfGenericValues postTax1value(ActionContext actionContext, BigDecimal moneyValueAmount, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The inverse direction: the percentage is derived from the typed tax value and the
        // amount, at the shared percentage scale.
        values.addValue("tax1.maxNormalPercent", calcTaxPercentage(((BigDecimal) (actionContext.fieldValue())), moneyValueAmount));
        return values;
    }

    @PostActor(value = "tax2.value", contextFields = {"money.value.amount", "money.value.currency"})
    public ListOfGenericValues postTax2value(ActionContext actionContext, BigDecimal moneyValueAmount, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Mirrors postTax1value for tax2, deriving the percentage from the typed value and the
        // amount.
        values.addValue("tax2.maxNormalPercent", calcTaxPercentage(((BigDecimal) (actionContext.fieldValue())), moneyValueAmount));
        return values;
    }

    // Both inputs are replaced by zero when null, so the result is never null because of missing
    // input.
    private BigDecimal calcTaxValue(BigDecimal taxMaxNormalPercent, BigDecimal moneyValueAmount, EntityReferenceData currency) {
        taxMaxNormalPercent = zeroIfNull(taxMaxNormalPercent);
        return calcPercentageValue(zeroIfNull(moneyValueAmount), taxMaxNormalPercent, getCurrencyScale(currency));
    }

    // Unlike calcTaxValue this passes the amount and tax value through without zeroIfNull; the
    // amount is the first argument and the tax value the second.
    private BigDecimal calcTaxPercentage(BigDecimal taxValue, BigDecimal moneyValueAmount) {
        return calcPercentage(moneyValueAmount, taxValue, getPercentageSacle());
    }

    // The sums attribute supplies the column total of invoices.value.amount as the last parameter,
    // invoicesTotal.
    @PostActor(value = "invoices.value.amount", contextFields = {"invoices.net", "money.value.amount", "invoices.rate"}, sums = "invoices.value.amount")
    public ListOfGenericValues postInvoiceAmount(ActionContext actionContext, BigDecimal net, BigDecimal totalValue, BigDecimal rate, BigDecimal invoicesTotal) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        BigDecimal value = (BigDecimal) actionContext.fieldValue();
        // Null line value and null net both count as zero so the subtractions below always have
        // operands.
        if (value == null) value = BigDecimal.ZERO;
        if (net == null) net = BigDecimal.ZERO;
        // A missing or zero rate is treated as 1, so the local amount then equals the line value.
        rate = isEmptyOrNull(rate) || rate.signum() == 0 ? BigDecimal.ONE : rate;
        // Worked example: value 300, rate 2, net 1000, invoicesTotal 500, totalValue 1000 gives
        // localAmount 600, remaining 700, invoicesTotal 800 and invoicesRemainig 200.
        listOfGenericValues.addValue("invoices.localAmount", value.multiply(rate));
        listOfGenericValues.addValue("invoices.remaining", net.subtract(value));
        listOfGenericValues.addValue("invoicesTotal", invoicesTotal.add(value));
        // The header total is wrapped with n() and unwrapped with v(); invoicesRemainig is the
        // header amount minus the total after adding this line's value.
        listOfGenericValues.addValue("invoicesRemainig", n(totalValue).subtract(invoicesTotal.add(value)).v());
        return listOfGenericValues;
    }

    // After a line is deleted, the summed column total is shown as is and the header amount minus
    // that total becomes the remaining figure.
    @GridActor(fieldId = "invoices", actions = DeleteLine, contextFields = {"money.value.amount"}, sums = "invoices.value.amount")
    public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal moneyValue, BigDecimal invoicesTotal) {
        ListOfGenericValues values = new ListOfGenericValues();
        values.addValue("invoicesTotal", invoicesTotal);
        values.addValue("invoicesRemainig", n(moneyValue).subtract(invoicesTotal).v());
        return values;
    }

    @SuggestionProvider(fieldId = "invoices.subsidiary", contextFields = {"invoices.account", "legalEntity", "invoices.subsidiary.entityType"})
    public SuggestionList suggestSubsidiary(ActionContext context, EntityReferenceData invoicesAccount, EntityReferenceData legalEntity, String invoicesSubsidiaryEntityType) {
        // Delegates to the shared account-based suggestion, naming "invoices.account" as the field
        // the account comes from.
        return AccCommonPostActors.suggestSubsidiaryBasedOnAccount(context, invoicesAccount, legalEntity, invoicesSubsidiaryEntityType, "invoices.account");
    }

    @PostActor(value = "invoices.invoice", contextFields = {"invoices", "invoices.subsidiary", "invoices.account", "money", "invoicePercentage", "invoiceValue"})
    public static <T extends DTORVPVInvoiceLine> ListOfGenericValues postInvoice(ActionContext actionContext, List<DTORVPVInvoiceLine> invoices, EntityReferenceData subsidaiarySelected, EntityReferenceData accountSelected, FlatObject flatMoney, BigDecimal percentage, BigDecimal invoiceValue) {
        // The flat money object is converted first so the amount, currency and rate can be read
        // from it for the line calculation.
        DTOTransactionMoney money = prepareMoney(flatMoney);
        return RVPVPostActions.postLinesInvoice(actionContext, invoices, subsidaiarySelected, accountSelected, money.getValue().getAmount(), new ArrayList<>(), money.getValue().getCurrency(), money.getRate(), percentage, invoiceValue);
    }

    // A failed or null conversion yields a fresh DTOTransactionMoney, and updateNulls is called on
    // every returned object, including the new one.
    private static DTOTransactionMoney prepareMoney(FlatObject flatMoney) {
        DTOTransactionMoney dtoMoney = (DTOTransactionMoney) toRealObject(flatMoney, DTOTransactionMoney.class.getName());
        if (dtoMoney == null)
            dtoMoney = new DTOTransactionMoney();
        dtoMoney.updateNulls();
        return dtoMoney;
    }

    // The user is asked for a date range and whether to ignore the header amount before vouchers
    // are collected for the customer or supplier.
    @GUIAction(id = "CollectVouchers", contextFields = {"money", "customerSupplier", "invoicePercentage"}, questions = {"fromDate", "toDate", "ignoreAmountInHeader"}, questionsMetadata =
    @GUIFields(
            fields = {
                    @GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false),
                    @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false),
                    @GuiField(id = "ignoreAmountInHeader", type = FieldType.Boolean, enabled = true, calculated = false)
            }
    ))
    public <T extends DTORVPVInvoiceLine> GUIActionResult collectVouchers(ActionContext context, FlatObject flatMoney, EntityReferenceData customerSupplier, BigDecimal invoicePercentage, Date fromDate, Date toDate, Boolean ignoreAmountInHeader) {
        DTOTransactionMoney money = prepareMoney(flatMoney);
        return RVPVPostActions.collectVoucher(context, money.getValue().getAmount(), money.getValue().getCurrency(), money.getRate(), new ArrayList<>(), customerSupplier, fromDate, toDate, ignoreAmountInHeader, invoicePercentage);
    }

    @SearcherContext(fieldId = "invoices.subsidiary", contextFields = {"customerSupplier", "relatedSubsidiary"})
    public static DTOCriteria filterInvoiceSubsidiary(ActionContext context, EntityReferenceData customerSupplier, EntityReferenceData relatedSubsidiary) {
        // Delegates with a fresh empty list as the last argument.
        return RVPVPostActions.filterInvoiceSubsidiary(context, customerSupplier, relatedSubsidiary, new ArrayList<>());
    }

    @SearcherContext(fieldId = "invoices.account")
    public static DTOCriteria filterInvoiceAccount(ActionContext context) {
        // Delegates with null and a fresh empty list as the extra arguments.
        return RVPVPostActions.filterInvoiceAccount(context, null, new ArrayList<>());
    }

    @SuggestionProvider(fieldId = "invoices.invoice", contextFields = {"invoices.invoice", "invoices", "money", "invoices.account", "invoices.subsidiary", "customerSupplier", "relatedSubsidiary"})
    public static SuggestionList suggestInvoices(ActionContext context, EntityReferenceData invoice, List<DTORVPVInvoiceLine> invoices, FlatObject flatMoney, EntityReferenceData account, EntityReferenceData subsidiary, EntityReferenceData customerSupplier, EntityReferenceData relatedSubsidiary) {
        // Converted money supplies the amount, currency and rate passed to the shared invoice
        // suggestion.
        DTOTransactionMoney money = prepareMoney(flatMoney);

        return RVPVPostActions.suggestInvoices(context, invoice, invoices, money.getValue().getAmount(), account, subsidiary, null, customerSupplier, relatedSubsidiary, new ArrayList<>(), money.getValue().getCurrency(), money.getRate());
    }

    @PostActor(value = "term", contextFields = {"customerSupplier"})
    public ListOfGenericValues postTerm(ActionContext context, EntityReferenceData customerSupplier) {
        // The screen's own tax percentage fields are the targets, and the customer or supplier is
        // passed so exemptions can be applied.
        return postTerm(context, "tax1.maxNormalPercent", "tax2.maxNormalPercent", customerSupplier);
    }

    // This overload passes a null customer or supplier; the exemption checks below then apply only
    // if that null reference still resolves to an entity.
    public static ListOfGenericValues postTerm(ActionContext context, String tax1FieldId, String tax2FieldId) {
        return postTerm(context, tax1FieldId, tax2FieldId, null);
    }

    public static ListOfGenericValues postTerm(ActionContext context, String tax1FieldId, String tax2FieldId, EntityReferenceData customerSupplier) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData term = (EntityReferenceData) context.fieldValue();
        DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
        // A term that cannot be resolved returns an empty list, leaving the tax fields unchanged.
        if (isEmptyOrNull(documentTerm))
            return values;
        FlatObject termConfig = documentTerm.getTermConfig();
        // The tax plan reference is read from the term's configuration under the key "taxPlan".
        EntityReferenceData taxPlanRef = (EntityReferenceData) toRealObject((FlatObject) termConfig.getFieldValue("taxPlan"));

        DTOHasSubsidiaryAccounts dtoHasSubsidiaryAccount = ActionContextUtils.getReference(context, customerSupplier);
        DTOTaxPlan dtoTaxPlan = ActionContextUtils.getReference(context, taxPlanRef);
        DTOLegalEntityTax plan = null;
        if (dtoTaxPlan != null) {
            // The plan entry is chosen by the context's legal entity, value date and entity type;
            // without a tax plan, plan stays null and nothing is filled.
            plan = dtoTaxPlan.findPlan(context.getLegalEntity(), context.getValueDate(), context.getEntityType());
        }
        if (plan != null) {
            // A tax is filled when there is no customer or supplier or its tax1 exemption flag is
            // false or null; an exempt party leaves the field as it was.
            if (dtoHasSubsidiaryAccount == null || ObjectChecker.isFalseOrNull(dtoHasSubsidiaryAccount.getSubsidiaryAccounts().getTax1Exempt())) {
                values.addValue(tax1FieldId, plan.getTax1());
            }
            // The tax2 check is independent of tax1, so a party exempt from only one tax still
            // gets the other filled.
            if (dtoHasSubsidiaryAccount == null || ObjectChecker.isFalseOrNull(dtoHasSubsidiaryAccount.getSubsidiaryAccounts().getTax2Exempt())) {
                values.addValue(tax2FieldId, plan.getTax2());
            }
        }
        return values;
    }

    @GUIAction(id = "collectInstallmentsByFromDoc", contextFields = {"fromDoc", "money.value.amount"})
    public GUIActionResult collectCNDNInstallments(ActionContext actionContext, EntityReferenceData fromDoc, BigDecimal totalValue) {
        GUIActionResult result = new GUIActionResult();
        ListOfGenericValues values=new ListOfGenericValues();
        // The helper fills values in place, given the source document and the note's amount; null
        // is passed for the argument between them.
        PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, fromDoc, values, null, totalValue);
        result.updateList(values);
        return result;
    }
}
