/*
 * Handles the user-interface actions for fixed-asset depreciation documents and their aggregated
 * variant. collectAssets is the main path. It turns the screen's range fields into a
 * DTOCollectFixedAssetsRequest through fillRequest and calls the fixed-assets utility service. It
 * then converts each returned asset installment into a detail line, sums the amounts into a total
 * and returns the lines and total as updated values. The remaining handlers regenerate contracting
 * cost entries for selected documents, return a disabled state for certain detail columns, copy a
 * chosen fiscal period into related fields, refresh the total after a line is deleted and narrow
 * the master-group searchers.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsRequest;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsResponse;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.details.DTOAggrFADepreciationLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAAbsDepreciationLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFADepreciationLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The handlers serve two entity types, and collectAssets checks which one is active to decide
 * which line class to build.
 */
@ActionsClass(entityTypes = { "FADepreciation", "AggrFADepreciation" })
public class FADepreciationPostActions {

  // The contextFields list follows the same order as the method parameters after the context, with
  // fiscalPeriod lining up with period and fromFaClassificationN with fromClassificationN, so keep
  // both lists in step when adding or removing a range.
  @GUIAction(id = "collectAssets", contextFields = { "fromFAType", "toFAType", "fromAnalysisSet",
      "toAnalysisSet", "fromMasterGroup", "toMasterGroup", "fromSector", "toSector",
      "fromDepartment", "toDepartment", "fromBranch", "toBranch", "fromAsset", "toAsset",
      "fromFaClassification1", "toFaClassification1", "fromFaClassification2", "toFaClassification2",
      "fromFaClassification3", "toFaClassification3", "fromFaClassification4", "toFaClassification4",
      "fromFaClassification5", "toFaClassification5", "fiscalPeriod", "fromPeriod", "toPeriod" })

  public static GUIActionResult collectAssets(ActionContext actionContext,
      EntityReferenceData fromFAType, EntityReferenceData toFAType,
      EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet,
      EntityReferenceData fromMasterGroup, EntityReferenceData toMasterGroup,
      EntityReferenceData fromSector, EntityReferenceData toSector,
      EntityReferenceData fromDepartment, EntityReferenceData toDepartment,
      EntityReferenceData fromBranch, EntityReferenceData toBranch,
      EntityReferenceData fromAsset, EntityReferenceData toAsset,
      EntityReferenceData fromClassification1, EntityReferenceData toClassification1,
      EntityReferenceData fromClassification2, EntityReferenceData toClassification2,
      EntityReferenceData fromClassification3, EntityReferenceData toClassification3,
      EntityReferenceData fromClassification4, EntityReferenceData toClassification4,
      EntityReferenceData fromClassification5, EntityReferenceData toClassification5,
      EntityReferenceData period, EntityReferenceData fromPeriod, EntityReferenceData toPeriod) {
    GUIActionResult result = new GUIActionResult();
    DTOCollectFixedAssetsRequest request = new DTOCollectFixedAssetsRequest();
    // Without a fiscal period the method returns before any service call, so the result updates
    // neither lines nor total.
    if (ObjectChecker.isEmptyOrNull(period)) {
      return result;
    }
    fillRequest(actionContext, fromFAType, toFAType, fromAnalysisSet, toAnalysisSet, fromMasterGroup, toMasterGroup,
        fromSector, toSector, fromDepartment, toDepartment, fromBranch, toBranch, fromAsset, toAsset,
        fromClassification1, toClassification1, fromClassification2, toClassification2, fromClassification3,
        toClassification3, fromClassification4, toClassification4, fromClassification5, toClassification5, period,
        request, fromPeriod, toPeriod);
    FixedAssetsUtilityWS ws = ServiceUtility
        .getUtilityServiceClient(FixedAssetsUtilityWS.class, "fixedassets");
    try {
      SendRequest<DTOCollectFixedAssetsRequest> sendRequest = new SendRequest<>(request);
      // The dimensions taken from the action context travel with the request alongside the filter
      // values.
      sendRequest.setDimensionsIds(new EntityDimensionsDTO(actionContext));
      ListResult<DTOCollectFixedAssetsResponse> response = ws.collectFixedAssets(sendRequest);
      // A failed response is recorded in the result, but the method does not return here and still
      // examines the returned list below.
      if (!response.succeded()) {
        result = result.failure(response.getResult());
      }
      List<DTOFAAbsDepreciationLine> lines = new ArrayList<>();
      // When no assets match, the result carries no total or details values.
      if (ObjectChecker.isEmptyOrNull(response.getList())) {
        return result;
      }
      BigDecimal total = BigDecimal.ZERO;
      // DTOFADepreciationLine is the default line class, and the check below replaces it with
      // DTOAggrFADepreciationLine only when the entity type is AggrFADepreciation.
      ObjectCreator<DTOFAAbsDepreciationLine> creator = DTOFADepreciationLine::new;
      if (ObjectChecker.areEqual(actionContext.getEntityType(), "AggrFADepreciation")) {
        creator = DTOAggrFADepreciationLine::new;
      }
      for (DTOCollectFixedAssetsResponse assetsResponse : response.getList()) {
        DTOFAAbsDepreciationLine line = creator.create();
        EntityReferenceData faRef = assetsResponse.getFixedAsset();
        // The full fixed-asset record is loaded only so that its location and dimensions can be
        // copied onto the line.
        DTOFixedAsset fixedAsset = ActionContextUtils.getReference(actionContext, faRef);
        line.setFixedAsset(faRef);
        line.setInstallment(assetsResponse.getInstallment());
        line.setLocation(fixedAsset.getLocation());
        // Each line gets its own dimensions object filled from its asset, so no two lines share an
        // instance.
        DTOGenericDimensions dimensions = new DTOGenericDimensions();
        dimensions.updateDimensionsIfNull(fixedAsset);
        line.setDimensions(dimensions);
        // The total accumulates every installment amount, for example 100.00 and 250.50 give
        // 350.50.
        total = total.add(assetsResponse.getInstallment().getAmount());
        lines.add(line);
      }
      // The key total.amount is the same one that deleteLine writes, so both paths update the same
      // field.
      result.addUpdatedValues("total.amount", total);
      // The lines are flattened under the details key, which is the grid field that deleteLine
      // also targets.
      FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
      result.addUpdatedValues("details", flatLines);
    } catch (NaMaServiceExcepption e) {
      // A service exception replaces the result with a failure that carries the fault info,
      // discarding any partial values.
      result = result.failure(e.getFaultInfo());
    }
    return result;
  }

