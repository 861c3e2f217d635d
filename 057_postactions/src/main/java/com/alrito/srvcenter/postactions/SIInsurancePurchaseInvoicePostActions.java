/*
 * Post-actions and searchers for insurance purchase invoices and returns. Header discount changes
 * recompute the invoice money through the shared supply-chain helpers, passing a taxable flag from
 * the term's cached config and the term's tax plan. Posting a policy order fills the insurance
 * company and rebuilds the detail lines from the order's lines. Choosing a policy on a line, or
 * changing a line's purchase percentage, fills the car price, percentage, purchase value and unit
 * price. filterInsuranceProgramLine picks the program line whose car price range holds the price,
 * preferring lines that match the brand and item.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoiceLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSICustomerInsurancePolicy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsurancePolicyOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsuranceProgram;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registered for both invoices and returns; members that set their own entityTypes apply to
 * invoices only.
 */
@ActionsClass(entityTypes = {"SIInsurancePurchaseInvoice", "SIInsurancePurchaseReturn"})

public class SIInsurancePurchaseInvoicePostActions {
    @PostActor(value = "money.headerDiscount.value", contextFields = {"details", "supplier", "money", "term"})
    public ListOfGenericValues postHeaderDiscountValue(ActionContext ctx, List<?> details, EntityReferenceData supplier, FlatObject money, EntityReferenceData term) {

        // A cleared discount field arrives as null and is passed on as zero.
        BigDecimal value = NaMaMath.zeroIfNull((BigDecimal) ctx.getFieldValue());
        return SCInvoicesUtils.postHeaderDiscountValue(supplier, details, money, value, taxableByTerm(ctx), false, ctx,
                TaxConfigUtil.findTaxPlan(term));
    }

