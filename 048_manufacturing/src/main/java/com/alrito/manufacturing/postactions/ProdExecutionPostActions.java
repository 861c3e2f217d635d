/*
 * Supplies the server-side field reactions for a production execution screen. These are post
 * actions that fill or recompute header defaults and detail lines when a field changes, suggestion
 * providers for operations, units and dimensions, prevalidators that enable or disable fields by
 * resource type, and searcher filters. Most line-filling paths go through
 * calcProdExecutionLineFromOperation, which queries production system entries for one order and
 * operation and picks a quantity column by step, and createLineFromOrder, which layers order data
 * and header defaults on that result. Each handler reads the changed field value and its declared
 * context fields and returns only the changed values; whole detail lists go back as a flattened
 * "details" collection. End date and time are derived from routing durations, falling back to the
 * order's BOM.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.manufacturing.commonpostactions.MFGSpecificDimensionsPostActions;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOAbstractOperationLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOCRTNMaterialPlanningItemLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNMaterialPlanning;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOProductionSysEntry;
import com.alrito.modules.manufacturing.enums.OperationStep;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.ResourceType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Registers every handler below for the ProductionExecution entity type. The class holds no
 * fields, so each handler works only from its arguments and the references it looks up.
 */
@ActionsClass(entityTypes = {"ProductionExecution"})
public class ProdExecutionPostActions {


    // Reacts to a new header default from-operation. The first detail line is filled from the
    // header production order. When an aggregated order is also set, every line is then recomputed
    // against its own production order, so the first line can be written twice, the second time
    // from its line order. The details list is returned in every case, changed or not.
    @PostActor(value = "defFromOperation", contextFields = {"details", "fromDoc", "aggregatedProductionOrder", "defFromStep"})
    public ListOfGenericValues postFromOp(ActionContext actionContext, List<DTOProdExecutionLine> details, EntityReferenceData fromDoc, EntityReferenceData aggregatedProductionOrder, String fromStep) {
        ListOfGenericValues values = new ListOfGenericValues();
        postHeaderProdOrderFromOperation(actionContext, details, fromDoc, fromStep);
        if (ObjectChecker.isNotEmptyOrNull(aggregatedProductionOrder)) {
            postHeaderAggrProdOrderFromOperation(actionContext, details, fromStep);

        }
        values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        return values;
    }

    // Fills only the first detail line, and only when its from-operation is empty or zero, so a
    // value the user already entered is kept. The line is computed before the emptiness checks, so
    // a null order reference or null operation ends the method before details are touched.
    private void postHeaderProdOrderFromOperation(ActionContext actionContext, List<DTOProdExecutionLine> details, EntityReferenceData fromDoc, String fromStep) {
        DTOProdExecutionLine line = calcProdExecutionLineFromOperation(actionContext, (Integer) actionContext.fieldValue(), fromDoc, details, fromStep);
        if (line == null)
            return;
        if (ObjectChecker.isEmptyOrNull(details))
            return;
        if (ObjectChecker.isNotEmptyOrZero(details.get(0).getFromOperation()))
            return;
        details.get(0).setFromOperation(line.getFromOperation());
        details.get(0).setFromStep(line.getFromStep());
        details.get(0).setUserQty(line.getUserQty());
        // From-time is stamped with the adjusted current time each time the line is refilled here.
        Date value = ActionContextUtils.adjustedNow();
        details.get(0).setFromTime(value);

    }

    // Unlike the single-order variant, this overwrites every line whatever its current
    // from-operation, using the line's own production order. Lines whose production order is null
    // are skipped, because the calculation returns null for them.
    private void postHeaderAggrProdOrderFromOperation(ActionContext actionContext, List<DTOProdExecutionLine> details, String fromStep) {
        for (DTOProdExecutionLine detail : details) {
            DTOProdExecutionLine line = calcProdExecutionLineFromOperation(actionContext, (Integer) actionContext.fieldValue(), detail.getProductionOrder(), details, fromStep);
            if (line == null)
                continue;
            detail.setFromOperation(line.getFromOperation());
            detail.setFromStep(line.getFromStep());
            detail.setUserQty(line.getUserQty());
            Date value = ActionContextUtils.adjustedNow();
            detail.setFromTime(value);
        }
    }

