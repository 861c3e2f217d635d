/*
 * Handles GUI actions for the FilesExportMenu entity type, which the annotations bind to form
 * fields instead of direct calls. The export and import actions copy the form's context fields
 * into an ExportEntitiesRequest or ImportEntitiesRequest and pass that request to
 * ImportExportUtils. Export returns its result at once, while import is handed to GUIAsyncTasks
 * together with a callback for its result. The other methods serve the form while it is edited:
 * one limits the criteria of detail lines to matching entity types, two supply field-id
 * suggestions, and one fills an expression field from the chosen type and field id.
 */
package com.alrito.basic.postactions;

import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUIAsyncTasks;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.ExportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportExportUtils;
import com.alrito.modules.basic.contracts.details.DTOExportedFilesLine;
import com.alrito.modules.basic.contracts.details.DTOImportedFilesLine;
import com.alrito.modules.basic.enums.ExpressionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "FilesExportMenu")
public class FilesExportMenuPostActions {

	/**
	 * Each context field pairs with the parameter at the same position after context, for example
	 * importingExportingType with exportingType, so both lists must keep the same order.
	 */
	@GUIAction(id = "exportRecords", mustBeSaved = true,
			contextFields = { "code", "exporetdFields", "exportedFieldsList", "includeIdField",
					"exportDetailsInSeperateSheets", "importingExportingType", "ignoreAttachments", "includeLinesIds",
					"exportFormattedJson", "exportInnerReference", "details", "exportCompanyLogo" })
	public GUIActionResult exportRecords(ActionContext context, String code, String exportedFields,
			String exportedFieldsList, Boolean includeIdField, Boolean exportDetailsInSeperateSheets,
			String exportingType, Boolean ignoreAttachments, Boolean includeLinesIDs, Boolean exportFormattedJson,
			Boolean exportInnerReference, List<DTOExportedFilesLine> details, Boolean exportCompanyLogo) {
		ExportEntitiesRequest request = new ExportEntitiesRequest();
		request.setExportedFields(exportedFields);
		request.setExportedFieldsList(exportedFieldsList);
		request.setIncludeIdField(includeIdField);
		request.setExportDetailsInSeperateSheets(exportDetailsInSeperateSheets);
		request.setExportingType(exportingType);
		request.setIgnoreAttachments(ignoreAttachments);
		request.setIncludeLinesIDs(includeLinesIDs);
		request.setExportFormattedJson(exportFormattedJson);
		request.setExportInnerReference(exportInnerReference);
		request.setFileExportMenuCode(code);
		request.setDetails(details);
		// The flag and the menu reference built below tie the export to the menu record whose
		// entity id the action runs on.
		request.setFromFilesExportMenu(true);
		request.setExportHandler(GenericGUIActions.defaultExportFileHandler());
		request.setExportMenu(ActionContextUtils.getReference(context, EntityReferenceData.id("FilesExportMenu",
				context.getEntityId())));

		// The export runs inside this call and its result is returned directly, unlike the import
		// action further down.
		ImportExportUtils utils = ImportExportUtils.exportInstance(context, request);
		return utils.exportRecords();
	}

	@SearcherContext(fieldId = "details.criteria", contextFields = { "details.entityList", "details.forType" })
	public DTOCriteria filterCriteria(ActionContext actionContext, EntityReferenceData entityList, String forType) {
		// When both the entity list and forType are empty, null is returned instead of a criteria.
		if (ObjectChecker.areAllEmptyOrNull(entityList, forType))
			return null;
		List<String> types = new ArrayList<>();

		if (entityList != null) {
			// comma separated entity types of the entity list lines
			String entityTypes = (String) entityList.get("lines.entityType");
			if (ObjectChecker.isNotEmptyOrNull(entityTypes)) {
				types.addAll(Arrays.asList(entityTypes.split(Pattern.quote(","))));
			}
		}

		if (ObjectChecker.isNotEmptyOrNull(forType)) {
			types.add(forType);
		}

		// Splitting can leave blank entries, so "Item,,Customer" yields an empty middle entry,
		// which is dropped here.
		types.removeIf(ObjectChecker::isEmptyOrNull);

		// With entity types "A,B" and forType "C", the criteria become forType in [A, B, C];
		// duplicate types are not removed.
		return DTOCriteriaBuilder.create()
				.field("forType")
				.in(types).build();
	}

