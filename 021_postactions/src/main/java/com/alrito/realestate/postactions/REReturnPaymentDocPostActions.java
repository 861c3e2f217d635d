/*
 * Drives the return-payment form from its source sales document, the fromDoc field that most
 * handlers read. Choosing fromDoc fills estate and buyer; choosing a payment method clears the
 * installment grid for Issue or refills it from the document's open installments. Code suggestions
 * and code post actors serve both the returnLines and installmentLines grids, limiting returnLines
 * to fee installments. The voucher action turns the return lines into a new payment voucher opened
 * as a new record. No handler keeps state between calls.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.realestate.contracts.details.DTOAbsREReturnPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREReturnPaymentDocInstallmentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRESales;
import com.alrito.modules.realestate.contracts.entities.DTOREFeeType;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.REReturnPaymentMethod;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "REReturnPaymentDoc")
public class REReturnPaymentDocPostActions {

    /**
     * Resolves the chosen sales document and copies its estate and buyer; if it resolves to null
     * the list stays empty.
     */
    @PostActor(value = "fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOAbsRESales doc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

        if (doc == null) {
            return values;
        }

        values.addValue("estate", doc.fetchEstate());
        values.addValue("buyer", doc.fetchbuyer());

        return values;
    }

    @PostActor(value = "paymentMethod", contextFields = "fromDoc")
    public ListOfGenericValues postPaymentMethod(ActionContext context, EntityReferenceData fromDoc) {
        ListOfGenericValues values = new ListOfGenericValues();
        String paymentMethod = context.fieldValue();
        // Issue is matched by enum name; the grid is cleared with an empty list and fromDoc is not
        // read.
        if (ObjectChecker.areEqual(paymentMethod, REReturnPaymentMethod.Issue.name())) {
            values.addValue("installmentLines", new ArrayList<>());
            return values;
        }

        DTOAbsRESales doc = ActionContextUtils.getReference(context, fromDoc);

        if (doc == null) {
            return values;
        }

        // Keeps lines with a non-negative amount and a remaining value that is neither empty nor
        // zero: amount 500 with remaining 0 is dropped, as is amount −50.
        List<? extends DTOREPaymentLine> paymentLines = doc.fetchInstallmentLines().stream()
            .filter(l -> ObjectChecker.isNotNegative(l.getAmount()) && ObjectChecker.isNotEmptyOrZero(l.getRemainingValue()))
            .collect(Collectors.toList());

        List<DTOREReturnPaymentDocInstallmentLine> returnLines = new ArrayList<>();
        for (DTOREPaymentLine paymentLine : paymentLines) {

            // Each kept line is copied into the return-line type and given a new GUI id, so rows
            // do not share ids with the source lines.
            DTOREReturnPaymentDocInstallmentLine line = FlatObjectUtilies
                    .convertBetweenCompatibleTypes(paymentLine, DTOREReturnPaymentDocInstallmentLine.class);
            line.setId(SequentialUUID.guiUUID());
            DTOREFeeType feeType = ActionContextUtils.getReference(context, paymentLine.getFeeType());
            BigDecimal paymentNetValue = paymentLine.getNetValue();
            // A fee type flagged returnNotFees makes the net value positive, e.g. −300 becomes
            // 300; otherwise the sign is kept.
            if (feeType != null && ObjectChecker.isTrue(feeType.getReturnNotFees())) {
                paymentNetValue = paymentNetValue.abs();
            }
            line.setNetValue(paymentNetValue);
            line.setInstallmentValue(paymentLine.getAmount());
            returnLines.add(line);
        }
        // The lines are run through processCollection under the grid id before being returned as
        // the grid value.
        values.addValue("installmentLines", FlatObjectUtilies.processCollection(returnLines, "installmentLines"));
        return values;
    }

    /**
     * Needs a saved document. A null method, or one that areEqual matches to
     * DiscountFromContractInstallments, gives the failure message instead of a voucher.
     */
    @GUIAction(id = "createPaymentVoucher", mustBeSaved = true, contextFields = { "id", "code", "buyer", "currency", "paymentMethod", "returnValue", "returnLines" })
    public GUIActionResult createPaymentVoucher(ActionContext context, String id, String code, EntityReferenceData buyer, EntityReferenceData currency,
        String paymentMethod, BigDecimal returnValue, List<DTOAbsREReturnPaymentLine> lines) {
        if (paymentMethod != null && !ObjectChecker.areEqual(paymentMethod, REReturnPaymentMethod.DiscountFromContractInstallments)) {
            DTOPaymentVoucher paymentVoucher = RVPVUtils.createPVFromDoc(context, id, code, currency, BigDecimal.ONE, returnValue, buyer);
            // Each return line becomes a voucher installment line; the voucher's own list is then
            // cleared and refilled in place, so the voucher holds only these lines.
            List<DTORVPVInstallmentLine> voucherLines = CollectionsUtility.convert(lines,
                line -> CommonRealEstatePostAction.createRVInstallmentFromInstallmentLine(line, false));
            List<DTORVPVInstallmentLine> installmentList = paymentVoucher.fetchInstallmentLines();
            installmentList.clear();
            installmentList.addAll(voucherLines);
            return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
        }
        return new GUIActionResult().failure(NaMaText.resource("paymentMethodMustBeIssue"));
    }

    @SuggestionProviders({
            @SuggestionProvider(fieldId = "returnLines.installmentCode", contextFields = "fromDoc"),
            @SuggestionProvider(fieldId = "installmentLines.installmentCode", contextFields = "fromDoc")
    })
    public SuggestionList listInstallmentCodeBasedOnFromDoc(ActionContext actionContext, EntityReferenceData fromDoc) {

        // fromDoc is read as a contract; when nothing resolves, no suggestions are offered.
        IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(actionContext, fromDoc);
        if (contract == null) {
            return new SuggestionList();
        }
        List<? extends DTOREPaymentLine> paymentLines = contract.fetchInstallmentLines();
        // The returnLines grid only suggests Fees installments; installmentLines suggests every
        // line, and both are narrowed by the text typed so far.
        if (ObjectChecker.areEqual(actionContext.getFieldId(), "returnLines.installmentCode")) {
            paymentLines = paymentLines.stream().filter(l -> ObjectChecker.areEqual(l.getType(), REInstallmentType.Fees)).collect(Collectors.toList());
        }
        return DTOREInitialSalesContract.fetchInstallmentCodeList(paymentLines).filter(actionContext.fieldValueStr());
    }

    @PostActors({
            @PostActor(value = "returnLines.installmentCode", contextFields = { "fromDoc", "currency" }),
            @PostActor(value = "installmentLines.installmentCode", contextFields = { "fromDoc", "currency" })
    })
    public ListOfGenericValues postInstallmentCode(ActionContext context, EntityReferenceData fromDoc, EntityReferenceData currency) {
        ListOfGenericValues values = new ListOfGenericValues();
        IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(context, fromDoc);
        String installmentCode = context.fieldValue();

        // The prefix follows the grid that fired, so the shared helper writes its values into that
        // grid's row; an empty code writes nothing.
        String prefix = ObjectChecker.areEqual(context.getFieldId(), "returnLines.installmentCode") ? "returnLines" : "installmentLines";
        if (ObjectChecker.isNotEmptyOrNull(installmentCode)) {
            RECollectDocPostActions.postDataBasedOnInstallmentCodeFromLines(values, contract, installmentCode, currency, prefix);
        }
        return values;
    }
}
