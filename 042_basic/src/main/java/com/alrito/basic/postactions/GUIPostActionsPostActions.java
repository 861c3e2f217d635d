/*
 * Supplies field suggestions and value updates for the GUIPostActions entity screen, whose three
 * detail tables (lines, quickCreator and suggestionProviders) share the same column layout. The
 * suggestion methods pass the row's forType and entityList to EntityFieldIdsSuggestionUtil, which
 * builds the list of choices. postExpression sends the edited expression or suggestion query, the
 * target field and the criteria and query filters to the BasicUtilityWS service. It then writes
 * the returned field names into the thirty contextField columns of whichever table triggered it.
 * postHeaderInActive copies the header inActive flag down to all three tables.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.DTOSuggestGUIPostActionParams;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOEntityTypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to the GUIPostActions entity type; the class has no fields, so each method depends only on
 * its arguments and the action context.
 */
@ActionsClass(entityTypes = "GUIPostActions")
public class GUIPostActionsPostActions {

	/**
	 * One method serves the field-ID and context-field columns of lines and quickCreator, plus
	 * every suggestionProviders column, including both callPostActorOfField columns;
	 * quickCreator.fieldID is left out because suggestQuickCreatorFieldID handles it. In each
	 * entry the contextFields are listed in the same order as the parameters after the context
	 * (forType, then entityList), so keep the two in step when adding entries.
	 */
	@SuggestionProviders({
			@SuggestionProvider(fieldId = { "lines.fieldID",
					"lines.contextField1", "lines.contextField2", "lines.contextField3",
					"lines.contextField4", "lines.contextField5", "lines.contextField6",
					"lines.contextField7", "lines.contextField8", "lines.contextField9",
					"lines.contextField10", "lines.contextField11", "lines.contextField12",
					"lines.contextField13", "lines.contextField14", "lines.contextField15",
					"lines.contextField16", "lines.contextField17", "lines.contextField18",
					"lines.contextField19", "lines.contextField20", "lines.contextField21",
					"lines.contextField22", "lines.contextField23", "lines.contextField24",
					"lines.contextField25", "lines.contextField26", "lines.contextField27",
					"lines.contextField28", "lines.contextField29", "lines.contextField30",
					"lines.callPostActorOfField"
			}, contextFields = { "lines.forType", "lines.entityList" }),
			@SuggestionProvider(fieldId = { "quickCreator.contextField1", "quickCreator.contextField2",
					"quickCreator.contextField3", "quickCreator.contextField4", "quickCreator.contextField5",
					"quickCreator.contextField6", "quickCreator.contextField7", "quickCreator.contextField8",
					"quickCreator.contextField9", "quickCreator.contextField10", "quickCreator.contextField11",
					"quickCreator.contextField12", "quickCreator.contextField13", "quickCreator.contextField14",
					"quickCreator.contextField15", "quickCreator.contextField16", "quickCreator.contextField17",
					"quickCreator.contextField18", "quickCreator.contextField19", "quickCreator.contextField20",
					"quickCreator.contextField21", "quickCreator.contextField22", "quickCreator.contextField23",
					"quickCreator.contextField24", "quickCreator.contextField25", "quickCreator.contextField26",
					"quickCreator.contextField27", "quickCreator.contextField28", "quickCreator.contextField29",
					"quickCreator.contextField30" }, contextFields = { "quickCreator.forType",
							"quickCreator.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.fieldID" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField1" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField2" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField3" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField4" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField5" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField6" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField7" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField8" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField9" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField10" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField11" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField12" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField13" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField14" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField15" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField16" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField17" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField18" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField19" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField20" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField21" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField22" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField23" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField24" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField25" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField26" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField27" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField28" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField29" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.contextField30" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }),
			@SuggestionProvider(fieldId = { "suggestionProviders.callPostActorOfField" }, contextFields = { "suggestionProviders.forType",
					"suggestionProviders.entityList" }) })
	public SuggestionList suggestFieldIDS(ActionContext context, String forType, EntityReferenceData entityList) {
		// No field-type filter is passed, so every field that the utility resolves from forType or
		// entityList is offered.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, entityList, context);
	}

