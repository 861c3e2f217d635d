/*
 * Fills and trims the lines of an outsource issue form on the GUI server. Picking a source
 * document fills the form. An outsource request has its header fields copied and its lines rebuilt
 * as issue lines. A glass job order has its execution lines fetched from the supply-chain utility
 * service. The source-document searcher offers only job orders in certain statuses, and a grid
 * action removes the ticked lines. Both paths end by flattening the line list under the "details"
 * key, so the client receives a FlatObjectList rather than DTO objects.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.OrderStatus;
import com.alrito.modules.supplychain.contracts.OutsourceRequestWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOOrderExecutionLine;
import com.alrito.modules.supplychain.contracts.details.DTOOutsourceIssueLine;
import com.alrito.modules.supplychain.contracts.details.DTOOutsourceOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOOutsourceReceiptLine;
import com.alrito.modules.supplychain.contracts.entities.DTOOutsourceRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderOperationsDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderOperationsDetailsResult;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "OutsourceIssue" })
public class OutsourceIssuePostActions {

    @GUIAction(id = "deleteSelectedLines", contextFields = {"details"})
    public GUIActionResult deleteSelectedLines(ActionContext actionContext, List<DTOOutsourceIssueLine> details) {
        GUIActionResult result = new GUIActionResult();
        for (int i = details.size() - 1; i >= 0; i--) {
            // The selected flag is checked for emptiness first, so a line whose flag was never set
            // is kept instead of being unboxed.
            if (ObjectChecker.isNotEmptyOrNull(details.get(i).getSelected()) && details.get(i).getSelected()){
                details.remove(i);
            }
        }
        // The whole remaining list is re-flattened and sent back as the new value of "details",
        // which replaces the grid contents.
        FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
        result.addUpdatedValues("details", flatObjectList);
        return result;
    }   
    
    @PostActor("fromDoc")
    public ListOfGenericValues postServiceItemAction(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
        // Clearing the source document returns an empty value set, so no form field is changed.
        if (ObjectChecker.isEmptyOrNull(fromDocRef)) {
            return listOfGenericValues;
        }
        if (ObjectChecker.areEqual(fromDocRef.getEntityType(), "OutsourceRequest")) {
            DTOOutsourceRequest outsourceRequest = ActionContextUtils.getReference(fromDocRef, OutsourceRequestWS.class);
            // If the referenced request cannot be loaded, control falls through and an empty value
            // set is returned.
            if (ObjectChecker.isNotEmptyOrNull(outsourceRequest)) {
                return addOutSourceRequestValues(outsourceRequest);
            }
        }else if (ObjectChecker.areEqual(fromDocRef.getEntityType(), "GlassJobOrder")) {
            // For job orders, only the lines are filled from the result of the "supplychain"
            // utility service; header fields are left as they are.
            SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
            var data = new DTOOrderOperationsDetailsRequest();
            data.setOrder(fromDocRef);
            GetResult<DTOOrderOperationsDetailsResult> getResult = utilityServiceClient.getOrderOperationsDetails(new SendRequest<>(data));
            // A null result, a failed call or missing data all leave the value set empty, so
            // existing lines stay untouched. Any source type other than the two handled here also
            // ends with empty values.
            if(getResult != null && getResult.getResult().isSucceded() && getResult.getData() != null) {
                List<DTOOrderExecutionLine> tobeExecutedDetails =  getResult.getData().getDetails();
                if(ObjectChecker.isEmptyOrNull(tobeExecutedDetails)) {
                    return listOfGenericValues;
                }
                listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(tobeExecutedDetails, "details"));
            }
        }
        return listOfGenericValues;
    }
    private ListOfGenericValues addOutSourceRequestValues(DTOOutsourceRequest outsourceRequest) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        listOfGenericValues.addValue("supplier", outsourceRequest.getSupplier());
        listOfGenericValues.addValue("issueDate", outsourceRequest.getIssueDate());
        listOfGenericValues.addValue("valueDate", outsourceRequest.getValueDate());
        listOfGenericValues.addValue("fiscalPeriod", outsourceRequest.getFiscalPeriod());
        listOfGenericValues.addValue("fiscalYear", outsourceRequest.getFiscalYear());
        // The request lines are converted to issue lines by the shared helper, with the entity
        // type "OutsourceIssue" selecting that line class.
        List<DTOOutsourceIssueLine> details = createOutSourceDetails(outsourceRequest.getDetails(), "OutsourceIssue");
        FlatObjectList flatIssueDetails = FlatObjectUtilies.processCollection(details, "details");
        listOfGenericValues.addValue("details", flatIssueDetails);
        return listOfGenericValues;
    }

    // Copies the source lines into issue lines for "OutsourceIssue", otherwise into receipt lines
    public static <T extends DTOOutsourceOrderLine, H extends DTOOutsourceOrderLine> List<T> createOutSourceDetails(List<H> details, String EntityType) {
        // The source list must not be null, because the enhanced for loop dereferences it; an
        // empty list yields an empty result.
        List<T> newDetails = new ArrayList<>();
        for (H outSourceLine : details) {
            T newLine = null;
            DTOOutsourceOrderLine o;
            // Any entity type other than "OutsourceIssue" produces receipt lines. The caller's T
            // must match the class chosen here, because the cast below is unchecked.
            if (ObjectChecker.areEqual(EntityType, "OutsourceIssue")) {
                o = new DTOOutsourceIssueLine();
            }else {
                o = new DTOOutsourceReceiptLine();
            }
            o.setItem(outSourceLine.getItem());
            o.setItemNumber(outSourceLine.getItemNumber());
            o.setServiceItem(outSourceLine.getServiceItem());
            o.setOperation(outSourceLine.getOperation());
            o.setLineId(outSourceLine.getLineId());
            o.setOrder(outSourceLine.getOrder());
            o.setPieceNumber(outSourceLine.getPieceNumber());
            o.setSysorderLineId(outSourceLine.getSysorderLineId());
            o.setQuantity(outSourceLine.getQuantity());
            // The new line records the source line's id as its sourceLineId. The new line's own id
            // is not set.
            o.setSourceLineId(outSourceLine.getId());
            o.setExecutionCost(outSourceLine.getExecutionCost());
            o.setMaterialCost(outSourceLine.getMaterialCost());
            o.setTotalCost(outSourceLine.getTotalCost());
            o.setServiceQty(outSourceLine.getServiceQty());
            newDetails.add((T) o);
        }
        return newDetails;
    }

    // Only in-progress or approved job orders can be picked as the source document
    @SearcherContext(fieldId = "fromDoc")
    public DTOCriteria filterFromDoc(ActionContext actionContext) {
        var builder = DTOCriteriaBuilder.create();
        var cr = builder.new DTOExpressionBuilder();
        // The status filter applies only when the searcher is browsing glass job orders.
        if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "GlassJobOrder")) {
            // The statuses are compared by their enum names, joined with OR, so a job order in
            // either status matches.
            cr = cr.field("orderStatus").equal(OrderStatus.InProgress.toString()).or().field("orderStatus").equal(OrderStatus.Approved.toString());
            return cr.build();

        }
        // Other searched types receive a new, empty criteria object instead of the status filter.
        return new DTOCriteria();
    }
}