	@SuggestionProvider(fieldId = "exportedFieldsList", contextFields = "details")
	public SuggestionList suggestFieldsList(ActionContext context, List<DTOExportedFilesLine> details) {
		SuggestionList suggestionList = new SuggestionList();
		// No detail lines gives an empty suggestion list rather than null.
		if (ObjectChecker.isEmptyOrNull(details))
			return suggestionList;
		for (DTOExportedFilesLine line : details) {
			String forType = line.getForType();
			// A line without forType falls back to the entity type of its record, and stays empty
			// if it has no record either.
			if (ObjectChecker.isEmptyOrNull(forType) && line.getRecord() != null)
				forType = line.getRecord().getEntityType();
			SuggestionList list = EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, line.getEntityList(),
					context);
			// Suggestions already collected from earlier lines are skipped, so a field id shared
			// by two lines appears once, in the order it was first seen.
			list.getSuggestions().stream().filter(s -> !suggestionList.getSuggestions().contains(s))
					.forEach(suggestionList.getSuggestions()::add);
		}
		return suggestionList;
	}

	@GUIAction(id = "importRecordsFromFilesExportMenu", mustBeSaved = true, contextFields = { "code", "addRecord",
			"updateRecord", "ignoreUnfoundRefs", "continueOnErrors", "trimExtraSpaces", "saveAsDraft",
			"useUserDimensions", "exportFormattedJson", "addToCurrentLines", "importedFilesLines" })
	public GUIActionResult importRecords(ActionContext context, String code, Boolean addRecord, Boolean updateRecord,
			Boolean ignoreUnfoundRefs, Boolean continueOnErrors, Boolean trimExtraSpaces, Boolean saveAsDraft,
			Boolean useUserDimensions, Boolean formattedJson, Boolean addToCurrentLines,
			List<DTOImportedFilesLine> files) throws Exception {

		ImportEntitiesRequest request = new ImportEntitiesRequest();
		request.setFileExportMenuCode(code);
		request.setAddRecord(addRecord);
		request.setAddToCurrentLines(addToCurrentLines);
		request.setUpdateRecord(updateRecord);
		request.setIgnoredUnFoundRefs(ignoreUnfoundRefs);
		request.setContinueOnErrors(continueOnErrors);
		request.setTrimExtraSpaces(trimExtraSpaces);
		request.setSaveAsDraft(saveAsDraft);
		request.setUseUserDimension(useUserDimensions);
		request.setFormattedJson(formattedJson);
		request.setContext(context);
		// Each imported line becomes a pair of its file and its attachment, in the same order as
		// the form's lines.
		request.setDetails(files.stream().map(l -> new Pair<>(l.getFile(), l.getAttachment()))
				.collect(Collectors.toList()));

		// The action context reaches the import through the request set above, not as an argument
		// here.
		ImportExportUtils utils = ImportExportUtils.importInstance(request);

		// submitTask receives importRecords as the work and setPendingActionResult as the second
		// callback, labelled "Importing" under the id of the utils task, and its return value
		// becomes the action's result.
		return GUIAsyncTasks.submitTask(utils::importRecords, utils::setPendingActionResult,
				utils.task().getTaskId(), "Importing");
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "fields.fieldID", contextFields = "exportedEntityType"),
			@SuggestionProvider(fieldId = "expressionFieldID", contextFields = "exportedEntityType") })
	public SuggestionList suggestFieldIds(ActionContext context, String entityType) {
		// No entity list is passed here, so the suggestions rest on the exported entity type
		// alone, whichever of the two annotated fields asked.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context);
	}

	@PostActors({
			@PostActor(value = "expressionFieldID", contextFields = { "expressionType", "expressionFieldID" }),
			@PostActor(value = "expressionType", contextFields = { "expressionType", "expressionFieldID" }) })
	public ListOfGenericValues postExpressionFieldOnFieldIDChange(ActionContext actionContext, String type,
			String fieldId) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Changing either the type or the field id reruns this method, and an empty field id
		// returns no values, so expressionField is left unchanged.
		if (ObjectChecker.isEmptyOrNull(fieldId))
			return genericValues;
		// Any type other than FieldValue, null included, maps to "total"; for example FieldValue
		// with field id "amount" yields e.field("amount").
		type = ObjectChecker.areEqual(type, ExpressionType.FieldValue) ? "field" : "total";
		// builds an expression such as e.field("fieldId") or e.total("fieldId")
		genericValues.addValue("expressionField", "e." + type + "(\"" + fieldId + "\")");
		return genericValues;
	}

}