	/**
	 * Kept apart from suggestFieldIDS so that the quick creator's target field can be limited to
	 * reference fields.
	 */
	@SuggestionProvider(fieldId = { "quickCreator.fieldID" }, contextFields = { "quickCreator.forType", "quickCreator.entityList" })
	public SuggestionList suggestQuickCreatorFieldID(ActionContext context, String forType, EntityReferenceData entityList) {
		// Only fields of type Genericreference or Reference are suggested, which are the kinds of
		// field that point at another entity.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, entityList, context, FieldType.Genericreference, FieldType.Reference);
	}

	/**
	 * Offers GUI actions both for the lines table and for the header field runWithSystemAction;
	 * the header entry reads the unprefixed forType and entityList fields instead of table
	 * columns.
	 */
	@SuggestionProviders({
			@SuggestionProvider(fieldId = { "lines.callGUIAction" }, contextFields = { "lines.forType", "lines.entityList" }),
			@SuggestionProvider(fieldId = { "runWithSystemAction" }, contextFields = { "forType", "entityList" }) })
	public SuggestionList suggestGUIActions(ActionContext context, String forType, EntityReferenceData entityList) {
		return EntityFieldIdsSuggestionUtil.suggestListOfGuiEntityAction(forType, entityList, context);
	}

	/**
	 * Fires when the expression or suggestion query, the target field, either criteria definition
	 * or either query changes in any of the three tables. The contextFields order (expression or
	 * query, fieldID, forType, entityList, criteriaDefinition, reversedCriteriaDefinition,
	 * applyWhenQuery, doNotApplyWhenQuery) matches the parameter order after the context.
	 */
	@PostActors({ @PostActor(value = { "lines.expression", "lines.fieldID", "lines.criteriaDefinition",
			"lines.reversedCriteriaDefinition", "lines.applyWhenQuery", "lines.doNotApplyWhenQuery" }, contextFields = {
					"lines.expression", "lines.fieldID", "lines.forType", "lines.entityList", "lines.criteriaDefinition",
					"lines.reversedCriteriaDefinition", "lines.applyWhenQuery", "lines.doNotApplyWhenQuery" }),
			@PostActor(value = { "quickCreator.expression", "quickCreator.fieldID", "quickCreator.criteriaDefinition",
					"quickCreator.reversedCriteriaDefinition", "quickCreator.applyWhenQuery", "quickCreator.doNotApplyWhenQuery" }, contextFields = {
							"quickCreator.expression", "quickCreator.fieldID", "quickCreator.forType", "quickCreator.entityList",
							"quickCreator.criteriaDefinition", "quickCreator.reversedCriteriaDefinition", "quickCreator.applyWhenQuery",
							"quickCreator.doNotApplyWhenQuery" }),
			@PostActor(value = { "suggestionProviders.suggestionQuery", "suggestionProviders.fieldID", "suggestionProviders.criteriaDefinition",
					"suggestionProviders.reversedCriteriaDefinition", "suggestionProviders.applyWhenQuery", "suggestionProviders.doNotApplyWhenQuery" }, contextFields = {
							"suggestionProviders.suggestionQuery", "suggestionProviders.fieldID", "suggestionProviders.forType", "suggestionProviders.entityList",
							"suggestionProviders.criteriaDefinition", "suggestionProviders.reversedCriteriaDefinition", "suggestionProviders.applyWhenQuery",
							"suggestionProviders.doNotApplyWhenQuery" }) })
	public ListOfGenericValues postExpression(ActionContext context, String expressionOrSuggestionQuery, String fieldId, String entityType, EntityReferenceData typeList,
			EntityReferenceData criteriaDefinition, EntityReferenceData reversedCriteriaDefinition, String applyWhenQuery, String doNotApplyWhenQuery) {
		// An empty result is returned on the early exits below, so in those cases none of the
		// contextField columns are changed.
		var values = new ListOfGenericValues();
		// When no type is given but an entity type list is, the type is taken from the first line
		// of that list only; a list with no lines leaves the type empty and falls through to the
		// empty result below.
		if (ObjectChecker.isEmptyOrNull(entityType) && ObjectChecker.isNotEmptyOrNull(typeList)) {
			// typeList is resolved through the action context into the full entity type list so
			// its lines can be read.
			var entityList = (DTOEntityTypeList) ActionContextUtils.getReference(context, typeList);
			if (!entityList.getLines().isEmpty())
				entityType = entityList.getLines().get(0).getEntityType();
		}
		// The service call needs an entity type, a target field and a non-empty expression or
		// query; if any of them is missing, the previously computed context fields are kept as
		// they are.
		if (ObjectChecker.isAnyEmptyOrNull(entityType, fieldId, expressionOrSuggestionQuery))
			return values;
		// The request object carries everything the service needs to work out which fields the
		// expression depends on.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		DTOSuggestGUIPostActionParams request = new DTOSuggestGUIPostActionParams();
		request.setEntityType(entityType);
		// context.getFieldId() names the column that triggered the action, such as
		// "suggestionProviders.fieldID". In suggestionProviders rows the first parameter holds a
		// suggestion query rather than an expression, so the service receives exactly one of the
		// two, set according to the table.
		if (context.getFieldId().startsWith("suggestionProviders")) {
			request.setSuggestionQuery(expressionOrSuggestionQuery);
		} else {
			request.setExpression(expressionOrSuggestionQuery);
		}
		// The column being computed is sent as the field the expression applies to, together with
		// the filters that decide when it applies.
		request.setOnField(fieldId);
		request.setCriteriaDefinition(criteriaDefinition);
		request.setReversedCriteriaDefinition(reversedCriteriaDefinition);
		request.setApplyWhenQuery(applyWhenQuery);
		request.setDoNotApplyWhenQuery(doNotApplyWhenQuery);
		// The service answers with a list of field names; a null list is treated as empty so that
		// the loop below still runs.
		List<String> fieldsList = ws.suggestContextFields(new SendRequest(request)).getList();
		if (fieldsList == null) {
			fieldsList = new ArrayList<>();
		}
		// All thirty columns are always written, and positions past the end of the returned list
		// get "", which clears names left from an earlier run. For example, if the service returns
		// ["a", "b"] for a change in quickCreator.fieldID, then quickCreator.contextField1 = "a",
		// contextField2 = "b", and contextField3 through contextField30 are set to "". Any names
		// beyond the thirtieth are not written.
		for (int i = 1; i <= 30; i++) {
			String value = "";
			if (fieldsList.size() >= i)
				value = fieldsList.get(i - 1);
			// The table prefix comes from the triggering field ID, up to its first dot; for
			// example "lines.criteriaDefinition" gives "lines.contextField1" and so on, so results
			// land in the same table and row family that was edited.
			values.addValue(StringUtils.substringBefore(context.getFieldId(), ".") + ".contextField" + i, value);
		}
		return values;
	}

	/**
	 * Reacts only to the header inActive field, with no context fields, so the new value is read
	 * straight from the action context.
	 */
	@PostActor(value = { "inActive" })
	public ListOfGenericValues postHeaderInActive(ActionContext actionContext) {
		var values = new ListOfGenericValues();
		// The changed value is cast to Boolean without a null check, and whatever it holds, null
		// included, is passed on unchanged.
		Boolean inActive = (Boolean) actionContext.fieldValue();
		// The same flag is pushed to the inActive column of every detail table, keeping the lines,
		// quickCreator and suggestionProviders rows consistent with the header.
		values.addValue("lines." + "inActive", inActive);
		values.addValue("quickCreator." + "inActive", inActive);
		values.addValue("suggestionProviders." + "inActive", inActive);
		return values;
	}

}
