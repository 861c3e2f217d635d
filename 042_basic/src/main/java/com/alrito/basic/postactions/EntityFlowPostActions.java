/*
 * Backs the EntityFlow screen, where each detail row names an action class and up to fifteen
 * parameters. Class names are suggested and described by BasicUtilityWS on the basic service.
 * Choosing a class fills the detail description and title1 to title15 from the list the service
 * returns. Parameter suggestions send the service the class name, target type, entity type list,
 * all fifteen current parameter values and the index of the parameter being edited. Term and book
 * searches are narrowed to the target type, and a list action deletes the selected pending flows.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.DTOEntityFlowSuggestValuesActionClassRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "EntityFlow")
public class EntityFlowPostActions {

	@SuggestionProvider(fieldId = "details.className")
	public SuggestionList suggestClassesNames(ActionContext actionContext) {
		SuggestionList suggestionList = new SuggestionList();
		// Fetches every entity action name from the basic utility service on each call, then
		// filters the names by the text typed in the field.
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		ListResult<String> fetchAllEntityEvents = utilityService.fetchAllEntityActions(new ServiceRequest());
		List<String> list = fetchAllEntityEvents.getList();
		suggestionList.addItems(list).filter(actionContext.fieldValueStr());
		return suggestionList;
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "term", contextFields = { "targetType" }),
			@SearcherContext(fieldId = "book", contextFields = { "targetType" })
	})
	public DTOCriteria filterTermAndBook(ActionContext actionContext, String targetType) {
		// Both term and book lookups keep only records whose documentType equals the flow's
		// targetType.
		return DTOCriteriaBuilder.create().field("documentType").equal(targetType).build();
	}

	@PostActor("details.className")
	public ListOfGenericValues postCalssName(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String calssName = (String) context.fieldValue();
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		// The service returns the class description as a list. Element 0 goes to
		// details.description and elements 1 to 15 go to title1 to title15. For a list of three
		// entries, only description, title1 and title2 are set; entries past index 15 are ignored.
		ListResult<String> result = utilityService.fetchActionClassDescription(new SendRequest(calssName));
		List<String> description = result.getList();
		values.addValue("details.description", CollectionsUtility.getFirst(description));
		if (description.size() > 1)
			values.addValue("details.title1", description.get(1));
		if (description.size() > 2)
			values.addValue("details.title2", description.get(2));
		if (description.size() > 3)
			values.addValue("details.title3", description.get(3));
		if (description.size() > 4)
			values.addValue("details.title4", description.get(4));
		if (description.size() > 5)
			values.addValue("details.title5", description.get(5));
		if (description.size() > 6)
			values.addValue("details.title6", description.get(6));
		if (description.size() > 7)
			values.addValue("details.title7", description.get(7));
		if (description.size() > 8)
			values.addValue("details.title8", description.get(8));
		if (description.size() > 9)
			values.addValue("details.title9", description.get(9));
		if (description.size() > 10)
			values.addValue("details.title10", description.get(10));
		if (description.size() > 11)
			values.addValue("details.title11", description.get(11));
		if (description.size() > 12)
			values.addValue("details.title12", description.get(12));
		if (description.size() > 13)
			values.addValue("details.title13", description.get(13));
		if (description.size() > 14)
			values.addValue("details.title14", description.get(14));
		if (description.size() > 15)
			values.addValue("details.title15", description.get(15));
		return values;
	}

	@PostActor("inActive")
	public ListOfGenericValues postInActive(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Mirrors the header inActive value into details.inActive.
		values.addValue("details.inActive", context.fieldValue());
		return values;
	}

	/**
	 * One method serves all fifteen parameter fields. The context fields arrive in order as
	 * className, forType, entityTypeList and then parameter1 to parameter15.
	 */
	@SuggestionProvider(
			fieldId = {
					"details.parameter1", "details.parameter2", "details.parameter3",
					"details.parameter4", "details.parameter5", "details.parameter6",
					"details.parameter7", "details.parameter8", "details.parameter9",
					"details.parameter10", "details.parameter11", "details.parameter12",
					"details.parameter13", "details.parameter14", "details.parameter15" },
			contextFields = {
					"details.className", "targetType", "entityTypeList", "details.parameter1",
					"details.parameter2", "details.parameter3", "details.parameter4",
					"details.parameter5", "details.parameter6", "details.parameter7",
					"details.parameter8", "details.parameter9", "details.parameter10",
					"details.parameter11", "details.parameter12", "details.parameter13",
					"details.parameter14", "details.parameter15" }
	)
	public SuggestionList suggestParameterValues(ActionContext context, String className, String forType, EntityReferenceData entityTypeList, String parameter1, String parameter2, String parameter3, String parameter4, String parameter5, String parameter6, String parameter7, String parameter8, String parameter9, String parameter10, String parameter11, String parameter12, String parameter13, String parameter14,
			String parameter15) {
		DTOEntityFlowSuggestValuesActionClassRequest request = new DTOEntityFlowSuggestValuesActionClassRequest();
		request.setActionClassName(className);
		request.setEntityType(forType);
		request.setEntityTypeList(entityTypeList);
		// All fifteen values are sent in field order, so the service sees the other parameters
		// alongside the one being edited.
		request.setParameters(Arrays.asList(parameter1, parameter2, parameter3, parameter4, parameter5, parameter6, parameter7, parameter8, parameter9, parameter10, parameter11, parameter12, parameter13, parameter14, parameter15));
		request.setCurrentParameterValue(context.fieldValueStr());
		// The parameter number is taken from the field id and made zero-based: details.parameter3
		// gives 3, which becomes index 2. When the parse gives null, index 0 is used.
		Integer parameterNumber = ObjectChecker.tryParseInt(context.getFieldId().replace("details.parameter", ""));
		request.setParameterIndex(parameterNumber == null ? 0 : parameterNumber - 1);
		SuggestionList suggestionList = new SuggestionList();
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		ListResult<NaMaText> result = utilityService.suggestActionClassValues(new SendRequest(request));
		// Each returned text becomes a suggestion built from its resource id, Arabic text and
		// English text, with null as the fourth argument.
		result.getList().stream().map(l -> new SuggestionProvidedItem(l.getResourceId(), l.getArabicText(), l.getEnglishText(), null)).forEach(l -> suggestionList.getSuggestions().add(l));
		return suggestionList;
	}

	@GUIAction(id = "deleteSelectedPendingEntityFlows", contextFields = { "listViewSelectedIds" })
	public GUIActionResult deleteSelectedPendingEntityFlows(ActionContext actionContext, List<String> ids) {
		// With no selected row ids, the user is asked to select rows and no service call is made.
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteSelectedEntityFlows(new SendListRequest(ids));
		return GUIActionResult.success().refresh();
	}

}
