/*
 * Server-side GUI actions for the "ActualProductionOverhead" and "ActualOverheadCalculator"
 * screens. The collect action turns whichever range filters are filled in into a request, asks the
 * manufacturing utility service for matching order close vouchers, and writes one detail line per
 * voucher into the "details" grid. Two other actions have the service calculate or distribute
 * overhead values for a saved record and then refresh the screen. The remaining methods restrict
 * the term and book pickers to production orders, disable the actualOverheads grid, and suggest
 * overhead names from the chosen overhead type.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.DTOCollectProductionOrderRequest;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOActualProductionOverheadLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOOverheadTypeLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOOrderCloseVoucher;
import com.alrito.modules.manufacturing.contracts.entities.DTOOverheadType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"ActualProductionOverhead", "ActualOverheadCalculator"})
public class ActualProductionOverheadPostActions {

  @GUIAction(id = "CollectProdOrders", contextFields = {"fromTerm", "toTerm", "fromBook", "toBook", "fromDate",
      "toDate", "fromPeriod", "toPeriod"})
  public GUIActionResult collectProdOrders(ActionContext actionContext, EntityReferenceData fromTerm,
                                           EntityReferenceData toTerm, EntityReferenceData fromBook,
                                           EntityReferenceData toBook, Date fromDate, Date toDate,
                                           EntityReferenceData fromPeriod, EntityReferenceData toPeriod) {
    var result = new GUIActionResult();
    var request = new DTOCollectProductionOrderRequest();
    // Each bound is copied only when it is non-empty, so a blank filter leaves that side of the
    // range unset in the request; entity references contribute only their code.
    if (ObjectChecker.isNotEmptyOrNull(fromTerm)) {
      request.setFromTerm(fromTerm.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(toTerm)) {
      request.setToterm(toTerm.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(fromBook)) {
      request.setFromBook(fromBook.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(toBook)) {
      request.setToBook(toBook.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
      request.setFromDate(fromDate);
    }
    if (ObjectChecker.isNotEmptyOrNull(toDate)) {
      request.setToDate(toDate);
    }
    if (ObjectChecker.isNotEmptyOrNull(fromPeriod)) {
      request.setFromPeriod(fromPeriod.getCode());
    }
    if (ObjectChecker.isNotEmptyOrNull(toPeriod)) {
      request.setToPeriod(toPeriod.getCode());
    }
    var ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
    var sendRequest = new SendRequest<>(request);
    // The action context's dimensions go with the request, so the service gets the same dimension
    // values as the screen that triggered the action.
    sendRequest.setDimensionsIds(new EntityDimensionsDTO(actionContext));
    ListResult<DTOOrderCloseVoucher> response = ws.collectProdOrders(sendRequest);
    List<DTOActualProductionOverheadLine> lines = new ArrayList<DTOActualProductionOverheadLine>();

    // One line per returned voucher, in the order the service lists them; if the list is empty,
    // "details" is sent back as an empty list.
    for (DTOOrderCloseVoucher dtoOrderCloseVoucher : response.getList()) {
      DTOActualProductionOverheadLine actualProdOverheadLine = new DTOActualProductionOverheadLine();
      actualProdOverheadLine.setProductionOrder(dtoOrderCloseVoucher.getProductionOrder());
      // The close voucher is stored as a reference built from the voucher's entity type, id, code
      // and value date, so the grid can show and open it without another lookup.
      actualProdOverheadLine.setCloseVoucher(new EntityReferenceData(dtoOrderCloseVoucher.getEntityType(),
          dtoOrderCloseVoucher.getId(),
          dtoOrderCloseVoucher.getCode(), dtoOrderCloseVoucher.getValueDate()));
      lines.add(actualProdOverheadLine);
    }
    // The collection key "details" must match the field name passed to addUpdatedValues for the
    // flattened rows to land in that grid.
    FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
    result.addUpdatedValues("details", flatLines);
    return result;
  }

  @SearcherContexts({@SearcherContext(fieldId = "fromTerm"), @SearcherContext(fieldId = "toTerm")})
  public DTOCriteria filterTerm(ActionContext context) {
    // The from and to term pickers share this one criterion, limiting choices to entries whose
    // documentType is "ProductionOrder".
    return DTOCriteriaBuilder.create().field("documentType").equal("ProductionOrder").build();
  }

  @SearcherContexts({@SearcherContext(fieldId = "fromBook"), @SearcherContext(fieldId = "toBook")})
  public DTOCriteria filterbook(ActionContext context) {
    // Same filter as the term pickers, applied to both book pickers.
    return DTOCriteriaBuilder.create().field("documentType").equal("ProductionOrder").build();
  }

  @PreValidator("actualOverheads")
  public WidgetState prevalidateActualOverheadsDetails(ActionContext actionContext) {
    // The grid is disabled whatever the context holds, so its rows can't be edited by hand.
    return WidgetState.Disabled;
  }

  // Because the record must be saved first, the id handed to the service names a stored record;
  // refresh reloads the screen to show the values the service computed.
  @GUIAction(id = "calcOverheadValues", mustBeSaved = true, contextFields = "id")
  public GUIActionResult calcOverheadValues(ActionContext actionContext, String id) {
    var ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
    ws.calcActualOverhead(new SendRequest<>(id));
    return new GUIActionResult().refresh();    
  }

  @GUIAction(id = "distributeActualOverheadValues", mustBeSaved = true, contextFields = "id")
  public GUIActionResult distributeActualOverheadValues(ActionContext actionContext, String id) {
    var ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
    // Same flow as calcOverheadValues, but the service spreads the overhead values over the close
    // vouchers.
    ws.distributeOverheadValuesOverCloseVouchers(new SendRequest<>(id));
    return new GUIActionResult().refresh();
  }

  @SuggestionProvider(fieldId = "details.name", contextFields = {
          "details.overheadType",
          "overheadType"})
  public SuggestionList suggestOverheadName(ActionContext context, EntityReferenceData overheadType,
          EntityReferenceData headerOverheadType) {
    SuggestionList list = new SuggestionList();
    // With neither the line's nor the header's overhead type chosen, an empty suggestion list is
    // returned.
    if (ObjectChecker.areAllEmptyOrNull(headerOverheadType, overheadType)) {
      return list;
    }
    // The header's overhead type wins when both are set, because it is passed first to
    // getFirstNotEmptyObj; the line's type is used only when the header one is empty.
    DTOOverheadType dtoOverheadType = ActionContextUtils.getReference(context,
            ObjectChecker.getFirstNotEmptyObj(headerOverheadType, overheadType));
    // distinct keeps the first occurrence of each name, so two type lines both named "Power" yield
    // a single "Power" suggestion.
    List<String> names = dtoOverheadType.getDetails().stream()
            .map(GeneratedDTOOverheadTypeLine::getName)
            .distinct()
            .collect(Collectors.toList());
    list.addItems(names);
    // Only names matching the text currently in the field are offered.
    return list.filter(context.fieldValueStr());
  }
}
