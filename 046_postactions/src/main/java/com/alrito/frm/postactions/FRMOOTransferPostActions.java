/*
 * Fills a transfer's detail lines from operation orders that match the screen's date range, status
 * range and order-code range. The matching orders' ids are sent, with the chosen target location,
 * to the frm utility service, and the transfer lines it returns become the details. Location
 * searchers reuse the receipt screen's not-full and dimension criteria. For a detail row, the
 * searcher also leaves out that row's source location.
 */
package com.alrito.frm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMOperationOrderWS;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLinesReq;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "FRMOOTransfer")
public class FRMOOTransferPostActions {

  @GUIAction(id = "collectOperationOrders",
      contextFields = { "toLocation", "fromStatus", "toStatus", "fromOperationOrder",
          "toOperationOrder", "fromDate", "toDate" })
  public GUIActionResult collectOperationOrders(ActionContext context, EntityReferenceData toLocation,
      EntityReferenceData fromStatus, EntityReferenceData toStatus,
      EntityReferenceData fromOperationOrder, EntityReferenceData toOperationOrder, Date fromDate,
      Date toDate) {
    GUIActionResult result = new GUIActionResult();
    // dummy() gives a starting term so each optional condition below can begin with and(),
    // whichever filters are set.
    DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

    // Process Criteria
    if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
      // Dates are turned into Date-type field text; both the lower and the upper date bound are
      // inclusive.
      builder = builder.and().field("valueDate")
          .greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
    }
    if (ObjectChecker.isNotEmptyOrNull(toDate)) {
      builder = builder.and().field("valueDate")
          .lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
    }
    // The status range is applied to status.id or status.code.
    builder = addFromToCriteria(builder, fromStatus, toStatus, "status");
    // With an empty prefix, the range applies to the order's own id and code.
    builder = addFromToCriteria(builder, fromOperationOrder, toOperationOrder, "");

    // Run Criteria
    FRMOperationOrderWS ws =
        (FRMOperationOrderWS) ServiceUtility.getServiceClient("FRMOperationOrder");
    ListResult<DTOFRMOperationOrder> listResult = ws.listPageMatching(
        new ListPageMatchingRequest("FRMOperationOrder", builder.build()));
    // Only the ids of the matching orders are sent on to the utility service.
    List<String> listIds =
        listResult.getList().stream().map(BaseEntityDTO::getId).collect(Collectors.toList());
    // When nothing matches, details is still set, to an empty collection, and the utility service
    // is not called.
    if (ObjectChecker.isEmptyOrNull(listIds)) {
      result.addUpdatedValues("details",
          FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
      return result;
    }
    DTOFRMOOTransferLinesReq req = new DTOFRMOOTransferLinesReq();
    req.setIds(listIds);
    req.setToLocation(toLocation);
    FRMUtilityWS utilityWS =
        ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
    ListResult<DTOFRMOOTransferLine> response = utilityWS
        .createTransferDetailsFromOrderEntries(new SendRequest(req));
    result.addUpdatedValues("details",
        FlatObjectUtilies.processCollection(response.getList(), "details"));
    return result;
  }

  /**
   * Adds a range on a reference field. The prefix gets a dot only when it is non-empty, so
   * "status" yields "status.code" and "" yields "code". The extra dot changes only the local copy
   * of prefix.
   */
  private DTOExpressionBuilder addFromToCriteria(DTOExpressionBuilder builder,
      EntityReferenceData from, EntityReferenceData to, String prefix) {
    if (ObjectChecker.isNotEmptyOrNull(prefix)) {
      prefix += ".";
    }
    // When both ends are given and equal, an exact id match is used instead of a code range.
    if (ObjectChecker.areAllNotEmptyOrNull(from, to) && ObjectChecker.areEqual(from, to)) {
      return builder.and().field(prefix + "id").equal(from.getId());
    }
    if (ObjectChecker.isNotEmptyOrNull(from)) {
      // Either end may be missing, which leaves the range open on that side; both code bounds are
      // inclusive.
      builder = builder.and().field(prefix + "code").greaterThanOrEqual(from.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(to)) {
      builder = builder.and().field(prefix + "code").lessThanOrEqual(to.getCode());
    }
    return builder;
  }

  @SearcherContext(fieldId = "toLocation")
  public DTOCriteria filterLocation(ActionContext context) {
    // The transfer's main target location is filtered only by status, with no dimension check.
    return FRMOOReceiptPostActions.locationNotFullCriteria().build();
  }

  @SearcherContext(fieldId = "details.toLocation", contextFields = { "details.operationOrder",
      "details.fromLocation" })
  public DTOCriteria filterDetailsLocation(ActionContext context, EntityReferenceData order,
      EntityReferenceData fromLocation) {
    DTOExpressionBuilder criteria = FRMOOReceiptPostActions.locationNotFullCriteria();
    // A row cannot move to the location it comes from.
    if (ObjectChecker.isNotEmptyOrNull(fromLocation)) {
      criteria = criteria.and().field("id").notEqual(fromLocation.getId());
    }
    // The row's operation order is resolved and passed, together with the criteria, to the
    // dimension-line helper.
    FRMOOReceiptPostActions.addDimensionsLinesToCriteriaIfNeeded(criteria,
        ActionContextUtils.getReference(context, order));
    return criteria.build();
  }

}