  @GUIAction(id = "regenContractingCostEntriesAndAccountingEffects", relatedToModule = "contracting", mustBeSaved = true, contextFields = {
      "listViewSelectedIds" })
  public GUIActionResult regenContractingCostEntriesAndAccountingEffects(ActionContext context, List<String> ids) {
    // The ids are resolved through the context from the current entity or the list-view selection,
    // and an empty outcome asks the user to select rows.
    ids = context.entityIdOrSelectedIds(ids);
    if (ObjectChecker.isEmptyOrNull(ids)) {
      return GUIActionResult.pleaseSelectRows();
    }
    // Duplicates are removed so each document is regenerated once, for example [a, b, a] becomes
    // [a, b].
    ids = ids.stream().distinct().collect(Collectors.toList());
    FixedAssetsUtilityWS ws = ServiceUtility
        .getUtilityServiceClient(FixedAssetsUtilityWS.class, "fixedassets");
    // Each service call runs in turn and its return value is ignored, so an exception thrown
    // mid-loop leaves the later ids unprocessed.
    for (int i = 0; i < ids.size(); i++) {
      ws.regenFADepreciationContractingCostEntriesAndAccountingEffects(
          new EntityOperationRequest(context.getEntityType(), ids.get(i), ""));
    }
    // Success is paired with a refresh so the screen reloads the regenerated data.
    return GUIActionResult.success().refresh();
  }

