/*
 * Screen logic for fixed-asset revaluation documents: bulk collection of assets into lines, value
 * recalculation, fiscal-period dating and searcher filters. collectAssetsForRevaluation sends the
 * range filters to the fixed assets utility service and turns the returned assets into revaluation
 * lines. postFixedAsset does the same value lookup for a single line picked by hand. The term flag
 * termConfig.allowStraightLineAndChangeDepreciationMethod is read both when collecting and when
 * filtering the asset searcher, so the two paths see the same setting.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsRequest;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFARevaluationLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.modules.fixedassets.enums.FADepreciationMethod;
import com.alrito.modules.fixedassets.enums.FAStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@ActionsClass(entityTypes = {"FARevaluation"})
public class FARevaluationPostActions {

	
	// Fills details with the assets the service selects for the given from/to ranges and fiscal
	// period. Without a fiscal period it returns an empty result and makes no service call.
	@GUIAction(
        id = "collectAssets",
        contextFields = {	
			"details", 
            "fromFAType", 
            "toFAType", 
			"fromAnalysisSet", "toAnalysisSet",
			"fromMasterGroup", "toMasterGroup", 
            "fromSector", 
            "toSector",
            "fromDepartment",
            "toDepartment",
            "fromBranch",
            "toBranch",
            "fromAsset",
            "toAsset",
            "fromFaClassification1",
            "toFaClassification1",
            "fromFaClassification2",
            "toFaClassification2",
            "fromFaClassification3",
            "toFaClassification3",
            "fromFaClassification4",
            "toFaClassification4",
            "fromFaClassification5",
            "toFaClassification5",
            "fiscalPeriod",
			
        })
	public static GUIActionResult collectAssetsForRevaluation(ActionContext actionContext, List<DTOFARevaluationLine> details,
			EntityReferenceData fromFAType, EntityReferenceData toFAType, EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet, EntityReferenceData fromMasterGroup, EntityReferenceData toMasterGroup, EntityReferenceData fromSector, EntityReferenceData toSector,
            EntityReferenceData fromDepartment, EntityReferenceData toDepartment, EntityReferenceData fromBranch, EntityReferenceData toBranch,
            EntityReferenceData fromAsset, EntityReferenceData toAsset, EntityReferenceData fromClassification1,EntityReferenceData toClassification1
            ,EntityReferenceData fromClassification2,EntityReferenceData toClassification2
            ,EntityReferenceData fromClassification3,EntityReferenceData toClassification3
            ,EntityReferenceData fromClassification4,EntityReferenceData  toClassification4,
            EntityReferenceData fromClassification5,EntityReferenceData toClassification5,
            EntityReferenceData  fiscalPeriod
     
            
            ) {
				GUIActionResult result = new GUIActionResult();
	        	if(ObjectChecker.isEmptyOrNull(fiscalPeriod)) {
	        		return result;
	        	}

				DTOCollectFixedAssetsRequest request = new DTOCollectFixedAssetsRequest();
				// The request carries the document id and value date from the context, plus the
				// term flag that is passed to the service as
				// allowRevaluationForStraightLineAssets.
				request.setDocId(actionContext.getEntityId());
				request.setDocValueDate(actionContext.getValueDate());
				Boolean allowRevaluationForStraightLineAssets = (Boolean)ActionContextUtils.getTermCachedField(actionContext, "termConfig.allowStraightLineAndChangeDepreciationMethod");
				request.setAllowRevaluationForStraightLineAssets(allowRevaluationForStraightLineAssets);

				// Each bound is set only when its reference is filled; an empty bound leaves that
				// request field unset.
				fillFromToFieldsOfRequest(fromFAType, request::setFromFATypeCode);
				fillFromToFieldsOfRequest(toFAType, request::setToFATypeCode);
				fillFromToFieldsOfRequest(fromAnalysisSet, request::setFromAnalysisSetCode);
				fillFromToFieldsOfRequest(toAnalysisSet, request::setToAnalysisSetCode);
				fillFromToFieldsOfRequest(fromMasterGroup, request::setFromMasterGroupCode);
				fillFromToFieldsOfRequest(toMasterGroup, request::setToMasterGroupCode);
			    fillFromToFieldsOfRequest(fromSector, request::setFromSectorCode);
			    fillFromToFieldsOfRequest(toSector, request::setToSectorCode);
			    fillFromToFieldsOfRequest( fromDepartment, request::setFromDepartmentCode);	
			    fillFromToFieldsOfRequest(toDepartment,request::setToDepartmentCode);
			    fillFromToFieldsOfRequest( fromBranch, request::setFromBranchCode);	
			    fillFromToFieldsOfRequest(toBranch,request::setToBranchCode);
			    fillFromToFieldsOfRequest(fromAsset,request::setFromAssetCode);
			    fillFromToFieldsOfRequest(toAsset,request::setToAssetCode);

			    fillFromToFieldsOfRequest(fromClassification1,request::setFromFaClassification1Code);
			    fillFromToFieldsOfRequest(toClassification1, request::setToFaClassification1Code);
			    fillFromToFieldsOfRequest(fromClassification2, request::setFromFaClassification2Code);
			    fillFromToFieldsOfRequest(toClassification2, request::setToFaClassification2Code);
			    fillFromToFieldsOfRequest(fromClassification3, request::setFromFaClassification3Code);
			    fillFromToFieldsOfRequest(toClassification3, request::setToFaClassification3Code);
			    fillFromToFieldsOfRequest(fromClassification4, request::setFromFaClassification4Code);
			    fillFromToFieldsOfRequest(toClassification4, request::setToFaClassification4Code);
			    fillFromToFieldsOfRequest(fromClassification5, request::setFromFaClassification5Code);
			    fillFromToFieldsOfRequest(toClassification5, request::setToFaClassification5Code);
			    

				
				FixedAssetsUtilityWS ws = ServiceUtility.getUtilityServiceClient(FixedAssetsUtilityWS.class, "fixedassets");
				try {
					SendRequest<DTOCollectFixedAssetsRequest> sendRequest = new SendRequest<>(request);
					// The current context's dimension ids travel with the request.
					sendRequest.setDimensionsIds(new EntityDimensionsDTO(actionContext));
					ListResult<DTOFixedAsset> response = ws.collectAssetsForRevaluation(sendRequest);
					// A failed service result becomes a failed action result carrying the
					// service's own result, and details is left unchanged.
					if (!response.succeded()) {
						return result.failure(response.getResult());
					}

					List<DTOFARevaluationLine> resultLines = new ArrayList<>();
					// Each returned asset becomes one line holding its reference, location and
					// dimensions. The value before revaluation is the asset's current system
					// value, and it is set only when calculated values exist.
					for (DTOFixedAsset fixedAsset : response.getList()) {
						DTOFARevaluationLine line = new DTOFARevaluationLine();
						line.setFixedAsset(fixedAsset.toRef());
						if (ObjectChecker.isNotEmptyOrNull(fixedAsset.getAssetCalculatedValue()))
							line.setAssetValueBeforeRevaluation(fixedAsset.getAssetCalculatedValue().getCurrentSystemValue());
						line.setLocation(fixedAsset.getLocation());
						DTOGenericDimensions dimensions = new DTOGenericDimensions();
						// Dimensions start as a new empty object, so updateDimensionsIfNull fills
						// them from the asset.
						dimensions.updateDimensionsIfNull(fixedAsset);
						line.setDimensions(dimensions);
						resultLines.add(line);
					}
					FlatObjectList flatLines = FlatObjectUtilies.processCollection(resultLines, "details");
					// Replaces the screen's details with the collected lines as a flattened
					// collection under the details path.
					result.addUpdatedValues("details", flatLines);
					
				} catch (NaMaServiceExcepption e) {
					// A service exception becomes a failed result with its fault info instead of
					// propagating out of the action.
					result = result.failure(e.getFaultInfo());
				}

				return result;
	}
	
	
	// Hands the reference's code to the given setter only when the reference is filled, so null or
	// empty bounds never reach the request.
	private static void fillFromToFieldsOfRequest(EntityReferenceData ref, Consumer<String> consumer) {
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			consumer.accept(ref.getCode());
		}
	}

	// The difference is the value after minus the value before, with nulls counted as zero. For
	// example, 1200 after and 1000 before give 200, and clearing the after value with 1000 before
	// gives -1000.
	@PostActor(value = "details.assetValueAfterRevaluation", contextFields = { "details.assetValueBeforeRevaluation" })
	public ListOfGenericValues postValueAfterRevaluation(ActionContext context, BigDecimal assetValueBeforeRevaluation) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal valueAfterRevaluation = ObjectChecker.toZeroIfNull((BigDecimal) context.fieldValue());
		values.addValue("details.revaluationDifference", valueAfterRevaluation.subtract(ObjectChecker.toZeroIfNull(assetValueBeforeRevaluation)));
		return values;
	}
	

	
	  // Dates the document at the end of the chosen fiscal period and sends the period reference
	  // back with it. If the reference does not resolve to a period, nothing is sent.
	  @PostActor(value = { "fiscalPeriod"})
	    public ListOfGenericValues postFiscalPeriodAction(ActionContext context) {
	        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	        EntityReferenceData fiscalPeriodRef = (EntityReferenceData) context.fieldValue();
	        DTOFiscalPeriod fiscalPeriod = (DTOFiscalPeriod) ActionContextUtils.getReference(context, fiscalPeriodRef);
			if (ObjectChecker.isNotEmptyOrNull(fiscalPeriod)) {
				listOfGenericValues.addValue("valueDate", fiscalPeriod.getEndDate());
				listOfGenericValues.addValue("fiscalPeriod", fiscalPeriodRef);
			}

	        return listOfGenericValues;
	    }

	// Both master group range searchers offer only groups whose forType is FixedAsset.
	@SearcherContexts({ @SearcherContext(fieldId = { "fromMasterGroup" }),
			@SearcherContext(fieldId = { "toMasterGroup" }) })
	public DTOCriteria filterMastergroupsInFAMasterGroups(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("FixedAsset").build();
	}

	// The line asset searcher hides assets in Initial or Disposed status. When the term flag is
	// false, it also limits the list to assets depreciated by the Revaluation method; otherwise no
	// depreciation-method condition is added.
	@SearcherContext(fieldId = { "details.fixedAsset" })
	public DTOCriteria filterFixedAsset(ActionContext context) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status")
				.notIn(Arrays.asList(new String[] { FAStatus.Initial.name(), FAStatus.Disposed.name() }));
		Boolean allowRevaluationForStraightLineAssets = (Boolean)ActionContextUtils.getTermCachedField(context, "termConfig.allowStraightLineAndChangeDepreciationMethod");
		if(ObjectChecker.isFalse(allowRevaluationForStraightLineAssets))
			criteria = criteria.and().field("faDepreciationMethod").equal(FADepreciationMethod.Revaluation);
		return criteria.build();
	}
	

    // Picking an asset by hand fills its value before revaluation from the current system value,
    // the same source collectAssetsForRevaluation uses. Nothing is sent when the asset or its
    // calculated values are missing.
    @PostActor(value = {"details.fixedAsset" })
    public ListOfGenericValues postFixedAsset(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData fixedAsset = (EntityReferenceData) context.fieldValue();
		DTOFixedAsset dtoFixedAsset = (DTOFixedAsset) ActionContextUtils.getReference(context, fixedAsset);
		if (ObjectChecker.isNotEmptyOrNull(dtoFixedAsset)
				&& ObjectChecker.isNotEmptyOrNull(dtoFixedAsset.getAssetCalculatedValue())) {
			listOfGenericValues.addValue("details.assetValueBeforeRevaluation",
					dtoFixedAsset.getAssetCalculatedValue().getCurrentSystemValue());
		}
        return listOfGenericValues;
    }

}
