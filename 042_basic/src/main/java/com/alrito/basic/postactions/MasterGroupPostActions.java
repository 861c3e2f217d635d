/*
 * Drives the master group form. The auto-coding parameter fields are enabled only when the group
 * is a leaf and autoCode is true, and the autoCode flag itself only when the group is a leaf. The
 * two post actors return no values. Their annotations name the dependent fields in
 * fieldsToPrevalidate, and those fields have the pre-validators below. The template and parent
 * lookups and the three field-id suggestions all take the group's forType from the context.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { "MasterGroup" })
public class MasterGroupPostActions {

	// The isLeaf list includes autoCode as well, because autoCode's state depends on isLeaf. The
	// autoCode list names only the four parameter fields.
	@PostActor(value = "isLeaf", fieldsToPrevalidate = { "autoCodingParams.prefix",
			"autoCodingParams.suffixFirstNumber", "autoCodingParams.suffixMaxNumber", "autoCodingParams.suffixLength",
			"autoCodingParams.autoCode" })
	public ListOfGenericValues isLeafPostAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	@PostActor(value = "autoCodingParams.autoCode", fieldsToPrevalidate = { "autoCodingParams.prefix",
			"autoCodingParams.suffixFirstNumber", "autoCodingParams.suffixMaxNumber",
			"autoCodingParams.suffixLength" })
	public ListOfGenericValues autoCodePostAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	@PreValidators(value = { //
			@PreValidator(value = "autoCodingParams.prefix", contextFields = { "isLeaf", "autoCodingParams.autoCode" }), //
			@PreValidator(value = "autoCodingParams.suffixFirstNumber", contextFields = { "isLeaf",
					"autoCodingParams.autoCode" }), //
			@PreValidator(value = "autoCodingParams.suffixMaxNumber", contextFields = { "isLeaf",
					"autoCodingParams.autoCode" }), //
			@PreValidator(value = "autoCodingParams.suffixLength", contextFields = { "isLeaf",
					"autoCodingParams.autoCode" }), //
	})
	public WidgetState prevalidateAutoCodingParams(ActionContext actionContext, Boolean isLeaf, Boolean autoCode) {
		// Both flags must be true. A leaf group with autoCode off has every auto-coding parameter
		// disabled, and so does a non-leaf group whatever autoCode holds.
		if (ObjectChecker.isTrue(isLeaf) && ObjectChecker.isTrue(autoCode)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "autoCodingParams.autoCode", contextFields = "isLeaf")
	public WidgetState prevalidateAutocCode(ActionContext actionContext, Boolean isLeaf) {
		// Only isLeaf is consulted here, so autoCode can be switched on for a leaf before any
		// parameter field is enabled.
		if (ObjectChecker.isTrue(isLeaf)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "template", contextFields = "forType")
	public DTOCriteria filterTemplateOfMaster(ActionContext actionContext, String forType) {
		// The template lookup matches on the candidate's targetType, while the parent lookup below
		// matches on its forType, though both compare with the same forType value.
		return DTOCriteriaBuilder.create().field("targetType").equal(forType).build();
	}

	@SearcherContext(fieldId = "parent", contextFields = "forType")
	public DTOCriteria filterParent(ActionContext actionContext, String forType) {
		return DTOCriteriaBuilder.create().field("forType").equal(forType).build();
	}

	@SuggestionProvider(fieldId = "autoSaveAfterInputInFields", contextFields = "forType")
	public SuggestionList suggestFieldIds(ActionContext context, String forType) {
		// No FieldType is passed here, unlike the grid-line suggestion below, which adds
		// FieldType.Detail.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context);
	}

	@SuggestionProvider(fieldId = "addLineToGridAfterAutoSave", contextFields = "forType")
	public SuggestionList filterGridLines(ActionContext context, String forType) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, FieldType.Detail);
	}

	@SuggestionProvider(fieldId = "focusFieldAfterAutoSave", contextFields = "forType")
	public SuggestionList filterFocusField(ActionContext context, String forType) {
		// Same call as suggestFieldIds, so the focus field and the auto-save fields offer the same
		// list for a given forType.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context);
	}
}
