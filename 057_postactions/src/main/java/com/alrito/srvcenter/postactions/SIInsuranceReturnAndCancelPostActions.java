/*
 * When fromDoc is posted on a purchase return, receipt cancel or delivery cancel, loads the
 * referenced document. If its DTO type pairs with the current entity type, copies its header
 * fields and its lines into the new document. Copied lines get fresh ids. The two searchers limit
 * which policies a line can pick: purchase returns need an invoiced policy, and cancels need a
 * received or delivered date.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyReceiptCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseReturnPaymentLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsurancePolicyDelivery;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsurancePolicyReceipt;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsurancePurchaseInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"SIInsurancePurchaseReturn", "SIInsurancePolicyReceiptCancel", "SIInsurancePolicyDeliveryCancel"})

public class SIInsuranceReturnAndCancelPostActions {

    @PostActor(value = "fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext ctx) {
        ListOfGenericValues values = new ListOfGenericValues();
        BaseEntityDTO fromDoc = ActionContextUtils.getReference(ctx, (EntityReferenceData) ctx.fieldValue());
        // Each document type is copied only into its matching target. For example, a receipt
        // posted on a purchase return matches no branch, and values stays empty.
        if (fromDoc instanceof DTOSIInsurancePurchaseInvoice invoice && isOfType(ctx, "SIInsurancePurchaseReturn")) {
            copyPurchaseInvoice(values, invoice);
        } else if (fromDoc instanceof DTOSIInsurancePolicyReceipt receipt && isOfType(ctx, "SIInsurancePolicyReceiptCancel")) {
            copyReceipt(values, receipt);
        } else if (fromDoc instanceof DTOSIInsurancePolicyDelivery delivery && isOfType(ctx, "SIInsurancePolicyDeliveryCancel")) {
            copyDelivery(values, delivery);
        }
        return values;
    }

    // Only policies that already have an insurancePolicyInvoice can be returned.
    @SearcherContext(fieldId = "details.insurancePolicy", entityTypes = "SIInsurancePurchaseReturn")
    public DTOCriteria filterReturnedPolicy(ActionContext ctx) {
        return DTOCriteriaBuilder.create()
                .field("insurancePolicyInvoice")
                .isNotNull()
                .build();
    }

    // One searcher serves two entity types. The entity type chooses the date field that must be
    // set.
    @SearcherContext(fieldId = "details.insurancePolicy", entityTypes = {"SIInsurancePolicyReceiptCancel", "SIInsurancePolicyDeliveryCancel"})
    public DTOCriteria filterCancelledPolicy(ActionContext ctx) {
        // Receipt cancels require receivedDate. Any other entity type reaching this method, here
        // only delivery cancels, falls through to deliveredDate.
        if (isOfType(ctx,"SIInsurancePolicyReceiptCancel"))
            return DTOCriteriaBuilder.create()
                    .field("receivedDate")
                    .isNotNull()
                    .build();
        return DTOCriteriaBuilder.create()
                .field("deliveredDate")
                .isNotNull()
                .build();
    }

    // Compares the context's entity type with the given name through ObjectChecker.areEqual.
    private static boolean isOfType(ActionContext ctx, String entityType) {
        return ObjectChecker.areEqual(ctx.getEntityType(), entityType);
    }

    // Besides the common fields, copies the invoice's parties, currency, tax plan, sale type and
    // flattened money, plus both detail and payment lines retyped as return lines.
    private void copyPurchaseInvoice(ListOfGenericValues values, DTOSIInsurancePurchaseInvoice invoice) {
        copyCommonFields(values, invoice);
        values.addValue("customer", invoice.getCustomer());
        values.addValue("policyOrder", invoice.getPolicyOrder());
        values.addValue("insuranceCompany", invoice.getInsuranceCompany());
        values.addValue("supplier", invoice.getSupplier());
        values.addValue("currency", invoice.getCurrency());
        values.addValue("taxPlan", invoice.getTaxPlan());
        values.addValue("saleType", invoice.getSaleType());
        values.addValue("money", FlatObjectUtilies.createFlatObject(invoice.getMoney()));
        copyLines(values, "details", invoice.getDetails(), DTOSIInsurancePurchaseReturnLine.class);
        copyLines(values, "paymentLines", invoice.getPaymentLines(), DTOSIInsurancePurchaseReturnPaymentLine.class);
    }

    // Receipts carry no money or payment lines, so only header fields, receivedDate and details
    // are copied.
    private void copyReceipt(ListOfGenericValues values, DTOSIInsurancePolicyReceipt receipt) {
        copyCommonFields(values, receipt);
        values.addValue("insuranceCompany", receipt.getInsuranceCompany());
        values.addValue("supplier", receipt.getSupplier());
        values.addValue("currency", receipt.getCurrency());
        values.addValue("receivedDate", receipt.getReceivedDate());
        copyLines(values, "details", receipt.getDetails(), DTOSIInsurancePolicyReceiptCancelLine.class);
    }

    // Unlike receipts, deliveries also copy their flattened money and payment lines.
    private void copyDelivery(ListOfGenericValues values, DTOSIInsurancePolicyDelivery delivery) {
        copyCommonFields(values, delivery);
        values.addValue("supplier", delivery.getSupplier());
        values.addValue("deliveredDate", delivery.getDeliveredDate());
        values.addValue("policyReceiptDate", delivery.getPolicyReceiptDate());
        values.addValue("money", FlatObjectUtilies.createFlatObject(delivery.getMoney()));
        copyLines(values, "details", delivery.getDetails(), DTOSIInsurancePolicyDeliveryCancelLine.class);
        copyLines(values, "paymentLines", delivery.getPaymentLines(), DTOSIInsurancePolicyDeliveryCancelPaymentLine.class);
    }

    // Copies only fields defined on DocumentFileDTO, so all three source document types share it.
    private static void copyCommonFields(ListOfGenericValues values, DocumentFileDTO origin) {
        values.addValue("remarks", origin.getRemarks());
        values.addValue("legalEntity", origin.getLegalEntity());
        values.addValue("sector", origin.getSector());
        values.addValue("branch", origin.getBranch());
        values.addValue("department", origin.getDepartment());
        values.addValue("analysisSet", origin.getAnalysisSet());
    }

    // Converts each origin line to dtoClass. A null origin list still adds an empty collection
    // under fieldId.
    private static <T extends DTODetailLineWithAdditional> void copyLines(ListOfGenericValues values, String fieldId, List<?> originLines, Class<T> dtoClass) {
        List<T> newLines = new ArrayList<>();
        if (originLines != null) {
            for (Object originLine : originLines) {
                T newLine = FlatObjectUtilies.convertBetweenCompatibleTypes(originLine, dtoClass);
                // Each copied line gets a new id, so the new document's lines never carry the ids
                // of the source lines.
                newLine.setId(SequentialUUID.guiUUID());
                newLines.add(newLine);
            }
        }
        values.addValue(fieldId, FlatObjectUtilies.processCollection(newLines, fieldId));
    }

}
