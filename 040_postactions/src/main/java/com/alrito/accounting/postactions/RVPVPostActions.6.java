package com.alrito.accounting.postactions;
import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOCNInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTODNInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOPVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOPVOrderInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTORVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTORVOrderInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.valueobjects.DTORVPVCollectionResult;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
@ActionsClass(entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer" })
@GUIFields(fields = { @GuiField(id = "invoices.net", type = FieldType.Decimal), @GuiField(id = "invoices.remaining", type = FieldType.Decimal), @GuiField(id = "term.invoicesUsage", type = FieldType.Text), @GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum), @GuiField(id = "paymentPercentage", type = FieldType.Decimal) })
public class RVPVPostActions {

    @GUIAction(id = "CollectVouchers", contextFields = { "amount.value.amount", "amount.value.currency", "amount.rate", "lines", "relatedSubsidiary" }, questions = { "fromDate", "toDate", "entityType", "ignoreAmountInHeader" }, questionsMetadata = @GUIFields(fields = {  //
            @GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false), //
            @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false), //
            @GuiField(id = "entityType", type = FieldType.EntityType, allowedValues = { "SalesInvoice", "SalesReturn", "PurchaseInvoice", "PurchaseReturn", "CreditNote", "DebitNote", "SISalesInvoice", "SISalesReturn", "SIPurchaseInvoice", "SIPurchaseReturn", "JournalEntry" }, enabled = true, calculated = false), //
            @GuiField(id = "ignoreAmountInHeader", type = FieldType.Boolean, enabled = true, calculated = false) })) //
    static public <T extends DTORVPVInvoiceLine> GUIActionResult collectVouchers(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, String targetType, Boolean ignoreAmountInHeader) {
        // A zero invoice percent means the percentage step never applies for this action.
        return collectVoucher(context, amount, currency, rate, lines, relatedSubsidiary, fromDate, toDate, targetType, ignoreAmountInHeader, BigDecimal.ZERO);
    }

    public static GUIActionResult collectVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        // A null target type means results are not filtered by origin entity type.
        return collectVoucher(context, amount, currency, rate, lines, relatedSubsidiary, fromDate, toDate, null, ignoreAmountInHeader, invoicePercent);
    }

    @SuppressWarnings("unchecked")
    public static GUIActionResult collectVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, EntityReferenceData relatedSubsidiary, Date fromDate, Date toDate, String targetType, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        GUIActionResult result = new GUIActionResult();
        // An empty header amount is accepted only when the user chose to ignore it.
        if (ObjectChecker.isEmptyOrZero(amount) && ObjectChecker.isFalseOrNull(ignoreAmountInHeader)) {
            return result.failure(NaMaText.text("برجاء ادخال مبلغ برأس المستند", "Please input amount in header"));
        }
        List<String> accountids = collectAccountIdsForDebtsSearch(null, lines);
        List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsidiary, null, lines);
        // At least one subsidiary is required, either from the header or from the lines.
        if (ObjectChecker.isEmptyOrNull(subsidIds)) {
            return result.failure(NaMaText.text("برجاء ادخال ذمة واحدة علي الاقل", "Please select subsidiary"));
        }
        // A term flag switches between limiting by the header amount and limiting by each detail
        // line's amount.
        Boolean considerLinesAmountWhenCollectInvoices = (Boolean) ActionContextUtils.getTermCachedField(context, "considerLinesAmountWhenCollectInvoices");
        List<DTORVPVInvoiceLine> invoices = calcInvoicesToPayOrReceipt(context, amount, currency, rate, lines, fromDate, toDate, targetType, accountids, subsidIds, ObjectChecker.isTrue(considerLinesAmountWhenCollectInvoices), ignoreAmountInHeader, invoicePercent);
        // Invoices are sent back only when something was collected. Otherwise existing grid rows
        // are left untouched.
        if (ObjectChecker.isNotEmptyOrNull(invoices)) {
            FlatObjectList flatList = FlatObjectUtilies.processCollection(invoices, "invoices");
            result.addUpdatedValues("invoices", flatList);
        }
        return result;
    }

    @GUIAction(id = "collectInstallmentsByFromDoc", contextFields = { "fromDoc", "installmentDoc", "amount.value.amount" })
    public GUIActionResult collectRVPVInstallments(ActionContext actionContext, EntityReferenceData fromDoc, EntityReferenceData installmentDoc, BigDecimal amount) {
        GUIActionResult result = new GUIActionResult();
        ListOfGenericValues values = new ListOfGenericValues();
        // installmentDoc is preferred, and fromDoc is used only when it is empty.
        PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, ObjectChecker.getFirstNotEmptyObj(installmentDoc, fromDoc), values, null, amount);
        result.updateList(values);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static List<DTORVPVInvoiceLine> calcInvoicesToPayOrReceipt(ActionContext context, BigDecimal amount, EntityReferenceData currency, BigDecimal rate, List<DTORVPVDetailLine> lines, Date fromDate, Date toDate, String targetType, List<String> accountids, List<String> subsidIds, boolean considerLinesAmountWhenCollectInvoices, Boolean ignoreAmountInHeader, BigDecimal invoicePercent) {
        // The dummy start lets every optional condition be chained with and(), even when it is the
        // first one.
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(accountids))
            criteria = criteria.and().field("accountRef.id").in(accountids);
        if (ObjectChecker.isNotEmptyOrNull(subsidIds))
            criteria = criteria.and().field("subsidiary.id").in(subsidIds);
        if (fromDate != null)
            criteria = criteria.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, fromDate));
        if (toDate != null)
            criteria = criteria.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, toDate));
        // Without a target type, debts of every origin type are searched.
        if (ObjectChecker.isNotEmptyOrNull(targetType)) {
            criteria = criteria.and().field("origin.entityType").equal(targetType);
        }
        // When the header amount is ignored, Long.MAX_VALUE acts as an unlimited amount. At most
        // 500 debt rows are suggested.
        PagedDTOTabularResult searchResult = suggestDebtAges(context, criteria, ObjectChecker.isFalseOrNull(ignoreAmountInHeader) ? amount : BigDecimal.valueOf(Long.MAX_VALUE), BigDecimal.ZERO, lines, currency, rate, 500).getY();
        List<DTORVPVInvoiceLine> invoices = new ArrayList<DTORVPVInvoiceLine>();
        Map<MultiKeyHash, BigDecimal> remainingMap = new HashMap<MultiKeyHash, BigDecimal>();
        // Detail line amounts are summed per subsidiary and account pair. Two lines with 100 and
        // 50 for the same pair give 150.
        for (DTORVPVDetailLine line : lines) {
            if (line.getAmount() != null && line.getAmount().getValue() != null) {
                MultiKeyHash key = MultiKeyHash.of(line.getSubsidiary(), line.getAccount());
                remainingMap.put(key, NaMaMath.add(line.getAmount().getValue().getAmount(), remainingMap.get(key)));
            }
        }
        ObjectCreator<DTORVPVInvoiceLine> creator;
        // The line DTO class follows the current entity type. BankTransfer and any other type fall
        // back to receipt voucher lines.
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
            while (remaining.compareTo(BigDecimal.ZERO) > 0 && ObjectChecker.isNotEmptyOrNull(searchResult.getList())) {
                DTORVPVInvoiceLine line = creator.create();
                // Rows are consumed from the front, so the loop stops when the amount runs out or
                // no rows are left.
                DTOTabularResult tabularResult = (DTOTabularResult) searchResult.getList().remove(0);
                BigDecimal myRemaining = remaining;
                line.setAccount((EntityReferenceData) tabularResult.get("accountRef"));
                line.setSubsidiary((EntityReferenceData) tabularResult.get("subsidiary"));
                EntityReferenceData invoice = (EntityReferenceData) tabularResult.get("origin");
                line.setInvoice(invoice);
                line.setNet(calcNetOfDebtLine(tabularResult, currency, rate));
                line.setInvoiceValue(line.getNet());
                MultiKeyHash key = null;
                if (considerLinesAmountWhenCollectInvoices) {
                    // Lookup falls back from the exact subsidiary and account pair to subsidiary
                    // only, then account only, matching the keys built from the detail lines. key
                    // keeps the last key tried, so the write-back below updates the same entry
                    // that was found.
                    myRemaining = remainingMap.get(key = MultiKeyHash.of(line.getSubsidiary(), line.getAccount()));
                    if (myRemaining == null) myRemaining = remainingMap.get(key = MultiKeyHash.of(line.getSubsidiary(), null));
                    if (myRemaining == null) myRemaining = remainingMap.get(key = MultiKeyHash.of(null, line.getAccount()));
                    // Rows with no matching amount, or whose amount is used up, are skipped. The
                    // row was already removed from the list, so the loop still advances.
                    if (ObjectChecker.isEmptyOrNegative(myRemaining)) continue;
                }
                // Credit is used unless it is empty or zero, in which case debit is taken. Debit
                // must then be present, or the subtraction below fails.
                BigDecimal net = ObjectChecker.isEmptyOrZero((BigDecimal) tabularResult.get("credit")) ? (BigDecimal) tabularResult.get("debit") : (BigDecimal) tabularResult.get("credit");
                // Values already allocated manually to the debt are subtracted before converting
                // to the voucher currency.
                line.setRemaining(calcLineRemaining(tabularResult, net.subtract(NaMaMath.toBigDecimal(tabularResult.get("manualValues"))), currency, rate));
                line.setValue(new DTOMoney());
                line.getValue().setAmount(line.getRemaining());
                line.setRemaining(BigDecimal.ZERO);
                myRemaining = myRemaining.subtract(line.getValue().getAmount());
                // This caps the line at what is left. For example, with 100 left and an open
                // balance of 150, myRemaining becomes -50, the value becomes 150 + (-50) = 100,
                // and remaining becomes 0 - (-50) = 50.
                if (myRemaining.compareTo(BigDecimal.ZERO) < 0) {
                    line.getValue().setAmount(line.getValue().getAmount().add(myRemaining));
                    line.setRemaining(line.getRemaining().subtract(myRemaining));
                }
                if (considerLinesAmountWhenCollectInvoices) {
                    remainingMap.put(key, myRemaining);
                } else {
                    // After a partial line, remaining is zero or below, which ends the loop in
                    // header mode.
                    remaining = myRemaining;
                }
                updateLineInvoiceValueWithoutTaxes(context, line, invoice);
                Boolean calcAmountValueFromInvoicePercent = (Boolean) ActionContextUtils.getTermCachedField(context, "calcAmountValueFromInvoicePercent");
                // The percentage overrides the value after remaining was already reduced by the
                // uncapped amount. The deduction does not reflect the percentage value.
                if (ObjectChecker.isNotEmptyOrZero(invoicePercent) && ObjectChecker.isTrue(calcAmountValueFromInvoicePercent)) {
                    line.getValue().setAmount(NaMaMath.calcPercentageValue(line.getInvoiceValue(), invoicePercent));
                }
                invoices.add(line);
            }
        }
        return invoices;
    }

    private static void updateLineInvoiceValueWithoutTaxes(ActionContext context, DTORVPVInvoiceLine line, EntityReferenceData invoice) {
        Boolean calcInvValueInLines = (Boolean) ActionContextUtils.getTermCachedField(context, "calcInvoiceValueFromInvoicesGrid");
        BaseEntityDTO doc = ActionContextUtils.getReference(context, invoice);
        if (ObjectChecker.isFalseOrNull(calcInvValueInLines)) return;
        Pair<BigDecimal, BigDecimal> pair = CNDNPostActions.fetchInvoiceValueWithoutTaxes(context, doc);
        BigDecimal lineInvoiceValue = pair.getX();
        // The net value is kept when the value without taxes is empty or zero.
        if (ObjectChecker.isNotEmptyOrZero(lineInvoiceValue)) line.setInvoiceValue(lineInvoiceValue);
    }

    // Lines without a value are skipped. The result goes negative when the lines exceed the
    // amount. For example, an amount of 100 with line values 70 and 50 gives -20.
    static <T extends DTORVPVInvoiceLine> BigDecimal calculateAmountToDistribute(List<T> currentInvoices, BigDecimal amount) {
        for (DTORVPVInvoiceLine pVInvoiceLine : currentInvoices) {
            DTOMoney money = pVInvoiceLine.getValue();
            if (ObjectChecker.isNotEmptyOrNull(money)) {
                amount = amount.subtract(money.getAmount());
            }
        }
        return amount;
    }

    public static <T extends DTORVPVInvoiceLine> void clearPVLinesIfNecessary(List<T> lines, List<DTORVPVCollectionResult> collectedInvoices) {
        // Iterating backwards keeps the remaining indexes valid after each removal.
        for (int i = lines.size() - 1; i >= 0; i--) {
            // Lines that are not DTORVInvoiceLine instances get a null invoice from getInvoice and
            // are removed as well.
            if (ObjectChecker.isEmptyOrNull(getInvoice(lines.get(i)))) lines.remove(i);
        }
        if (ObjectChecker.isEmptyOrNull(collectedInvoices)) return;
        // Collection results whose document already appears in a line are dropped, so only new
        // documents remain.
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

    // Only DTORVInvoiceLine exposes an invoice here. Every other line type yields null.
    public static <T extends DTORVPVInvoiceLine> EntityReferenceData getInvoice(T line) {
        if (line == null) return null;
        if (line instanceof DTORVInvoiceLine) {
            return ((DTORVInvoiceLine) line).getInvoice();
        }
        return null;
    }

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
        // A missing row value or net counts as zero. The row's remaining is its net minus the
        // value entered.
        listOfGenericValues.addValue("invoices.remaining", netAmount.subtract(invoiceAmount));
        // The new total adds this row's value to the summed column. The header remaining is the
        // amount minus that total. For example, an amount of 1000, a sum of 300 and a value of 200
        // give a total of 500 and 500 left.
        listOfGenericValues.addValue("invoicesTotal", invoicesTotal.add(invoiceAmount));
        listOfGenericValues.addValue("rVremainigValue", amount.subtract(invoicesTotal.add(invoiceAmount)));
        return listOfGenericValues;
    }
}