    // With no detail lines there is nothing to spread the percentage over, so an empty value list
    // is returned. Otherwise the money is prepared and line prices are reapplied into values.
    @PostActor(value = "money.headerDiscount.percentage", contextFields = {"details", "supplier", "money", "term"})
    public ListOfGenericValues postHeaderDiscountPercent(ActionContext ctx, List<?> details, EntityReferenceData supplier, FlatObject money, EntityReferenceData term) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(details))
            return values;
        DTOInvoiceMoney dtoMoney = SCInvoicesUtils.prepareMoney(money, true);
        DTOMoneyUtils.applyLinePricesInMoney(supplier, values, details, dtoMoney, false, taxableByTerm(ctx), false, ctx, TaxConfigUtil.findTaxPlan(term));
        return values;
    }

    // A missing cached flag counts as not taxable, because Boolean.TRUE.equals(null) is false.
    private static Boolean taxableByTerm(ActionContext ctx) {
        Boolean taxable = (Boolean) ActionContextUtils.getTermCachedField(ctx, "termConfig.taxable");
        return Boolean.TRUE.equals(taxable);
    }

    // Replaces the invoice's details with lines built from the posted policy order and copies the
    // order's insurance company. The lines parameter is not read.
    @PostActor(value = "policyOrder", contextFields = {"details"}, entityTypes = "SIInsurancePurchaseInvoice")
    public ListOfGenericValues postPolicyOrder(ActionContext ctx, List<DTOSIInsurancePurchaseInvoiceLine> lines) {
        ListOfGenericValues values = new ListOfGenericValues();

        DTOSIInsurancePolicyOrder request = fetchInsurancePolicyOrder(ctx);
        // Null here covers both a missing order and an order with no details. In either case an
        // empty value list is returned.
        if (ObjectChecker.isEmptyOrNull(request))
            return values;
        values.updateValue("insuranceCompany", request.getInsuranceCompany());

        List<DTOSIInsurancePurchaseInvoiceLine> newLines = buildInvoiceLinesFromRequest(ctx, request);
        // The built lines are flattened under "details" so they can be added to values as one
        // collection.
        FlatObjectList flatLines = FlatObjectUtilies.processCollection(newLines, "details");
        values.addValue("details", flatLines);

        return values;
    }

    // Only policies with no insurancePolicyInvoice can be picked. Once a policy order is chosen,
    // they must also belong to the order's insurance company.
    @SearcherContext(fieldId = "details.insurancePolicy", contextFields = {"policyOrder"}, entityTypes = "SIInsurancePurchaseInvoice")
    public DTOCriteria filterInsurancePolicy(ActionContext ctx, EntityReferenceData policyOrderRef) {
        DTOSIInsurancePolicyOrder dtoPolicyOrder = ActionContextUtils.getReference(ctx, policyOrderRef);
        DTOCriteriaBuilder.DTOExpressionBuilder criteriaBuilder = DTOCriteriaBuilder.create().field("insurancePolicyInvoice").isNull();
        if (ObjectChecker.isNotEmptyOrNull(dtoPolicyOrder)) {
            EntityReferenceData insuranceCompany = dtoPolicyOrder.getInsuranceCompany();
            criteriaBuilder = criteriaBuilder.and().field("insuranceCompany").equal(insuranceCompany.getId());
        }
        return criteriaBuilder.build();
    }

    // Each lookup can stop early and return what has been gathered so far. For example, a policy
    // whose program is missing still returns details.carSalePrice, but no percentage or values.
    @PostActor("details.insurancePolicy")
    public ListOfGenericValues PostPolicyIssuance(ActionContext ctx) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOSICustomerInsurancePolicy dtoInsurancePolicy = ActionContextUtils.getReference(ctx, (EntityReferenceData) ctx.fieldValue());
        if (ObjectChecker.isEmptyOrNull(dtoInsurancePolicy))
            return values;
        values.addValue("details.carSalePrice", dtoInsurancePolicy.getCarPrice());
        DTOSIInsuranceProgram insuranceProgram = ActionContextUtils.getReference(ctx, dtoInsurancePolicy.getInsuranceProgram());
        if (ObjectChecker.isEmptyOrNull(insuranceProgram))
            return values;
        // The match uses the policy's own car price, item and brand.
        DTOSIInsuranceProgramLine dtoInsuranceProgramLine = filterInsuranceProgramLine(insuranceProgram, dtoInsurancePolicy.getCarPrice(), dtoInsurancePolicy.getItem(), dtoInsurancePolicy.getBrand());
        if (dtoInsuranceProgramLine == null)
            return values;
        // This path takes the program line's buyer insurance percentage.
        // createInvoiceLineFromRequestLine takes getInsurancePercentage instead.
        BigDecimal purchasePercentage = dtoInsuranceProgramLine.getBuyerInsurancePercentage();
        values.updateValue("details.policyPurchasePercentage", purchasePercentage);
        // The purchase value comes from NaMaMath.calcPercentageValue applied to the car price and
        // the percentage, and is written to both the value and unit price fields.
        updatePurchaseValueAndUnitPrice(values, NaMaMath.calcPercentageValue(dtoInsurancePolicy.getCarPrice(), purchasePercentage));
        return values;
    }

    private DTOSIInsurancePolicyOrder fetchInsurancePolicyOrder(ActionContext ctx) {
        EntityReferenceData policyOrderRef = (EntityReferenceData) ctx.fieldValue();
        DTOSIInsurancePolicyOrder request = ActionContextUtils.getReference(ctx, policyOrderRef);
        // Returning null for an order with no details lets postPolicyOrder treat it like a missing
        // order.
        if (request == null || ObjectChecker.isEmptyOrNull(request.getDetails()))
            return null;
        return request;
    }

    // Returns null as soon as any order line produces no invoice line. Any lines already built are
    // dropped.
    private List<DTOSIInsurancePurchaseInvoiceLine> buildInvoiceLinesFromRequest(ActionContext ctx, DTOSIInsurancePolicyOrder request) {
        List<DTOSIInsurancePurchaseInvoiceLine> newLines = new ArrayList<>();
        for (DTOSIInsurancePolicyOrderLine reqLine : request.getDetails()) {
            DTOSIInsurancePurchaseInvoiceLine line = createInvoiceLineFromRequestLine(ctx, reqLine);
            if (line == null)
                return null;
            newLines.add(line);
        }
        return newLines;
    }

    // Returns null when the policy cannot be loaded or already has an insurancePolicyInvoice. When
    // no program line matches, the line is returned with only the policy and car sale price set.
    private DTOSIInsurancePurchaseInvoiceLine createInvoiceLineFromRequestLine(ActionContext ctx, DTOSIInsurancePolicyOrderLine reqLine) {
        DTOSICustomerInsurancePolicy dtoInsurancePolicy = ActionContextUtils.getReference(ctx, reqLine.getInsurancePolicy());
        if (ObjectChecker.isEmptyOrNull(dtoInsurancePolicy) || ObjectChecker.isNotEmptyOrNull(dtoInsurancePolicy.getInsurancePolicyInvoice()))
            return null;

        DTOSIInsuranceProgram insuranceProgram = ActionContextUtils.getReference(ctx, dtoInsurancePolicy.getInsuranceProgram());
        DTOSIInsurancePurchaseInvoiceLine line = new DTOSIInsurancePurchaseInvoiceLine();
        line.setInsurancePolicy(reqLine.getInsurancePolicy());
        line.setCarSalePrice(reqLine.getCarPrice());

        // The range check here uses the order line's car price, while item and brand come from the
        // policy.
        DTOSIInsuranceProgramLine insuranceProgramLine = filterInsuranceProgramLine(insuranceProgram, reqLine.getCarPrice(),
                dtoInsurancePolicy.getItem(), dtoInsurancePolicy.getBrand());
        if (insuranceProgramLine != null) {
            line.setPolicyPurchasePercentage(insuranceProgramLine.getInsurancePercentage());
            BigDecimal purchaseValue = NaMaMath.calcPercentageValue(reqLine.getCarPrice(), insuranceProgramLine.getInsurancePercentage());
            line.setPurchaseValue(purchaseValue);
            line.updateNulls();
            line.getPrice().setUnitPrice(purchaseValue);
        }
        return line;
    }

    // When a line's percentage changes, the purchase value is recomputed from that line's car sale
    // price. Without a car price, an empty value list is returned.
    @PostActor(value = "details.policyPurchasePercentage", contextFields = {"details.carSalePrice", "details.purchaseValue"})
    private ListOfGenericValues postPurchaseValue(ActionContext ctx, BigDecimal carSalePrice, BigDecimal purchaseValue) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(carSalePrice))
            return values;
        BigDecimal purchasePercentage = (BigDecimal) ctx.fieldValue();
        updatePurchaseValueAndUnitPrice(values, NaMaMath.calcPercentageValue(carSalePrice, purchasePercentage));
        return values;
    }

    // Keeps details.purchaseValue and details.price.unitPrice equal. Every path that changes the
    // purchase value goes through here.
    private static void updatePurchaseValueAndUnitPrice(ListOfGenericValues values, BigDecimal purchaseValue) {
        values.updateValue("details.purchaseValue", purchaseValue);
        values.updateValue("details.price.unitPrice", purchaseValue);
    }

    // Keeps only lines whose inclusive range holds carPrice, then takes the one with the highest
    // priority. For example, with price 80000, lines [50000–100000, no brand/item] and
    // [70000–90000, matching brand] both pass, and the second wins with priority 1 against 0.
    // Returns null for a null program, empty details, or no line in range.
    public static DTOSIInsuranceProgramLine filterInsuranceProgramLine(DTOSIInsuranceProgram insuranceProgram, BigDecimal carPrice, EntityReferenceData item, EntityReferenceData brand) {
        if (insuranceProgram == null || ObjectChecker.isEmptyOrNull(insuranceProgram.getDetails()))
            return null;
        return insuranceProgram.getDetails().stream()
                .filter(p -> isCarPriceInRange(carPrice, p.getFromCarSalePrice(), p.getToCarSalePrice()))
                .max(Comparator.comparingInt(p -> getProgramLinePriority(p, item, brand)))
                .orElse(null);

    }

    // Scores one point for a brand match and one for an item match, so the range is 0 to 2. A line
    // matching both scores 2.
    public static int getProgramLinePriority(DTOSIInsuranceProgramLine line, EntityReferenceData item, EntityReferenceData brand) {
        int priority = 0;
        if (ObjectChecker.areEqual(line.getBrand(), brand))
            priority += 1;
        if (ObjectChecker.areEqual(line.getItem(), item))
            priority += 1;
        return priority;
    }

    // Both bounds are inclusive: price 100000 with range 50000–100000 is in range. If the price or
    // either bound is null or empty, the result is false, so a line without both bounds is never
    // selected.
    public static boolean isCarPriceInRange(BigDecimal carPrice, BigDecimal fromCarPrice, BigDecimal toCarPrice) {
        if (ObjectChecker.isEmptyOrNull(carPrice) || ObjectChecker.isEmptyOrNull(fromCarPrice) || ObjectChecker.isEmptyOrNull(toCarPrice)) {
            return false;
        }
        return (carPrice.compareTo(fromCarPrice) >= 0 && carPrice.compareTo(toCarPrice) <= 0);
    }


}
