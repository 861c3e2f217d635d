/*
 * Supplies field-id suggestions and one post action for DefaultValuesTemplate, all keyed on the
 * template's targetType. Three fields share one suggestion method that lists the target type's
 * field ids. The post action on fieldValues.fieldId sets detailLineIndex to 0 when the chosen
 * field does not belong to a detail field. To decide this, the target type's edit-screen metadata
 * is fetched on every call.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ReflectivelyProvidedServicesUtil;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { "DefaultValuesTemplate" })
public class DefaultValuesTemplatePostActions {

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "cursorField", contextFields = "targetType"),
			@SuggestionProvider(fieldId = "fieldValues.fieldId", contextFields = "targetType"),
			@SuggestionProvider(fieldId = "fieldTriggers.fieldId", contextFields = "targetType") })
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context, new FieldType[0]);
	}

	@PostActor(value = "fieldValues.fieldId", contextFields = "targetType", fieldsToPrevalidate = {
			"fieldValues.detailLineIndex" })
	public ListOfGenericValues postFieldId(ActionContext actionContext, String targetEntityType) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrNull(actionContext.fieldValue(), targetEntityType)
				&& !isDetails(actionContext.fieldValue().toString(), targetEntityType)) {
			values.addValue("fieldValues.detailLineIndex", 0);
		}
		return values;
	}

	// Drops the last dotted segment to get the owning field, so "lines.item.code" becomes
	// "lines.item". It then asks the edit-screen metadata of targetEntityType whether that field
	// is a detail. An id without a dot, or an owning field missing from the metadata, counts as
	// not a detail.
	private Boolean isDetails(String fieldId, String targetEntityType) {
		if (!fieldId.contains("."))
			return false;
		fieldId = fieldId.substring(0, fieldId.lastIndexOf("."));
		FetchPreferencesRequest request = FetchPreferencesRequest.editScreen(targetEntityType, "");
		// The metaData property is added to the request so that the returned preferences carry the
		// metadata read below.
		request.getProperties().add("metaData");
		UIPreferences preferences = ReflectivelyProvidedServicesUtil.instance().fetchPreferences(request);
		NaMaMetaData metaData = preferences.getMetaData();
		FieldMetaData fieldMetadata = metaData.getFieldMetadata(fieldId);
		if (fieldMetadata == null)
			return false;
		return fieldMetadata.isDetail();
	}
}
