/*
 * Form actions for a production sample document that keep its header, detail lines and lookups
 * consistent. When the production order or source document is set, detail lines that have no order
 * are linked to it, and the whole detail list is sent back flattened. Operation-sequence
 * suggestions come from the chosen execution's sample-step lines or, failing that, from the
 * order's routings. Execution lookups are limited to executions flagged as containing sample
 * steps. Picking a sequence totals that execution's sample quantities into the line. Each handler
 * returns field values, suggestions or criteria, and reads other fields only through its declared
 * context fields.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionSampleLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.OperationStep;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "ProductionSampleDoc")
public class ProductionSamplePostActions {
    @PostActor(value = "productionOrder",contextFields = {"details"})
    public ListOfGenericValues  postPO(ActionContext actionContext, List<DTOProductionSampleLine> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The field's new value is cast to a reference, so productionOrder must hold an entity
        // reference.
        EntityReferenceData orderRef = (EntityReferenceData) actionContext.fieldValue();
        if(ObjectChecker.isNotEmptyOrNull(orderRef)){
            // Only lines without an order take the header order; lines already linked keep theirs.
            for (DTOProductionSampleLine line : details) {
                if(ObjectChecker.isEmptyOrNull(line.getOrder())){
                    line.setOrder(orderRef);
                }
            }
            // The full list is flattened under "details" so the form receives the changed lines.
            // When the order is cleared, nothing is returned and the lines stay as they were.
            FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
            values.addValue(new GenericValue("details",flatObjectList));
        }
        return values;
    }

    @GridActor(fieldId= "details", contextFields = {"productionOrder"}, actions = GridAction.InsertLine)
    public ListOfGenericValues insertLine(ActionContext actionContext,EntityReferenceData orderRef) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Each newly inserted grid line starts with the header's order through the dotted path.
        values.addValue("details.order", orderRef);
        return values;
    }

    @SuggestionProvider(fieldId = "details.operationSeq",
		contextFields = {"details.order","details.productionExe"})
    public SuggestionList suggestOperationSeq(ActionContext actionContext, EntityReferenceData productionOrder, EntityReferenceData exeRef) {
        SuggestionList suggestionList = new SuggestionList();
        // An execution on the line takes precedence over its order. Each execution line whose
        // target step is Sample offers its target operation as text, so an operation of 20 becomes
        // the suggestion "20".
        if(ObjectChecker.isNotEmptyOrNull(exeRef)){
            DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, exeRef);
            List<DTOProdExecutionLine> details = execution.getDetails();
            for (DTOProdExecutionLine line : details) {
                if (ObjectChecker.areEqual(line.getToStep(), OperationStep.Sample)) {
                    suggestionList.addItem(new SuggestionProvidedItem("" + line.getToOperation(), "","",null));
                }
            }
        } else if (ObjectChecker.isNotEmptyOrNull(productionOrder)) {
            DTOProductionOrder order = ActionContextUtils.getReference(actionContext, productionOrder);
            // Order-based suggestions appear only for an order in progress; any other status
            // leaves the list empty.
            if(ObjectChecker.areEqual(order.getStatus(), ProdOrderStatus.InProgress)){
                for (DTOOrderRoutingLine resourceLine : order.getRoutings()) {
                    suggestionList.addItem(resourceLine.toSuggestion());
                }
                // "1" is added after the routing suggestions.
                suggestionList.addItem("1");
            }
        }
        return suggestionList;

    }


    @PostActor(value = "fromDoc",contextFields = {"details"})
    public ListOfGenericValues postFromDoc(ActionContext actionContext, List<DTOProductionSampleLine> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
        // Only a source document of type ProductionExecution is handled; any other type returns no
        // values and leaves the details untouched.
        if(ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.areEqual(fromDoc.getEntityType(),"ProductionExecution")){
            DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, fromDoc);
            // The execution's own source document is taken as the production order and written to
            // the header field.
            EntityReferenceData order = execution.getFromDoc();
            values.addValue("productionOrder", order);
            for (DTOProductionSampleLine line : details) {
                // The test is on the order, but both links are set together, so a line that
                // already has an order also keeps its current execution.
                if(ObjectChecker.isEmptyOrNull(line.getOrder())){
                    line.setProductionExe(fromDoc);
                    line.setOrder(order);
                }
            }
            FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
            values.addValue(new GenericValue("details",flatObjectList));
        }
        return values;
    }

    @SearcherContexts({
            @SearcherContext(fieldId = "fromDoc"),
            @SearcherContext(fieldId = "details.productionExe"),
    })
    public DTOCriteria filterProdExe(ActionContext actionContext) {
        // Both searcher fields share this filter, which compares the flag with the string "true".
        return DTOCriteriaBuilder.create().field("containsSampleSteps").equal("true").build();
    }


    @PostActor(value = "details.operationSeq", contextFields = {"details.productionExe"})
    public ListOfGenericValues postOpSeq(ActionContext actionContext, EntityReferenceData execution) {
        ListOfGenericValues values = new ListOfGenericValues();
        Integer opSeq = (Integer) actionContext.fieldValue();
        // Totals are computed only when there is both an execution and a non-zero sequence.
        if(ObjectChecker.isNotEmptyOrNull(execution) && ObjectChecker.isNotEmptyOrZero(opSeq)){
            DTOProductionExecution dtoExecution = ActionContextUtils.getReference(actionContext, execution);
            List<DTOProdExecutionLine> details = dtoExecution.getDetails();
            BigDecimal sampleQty = BigDecimal.ZERO;
            DTORawQuantity userSampleQty = new DTORawQuantity();

            for (DTOProdExecutionLine line : details) {
                if(ObjectChecker.areEqual(opSeq, line.getToOperation())
                        && ObjectChecker.areEqual(OperationStep.Sample, line.getToStep())){
                    // Matching lines are summed, so two sample lines of 5 and 3 for the chosen
                    // operation give 8.
                    sampleQty = sampleQty.add(line.getQuantity().getValue());
                    userSampleQty.setValue(NaMaMath.add(userSampleQty.getValue(), line.getUserQty().getValue()));
                    // The unit comes from the last matching line and overwrites the unit of any
                    // earlier one.
                    userSampleQty.setUom(line.getUserQty().getUom());
                }
            }
            // Results go into the current detail line's fields through dotted paths.
            values.addValue("details.sampleQty",sampleQty);
            values.addValue("details.userSampleQty.value",userSampleQty.getValue());
            values.addValue("details.userSampleQty.uom",userSampleQty.getUom());
        }

        return values;
    }
}
