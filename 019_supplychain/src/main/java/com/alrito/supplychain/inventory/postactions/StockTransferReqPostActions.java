/*
 * Drives the stock transfer request form in two ways. It fills detail lines from other requests,
 * either by a bulk collect through the supply chain utility service or by appending the open lines
 * of one chosen request. It also locks line fields whenever the selected document term's
 * configuration has useWithCollect set. checkUseWithCollect is the shared test: both collect
 * actions stop early unless it is true, and the item, quantity, unit and serial prevalidators
 * disable their fields when it is true. The searcher limits the request pickers to unprocessed
 * requests between the form's source and destination warehouses.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTransferReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectStockTransferReqRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectStockTransferReqResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"StockTransferReq"})
public class StockTransferReqPostActions {

  // Returns no values. The fieldsToPrevalidate list names exactly the line fields whose
  // prevalidators below read term, so a change of term is tied to those fields' enabled state.
  @PostActor(
      value = "term",
      fieldsToPrevalidate = {
        "details.item.itemCode",
        "details.item.item",
        "details.quantity.quantity.primeQty.uom",
        "details.quantity.quantity.primeQty.value",
        "details.specificDimensions.serialNumber",
        "details.specificDimensions.secondSerial"
      })
  public ListOfGenericValues postTermAction(ActionContext actionContext) {
    return new ListOfGenericValues();
  }

  @GUIAction(
      id = "CollectRequests",
      contextFields = {
        "fromStockTransReq",
        "toStockTransReq",
        "toWarehouse",
        "warehouse",
        "fromDimensions",
        "toDimensions",
        "term"
      })
  public GUIActionResult collectRequests(
      ActionContext actionContext,
      EntityReferenceData fromRequest,
      EntityReferenceData toRequest,
      EntityReferenceData toWarehouse,
      EntityReferenceData fromWarehouse,
      FlatObject fromFlatDimensions,
      FlatObject toFlatDimensions,
      EntityReferenceData term) {
    GUIActionResult result = new GUIActionResult();
    DTOCollectStockTransferReqRequest request = new DTOCollectStockTransferReqRequest();
    // Missing warehouses or a missing term yield an empty, non-failing result. The from and to
    // request bounds may be empty and are passed on as they are.
    if (isAnyEmptyOrNull(toWarehouse, fromWarehouse, term)) return result;
    // Collecting only runs for terms configured for collection; any other term makes this action
    // do nothing.
    if (!checkUseWithCollect(actionContext, term)) {
      return result;
    }
    request.setFromRequest(fromRequest);
    request.setToRequest(toRequest);
    request.setToWarehouse(toWarehouse);
    request.setFromWarehouse(fromWarehouse);
    // The dimension groups reach this method in flat form and are turned into DTOGenericDimensions
    // before they are put on the request.
    DTOGenericDimensions fromDimensions =
        (DTOGenericDimensions)
            FlatObjectUtilies.toRealObject(
                fromFlatDimensions, DTOGenericDimensions.class.getName());
    request.setFromDimensions(fromDimensions);
    DTOGenericDimensions toDimensions =
        (DTOGenericDimensions)
            FlatObjectUtilies.toRealObject(toFlatDimensions, DTOGenericDimensions.class.getName());
    request.setToDimensions(toDimensions);
    SupplyChainUtilityWS ws =
        ServiceUtility.getUtilityServiceClient(
            SupplyChainUtilityWS.class, "supplychain");
    try {
      SendRequest<DTOCollectStockTransferReqRequest> sendRequest = new SendRequest<>(request);
      // The dimension ids taken from the action context go with the service call alongside the
      // request body.
      sendRequest.setDimensionsIds(new EntityDimensionsDTO(actionContext));
      ListResult<DTOCollectStockTransferReqResponse> response =
          ws.collectStockTransferRequests(sendRequest);
      // A failed response marks the result as failed but does not return. If the response still
      // carries a list, its lines are added to that failed result.
      if (!response.succeded()) {
        result = result.failure(response.getResult());
      }
      List<DTOStockTransferReqLine> lines = new ArrayList<>();
      // An empty or missing list returns before details is touched, so the existing lines stay on
      // the form.
      if (isEmptyOrNull(response.getList())) {
        return result;
      }
      for (DTOCollectStockTransferReqResponse stockTransferReqLine : response.getList()) {
        lines.add(stockTransferReqLine.getStockTransferReqLine());
      }
      // The collected lines replace the whole details collection rather than being appended to it.
      FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
      result.addUpdatedValues("details", flatLines);
    } catch (NaMaServiceExcepption e) {
      result = result.failure(e.getFaultInfo());
    }

    return result;
  }

  // An overload of the method above, bound to a different action. The question asks the user for a
  // StockTransferReq reference, and its answer arrives as addStockTransferReq after the context
  // fields, which fill the remaining parameters by position ("warehouse" fills fromWarehouse).
  @GUIAction(
      id = "addStockTransferReq",
      contextFields = {"details", "toWarehouse", "warehouse", "term"},
      questions = "StockTransferReq",
      questionsMetadata =
          @GUIFields(
              fields =
                  @GuiField(
                      id = "StockTransferReq",
                      type = FieldType.Reference,
                      referenceEntityType = "StockTransferReq",
                      enabled = true,
                      calculated = false)))
  public GUIActionResult collectRequests(
      ActionContext actionContext,
      List<DTOStockTransferReqLine> details,
      EntityReferenceData toWarehouse,
      EntityReferenceData fromWarehouse,
      EntityReferenceData term,
      EntityReferenceData addStockTransferReq) {
    GUIActionResult result = new GUIActionResult();
    if (isAnyEmptyOrNull(toWarehouse, fromWarehouse, addStockTransferReq, term)) return result;
    if (!checkUseWithCollect(actionContext, term)) {
      return result;
    }
    // A null list is replaced with an empty one because lines are appended to it below.
    if (isEmptyOrNull(details)) details = new ArrayList<>();
    // A single line with no origin request is treated as a blank starting row and dropped. For
    // example, [blank] becomes [] before the chosen request's lines are added, while two lines
    // without an origin are both kept.
    if (details.size() == 1 && isEmptyOrNull(details.get(0).getOriginStockTransReq()))
      details = new ArrayList<>();
    // Lines are appended to the current list, so each use of the action adds to lines already
    // gathered from earlier requests.
    details = addStockTransferLines(details, actionContext, addStockTransferReq);
    result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
    return result;
  }

  // Modifies the given list in place and returns it. The list is left unchanged when the chosen
  // request cannot be resolved.
  private List<DTOStockTransferReqLine> addStockTransferLines(
      List<DTOStockTransferReqLine> details,
      ActionContext actionContext,
      EntityReferenceData addStockTransferReq) {
    DTOStockTransferReq transferReq =
        (DTOStockTransferReq) ActionContextUtils.getReference(actionContext, addStockTransferReq);
    if (isEmptyOrNull(transferReq)) return details;
    for (DTOStockTransferReqLine dtoStockTransferReqLine : transferReq.getDetails()) {
      // Lines already fully satisfied are skipped, so only open quantities are carried over.
      if (isTrue(dtoStockTransferReqLine.checkIfLineSatisfied())) continue;
      var newLine = new DTOStockTransferReqLine();
      newLine.setValueDate(dtoStockTransferReqLine.getValueDate());
      newLine.setItem(dtoStockTransferReqLine.getItem());
      newLine.setTransItemType(dtoStockTransferReqLine.getTransItemType());
      newLine.setSpecificDimensions(dtoStockTransferReqLine.getSpecificDimensions());
      newLine.setGenericDimensions(dtoStockTransferReqLine.getGenericDimensions());
      // A fresh quantity tree is built instead of reusing the source's. Measures, the unit rate
      // and both units are copied, but no base value is set.
      newLine.setQuantity(new DTOUserQuantity());
      newLine.getQuantity().setBaseQty(new DTORawQuantity());
      newLine.getQuantity().setMeasureQty(dtoStockTransferReqLine.getQuantity().getMeasureQty());
      newLine.getQuantity().setMeasures(dtoStockTransferReqLine.getQuantity().getMeasures());
      newLine.getQuantity().setUomRate(dtoStockTransferReqLine.getQuantity().getUomRate());
      newLine
          .getQuantity()
          .getBaseQty()
          .setUom(dtoStockTransferReqLine.getQuantity().getBaseQty().getUom());
      newLine.getQuantity().setQuantity(new DTOQuantity());
      newLine.getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
      newLine
          .getQuantity()
          .getQuantity()
          .getPrimeQty()
          .setUom(dtoStockTransferReqLine.getQuantity().getQuantity().getPrimeQty().getUom());
      // A missing satisfied quantity counts as zero, so the subtraction below always has a number
      // to use.
      BigDecimal satisfiedQty = dtoStockTransferReqLine.getSatisfiedQty();
      if (isEmptyOrNull(satisfiedQty)) satisfiedQty = BigDecimal.ZERO;
      // The new line asks only for what is still open: the requested prime value minus the
      // satisfied quantity. For example, 10 requested with 4 satisfied gives 6, and with nothing
      // satisfied gives 10.
      newLine
          .getQuantity()
          .getQuantity()
          .getPrimeQty()
          .setValue(
              dtoStockTransferReqLine
                  .getQuantity()
                  .getQuantity()
                  .getPrimeQty()
                  .getValue()
                  .subtract(satisfiedQty));
      newLine.setExpiryDate(dtoStockTransferReqLine.getExpiryDate());
      newLine.setProductionDate(dtoStockTransferReqLine.getProductionDate());
      newLine.setRemarks(dtoStockTransferReqLine.getRemarks());
      newLine.setRemaining(dtoStockTransferReqLine.getRemaining());
      // The new line records the source line's id and, below, the request it came from, which
      // links the copy back to its origin.
      newLine.setSourceLineId(dtoStockTransferReqLine.getId());
      newLine.setAttachment(dtoStockTransferReqLine.getAttachment());
      newLine.setWarrantyCode(dtoStockTransferReqLine.getWarrantyCode());
      newLine.setCalculationFormula(dtoStockTransferReqLine.getCalculationFormula());
      newLine.setOriginStockTransReq(addStockTransferReq);
      details.add(newLine);
    }
    return details;
  }

  // prevalidates

  @PreValidators({
    @PreValidator(
        value = "details.item.itemCode",
        contextFields = {"term"}),
    @PreValidator(
        value = "details.item.item",
        contextFields = {"term"}),
    @PreValidator(
        value = "details.quantity.quantity.primeQty.value",
        contextFields = {"term"})
  })
  public WidgetState prevalidateLineItem(ActionContext actionContext, EntityReferenceData term) {
    // Under a collecting term, item and prime quantity are locked because these lines come from
    // other requests; otherwise they stay editable.
    if (checkUseWithCollect(actionContext, term)) return WidgetState.Disabled;
    return WidgetState.Enabled;
  }

  @PreValidator(
      value = "details.quantity.quantity.primeQty.uom",
      contextFields = {"details.transItemType", "details.item.item", "term"})
  public WidgetState prevalidePrimaryUOM(
      ActionContext actionContext,
      String transItemType,
      EntityReferenceData itRef,
      EntityReferenceData term) {
    // The unit is editable only when the term is not collecting and InvTransCommon also allows
    // normal edits for this transaction item type and item.
    if (!checkUseWithCollect(actionContext, term)
        && InvTransCommon.canEditNormalProperty(transItemType, itRef)) return WidgetState.Enabled;
    return WidgetState.Disabled;
  }

  @PreValidators({
    @PreValidator(
        value = "details.specificDimensions.serialNumber",
        contextFields = {"details.transItemType", "details.item.item", "term"}),
    @PreValidator(
        value = "details.specificDimensions.secondSerial",
        contextFields = {"details.transItemType", "details.item.item", "term"})
  })
  public WidgetState prevalidateSpecificDimensions(
      ActionContext actionContext,
      String transItemType,
      EntityReferenceData itRef,
      EntityReferenceData term) {
    // Shared by both serial fields. The entity type and the field id being checked are passed on,
    // so InvTransCommon can decide for each dimension field.
    if (!checkUseWithCollect(actionContext, term)
        && InvTransCommon.canEditDimensionProperty(
            actionContext.getEntityType(),
            actionContext.getFieldId(),
            transItemType,
            itRef)) return WidgetState.Enabled;
    return WidgetState.Disabled;
  }

  // Resolves the term and reads its useWithCollect flag from the term configuration. An unresolved
  // term, or a flag that is null or false, gives false.
  private boolean checkUseWithCollect(ActionContext actionContext, EntityReferenceData term) {
    DTODocumentTerm documentTerm =
        (DTODocumentTerm) ActionContextUtils.getReference(actionContext, term);
    if (isNotEmptyOrNull(documentTerm)) {
      FlatObject config = documentTerm.getTermConfig();
      Boolean collect =
          (Boolean) config.getFieldValue(Fields.removeTermConfig("termConfig.useWithCollect"));
      if (isTrue(collect)) return true;
    }
    return false;
  }

  // search context

  @SearcherContexts(
      value = {
        @SearcherContext(
            fieldId = "fromStockTransReq",
            contextFields = {"warehouse", "toWarehouse"}),
        @SearcherContext(
            fieldId = "toStockTransReq",
            contextFields = {"warehouse", "toWarehouse"}),
        @SearcherContext(
            fieldId = "details.originStockTransReq",
            contextFields = {"warehouse", "toWarehouse"})
      })
  public DTOCriteria filterRequests(
      ActionContext actionContext,
      EntityReferenceData fromWarehouse,
      EntityReferenceData toWarehouse) {
    // The base expression keeps only requests whose processed field equals the string "false".
    var stockTransferReqExpBuilder =
        DTOCriteriaBuilder.create().new DTOExpressionBuilder().field("processed").equal(false + "");
    // If either warehouse is missing, a criteria from a new builder is returned, so the processed
    // filter above is not applied in that case.
    if (isAnyEmptyOrNull(fromWarehouse, toWarehouse))
      return DTOCriteriaBuilder.create().build();
    // Matches both warehouses by id. The context order "warehouse", "toWarehouse" fills
    // fromWarehouse and then toWarehouse, so only requests between these exact two warehouses are
    // offered.
    var expression =
        stockTransferReqExpBuilder
            .and()
            .field("warehouse")
            .equal(fromWarehouse.getId())
            .and()
            .field("toWarehouse")
            .equal(toWarehouse.getId());
    return expression.build();
  }

  // The origin request is always read-only, because the add action sets it on each copied line and
  // it is not meant to be edited by hand.
  @PreValidator("details.originStockTransReq")
  public WidgetState prevalidateOriginStockTransferReq(ActionContext actionContext) {
    return WidgetState.Disabled;
  }
}
