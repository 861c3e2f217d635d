/*
 * Serves the receipt screen for an operation order. It limits which locations can be chosen,
 * copies the order's dimension lines into the receipt when an order is picked, and asks the frm
 * utility service to build the receipt detail lines. The location filter starts from a not-full
 * status condition and is narrowed by location type, location class and the order's dimension
 * lines. The two public static criteria helpers are also called by the transfer screen. No state
 * is kept between calls, and each call builds its own criteria.
 */
package com.alrito.frm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOFRMOODimensionsLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptDimensionsLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptLine;
import com.alrito.modules.frm.contracts.details.DTOReceiptLinesReq;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.modules.frm.enums.FRMLocationStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "FRMOOReceipt")
public class FRMOOReceiptPostActions {

  @SearcherContext(fieldId = "details.location", contextFields = { "locationType", "locationClass",
      "operationOrder" })
  public DTOCriteria filterLocation(ActionContext context, EntityReferenceData locationType,
      EntityReferenceData locationClass, EntityReferenceData operationOrder) {
    // Starting from the not-full condition lets every later condition be joined with and().
    DTOExpressionBuilder builder = locationNotFullCriteria();
    if (ObjectChecker.isNotEmptyOrNull(locationType)) {
      // Locations with no type still match, so a chosen type excludes only locations of a
      // different type.
      builder = builder.and().openBraket().field("type").equal(locationType.getId())
          .or().field("type").isNull().closeBraket();
    }
    if (ObjectChecker.isNotEmptyOrNull(locationClass)) {
      // Same rule for class: a location with no class stays selectable whatever class is chosen.
      builder = builder.and().openBraket().field("locationClass")
          .equal(locationClass.getId()).or().field("locationClass").isNull()
          .closeBraket();
    }
    // The order reference is resolved to the full order, because the dimension check needs its
    // lines; if nothing resolves, the helper leaves the builder as it is.
    DTOFRMOperationOrder dtoOrder = ActionContextUtils.getReference(context, operationOrder);
    builder = addDimensionsLinesToCriteriaIfNeeded(builder, dtoOrder);
    return builder.build();

  }

  @PostActor(value = "operationOrder", contextFields = "operationOrder")
  ListOfGenericValues postOperationOrder(ActionContext context, EntityReferenceData operationOrder) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOFRMOperationOrder dtoOrder = ActionContextUtils.getReference(context, operationOrder);
    // With no order, an empty value list is returned, so no screen field gets a new value.
    if (ObjectChecker.isEmptyOrNull(dtoOrder)) {
      return values;
    }
    // The order's lines are converted to the receipt line type, and each one gets a fresh GUI id
    // so the receipt rows carry their own ids, not whatever id the conversion kept.
    List<DTOFRMOOReceiptDimensionsLine> dimensionsLinesList =
        FlatObjectUtilies.convertListToAnotherType(dtoOrder.getDimensionsLines(),
            DTOFRMOOReceiptDimensionsLine.class);
    for (DTOFRMOOReceiptDimensionsLine l : dimensionsLinesList) {
      l.setId(SequentialUUID.guiUUID());
    }
    // The lines go back under the dimensionsLines field, flattened with the same field name.
    return values.addValue("dimensionsLines",
        FlatObjectUtilies.processCollection(dimensionsLinesList, "dimensionsLines"));
  }

  /**
   * Appends one and-group whose alternatives, one per dimension line, are joined by or; a location
   * passes if it meets all four minimums of at least one line. Example: lines (capacity 10, length
   * 2) and (capacity 5, length 3), other sizes 1: a location with capacity 6, length 3, width 1,
   * height 1 fails the first line but passes the second. With no order or no lines the builder
   * comes back unchanged.
   */
  public static DTOExpressionBuilder addDimensionsLinesToCriteriaIfNeeded(DTOExpressionBuilder builder,
      DTOFRMOperationOrder dtoOrder) {
    if (ObjectChecker.isNotEmptyOrNull(dtoOrder)
        && ObjectChecker.isNotEmptyOrNull(dtoOrder.getDimensionsLines())) {
      builder = builder.and().openBraket();
      List<DTOFRMOODimensionsLine> dimensionsLines = dtoOrder.getDimensionsLines();
      for (int i = 0; i < dimensionsLines.size(); i++) {
        // The first alternative opens without or() so the group does not begin with a dangling
        // operator.
        if (i == 0) {
          builder = builder.openBraket();
        } else {
          builder = builder.or().openBraket();
        }
        DTOFRMOODimensionsLine line = dimensionsLines.get(i);
        // Each bound is inclusive, so a location exactly the line's size qualifies.
        builder = builder.field("capacity").greaterThanOrEqual(line.getCapacity())
            .and().field("length").greaterThanOrEqual(line.getLength()).and()
            .field("width").greaterThanOrEqual(line.getWidth()).and()
            .field("height").greaterThanOrEqual(line.getHeight()).closeBraket();
      }
      // Closes the outer group opened before the loop.
      builder = builder.closeBraket();
    }
    return builder;
  }

  public static DTOExpressionBuilder locationNotFullCriteria() {
    // Status is compared with the enum constant's name as text.
    return DTOCriteriaBuilder.create().field("locationStatus")
        .notEqual(FRMLocationStatus.Full.name());
  }

  @GUIAction(id = "distributeOperationOrder", contextFields = { "operationOrder", "locationClass",
      "locationType", "locationSection", "dimensionsLines" })
  public GUIActionResult distributeOperationOrderToLines(ActionContext context,
      EntityReferenceData operationOrder, EntityReferenceData locationClass,
      EntityReferenceData locationType, EntityReferenceData locationSection,
      List<DTOFRMOOReceiptDimensionsLine> dimensionsLines) {

    GUIActionResult result = new GUIActionResult();
    // Without an order, the result carries no updated values and the service is not called.
    if (ObjectChecker.isEmptyOrNull(operationOrder)) {
      return result;
    }
    // The screen's context values are passed to the service unchanged, including the edited
    // dimension lines.
    DTOReceiptLinesReq req = new DTOReceiptLinesReq();
    req.setLocationClass(locationClass);
    req.setLocationType(locationType);
    req.setLocationSection(locationSection);
    req.setOperationOrder(operationOrder);
    req.setDimensionsLines(dimensionsLines);
    FRMUtilityWS utilityWS =
        ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
    ListResult<DTOFRMOOReceiptLine> listResult =
        utilityWS.createReceiptDetails(new SendRequest(req));
    // The service's lines are flattened into the details field of the result.
    result.addUpdatedValues("details",
        FlatObjectUtilies.processCollection(listResult.getList(), "details"));
    return result;

  }

}
