/*
 * Server-side form handlers for the ResourceVoucher entity: suggestion lists, post actions that
 * run when a field changes, a search filter for line operations, and a grid delete action. The
 * class keeps no fields, so every handler works only from the ActionContext and its injected
 * context values, and returns a ListOfGenericValues of field ids and new values for the form.
 * Choosing a production order builds the voucher lines with rates, tax percents, totals and tax
 * values. Editing a line's resource, activity, count, rate or resource-rate value recomputes that
 * line through updateTotals, which also pushes the new voucher money amount through
 * CommonMoneyPostActions. The fromDoc and operation fields reload lines from the manufacturing
 * utility service, filtered by operation sequence.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.CommonMoneyPostActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.manufacturing.commonpostactions.MFGSpecificDimensionsPostActions;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOResourceVoucherLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.ResourceCostBasis;
import com.alrito.modules.supplychain.contracts.ResourceWS;
import com.alrito.modules.supplychain.contracts.details.DTOResourceActivityLine;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handlers are bound to form fields by their annotations; the annotation's contextFields are
 * passed, in order, as the parameters after the ActionContext, and a sums entry is passed as the
 * last parameter.
 */
@ActionsClass(entityTypes = {"ResourceVoucher"})
public class ResourceVoucherPostActions {

    // Offers each routing line of the selected production order as a suggestion for a line's
    // operation sequence; with no production order the list is empty.
    @SuggestionProvider(fieldId = "details.operationSeq",
                        contextFields = {"productionOrder"})
    public static SuggestionList suggestOpSeq(ActionContext actionContext, EntityReferenceData prodOrder) {
        SuggestionList list = new SuggestionList();
        // Without this guard there is no order to resolve, so an empty suggestion list is returned
        // instead.
        if (ObjectChecker.isNotEmptyOrNull(prodOrder)) {
            DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, prodOrder);
            List<DTOOrderRoutingLine> routings = productionOrder.getRoutings();
            for (DTOOrderRoutingLine dtoOrderRoutingLine : routings) {
                list.addItem(dtoOrderRoutingLine.toSuggestion());
            }
        }
        return list;
    }

    // Suggests colors for the production order's inventory item, narrowed by the item's current
    // specific dimensions and the text typed so far.
    @SuggestionProvider(fieldId = "specificDimensions.color",
                        contextFields = {"productionOrder", "specificDimensions"})
    public SuggestionList suggestColor(ActionContext context, EntityReferenceData prodOrder, FlatObject itemSpecificDimensions) {
        DTOProductionOrder order = ActionContextUtils.getReference(context, prodOrder);
        if (ObjectChecker.isEmptyOrNull(order)) {
            return new SuggestionList();
        }
        // The property name "color" selects which dimension is listed; the detail field id tells
        // the shared helper which grid row is being edited.
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), order.getInvItem(), (String) context.getFieldValue(),
                "color", null, itemSpecificDimensions, null, null, null, false, context,
                MFGSpecificDimensionsPostActions.getDetailFieldId(context));
    }

    // Same as suggestColor but lists the "size" dimension of the production order's item.
    @SuggestionProvider(fieldId = "specificDimensions.size",
                        contextFields = {"productionOrder", "specificDimensions"})
    public SuggestionList suggestSize(ActionContext context, EntityReferenceData prodOrder, FlatObject itemSpecificDimensions) {
        DTOProductionOrder order = ActionContextUtils.getReference(context, prodOrder);
        if (ObjectChecker.isEmptyOrNull(order)) {
            return new SuggestionList();
        }
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), order.getInvItem(), (String) context.getFieldValue(),
                "size", null, itemSpecificDimensions, null, null, null, false, context, MFGSpecificDimensionsPostActions.getDetailFieldId(context));
    }

    // When a line's operation sequence changes, looks up the routing line with that sequence in
    // the production order and writes its operation into the same line.
    @PostActor(value = "details.operationSeq",
               contextFields = "productionOrder")
    public ListOfGenericValues postOPerSeq(ActionContext actionContext, EntityReferenceData prodOrder) {
        ListOfGenericValues values = new ListOfGenericValues();
        // If the sequence is cleared, nothing is written, so the line's operation keeps its
        // previous value.
        Integer operSeq = (Integer) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(operSeq)) {
            EntityReferenceData operation = null;
            if (ObjectChecker.isNotEmptyOrNull(prodOrder)) {
                DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, prodOrder);
                operation = findOperationLine(operSeq, productionOrder);
            }
            // Written even when null, so a sequence with no matching routing line, or no
            // production order, clears details.operation.
            values.addValue("details.operation", operation);
        }
        return values;
    }

    // Rebuilds the whole details grid from the chosen production order's resource lines, one
    // voucher line per resource line, with rate, tax percents, total and tax values already filled
    // in.
    @PostActor("productionOrder")
    public ListOfGenericValues postProductionOrder(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData productionOrder = (EntityReferenceData) actionContext.fieldValue();
        DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, productionOrder);
        // An unknown order or one without resource lines returns no values, so the existing grid
        // is left as it is.
        if (dtoProductionOrder == null || ObjectChecker.isEmptyOrNull(dtoProductionOrder.getResources())) {
            return values;
        }

        // A missing quantity is replaced by an empty DTORawQuantity so the getValue calls below
        // and inside the conversion do not run on a null quantity.
        if (dtoProductionOrder.getQuantity() == null) {
            dtoProductionOrder.setQuantity(new DTORawQuantity());
        }
        // One voucher line per resource line of the production order
        List<DTOResourceVoucherLine> lines = CollectionsUtility.convert(dtoProductionOrder.getResources(), (DTOOrderResourceLine resourceLine) -> {
            DTOResourceVoucherLine line = new DTOResourceVoucherLine();
            // Each generated line gets a fresh GUI id so the grid treats it as a new row.
            line.setId(SequentialUUID.guiUUID());
            line.setOperationSeq(resourceLine.getOperationSeq());
            line.setResource(resourceLine.getResource());
            // The lot count is the production order's quantity value; it multiplies the total for
            // non-lot bases below.
            line.setQtyLotCount(dtoProductionOrder.getQuantity().getValue());
            // The resource is resolved through ResourceWS; if it cannot be found, the rate and the
            // tax1/tax2 percents are not set here.
            DTOResource dtoResource = ActionContextUtils.getReference(resourceLine.getResource(), ResourceWS.class);
            line.setResourceRate(resourceLine.getResourceRate());
            if (dtoResource != null) {
                // The rate comes from the resource for the line's activity on the voucher's value
                // date.
                line.setRate(dtoResource.calcRate(resourceLine.getActivity(), actionContext.getValueDate()));

                // Tax1 and tax2 percents come from the resource's tax plan, using the entry for
                // the voucher's legal entity.
                DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, dtoResource.getTaxPlan());
                DTOLegalEntityTax plan = taxPlan != null ? taxPlan.findPlan(actionContext.getLegalEntity()) : null;
                if (plan != null) {
                    line.setTax1(new DTOMoneyEffectDetails());
                    line.setTax2(new DTOMoneyEffectDetails());
                    line.getTax1().setMaxNormalPercent(plan.getTax1());
                    line.getTax2().setMaxNormalPercent(plan.getTax2());
                }
            }

            // Tax3 and tax4 come from the cached term configuration tax plan: its tax1 percent
            // goes to tax3 and its tax2 percent to tax4.
            EntityReferenceData termTaxPlanRef = (EntityReferenceData) FlatObjectUtilies.toRealObject(
                    (FlatObject) ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxPlan"));

            if (ObjectChecker.isNotEmptyOrNull(termTaxPlanRef)) {

                DTOTaxPlan termTaxPlan = ActionContextUtils.getReference(actionContext, termTaxPlanRef);
                DTOLegalEntityTax termPlan = termTaxPlan != null ? termTaxPlan.findPlan(actionContext.getLegalEntity()) : null;
                if (termPlan != null) {
                    line.setTax3(new DTOMoneyEffectDetails());
                    line.setTax4(new DTOMoneyEffectDetails());
                    line.getTax3().setMaxNormalPercent(termPlan.getTax1());
                    line.getTax4().setMaxNormalPercent(termPlan.getTax2());

                }
            }
            line.setBasis(resourceLine.getBasis());
            line.setMaxLotQuantity(resourceLine.getMaxLotQuantity());
            line.setRemarks(resourceLine.getRemarks());

            line.setActivity(resourceLine.getActivity());
            line.setResourcesCount(resourceLine.getResourcesCount());

            // A resources count of zero or less is treated as one, so the total is never zeroed by
            // the count. Example: count 0 gives 1, count 3 gives 3.
            BigDecimal resourceCount = line.getResourcesCount().intValue() > 0 ? BigDecimal.valueOf(line.getResourcesCount().intValue()) : BigDecimal.ONE;
            // Per-lot total = count × rate × resource-rate value, using 1 when there is no
            // resource rate. Example: count 2, rate 10, resource-rate value 1.5 gives 30.
            BigDecimal lotTotal = resourceCount
                    .multiply(line.getRate())
                    .multiply(line.getResourceRate() != null ? line.getResourceRate().getValue() : BigDecimal.ONE);

            // Lot basis charges per shipment lot; other bases charge per produced quantity
            if (line.getBasis().isEmpty() || ObjectChecker.areEqual(line.getBasis(), ResourceCostBasis.Lot.toString())){
                if (ObjectChecker.isNotEmptyOrZero(line.getMaxLotQuantity())) {
                    BigDecimal ProdOrderQty = dtoProductionOrder.getQuantity().getValue();
                    BigDecimal maxShipmentQty = line.getMaxLotQuantity();
                    // The number of shipments is the order quantity divided by the maximum lot
                    // quantity, rounded up to a whole number. Example: quantity 250 with max lot
                    // 100 gives 3, so a per-lot total of 30 becomes 90.
                    BigDecimal shipmentsCount = ProdOrderQty.divide(maxShipmentQty, 0, RoundingMode.CEILING);
                    line.setTotal(lotTotal.multiply(shipmentsCount));
                } else {
                    // Without a maximum lot quantity the whole order counts as one lot, so the
                    // total is the per-lot total.
                    line.setTotal(lotTotal);
                }
            } else {
                // Other bases multiply by the order quantity. Example: per-lot total 30 with
                // quantity 250 gives 7500.
                line.setTotal(lotTotal.multiply(line.getQtyLotCount()));
            }
            // The tax objects are only created above when a plan is found; the four lines below
            // dereference getTax1() to getTax4() without checks and rely on this call for lines
            // without a plan.
            line.updateNulls();
            line.getTax1().setValue(NaMaMath.calcPercentageValue(line.getTax1().getMaxNormalPercent(), line.getTotal()));
            line.getTax2().setValue(NaMaMath.calcPercentageValue(line.getTax2().getMaxNormalPercent(), line.getTotal()));
            line.getTax3().setValue(NaMaMath.calcPercentageValue(line.getTax3().getMaxNormalPercent(), line.getTotal()));
            line.getTax4().setValue(NaMaMath.calcPercentageValue(line.getTax4().getMaxNormalPercent(), line.getTotal()));
            return line;
        });

        // The lines are flattened under "details", which replaces the grid contents on the form.
        values.addValue("details",
                        FlatObjectUtilies.processCollection(lines, "details"));
        return values;
    }

    // Returns the operation of the first routing line whose operation sequence equals operSeq, or
    // null when no routing line matches.
    private EntityReferenceData findOperationLine(Integer operSeq, DTOProductionOrder productionOrder) {
        List<DTOOrderRoutingLine> routings = productionOrder.getRoutings();
        for (DTOOrderRoutingLine dtoOrderRoutingLine : routings) {
            if (ObjectChecker.areEqual(dtoOrderRoutingLine.getOperationSeq(), operSeq)) {
                return dtoOrderRoutingLine.getOperation();
            }
        }
        return null;
    }

    // Restricts the operation search on a line to the operations of the selected production order;
    // with no production order the criteria carry no id filter.
    @SearcherContext(fieldId = "details.operation",
            contextFields = {"productionOrder"})
    public DTOCriteria filterLineOperation(ActionContext actionContext, EntityReferenceData prodOrder) {
        // Starts from the builder's dummy expression so that further conditions can be chained
        // with and().
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(prodOrder)) {
            DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, prodOrder);
            String operationIDs = dtoProductionOrder.getOperationIDs();
            // The order keeps its operation ids as one string joined by "_#_"; splitting it gives
            // the id list for the in-filter.
            String[] ListOfIds = operationIDs.split("_#_");
            builder = builder.and().field("id").in(ListOfIds);
        }
        return builder.build();
    }

    // When a line's resource changes, sets the rate unit, the rate and the four tax percents from
    // the resource and the term tax plan, then recomputes the line and voucher totals.
    @PostActor(value = {"details.resource"},
               contextFields = {"details.activity",
                               "details.resourceRate.value",
                               "details.resourcesCount",
                               "money.rate"},
               sums = "details.total")
    public ListOfGenericValues postRes(ActionContext actionContext, EntityReferenceData activity,
            BigDecimal resRateVal, Integer resCount, BigDecimal moneyRate, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData resourceRef = (EntityReferenceData) actionContext.fieldValue();
        BigDecimal tax1 = BigDecimal.ZERO;
        BigDecimal tax2 = BigDecimal.ZERO;
        BigDecimal tax3 = BigDecimal.ZERO;
        BigDecimal tax4 = BigDecimal.ZERO;
        if (ObjectChecker.isNotEmptyOrNull(resourceRef)) {
            DTOResource dtoResource = ActionContextUtils.getReference(actionContext, resourceRef);
            // The base rate comes from the resource for the current activity on the value date.
            BigDecimal rate = dtoResource.calcRate(activity, actionContext.getValueDate());
            values.addValue("details.resourceRate.uom", dtoResource.getRateType());
            // With an activity chosen, a rate listed for that activity on the resource replaces
            // the calculated rate.
            if (ObjectChecker.isNotEmptyOrNull(activity)) {
                rate = getRateFromActivity(actionContext, dtoResource, activity);
            }
            values.addValue("details.rate", rate);

            // Tax percents start at zero and are only replaced and written to the form when the
            // matching plan exists for the legal entity; otherwise zero is passed to updateTotals.
            DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, dtoResource.getTaxPlan());
            DTOLegalEntityTax plan = taxPlan != null ? taxPlan.findPlan(actionContext.getLegalEntity()) : null;
            if (plan != null) {
                tax1 = plan.getTax1();
                values.addValue("details.tax1.maxNormalPercent", tax1);
                tax2 = plan.getTax2();
                values.addValue("details.tax2.maxNormalPercent", tax2);
            }

            // As in postProductionOrder, the term tax plan's tax1 and tax2 become the line's tax3
            // and tax4.
            EntityReferenceData termTaxPlanRef = (EntityReferenceData) FlatObjectUtilies.toRealObject(
                    (FlatObject) ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxPlan"));

            if (ObjectChecker.isNotEmptyOrNull(termTaxPlanRef)) {
                DTOTaxPlan termTaxPlan = ActionContextUtils.getReference(actionContext, termTaxPlanRef);
                DTOLegalEntityTax termPlan = termTaxPlan != null ? termTaxPlan.findPlan(actionContext.getLegalEntity()) : null;
                if (termPlan != null) {
                    tax3 = termPlan.getTax1();
                    values.addValue("details.tax3.maxNormalPercent", tax3);
                    tax4 = termPlan.getTax2();
                    values.addValue("details.tax4.maxNormalPercent", tax4);
                }
            }

            // The rate and tax percents are passed directly because the form has not yet received
            // the values written above.
            updateTotals(resRateVal, resCount, sumTotals, values, rate, actionContext, moneyRate, tax1, tax2, tax3, tax4);
        }

        return values;
    }

    // Returns the resource's calculated rate for the activity, unless one of the resource's
    // activity lines has that same activity, in which case the first matching line's rate is
    // returned.
    private BigDecimal getRateFromActivity(ActionContext ctx, DTOResource dtoResource, EntityReferenceData dtoActivity) {
        BigDecimal rate = dtoResource.calcRate(dtoActivity, ctx.getValueDate());

        // The loop stops at the first match, so a duplicate activity line after it is ignored.
        for (DTOResourceActivityLine activityLine : dtoResource.getActivities()) {
            if (ObjectChecker.areEqual(dtoActivity, activityLine.getActivity())) {
                rate = activityLine.getRate();
                break;
            }
        }
        return rate;
    }

    // When a line's activity changes, recomputes the rate from the resource for that activity and
    // updates the totals with the tax percents already on the line.
    @PostActor(value = {"details.activity"},
               contextFields = {"details.resource",
                               "details.resourceRate.value",
                               "details.resourcesCount",
                               "money.rate",
                               "details.tax1.maxNormalPercent",
                               "details.tax2.maxNormalPercent",
                               "details.tax3.maxNormalPercent",
                               "details.tax4.maxNormalPercent"},
               sums = "details.total")
    public ListOfGenericValues postActivity(ActionContext actionContext, EntityReferenceData resource,
            BigDecimal resRateVal, Integer resCount, BigDecimal moneyRate, BigDecimal tax1, BigDecimal tax2,
            BigDecimal tax3,
            BigDecimal tax4, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData activityRef = (EntityReferenceData) actionContext.fieldValue();
        // Without both a resource and an activity there is no rate to derive, so nothing changes.
        if (ObjectChecker.isEmptyOrNull(resource) || ObjectChecker.isEmptyOrNull(activityRef)) {
            return values;
        }

        DTOResource dtoResource = ActionContextUtils.getReference(actionContext, resource);
        // The rate unit is refreshed from the resource's rate type together with the rate.
        values.addValue("details.resourceRate.uom", dtoResource.getRateType());

        BigDecimal rate = getRateFromActivity(actionContext, dtoResource, activityRef);
        // The activity rate is written to details.rate, as in postRes.
        values.addValue("details.rate", rate);
        updateTotals(resRateVal, resCount, sumTotals, values, rate, actionContext, moneyRate, tax1, tax2, tax3, tax4);

        return values;
    }

    // Recomputes the line and voucher totals when the resources count changes, using the rate,
    // resource-rate value and tax percents already on the line.
    @PostActor(value = {"details.resourcesCount"},
               contextFields = {"details.resourceRate.value",
                               "details.rate",
                               "money.rate",
                               "details.tax1.maxNormalPercent",
                               "details.tax2.maxNormalPercent",
                               "details.tax3.maxNormalPercent",
                               "details.tax4.maxNormalPercent"},

               sums = "details.total")
    public ListOfGenericValues postResCount(ActionContext actionContext,
            BigDecimal resRateVal, BigDecimal rate, BigDecimal moneyRate, BigDecimal tax1, BigDecimal tax2,
            BigDecimal tax3,
            BigDecimal tax4, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        Integer resCount = (Integer) actionContext.fieldValue();
        updateTotals(resRateVal, resCount, sumTotals, values, rate, actionContext, moneyRate, tax1, tax2, tax3, tax4);
        return values;
    }

    // Recomputes the totals when the resource-rate value changes; the other inputs are taken from
    // the line.
    @PostActor(value = {"details.resourceRate.value"},
               contextFields = {"details.resourcesCount",
                               "details.rate",
                               "money.rate",
                               "details.tax1.maxNormalPercent",
                               "details.tax2.maxNormalPercent",
                               "details.tax3.maxNormalPercent",
                               "details.tax4.maxNormalPercent"},
               sums = "details.total")
    public ListOfGenericValues postResRateValue(ActionContext actionContext,
            Integer resCount, BigDecimal rate, BigDecimal moneyRate, BigDecimal tax1, BigDecimal tax2,
            BigDecimal tax3,
            BigDecimal tax4, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal resRateVal = (BigDecimal) actionContext.fieldValue();

        updateTotals(resRateVal, resCount, sumTotals, values, rate, actionContext, moneyRate, tax1, tax2, tax3, tax4);
        return values;
    }

    // Recomputes the totals when the rate is edited by hand; the other inputs are taken from the
    // line.
    @PostActor(value = {"details.rate"},
               contextFields = {"details.resourceRate.value",
                               "details.resourcesCount",
                               "money.rate",
                               "details.tax1.maxNormalPercent",
                               "details.tax2.maxNormalPercent",
                               "details.tax3.maxNormalPercent",
                               "details.tax4.maxNormalPercent"},
               sums = "details.total")
    public ListOfGenericValues postResRate(ActionContext actionContext,
            BigDecimal resRateVal, Integer resCount, BigDecimal moneyRate, BigDecimal tax1, BigDecimal tax2,
            BigDecimal tax3,
            BigDecimal tax4, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal rate = (BigDecimal) actionContext.fieldValue();

        updateTotals(resRateVal, resCount, sumTotals, values, rate, actionContext, moneyRate, tax1, tax2, tax3, tax4);
        return values;
    }

    // Shared by all line post actions: writes the line total, the four tax values and the voucher
    // money amount, plus the money fields derived from that amount.
    private void updateTotals(BigDecimal resRateVal, Integer resCount, BigDecimal sumTotals,
            ListOfGenericValues values, BigDecimal rate, ActionContext actionContext, BigDecimal moneyRate, BigDecimal tax1, BigDecimal tax2,
            BigDecimal tax3,
            BigDecimal tax4) {
        // All three factors must be set and non-zero; otherwise nothing is written and the line
        // keeps its old total and taxes.
        if (ObjectChecker.isNotEmptyOrZero(resRateVal) && ObjectChecker.isNotEmptyOrZero(rate) && ObjectChecker.isNotEmptyOrZero(resCount)) {
            // Line total = resource-rate value × rate × count. Example: 1.5 × 10 × 2 gives 30.
            BigDecimal total = resRateVal.multiply(rate).multiply(BigDecimal.valueOf(resCount));
            values.addValue("details.total", total);
            values.addValue("details.tax1.value", NaMaMath.calcPercentageValue(tax1, total));
            values.addValue("details.tax2.value", NaMaMath.calcPercentageValue(tax2, total));
            values.addValue("details.tax3.value", NaMaMath.calcPercentageValue(tax3, total));
            values.addValue("details.tax4.value", NaMaMath.calcPercentageValue(tax4, total));

            // The voucher amount is the summed line totals plus this line's new total. Example:
            // sum 100 and total 30 give 130.
            values.addValue("money.value.amount", sumTotals.add(total));
            // The money fields derived from the new amount and the money rate are appended, with
            // an empty prefix, to the same result.
            values.getDetails().addAll(CommonMoneyPostActions.postMoneyAmount(sumTotals.add(total), moneyRate, "").getDetails());
        }
    }

    // After a grid line is deleted, sets the voucher amount to the summed line totals and
    // refreshes the derived money fields with the money rate.
    @GridActor(fieldId = "details", actions = {GridAction.DeleteLine},
               contextFields = "money.rate",
               sums = "details.total")
    public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal moneyRate, BigDecimal sumTotals) {
        ListOfGenericValues values = new ListOfGenericValues();
        values.addValue("money.value.amount", sumTotals);
        values.getDetails().addAll(CommonMoneyPostActions.postMoneyAmount(sumTotals, moneyRate, "").getDetails());
        return values;
    }

    // Delegates currency changes to the shared money handler, passing the amount and the fiscal
    // context.
    @PostActor(value = "money.value.currency",
               contextFields = {"money.value.amount",
                               "legalEntity", "fiscalYear", "fiscalPeriod",
                               "valueDate"})
    public ListOfGenericValues postCurrency(ActionContext actionContext, BigDecimal moneyValue, EntityReferenceData legalEntity,
            EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
        // The prefix is whatever precedes "money.value.currency" in the actual field id. Example:
        // "header.money.value.currency" gives "header.", and the bare id gives "".
        String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.value.currency".length());
        EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
        return CommonMoneyPostActions.postCurrency(currency, moneyValue, legalEntity, fiscalYear, fiscalPeriod, valueDate, prefix);
    }

    // Delegates amount changes to the shared money handler, with the field id's prefix before
    // "money.value.amount".
    @PostActor(value = "money.value.amount",
               contextFields = {"money.rate"})
    public ListOfGenericValues postMoneyAmount(ActionContext actionContext, BigDecimal rate) {
        BigDecimal amount = (BigDecimal) actionContext.fieldValue();
        String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.value.amount".length());
        return CommonMoneyPostActions.postMoneyAmount(amount, rate, prefix);
    }

    // Delegates money-rate changes to the shared handler, with the field id's prefix before
    // "money.rate".
    @PostActor(value = "money.rate",
               contextFields = {"money.value.amount"})
    public ListOfGenericValues postRate(ActionContext actionContext, BigDecimal amount) {
        BigDecimal rate = (BigDecimal) actionContext.fieldValue();
        String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.rate".length());
        return CommonMoneyPostActions.postRate(rate, amount, prefix);
    }

    // Delegates local-amount changes to the shared handler, with the field id's prefix before
    // "money.localAmount".
    @PostActor(value = "money.localAmount",
               contextFields = {"money.rate",
                               "money.value.currency"})
    public ListOfGenericValues postLocalAmount(ActionContext actionContext, BigDecimal rate, EntityReferenceData currency) {
        BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();
        String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "money.localAmount".length());
        return CommonMoneyPostActions.postLocalAmount(localAmount, rate, currency, prefix);
    }

    // The same handler runs for the source document, the operation range and the five
    // single-operation fields, so changing any of them reloads the details from the current
    // combination.
    @PostActors({
            @PostActor(value = "fromDoc",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "fromOperation",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "toOperation",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "operation1",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "operation2",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "operation3",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "operation4",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
            @PostActor(value = "operation5",
                    contextFields = {"fromDoc",
                            "fromOperation",
                            "toOperation",
                            "operation1",
                            "operation2",
                            "operation3",
                            "operation4",
                            "operation5"}),
    })
    public ListOfGenericValues postFromDoc(ActionContext context, EntityReferenceData fromDocRef,
                                           Integer fromOperation, Integer toOperation, Integer operation1,
                                           Integer operation2, Integer operation3, Integer operation4,
                                           Integer operation5) {

        ListOfGenericValues values = new ListOfGenericValues();
        // Without a resolvable source document nothing is changed.
        BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromDocRef);

        if (fromDoc == null) {
            return values;
        }

        // The manufacturing utility service builds voucher lines for the source document's manual
        // resources, identified by its id.
        ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");

        List<DTOResourceVoucherLine> details = ws
                .createVoucherLinesForManualResources(new SendRequest(fromDoc.getId()))
                .getList();

        // Only document-type sources fill the production order or the details.
        if (!(fromDoc instanceof DocumentFileDTO)) {
            return values;
        }

        // A production order source is itself the voucher's production order; otherwise the
        // source's own fromDoc is used when it refers to a ProductionOrder.
        if (fromDoc instanceof DTOProductionOrder) {
            values.addValue("productionOrder", fromDocRef);
        } else {
            EntityReferenceData fromDocOfFromDoc = ((DocumentFileDTO) fromDoc).getFromDoc();
            if (ObjectChecker.isNotEmptyOrNull(fromDocOfFromDoc)
                    && ObjectChecker.areEqual(fromDocOfFromDoc.getEntityType(), "ProductionOrder")) {
                values.addValue("productionOrder", fromDocOfFromDoc);
            }
        }

        // Only a ProductionExecution source replaces the details grid; other sources only set the
        // production order.
        if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
            List<DTOResourceVoucherLine> detailsInRange = details;
            // A range applies when either bound is set; an empty or zero bound is open. Example:
            // from 20 with to 0 keeps sequences from 20 up to Integer.MAX_VALUE.
            if (ObjectChecker.isAnyNotEmptyOrZero(fromOperation, toOperation)) {
                Integer toOp = ObjectChecker.isEmptyOrZero(toOperation) ? Integer.MAX_VALUE : toOperation;
                Integer fromOp = ObjectChecker.isEmptyOrZero(fromOperation) ? Integer.MIN_VALUE : fromOperation;
                detailsInRange = details.stream()
                        .filter(l -> NaMaMath.between(l.getOperationSeq(), fromOp, toOp))
                        .collect(Collectors.toList());
            }

            // Explicitly listed operations take precedence over the range
            if (ObjectChecker.isAnyNotEmptyOrZero(operation1, operation2, operation3, operation4, operation5)) {
                // The explicit list filters the full line set, not the range result, so any set
                // single operation replaces the range filter.
                List<Integer> operations = Arrays.asList(operation1, operation2, operation3, operation4, operation5);
                detailsInRange = details.stream()
                        .filter(l -> operations.contains(l.getOperationSeq()))
                        .collect(Collectors.toList());
            }

            // The chosen lines are flattened under "details" and replace the grid.
            values.addValue("details",
                    FlatObjectUtilies.processCollection(detailsInRange,
                            "details"));
        }

        return values;
    }

}