    // Suggests colours of the header production order's inventory item, filtered by the typed text
    // and the current specific dimensions. An unresolved order yields an empty list. The size
    // provider below differs only in the property name.
    @SuggestionProvider(fieldId = "specificDimensions.color", contextFields = {"fromDoc", "specificDimensions"})
    public SuggestionList suggestColor(ActionContext context, EntityReferenceData fromDoc, FlatObject itemSpecificDimensions) {
        DTOProductionOrder order = ActionContextUtils.getReference(context, fromDoc);
        if (ObjectChecker.isEmptyOrNull(order))
            return new SuggestionList();
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), order.getInvItem(), (String) context.getFieldValue(), "color", null, itemSpecificDimensions, null, null, null, false, context, MFGSpecificDimensionsPostActions.getDetailFieldId(context));
    }

    @SuggestionProvider(fieldId = "specificDimensions.size", contextFields = {"fromDoc", "specificDimensions"})
    public SuggestionList suggestSize(ActionContext context, EntityReferenceData fromDoc, FlatObject itemSpecificDimensions) {
        DTOProductionOrder order = ActionContextUtils.getReference(context, fromDoc);
        if (ObjectChecker.isEmptyOrNull(order))
            return new SuggestionList();
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), order.getInvItem(), (String) context.getFieldValue(), "size", null, itemSpecificDimensions, null, null, null, false, context, MFGSpecificDimensionsPostActions.getDetailFieldId(context));
    }


    // Mirrors postHeaderProdOrderFromOperation with the roles swapped: the changed value is the
    // step and the operation comes from context. Details are returned only when the first line was
    // actually filled; otherwise the result is empty, unlike postFromOp.
    @PostActor(value = "defFromStep", contextFields = {"details", "fromDoc", "defFromOperation"})
    public ListOfGenericValues postFromStep(ActionContext actionContext, List<DTOProdExecutionLine> details, EntityReferenceData fromDoc, Integer fromOperation) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOProdExecutionLine line = calcProdExecutionLineFromOperation(actionContext, fromOperation, fromDoc, details, (String) actionContext.fieldValue());
        if (line == null)
            return values;
        if (ObjectChecker.isEmptyOrNull(details))
            return values;
        if (ObjectChecker.isNotEmptyOrZero(details.get(0).getFromOperation()))
            return values;
        details.get(0).setFromOperation(line.getFromOperation());
        details.get(0).setFromStep(line.getFromStep());
        details.get(0).setUserQty(line.getUserQty());
        Date value = ActionContextUtils.adjustedNow();
        details.get(0).setFromTime(value);
        values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        return values;
    }

    // Copies the header default to-operation into the only detail line when that line has none.
    // With zero lines, several lines, or an existing to-operation, nothing is returned.
    @PostActor(value = "defToOperation", contextFields = {"details"})
    public ListOfGenericValues postToOp(ActionContext actionContext, List<DTOProdExecutionLine> details) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        Integer defToOp = (Integer) actionContext.fieldValue();
        if (    ObjectChecker.isNotEmptyOrZero(defToOp)
                && ObjectChecker.isNotEmptyOrNull(details)
                && details.size() == 1
                && ObjectChecker.isEmptyOrZero(details.get(0).getToOperation())
        ) {
            details.get(0).setToOperation(defToOp);

            // To-time is set two hours after the current clock time. It is read from new Date
            // rather than from the adjusted time used for from-time.
            Date value = new Date();
            value.setHours(value.getHours() + 2);
            details.get(0).setToTime(value);
            listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        }
        return listOfGenericValues;
    }


    // Applies the same rule as postToOp to the step: there must be exactly one line, and its
    // to-step must be empty.
    @PostActor(value = "defToStep", contextFields = {"details"})
    public ListOfGenericValues postToStep(ActionContext actionContext, List<DTOProdExecutionLine> details) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        String defToStep = (String) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(defToStep)
                && ObjectChecker.isNotEmptyOrNull(details)
                && details.size() == 1
                && ObjectChecker.isEmptyOrNull(details.get(0).getToStep())
        ) {
            details.get(0).setToStep(defToStep);
            listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        }
        return listOfGenericValues;
    }


    // When auto delivery is switched on, the header default to-operation becomes the last routing
    // line's operation sequence and the default to-step becomes ToMove. Switching it off resets
    // both to zero and empty text. The listed dimensions and dates are prevalidated again after
    // the change.
    @PostActor(value = "autoDelivery", contextFields = {"fromDoc"}
            , fieldsToPrevalidate = {"specificDimensions.lotId"
            , "specificDimensions.box", "specificDimensions.size"
            , "specificDimensions.serialNumber", "specificDimensions.secondSerial"
            , "specificDimensions.revisionId", "specificDimensions.color"
            , "specificDimensions.measures"
            , "productionDate", "expiryDate"
    })
    public ListOfGenericValues postAutoDelivey(ActionContext actionContext, EntityReferenceData fromDoc) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        boolean autoDelivey = (boolean) actionContext.fieldValue();
        if (autoDelivey) {
            int operationSeq = 0;
            if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
                DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, fromDoc);
                List<DTOOrderRoutingLine> routings = dtoProductionOrder.getRoutings();
                // The loop keeps overwriting, so the last routing line in list order wins;
                // routings 10, 20, 30 give 30. With no routing lines, or no order, the sequence
                // stays 0.
                for (DTOOrderRoutingLine dtoOrderRoutingLine : routings)
                    operationSeq = dtoOrderRoutingLine.getOperationSeq();
            }
            listOfGenericValues.addValue("defToOperation", operationSeq);
            listOfGenericValues.addValue("defToStep", OperationStep.ToMove.toString());
        } else {
            listOfGenericValues.addValue("defToOperation", 0);
            listOfGenericValues.addValue("defToStep", "");
        }
        return listOfGenericValues;
    }

    // Reads the autoDelivery flag from the chosen document term's configuration and writes it into
    // the autoDelivery field, the one handled by postAutoDelivey. An empty or unresolved term
    // produces no change.
    @PostActor(value = "term", fieldsToPrevalidate = {"specificDimensions.lotId"
            , "specificDimensions.box", "specificDimensions.size"
            , "specificDimensions.serialNumber", "specificDimensions.secondSerial"
            , "specificDimensions.revisionId", "specificDimensions.color"
            , "specificDimensions.measures"
            , "productionDate", "expiryDate"
    })
    public ListOfGenericValues postTermAction(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(term)) {
            DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
            if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
                FlatObject config = documentTerm.getTermConfig();
                Boolean autoDelivery = (Boolean) config.getFieldValue("termConfig.autoDelivery");
                listOfGenericValues.addValue("autoDelivery", autoDelivery);
            }
        }
        return listOfGenericValues;
    }

    // When a line's from-operation changes, recomputes that line's available quantity and step
    // from its order's production system entries. Both userQty and fromStep are returned; the step
    // defaults to ToMove when the line has none.
    @PostActor(value = "details.fromOperation", contextFields = {"details.productionOrder", "details", "details.fromStep"})
    public ListOfGenericValues getToStep(ActionContext context, EntityReferenceData orderRef, List<DTOProdExecutionLine> details, String fromStep) {
        ListOfGenericValues genericValues = new ListOfGenericValues();

        DTOProdExecutionLine line = calcProdExecutionLineFromOperation(context, (Integer) context.fieldValue(), orderRef, details, fromStep);
        if (line == null)
            return genericValues;
        // The user quantity is sent as a flat object, while the step is sent as a plain value.
        genericValues.addValue("details.userQty", FlatObjectUtilies.createFlatObject(line.getUserQty()));
        genericValues.addValue("details.fromStep", line.getFromStep());

        return genericValues;
    }

    // When a line's from-step changes, only the quantity is recomputed. The step selects which
    // quantity column calcProdExecutionLineFromOperation reads, so a new step can change the
    // quantity.
    @PostActor(value = "details.fromStep", contextFields = {"details.productionOrder", "details", "details.fromOperation"})
    public ListOfGenericValues postFromStep(ActionContext context, EntityReferenceData orderRef, List<DTOProdExecutionLine> details, Integer fromOperation) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        DTOProdExecutionLine line = calcProdExecutionLineFromOperation(context, fromOperation, orderRef, details, (String) context.fieldValue());
        if (line == null)
            return genericValues;

        genericValues.addValue("details.userQty", FlatObjectUtilies.createFlatObject(line.getUserQty()));
        return genericValues;
    }

    // Builds a detached line holding the operation, step and suggested quantity for one order and
    // operation. Returns null when the order reference or operation is null, which callers treat
    // as "leave the line unchanged". When no system entry matches, the line still comes back with
    // a zero quantity and no unit.
    private DTOProdExecutionLine calcProdExecutionLineFromOperation(ActionContext context, Integer operation, EntityReferenceData orderRef, List<DTOProdExecutionLine> details, String fromStep) {
        if (orderRef == null)
            return null;
        if (operation == null)
            return null;
        // An empty step defaults to ToMove, and the returned line carries the defaulted step.
        fromStep = ObjectChecker.getFirstNotEmptyObj(fromStep, OperationStep.ToMove.name());
        String stepFieldId = fetchFieldId(fromStep);
        DTOProdExecutionLine line = new DTOProdExecutionLine();
        line.setFromOperation(operation);
        line.setUserQty(new DTORawQuantity());
        line.getUserQty().setValue(BigDecimal.ZERO);
        // Matches entries with this order id and operation sequence; the sequence is passed as
        // text.
        var expressionBulider = DTOCriteriaBuilder.create()
                .openBracket()
                .field("order").equal(orderRef.getId())
                .and()
                .field("operationSeq").equal(operation.toString())
                .closeBraket();
        List<String> columnsToget = Arrays.asList(stepFieldId, "order.quantity.uom");
        // Only the step's quantity column and the order's unit are fetched. -1 is passed as the
        // limit argument, and only the first returned row is read below.
        List<DTOTabularResult> results = ServiceUtility.searchFor("manufacturing", DTOProductionSysEntry.class.getName(), columnsToget, expressionBulider.build(), -1);
        // The operation's default unit from the order routing decides below whether the computed
        // quantity can be used as it is.
        EntityReferenceData defaultUOM = findLineDefaultUOM(context, orderRef, operation);
        if (ObjectChecker.isNotEmptyOrNull(results)) {
            BigDecimal toMove = (BigDecimal) results.get(0).get(stepFieldId);
            BigDecimal currOperationQties = BigDecimal.ZERO;
            var config = ActionContextUtils.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
            // quantities already entered in lines of the same order and operation are deducted from the available quantity
            if (config != null && ObjectChecker.isTrue(config.getSubtractLinesQtiesFromOperationCalculatedQties())) {
                // Sums the user quantities of every listed line with the same order and operation,
                // skipping lines without a user quantity. The values are added as they are, with
                // no unit conversion.
                currOperationQties = details.stream()
                        .filter(l -> ObjectChecker.areEqual(l.getProductionOrder(), orderRef)
                                && ObjectChecker.areEqual(l.getFromOperation(), operation)
                                && l.getUserQty() != null
                        )
                        .map(l -> l.getUserQty().getValue())
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            // The sum is subtracted only when it is positive and smaller than the entry's
            // quantity; otherwise the full quantity stays. For example, toMove 100 with lines of
            // 30 and 20 gives 50, while lines totalling 120 leave 100.
            if (toMove.compareTo(currOperationQties) > 0 && currOperationQties.compareTo(BigDecimal.ZERO) > 0)
                toMove = toMove.subtract(currOperationQties);
            var orderUOM = (EntityReferenceData) results.get(0).get("order.quantity.uom");
            // The quantity is copied only when the operation has no default unit or that unit
            // equals the order's. With a different unit the value stays zero, because the entry
            // quantity is in the order's unit.
            if (defaultUOM == null || ObjectChecker.areEqual(defaultUOM, orderUOM)) {
                line.getUserQty().setValue(toMove);
            }
            // The unit is the operation's default unit when present, otherwise the order's unit.
            line.getUserQty().setUom(ObjectChecker.getFirstNotEmptyObj(defaultUOM, orderUOM));
        }
        line.setFromStep(fromStep);
        return line;
    }

    // Maps a step name to the production system entry column holding its quantity. Rejected,
    // Sample and Scrap map to their own columns; any other name, ToMove included, maps to toMove.
    private String fetchFieldId(String fromStep) {
        if (ObjectChecker.areEqual(fromStep, OperationStep.Rejected.name())) {
            return "rejected";
        } else if (ObjectChecker.areEqual(fromStep, OperationStep.Sample.name())) {
            return "sample";
        } else if (ObjectChecker.areEqual(fromStep, OperationStep.Scrap.name())) {
            return "scrap";
        } else {
            return "toMove";
        }
    }

    // Returns the default unit of the first routing line whose operation sequence equals the given
    // one. Returns null when the order cannot be resolved or no routing line matches.
    private EntityReferenceData findLineDefaultUOM(ActionContext context, EntityReferenceData orderRef, Integer operationSeq) {
        DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, orderRef);
        if (productionOrder == null)
            return null;
        for (DTOOrderRoutingLine l : productionOrder.getRoutings()) {
            if (ObjectChecker.areEqual(operationSeq, l.getOperationSeq())) {
                return l.getDefaultUOM();
            }
        }
        return null;
    }

    // Recomputes a line's to-date and to-time when its from-date or from-time changes. All six
    // context values must be present, so a line without a to-operation or quantity gets no change.
    @PostActors({
            @PostActor(value = "details.fromTime", contextFields = {"details.productionOrder", "details.fromOperation", "details.fromDate", "details.fromTime", "details.toOperation", "details.userQty.value"}),
            @PostActor(value = "details.fromDate", contextFields = {"details.productionOrder", "details.fromOperation", "details.fromDate", "details.fromTime", "details.toOperation", "details.userQty.value"}),
    })
    public ListOfGenericValues postFromDateAndFromTime(ActionContext context, EntityReferenceData orderRef, Integer fromOperation, Date fromDate, Date fromTime, Integer toOperation, BigDecimal qty) {
        if (ObjectChecker.isAnyEmptyOrNull(orderRef, fromOperation, fromDate, fromTime, toOperation, qty))
            return new ListOfGenericValues();
        ListOfGenericValues values = new ListOfGenericValues();
        updateToDateAndToTimeIfNeeded(context, orderRef, fromOperation, toOperation, fromDate, fromTime, qty, values);
        return values;
    }

    // When a line's to-operation is set, its to-step is forced to ToMove. If order, dates and
    // quantity are also present, the end date and time are recomputed. Separately, a
    // from-operation of 1 sets the line's unit to the to-operation's default unit when the routing
    // defines one.
    @PostActor(value = "details.toOperation", contextFields = {"details.productionOrder", "details.fromOperation", "details.fromDate", "details.fromTime", "details.userQty.value"})
    public ListOfGenericValues getToOperation(ActionContext context, EntityReferenceData orderRef, Integer fromOperation, Date fromDate, Date fromTime, BigDecimal qty) {
        var proNum = (Integer) context.fieldValue();
        ListOfGenericValues genericValues = new ListOfGenericValues();

        if (ObjectChecker.isNotEmptyOrNull(proNum)) {
            genericValues.addValue("details.toStep", OperationStep.ToMove);
            if (!ObjectChecker.isAnyEmptyOrNull(orderRef, fromDate, fromTime, qty)) {
                updateToDateAndToTimeIfNeeded(context, orderRef, fromOperation, proNum, fromDate, fromTime, qty, genericValues);
            }
        }
        // The value 1 matches the extra "1" entry that the operation suggestion providers add next
        // to the routing sequences.
        if (ObjectChecker.areEqual(fromOperation, 1)) {
            EntityReferenceData uom = findLineDefaultUOM(context, orderRef, proNum);
            if (uom != null) {
                genericValues.addValue("details.userQty.uom", uom);
            }
        }
        return genericValues;
    }

    // Derives the end of an operation from its start: the per-unit duration times the quantity,
    // added to the start. Nothing is written when neither the routing lines nor the BOM give a
    // duration.
    private static void updateToDateAndToTimeIfNeeded(ActionContext context, EntityReferenceData orderRef, Integer fromOperation, Integer proNum, Date fromDate, Date fromTime, BigDecimal qty, ListOfGenericValues genericValues) {
        if (ObjectChecker.isAnyEmptyOrNull(fromDate, fromTime))
            return;
        DTOProductionOrder order = ActionContextUtils.getReference(context, orderRef);
        if (order == null)
            return;

        // Routing durations take priority; the BOM default is consulted only when the routing
        // gives zero.
        long operationDuration = fetchDurationFromRoutingLines(proNum, fromOperation, order);
        if (ObjectChecker.isEmptyOrZero(operationDuration)) {
            operationDuration = fetchDurationFromBom(order, context);
        }
        if (ObjectChecker.isEmptyOrZero(operationDuration))
            return;

        // Total duration in milliseconds is the per-unit duration times the quantity, with a zero
        // quantity counted as one. For example, 20 minutes (1,200,000 ms) for 3 units gives
        // 3,600,000 ms, one hour. longValue drops any fraction.
        final long duration = ObjectChecker.toOneIfZero(qty).multiply(BigDecimal.valueOf(operationDuration)).longValue();
        // The to-date adds the from-time's millisecond value to the from-date, treating the time
        // field as an offset, and then adds the duration. A run past midnight therefore moves the
        // date forward.
        LocalDate toDate = LocalDateUtils.dateToLocalDate(new Date(fromDate.getTime() + fromTime.getTime() + duration));

        genericValues.addValue("details.toDate", LocalDateUtils.localDateToDate(toDate));
        // The to-time keeps only the time of day of from-time plus the duration.
        var time = LocalDateUtils.dateToLocalDateTime(new Date(fromTime.getTime() + duration)).toLocalTime();
        // The time of day is re-anchored to 1 January 1970 in the system zone. For example, a
        // start of 22:00 plus 3 hours gives 01:00 here, while the day rollover is carried by
        // toDate above.
        Date toTime = Date.from(time.atDate(LocalDate.of(1970, 1, 1)).atZone(ZoneId.systemDefault()).toInstant());
        genericValues.addValue("details.toTime", toTime);
    }

    private static long fetchDurationFromRoutingLines(Integer proNum, Integer fromOperation, DTOProductionOrder order) {
        var toOperationLine = order.getRoutings().stream().filter(ObjectChecker.equalsPredicate(proNum, GeneratedDTOAbstractOperationLine::getOperationSeq)).findFirst().orElse(null);
        if (toOperationLine == null) {
            return 0;
        }
        // The operation duration's getTime value is used as a length in milliseconds; a missing
        // duration counts as 0.
        long time = toOperationLine.getOperationDuration() == null ? 0 : toOperationLine.getOperationDuration().getTime();

        var fromOperationLine = order.getRoutings().stream().filter(ObjectChecker.equalsPredicate(fromOperation, GeneratedDTOAbstractOperationLine::getOperationSeq)).findFirst().orElse(null);
        if (fromOperationLine == null) {
            return time;
        }
        // The range runs between list positions, not sequence numbers, so a from line placed after
        // the to line adds nothing.
        for (int i = order.getRoutings().indexOf(fromOperationLine) + 1; i < order.getRoutings().indexOf(toOperationLine); i++) {
            DTOOrderRoutingLine line = order.getRoutings().get(i);
            if (ObjectChecker.isTrue(line.getAutoCharge()) && ObjectChecker.isNotEmptyOrNull(line.getOperationDuration()))
                time += line.getOperationDuration().getTime();
        }
        return time;
    }

    // Fallback duration: the BOM's default operation duration in milliseconds, or 0 when the BOM
    // or its duration is missing.
    private static long fetchDurationFromBom(DTOProductionOrder order, ActionContext context) {
        DTOBOM bom = ActionContextUtils.getReference(context, order.getBom());
        if (bom == null) {
            return 0;
        }
        return bom.getDefaultOperationDuration() == null ? 0 : bom.getDefaultOperationDuration().getTime();
    }

    // When the header production order changes, copies its production and expiry dates and each
    // listed specific dimension to the header. It then replaces the whole detail list with a
    // single line built from the order and the header defaults; existing lines are not kept.
    @PostActor(value = "fromDoc", contextFields = {"details", "defFromOperation", "defToOperation", "defFromStep", "defToStep", "resource"})
    public ListOfGenericValues postFromDoc(ActionContext actionContext, List<DTOProdExecutionLine> details, Integer fromOperation, Integer toOperation, String fromStep, String toStep, EntityReferenceData resource) {
        if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue()))
            return new ListOfGenericValues();
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData prodOrderRef = (EntityReferenceData) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(prodOrderRef)) {
            DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, prodOrderRef);
            values.addValue("productionDate", productionOrder.getProductionDate());
            values.addValue("expiryDate", productionOrder.getExpiryDate());
            values.addValue("specificDimensions.box", productionOrder.getSpecificDimensions().getBox());
            values.addValue("specificDimensions.color", productionOrder.getSpecificDimensions().getColor());
            values.addValue("specificDimensions.lotId", productionOrder.getSpecificDimensions().getLotId());
            values.addValue("specificDimensions.activePerc", productionOrder.getSpecificDimensions().getActivePerc());
            values.addValue("specificDimensions.inactivePerc", productionOrder.getSpecificDimensions().getInactivePerc());
            values.addValue("specificDimensions.subItem", productionOrder.getSpecificDimensions().getSubItem());
            values.addValue("specificDimensions.measures", productionOrder.getSpecificDimensions().getMeasures());
            values.addValue("specificDimensions.revisionId", productionOrder.getSpecificDimensions().getRevisionId());
            values.addValue("specificDimensions.secondSerial", productionOrder.getSpecificDimensions().getSecondSerial());
            values.addValue("specificDimensions.size", productionOrder.getSpecificDimensions().getSize());
            values.addValue("specificDimensions.serialNumber", productionOrder.getSpecificDimensions().getSerialNumber());
        }
        DTOProdExecutionLine line = createLineFromOrder(actionContext, details, prodOrderRef, fromOperation, toOperation, fromStep, toStep, resource);
        List<DTOProdExecutionLine> lines = new ArrayList<>();
        // The line's order is set from the changed field, converted to a document reference.
        line.setProductionOrder(((EntityReferenceData) actionContext.fieldValue()).toDocumentRef());
        lines.add(line);
        values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
        return values;
    }

    // Combines the operation-based line with the order's data: values already computed win, and
    // header defaults fill the gaps. Without an order reference the line is reset to zeros and
    // empty steps. The line quantity always takes the order's full quantity, while a user quantity
    // left at zero becomes 1 in the order's unit.
    private DTOProdExecutionLine createLineFromOrder(ActionContext actionContext, List<DTOProdExecutionLine> details, EntityReferenceData productionOrderRef, Integer fromOperation, Integer toOperation, String fromStep, String toStep, EntityReferenceData resource) {
        DTOProdExecutionLine line = calcProdExecutionLineFromOperation(actionContext, fromOperation, productionOrderRef, details, fromStep);
        if (line == null)
            line = new DTOProdExecutionLine();
        // Missing quantity objects are created first, so the setters below can write into them in
        // both branches.
        if (line.getUserQty() == null)
            line.setUserQty(new DTORawQuantity());
        if (line.getQuantity() == null)
            line.setQuantity(new DTORawQuantity());
        if (ObjectChecker.isNotEmptyOrNull(productionOrderRef)) {
            DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, productionOrderRef);
            line.setFromOperation(ObjectChecker.getFirstNotEmptyOrZero(line.getFromOperation(), fromOperation));
            line.setFromStep(ObjectChecker.getFirstNotEmptyObj(line.getFromStep(), fromStep));
            line.setToStep(toStep);
            // A zero user quantity becomes 1. Zero is what calcProdExecutionLineFromOperation
            // leaves when no entry matched or the units differ.
            line.getUserQty().setValue(ObjectChecker.getFirstNotEmptyOrZero(line.getUserQty().getValue(), BigDecimal.ONE));
            line.getUserQty().setUom(ObjectChecker.getFirstNotEmptyObj(line.getUserQty().getUom(), productionOrder.getQuantity().getUom()));
            line.getQuantity().setUom(ObjectChecker.getFirstNotEmptyObj(line.getQuantity().getUom(), productionOrder.getQuantity().getUom()));
            line.getQuantity().setValue(productionOrder.getQuantity().getValue());
            line.setDeliveryWarehouse(productionOrder.getSpecificDimensions().getWarehouse());
            // Without a resource, the header default to-operation is used; with one, the order
            // supplies the operation sequence assigned to that resource.
            if (ObjectChecker.isEmptyOrNull(resource)) {
                line.setToOperation(toOperation);

            } else {
                line.setToOperation(productionOrder.findResourceOperationSeq(resource));
            }
        } else {
            line.setFromOperation(0);
            line.setFromStep("");
            line.setToStep("");
            line.setToOperation(0);
            line.getQuantity().setValue(BigDecimal.ZERO);
            line.getQuantity().setUom(null);
            line.getUserQty().setValue(BigDecimal.ZERO);
            line.getUserQty().setUom(null);
        }
        return line;
    }

    // For an aggregated production order, builds one line per aggregated detail, each from its own
    // production order with the same header defaults. These lines replace the detail list.
    @PostActor(value = "aggregatedProductionOrder", contextFields = {"details", "defFromOperation", "defToOperation", "defFromStep", "defToStep", "resource"})
    public ListOfGenericValues postAggrProdOrder(ActionContext actionContext, List<DTOProdExecutionLine> details, Integer fromOperation, Integer toOperation, String fromStep, String toStep, EntityReferenceData resource) {
        if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue()))
            return new ListOfGenericValues();
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData AggrProdOrderRef = (EntityReferenceData) actionContext.fieldValue();
        List<DTOProdExecutionLine> lines = new ArrayList<>();
        if (ObjectChecker.isNotEmptyOrNull(AggrProdOrderRef)) {
            DTOAggregatedProductionOrder AggrProdOrder = ActionContextUtils.getReference(actionContext, AggrProdOrderRef);
            for (DTOAggProductionOrderLine aggProductionOrderLine : AggrProdOrder.getDetails()) {
                DTOProdExecutionLine line = createLineFromOrder(actionContext, details, aggProductionOrderLine.getProductionOrder(), fromOperation, toOperation, fromStep, toStep, resource);
                line.setProductionOrder(aggProductionOrderLine.getProductionOrder());
                lines.add(line);
            }

        }
        values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
        return values;
    }

    // Fills an edited line from its newly chosen production order and returns each field
    // separately rather than the whole list. From-time keeps its existing value and is otherwise
    // set to the adjusted current time.
    @PostActor(value = "details.productionOrder", contextFields = {"details", "details.fromTime", "defFromOperation", "defToOperation", "defFromStep", "defToStep", "resource"})
    public ListOfGenericValues postOrderAction(ActionContext actionContext, List<DTOProdExecutionLine> details, Date fromTime, Integer fromOperation, Integer toOperation, String fromStep, String toStep, EntityReferenceData resource) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData productionOrderRef = (EntityReferenceData) actionContext.fieldValue();
        DTOProdExecutionLine line = createLineFromOrder(actionContext, details, productionOrderRef, fromOperation, toOperation, fromStep, toStep, resource);
        listOfGenericValues.addValue("details.fromOperation", line.getFromOperation());
        listOfGenericValues.addValue("details.fromStep", line.getFromStep());
        listOfGenericValues.addValue("details.toStep", line.getToStep());
        listOfGenericValues.addValue("details.userQty.value", line.getUserQty().getValue());
        listOfGenericValues.addValue("details.userQty.uom", line.getUserQty().getUom());
        listOfGenericValues.addValue("details.quantity.value", line.getQuantity().getValue());
        listOfGenericValues.addValue("details.quantity.uom", line.getQuantity().getUom());
        listOfGenericValues.addValue("details.toOperation", line.getToOperation());
        listOfGenericValues.addValue("details.fromTime", ObjectChecker.getFirstNotEmptyObj(fromTime, ActionContextUtils.adjustedNow()));
        return listOfGenericValues;
    }


    // For a material planning reference, builds one line per planning item, each for that item's
    // production order, and replaces the detail list. Items naming the same order produce separate
    // lines. An item without an order produces a reset line through createLineFromOrder.
    @PostActor(value = "crtnMaterialPlanning", contextFields = {"details", "defFromOperation", "defToOperation", "defFromStep", "defToStep", "resource"})
    public ListOfGenericValues postCRTNMaterialPlanning(ActionContext actionContext, List<DTOProdExecutionLine> details, Integer fromOperation, Integer toOperation, String fromStep, String toStep, EntityReferenceData resource) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOCRTNMaterialPlanning material = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        if (ObjectChecker.isEmptyOrNull(material))
            return values;
        if (ObjectChecker.isEmptyOrNull(material.getItems()))
            return values;
        List<EntityReferenceData> productionOrdersRef = material.getItems().stream().map(GeneratedDTOCRTNMaterialPlanningItemLine::getProductionOrder).toList();
        List<DTOProdExecutionLine> lines = new ArrayList<>();
        for (EntityReferenceData prodOrder : productionOrdersRef) {
            DTOProdExecutionLine line = createLineFromOrder(actionContext, details, prodOrder, fromOperation, toOperation, fromStep, toStep, resource);
            line.setProductionOrder(prodOrder);
            // createLineFromOrder never sets a from-time, so each line here gets the adjusted
            // current time.
            line.setFromTime(ObjectChecker.getFirstNotEmptyObj(line.getFromTime(), ActionContextUtils.adjustedNow()));
            lines.add(line);
        }

        FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
        return values.addValue("details", flatObjectList);
    }

    // Choosing a resource forces the header default to-step to ToMove and clears whichever of
    // employee or fixed asset does not fit. A Human resource clears the fixed asset; any other
    // type clears the employee. Clearing the resource changes nothing here.
    @PostActor(value = "resource", fieldsToPrevalidate = {"defToStep", "details.toStep", "employee", "fixedAsset"})
    public ListOfGenericValues postResourceAction(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData resRef = (EntityReferenceData) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(resRef)) {
            listOfGenericValues.addValue("defToStep", OperationStep.ToMove.toString());
            DTOResource dtoResource = (DTOResource) ActionContextUtils.getReference(actionContext, resRef);
            if (ObjectChecker.areEqual(dtoResource.getResourceType(), ResourceType.Human)) {
                listOfGenericValues.addValue("fixedAsset", null);
            } else {
                listOfGenericValues.addValue("employee", null);
            }
        }
        return listOfGenericValues;
    }

    // Employee is editable only for a Human resource; with no resource or any other type it is
    // disabled.
    @PreValidator(value = "employee", contextFields = {"resource"})
    public WidgetState prevalidateEmp(ActionContext actionContext, EntityReferenceData resource) {
        if (ObjectChecker.isNotEmptyOrNull(resource)) {
            DTOResource dtoResource = (DTOResource) ActionContextUtils.getReference(actionContext, resource);
            if (ObjectChecker.areEqual(dtoResource.getResourceType(), ResourceType.Human))
                return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Fixed asset is editable only for a Machine resource. Resource types other than Human and
    // Machine therefore leave both fields disabled.
    @PreValidator(value = "fixedAsset", contextFields = {"resource"})
    public WidgetState prevalidateAsset(ActionContext actionContext, EntityReferenceData resource) {
        if (ObjectChecker.isNotEmptyOrNull(resource)) {
            DTOResource dtoResource = (DTOResource) ActionContextUtils.getReference(actionContext, resource);
            if (ObjectChecker.areEqual(dtoResource.getResourceType(), ResourceType.Machine))
                return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Once a resource is chosen, both to-step fields are locked. This matches postResourceAction,
    // which sets the default to-step itself.
    @PreValidators({
            @PreValidator(value = "defToStep", contextFields = {"resource"}),
            @PreValidator(value = "details.toStep", contextFields = {"resource"})
    })
    public WidgetState prevalidate(ActionContext actionContext, EntityReferenceData resource) {
        if (ObjectChecker.isNotEmptyOrNull(resource))
            return WidgetState.Disabled;
        return WidgetState.Enabled;
    }

    // Offers the routing operations of the line's production order, followed by "1", for both
    // from- and to-operation. This happens only while the order is InProgress; otherwise the list
    // is empty. The resource argument is not read in the body.
    @SuggestionProviders({
            @SuggestionProvider(fieldId = "details.fromOperation", contextFields = {"details.productionOrder", "resource"}),
            @SuggestionProvider(fieldId = "details.toOperation", contextFields = {"details.productionOrder", "resource"}),
    })
    public SuggestionList suggestFromOperation(ActionContext actionContext, EntityReferenceData productionOrder, EntityReferenceData resource) {
        SuggestionList suggestionList = new SuggestionList();
        if (ObjectChecker.isNotEmptyOrNull(productionOrder)) {
            DTOProductionOrder order = ActionContextUtils.getReference(actionContext, productionOrder);
            if (ObjectChecker.areEqual(order.getStatus(), ProdOrderStatus.InProgress)) {
                for (DTOOrderRoutingLine resourceLine : (order.getRoutings())) {
                    suggestionList.addItem(resourceLine.toSuggestion());
                }
                suggestionList.addItem("1");
            }
        }
        return suggestionList;
    }

    // A new detail line inherits the header production order as a fresh reference. When the
    // configuration's no-suggestion flag reads false, it also gets the adjusted current time as
    // from-time.
    @GridActor(actions = {GridAction.InsertLine}, contextFields = {"fromDoc"}, fieldId = "details")
    public ListOfGenericValues postInsertLine(ActionContext actionContext, EntityReferenceData fromDoc) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (fromDoc != null)
            listOfGenericValues.addValue("details.productionOrder", new EntityReferenceData(fromDoc.getEntityType(), fromDoc.getId(), fromDoc.getCode(), fromDoc.getValueDate()));
        var dtoManufacturingConfiguration = ActionContextUtils.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
        if (ObjectChecker.isFalse(dtoManufacturingConfiguration.getDoNotSuggestFromTimeInExecution())) {
            listOfGenericValues.addValue("details.fromTime", ActionContextUtils.adjustedNow());
        }
        return listOfGenericValues;
    }

    // Both the from-unit and to-unit fields suggest the primary units of the order's inventory
    // item, filtered by the typed text. Without an order the list is empty.
    @SuggestionProviders({
            @SuggestionProvider(fieldId = "details.userQty.uom", contextFields = {"details.productionOrder"}),
            @SuggestionProvider(fieldId = "details.userToQty.uom", contextFields = {"details.productionOrder"}),
    })
    public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData order) {
        SuggestionList suggestPropertyListOfItem = new SuggestionList();
        if (ObjectChecker.isNotEmptyOrNull(order)) {
            DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context, order);
            suggestPropertyListOfItem = InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), dtoProductionOrder.getInvItem(), (String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
        }
        return suggestPropertyListOfItem;
    }

    // Restricts production order searches to InProgress orders, except when the searcher is
    // looking up aggregated production orders. When a material planning is chosen, results are
    // also limited to records whose fromDoc id is that planning's id. The builder starts from
    // dummy so that conditions can be chained.
    @SearcherContexts({
            @SearcherContext(fieldId = "fromDoc", contextFields = {"crtnMaterialPlanning"}),
            @SearcherContext(fieldId = "details.productionOrder", contextFields = {"crtnMaterialPlanning"})
    })
    public DTOCriteria filterProductionOrder(ActionContext actionContext, EntityReferenceData materialPlanning) {
        var critera = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.areNotEqual(actionContext.getFilteredTypeForSearcherContext(), "AggregatedProductionOrder")) {
            critera = critera.field("status").equal(ProdOrderStatus.InProgress.toString());
        }
        if (ObjectChecker.isNotEmptyOrNull(materialPlanning)) {
            critera = critera.and().field("fromDoc.id").equal(materialPlanning.getId());
        }
        return critera.build();
    }

    // Header default operations offer "1" first, then every routing line of the header order.
    // Unlike the line operation suggestions, there is no status check.
    @SuggestionProviders({@SuggestionProvider(fieldId = "defFromOperation", contextFields = {"fromDoc"}),
            @SuggestionProvider(fieldId = "defToOperation", contextFields = {"fromDoc"})})
    public SuggestionList suggestOpSeq(ActionContext actionContext, EntityReferenceData fromDoc) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
            DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, fromDoc);
            List<DTOOrderRoutingLine> routings = dtoProductionOrder.getRoutings();
            list.addItem("1");
            for (DTOOrderRoutingLine dtoOrderRoutingLine : routings)
                list.addItem(dtoOrderRoutingLine.toSuggestion());
        }
        return list;
    }


    // Any change to a line's measures or measure count recomputes its user quantity in the given
    // unit through ProdDeliveryPostActions.calcQtyWithMeasures.
    @PostActor(value = {"details.measures.height", "details.measures.width", "details.measures.length",
            "details.measureQty"}, contextFields = {"details.measures", "details.measureQty",
            "details.userQty.uom"})
    public ListOfGenericValues postMeasureDetails(ActionContext context, FlatObject measures, BigDecimal measureQty, EntityReferenceData uom) {
        return ProdDeliveryPostActions.calcQtyWithMeasures(context, measures, measureQty, "details.userQty.value", uom);
    }

    // Applies the same calculation to the to-side measures and writes the to-quantity value.
    @PostActor(value = {"details.toMeasures.height", "details.toMeasures.width", "details.toMeasures.length",
            "details.toMeasureQty"}, contextFields = {"details.toMeasures", "details.toMeasureQty",
            "details.userToQty.uom"})
    public ListOfGenericValues postToMeasureDetails(ActionContext context, FlatObject measures, BigDecimal measureQty, EntityReferenceData uom) {
        return ProdDeliveryPostActions.calcQtyWithMeasures(context, measures, measureQty, "details.userToQty.value", uom);
    }

    // Limits delivery locators by the line's delivery warehouse and the header subsidiary,
    // customer and supplier, delegating to LocatorsAndWareUtils.
    @SearcherContext(fieldId = "details.deliveryLocator", contextFields = {"details.deliveryWarehouse", "subsidiary", "customer", "supplier"})
    public DTOCriteria filterDetailsLocator(ActionContext context, EntityReferenceData detailWarehouse, EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier) {
        return LocatorsAndWareUtils.filterLocatorByWarehouse(detailWarehouse, subsidiary, customer, supplier, context);
    }

    // Makes b1 a single choice across lines: ticking it on one line clears it on all the others
    // and returns the whole list. Unticking returns no change.
    @PostActor(value = "details.b1", contextFields = {"details"})
    public ListOfGenericValues postB1(ActionContext context, List<DTOProdExecutionLine> lines) {
        var values = new ListOfGenericValues();
        if (ObjectChecker.isTrue((Boolean) context.fieldValue())) {
            lines.forEach(l -> l.setB1(false));
            // The line that stays ticked is found by the index of the edited row in the event.
            var selectedLine = lines.get(context.getObjectIndex());
            selectedLine.setB1(true);
            values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
        }
        return values;
    }

}
