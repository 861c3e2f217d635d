/*
 * Drives the DocumentBook form and, through the entityTypes on some searchers, DocumentTerm and
 * MasterGroup too. The post actors react to changes in autoCode and systemBookOrTerm, and their
 * fieldsToPrevalidate lists name the fields whose enabled state the prevalidators below then
 * recompute. A system book or term clears and disables the auto-coding fields, while autoCode
 * enables the three suffix fields. Searchers limit the template and filter lookups, and suggestion
 * providers list field ids of the chosen documentType. A list action deletes discussion records.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.layout.WidgetState.Disabled;
import static com.alrito.common.layout.WidgetState.Enabled;
import static com.alrito.contracts.common.dtos.GUIActionResult.pleaseSelectRows;
import static com.alrito.contracts.common.dtos.GUIActionResult.success;
import static java.util.stream.Collectors.toList;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

@ActionsClass(entityTypes = { "DocumentBook" })
public class DocumentBookPostActions {

	// Sets no field values; its only effect is to name the three suffix fields for
	// re-prevalidation when autoCode changes.
	@PostActor(value = "autoCodingParams.autoCode", fieldsToPrevalidate = { "autoCodingParams.suffixFirstNumber",
			"autoCodingParams.suffixMaxNumber", "autoCodingParams.suffixLength" })
	public ListOfGenericValues bookPostAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	@PreValidators({ @PreValidator(value = "autoCodingParams.suffixFirstNumber", contextFields = {
			"autoCodingParams.autoCode" }),
			@PreValidator(value = "autoCodingParams.suffixMaxNumber", contextFields = { "autoCodingParams.autoCode" }),
			@PreValidator(value = "autoCodingParams.suffixLength", contextFields = { "autoCodingParams.autoCode" }) })
	public WidgetState prevalidateAutoCodingParams(ActionContext actionContext, Boolean autoCode) {
		// Only a true autoCode enables the suffix fields; false or any other value leaves them
		// disabled.
		if (ObjectChecker.isTrue(autoCode)) {
			return Enabled;
		}

		return Disabled;
	}

	@PostActor(value = "systemBookOrTerm", fieldsToPrevalidate = { "autoCodingParams.autoCode", "systemSuffixLength",
			"autoCodingParams.prefix" })
	public ListOfGenericValues postIsSystem(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fieldValue() holds the changed value of systemBookOrTerm and is cast directly to
		// Boolean.
		Boolean isSystemBook = (Boolean) actionContext.fieldValue();
		// Marking the record as system clears all six auto-coding values to null. Unmarking it
		// resets systemSuffixLength to 0, so one of the two groups is always reset.
		if (ObjectChecker.isTrue(isSystemBook)) {
			values.addValue("autoCodingParams.autoCode", null);
			values.addValue("autoCodingParams.prefix", null);
			values.addValue("autoCodingParams.replicationSite", null);
			values.addValue("autoCodingParams.suffixFirstNumber", null);
			values.addValue("autoCodingParams.suffixLength", null);
			values.addValue("autoCodingParams.suffixMaxNumber", null);
		} else
			values.addValue("systemSuffixLength", 0);
		return values;
	}

	@PreValidators({ @PreValidator(value = "autoCodingParams.autoCode", contextFields = { "systemBookOrTerm" }),
			@PreValidator(value = "autoCodingParams.prefix", contextFields = { "systemBookOrTerm" }) })
	public WidgetState preValidateAutoCode(ActionContext actionContext, Boolean isSystem) {
		// The reverse of prevalidateAutoCodingParams: a true system flag disables autoCode and
		// prefix, and anything else enables them.
		if (ObjectChecker.isTrue(isSystem)) {
			return Disabled;
		}

		return Enabled;
	}

	@PreValidator(value = "systemSuffixLength", contextFields = { "systemBookOrTerm" })
	public WidgetState preValidateSysSuffLength(ActionContext actionContext, Boolean isSystem) {
		// The state is taken from WidgetState.fromBoolean on the flag itself instead of branching
		// like preValidateAutoCode.
		return WidgetState.fromBoolean(isSystem);
	}

	@SearcherContext(entityTypes = { "DocumentBook",
			"DocumentTerm" }, fieldId = "template", contextFields = { "documentType" })
	public DTOCriteria filterTemplateOfBookAndTerm(ActionContext actionContext, String documentType) {
		// Offers only templates whose targetType equals the record's documentType; the same rule
		// serves both books and terms.
		return DTOCriteriaBuilder.create().field("targetType").equal(documentType).build();
	}

	@SearcherContexts({
			@SearcherContext(entityTypes = { "DocumentBook", "DocumentTerm" }, fieldId = "filters", contextFields = {
					"documentType" }),
			@SearcherContext(entityTypes = { "MasterGroup" }, fieldId = "filters", contextFields = { "forType" }) })
	public DTOCriteria filterFilters(ActionContext actionContext, String entityType) {
		// Matches forType against the given type, which is documentType for books and terms and
		// forType for master groups. It then requires automaticUsage and inActive each to be false
		// or null. The brackets keep each or inside its own pair so it cannot loosen the forType
		// condition.
		return DTOCriteriaBuilder.create().field("forType").equal(entityType).and().openBraket().field("automaticUsage")
				.equal(false).or().isNull().closeBraket().and().openBraket().field("inActive").equal(false).or()
				.isNull().closeBraket().build();
	}

	@SuggestionProvider(fieldId = "bookInfo.autoSaveAfterInputInFields", contextFields = "documentType")
	public SuggestionList suggestFieldIds(ActionContext context, String forType) {
		// No FieldType arguments are passed, so the suggestions are not narrowed by field type;
		// filterFocusField below uses the same call.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context);
	}

	@SuggestionProvider(fieldId = "bookInfo.addLineToGridAfterAutoSave", contextFields = "documentType")
	public SuggestionList filterGridLines(ActionContext context, String forType) {
		// Limits the suggestions to Detail fields of the document type.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, FieldType.Detail);
	}

	@SuggestionProvider(fieldId = "bookInfo.taxAuthCustomerField", contextFields = "documentType")
	public SuggestionList filterTaxCustomer(ActionContext context, String forType) {
		// Offers only Reference and Genericreference fields of the document type.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, FieldType.Reference,
				FieldType.Genericreference);
	}

	@SuggestionProvider(fieldId = "bookInfo.focusFieldAfterAutoSave", contextFields = "documentType")
	public SuggestionList filterFocusField(ActionContext context, String forType) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context);
	}

	@GUIAction(id = "deleteDiscussionRecords", contextFields = {
			"listViewSelectedIds" }, confirmationResourceId = "yesConfirmDelete")
	public GUIActionResult deleteDiscussionRecords(ActionContext context, List<String> ids) {
		// Unlike the other actions here, this one has no mustBeSaved flag and works purely from
		// the list-view selection.
		if (ObjectChecker.isEmptyOrNull(ids))
			return pleaseSelectRows();
		// Removes repeated ids and keeps the first-seen order, so [a, b, a] becomes [a, b].
		ids = ids.stream().distinct().collect(toList());
		// Uses getServiceClient with CoreUtilitiesWS, not the utility client used for
		// BasicUtilityWS.
		CoreUtilitiesWS ws = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		ws.deleteDiscussionRecords(new SendListRequest(ids));
		// The success result is marked with refresh(), unlike the plain success results of the
		// other actions.
		return success().refresh();
	}

	
}
