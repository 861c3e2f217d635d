/*
 * Supplies editing helpers for CriteriaBasedValidator records. They suggest field ids for the
 * critical-fields and error-field grids, build a criteria that limits approval definitions to the
 * entity types the validator covers, suggest step numbers from the chosen approval definition, and
 * push the inActive flag to the lines. The covered types are targetType plus the list parsed from
 * the applyAlsoTo reference's lines.entityType value. The critical-field suggestions draw on the
 * same pair.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.infra.contractsbase.common.approval.DTOApprovalDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "CriteriaBasedValidator")
public class CriteriaBasedValidatorPostActions {

	@SuggestionProvider(fieldId = "criticalFields.fieldID", contextFields = {"targetType", "applyAlsoTo"})
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType, EntityReferenceData entityList) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityList, context);
	}

	@PostActor("inActive")
	public ListOfGenericValues postInActive(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Boolean inActive = (Boolean) actionContext.fieldValue();
		// The new flag value is sent as lines.inActive so the lines follow the header toggle.
		values.addValue(new GenericValue("lines.inActive", inActive));
		return values;
	}

	@SearcherContext(fieldId = "lines.approvalDefinition", contextFields = {"targetType", "applyAlsoTo"})
	public DTOCriteria filterApprovalDefinition(ActionContext context, String targetType, EntityReferenceData entityList) {
		List<String> types = new ArrayList<>();
		types.add(targetType);
		if (ObjectChecker.isNotEmptyOrNull(entityList)) {
			// The lines.entityType value of the applyAlsoTo reference is parsed as a CSV line of
			// extra entity types. This step is skipped when the reference is empty or null.
			types.addAll(StringUtils.csvLineToList((String) entityList.get("lines.entityType")));
		}
		// Duplicates are dropped first and empty entries are filtered out afterwards. For example,
		// targetType Customer plus parsed Customer and Supplier leaves Customer, Supplier in that
		// order.
		types = types.stream().distinct().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
		// With no usable type at all, a criteria with no conditions is returned instead of an
		// in-clause over an empty list.
		if(types.isEmpty()) {
			return new DTOCriteria();
		}
		return DTOCriteriaBuilder.create().field("approvalEntity").in(types).build();
	}

	@SuggestionProvider(fieldId = "lines.approvalSteps", contextFields = {"lines.approvalDefinition"})
	public SuggestionList suggestApprovalSteps(ActionContext context, EntityReferenceData approvalDefinition) {
		if(approvalDefinition == null) {
			return new SuggestionList();
		}
		// Resolves the reference into the full definition. A reference that cannot be resolved
		// yields no suggestions.
		DTOApprovalDefinition def = ActionContextUtils.getReference(context, approvalDefinition);
		if(def == null) {
			return new SuggestionList();
		}
		// Each step's sequence number becomes a string (step 10 gives "10"), and the list is
		// narrowed by the text typed in the field.
		return SuggestionList.fromItems(def.getSteps().stream().map(s -> "" +s.getStepSeq()).toList()).filter(context.fieldValueStr());
	}
	
	@SuggestionProvider(fieldId = "lines.errorField", contextFields = {"targetType"})
    public SuggestionList suggestErrorField(ActionContext context, String targetType) {
        // Only the target type is passed, with null in place of an applyAlsoTo reference, unlike
        // the critical-field suggestions above.
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(targetType, null, context);
    }

}