  // Copies the fiscal period, the value date and the document id onto the request. Range bounds
  // are sent as codes and period bounds as ids, and any empty bound leaves its request field
  // untouched.
  private static void fillRequest(ActionContext actionContext, EntityReferenceData fromFAType,
      EntityReferenceData toFAType, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet,
      EntityReferenceData fromMasterGroup, EntityReferenceData toMasterGroup, EntityReferenceData fromSector,
      EntityReferenceData toSector, EntityReferenceData fromDepartment, EntityReferenceData toDepartment,
      EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromAsset,
      EntityReferenceData toAsset, EntityReferenceData fromClassification1, EntityReferenceData toClassification1,
      EntityReferenceData fromClassification2, EntityReferenceData toClassification2,
      EntityReferenceData fromClassification3, EntityReferenceData toClassification3,
      EntityReferenceData fromClassification4, EntityReferenceData toClassification4,
      EntityReferenceData fromClassification5, EntityReferenceData toClassification5, EntityReferenceData period,
      DTOCollectFixedAssetsRequest request, EntityReferenceData fromPeriod, EntityReferenceData toPeriod) {
    request.setFiscalPeriod(period);
    request.setDocValueDate(actionContext.getValueDate());
    request.setDocId(actionContext.getEntityId());
    fillFromToFieldsOfRequest(fromFAType, code -> request.setFromFATypeCode(code));
    fillFromToFieldsOfRequest(toFAType, code -> request.setToFATypeCode(code));
    fillFromToFieldsOfRequest(fromAnalysisSet, code -> request.setFromAnalysisSetCode(code));
    fillFromToFieldsOfRequest(toAnalysisSet, code -> request.setToAnalysisSetCode(code));
    fillFromToFieldsOfRequest(fromMasterGroup, code -> request.setFromMasterGroupCode(code));
    fillFromToFieldsOfRequest(toMasterGroup, code -> request.setToMasterGroupCode(code));
    fillFromToFieldsOfRequest(fromSector, code -> request.setFromSectorCode(code));
    fillFromToFieldsOfRequest(toSector, code -> request.setToSectorCode(code));
    fillFromToFieldsOfRequest(fromDepartment, code -> request.setFromDepartmentCode(code));
    fillFromToFieldsOfRequest(toDepartment, code -> request.setToDepartmentCode(code));
    fillFromToFieldsOfRequest(fromBranch, code -> request.setFromBranchCode(code));
    fillFromToFieldsOfRequest(toBranch, code -> request.setToBranchCode(code));
    fillFromToFieldsOfRequest(fromAsset, code -> request.setFromAssetCode(code));
    fillFromToFieldsOfRequest(toAsset, code -> request.setToAssetCode(code));
    fillFromToFieldsOfRequest(fromClassification1, code -> request.setFromFaClassification1Code(code));
    fillFromToFieldsOfRequest(toClassification1, code -> request.setToFaClassification1Code(code));
    fillFromToFieldsOfRequest(fromClassification2, code -> request.setFromFaClassification2Code(code));
    fillFromToFieldsOfRequest(toClassification2, code -> request.setToFaClassification2Code(code));
    fillFromToFieldsOfRequest(fromClassification3, code -> request.setFromFaClassification3Code(code));
    fillFromToFieldsOfRequest(toClassification3, code -> request.setToFaClassification3Code(code));
    fillFromToFieldsOfRequest(fromClassification4, code -> request.setFromFaClassification4Code(code));
    fillFromToFieldsOfRequest(toClassification4, code -> request.setToFaClassification4Code(code));
    fillFromToFieldsOfRequest(fromClassification5, code -> request.setFromFaClassification5Code(code));
    fillFromToFieldsOfRequest(toClassification5, code -> request.setToFaClassification5Code(code));
    // The period bounds are sent by id rather than by code, unlike every other range field.
    if (ObjectChecker.isNotEmptyOrNull(fromPeriod)) {
      request.setFromPeriodId(fromPeriod.getId());
    }
    if (ObjectChecker.isNotEmptyOrNull(toPeriod)) {
      request.setToPeriodId(toPeriod.getId());
    }
  }

  // Passes the reference's code to the setter only when the reference is present, so an empty
  // bound never calls its setter.
  private static void fillFromToFieldsOfRequest(EntityReferenceData ref, Consumer<String> consumer) {
    if (ObjectChecker.isNotEmptyOrNull(ref)) {
      consumer.accept(ref.getCode());
    }
  }

  // Returns Disabled for the detail grid's fixed asset, installment amount and installment
  // currency fields.
  @PreValidators({ @PreValidator("details.fixedAsset"), @PreValidator("details.installment.amount"),
      @PreValidator("details.installment.currency") })
  public WidgetState disabledGrid(ActionContext context) {
    return WidgetState.Disabled;
  }

  // Runs when either fiscalPeriod or fromPeriod changes, and context.fieldValue() holds the newly
  // chosen reference.
  @PostActors({ @PostActor("fiscalPeriod"), @PostActor("fromPeriod") })
  public ListOfGenericValues postFiscalPeriodAction(ActionContext context) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    EntityReferenceData fiscalPeriodRef = context.fieldValue();
    if (ObjectChecker.isNotEmptyOrNull(fiscalPeriodRef)) {
      // The value date becomes the period's end date, and both period fields receive the same
      // reference so they stay aligned. Clearing the field returns no values at all.
      DTOFiscalPeriod fiscalPeriod = ActionContextUtils.getReference(context, fiscalPeriodRef);
      listOfGenericValues.addValue("valueDate", fiscalPeriod.getEndDate());
      listOfGenericValues.addValue("fromPeriod", fiscalPeriodRef);
      listOfGenericValues.addValue("fiscalPeriod", fiscalPeriodRef);
    }
    return listOfGenericValues;
  }

  // The total parameter is the framework sum over details.installment.amount, and it is written
  // back to total.amount so the header matches the lines left after a deletion.
  @GridActor(actions = GridAction.DeleteLine, fieldId = "details", sums = { "details.installment.amount" })
  public ListOfGenericValues deleteLine(ActionContext context,
      BigDecimal total) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    listOfGenericValues.addValue("total.amount", total);
    return listOfGenericValues;
  }

  // Both master-group bound searchers are limited to groups whose forType equals FixedAsset.
  @SearcherContexts({ @SearcherContext(fieldId = "fromMasterGroup"),
      @SearcherContext(fieldId = "toMasterGroup") })
  public DTOCriteria filterMastergroupsInFAMasterGroups(ActionContext context) {
    return DTOCriteriaBuilder.create().field("forType").equal("FixedAsset").build();
  }
}
