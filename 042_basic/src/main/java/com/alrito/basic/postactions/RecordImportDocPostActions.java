/*
 * Serves the import-document screens with one action that asks the backend utility service to run
 * a file import, and two field handlers that fill the document from a chosen import list.
 * startImport builds a request from the user's yes/no answers and a target reference, then turns
 * any returned errors into a failed result. suggestFileId and postImportList both resolve the
 * importList reference through the action context and read that list's lines. The first offers
 * file ids while the user types, and the second adds missing lines to the document.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.exporting.ReadRecordImportConfigDataReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTORecordImportDocLine;
import com.alrito.modules.basic.contracts.details.DTORecordImportListLine;
import com.alrito.modules.basic.contracts.entities.DTORecordImportList;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "RecordImportDoc" })
public class RecordImportDocPostActions {

	// The same action id is declared twice with different defaults. On config and list screens,
	// importData and continueOnErrors default to false, while on the import document itself both
	// default to true; the other three answers default to true in both.
	@GUIActions({
			@GUIAction(id = "startImport", questions = {
					"copyInsertedPropertyFromOld",
					"parseDataFromFiles",
					"importData",
					"saveResultAsExcelSheets",
					"continueOnErrors" }, questionsMetadata = @GUIFields(fields = {
							@GuiField(id = "copyInsertedPropertyFromOld", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "parseDataFromFiles", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "importData", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "saveResultAsExcelSheets", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "continueOnErrors", type = FieldType.Boolean, defaultValue = "false") }), contextFields = {
									"importList" }, entityTypes = {
											"RecordImportConfig",
											"RecordImportList" }, mustBeSaved = true),
			@GUIAction(id = "startImport", questions = {
					"copyInsertedPropertyFromOld",
					"parseDataFromFiles",
					"importData",
					"saveResultAsExcelSheets",
					"continueOnErrors" }, questionsMetadata = @GUIFields(fields = {
							@GuiField(id = "copyInsertedPropertyFromOld", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "parseDataFromFiles", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "importData", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "saveResultAsExcelSheets", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "continueOnErrors", type = FieldType.Boolean, defaultValue = "true") }), contextFields = {
									"importList" }, entityTypes = {
											"RecordImportDoc" }, mustBeSaved = true), })
	public GUIActionResult startImport(ActionContext context, EntityReferenceData importList,
			Boolean copyInsertedPropertyFromOld, Boolean parseDataFromFiles, Boolean importData,
			Boolean saveResultAsExcelSheets, Boolean continueOnErrors) {
		final BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ReadRecordImportConfigDataReq req = new ReadRecordImportConfigDataReq();
		req.setCopyInsertedPropertyFromOld(copyInsertedPropertyFromOld);
		req.setParseDataFromFiles(parseDataFromFiles);
		req.setImportData(importData);
		req.setSaveResultAsExcelSheets(saveResultAsExcelSheets);
		req.setContinueOnErrors(continueOnErrors);
		// The importList answer decides the target only when the action runs from a
		// RecordImportConfig and the reference is filled. From any other entity, or with no list
		// chosen, the current entity itself becomes the import target.
		if (ObjectChecker.isNotEmptyOrNull(importList)
				&& ObjectChecker.areEqual(context.getEntityType(), "RecordImportConfig"))
			req.setImportBy(importList);
		else
			req.setImportBy(new EntityReferenceData(context.getEntityType(), context.getEntityId()));

		// The service replies with a list of errors, and the screen is refreshed on both outcomes
		// so it reloads after the import either way.
		List<NaMaError> errors = ws.startImportFromFilesConfig(new SendRequest<ReadRecordImportConfigDataReq>(req))
				.getList();
		if (ObjectChecker.isNotEmptyOrNull(errors))
			return GUIActionResult.failure(errors).refresh();
		return GUIActionResult.success().refresh();
	}

	@SuggestionProvider(fieldId = "lines.fileId", contextFields = "importList")
	public SuggestionList suggestFileId(ActionContext context, EntityReferenceData importListRef) {
		SuggestionList list = new SuggestionList();
		DTORecordImportList importList = ActionContextUtils.getReference(context, importListRef);
		// An unresolved list reference gives an empty suggestion list rather than an error.
		if (importList == null)
			return list;
		List<DTORecordImportListLine> lines = importList.getLines();
		lines.stream().map(DTORecordImportListLine::getFileId).forEach(list::addItem);
		// Suggestions come from every line of the list, narrowed by the text typed so far and
		// capped at 25 entries.
		return list.filter(context.fieldValueStr()).limit(25);
	}

	@PostActor(value = "importList", contextFields = "lines")
	public ListOfGenericValues postImportList(ActionContext context, List<DTORecordImportDocLine> lines) {
		// This handler is registered for changes of importList, so the field's current value is
		// the list reference to resolve.
		DTORecordImportList importList = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		ListOfGenericValues values = new ListOfGenericValues();
		
		// Drop lines that have no import file selected
		lines.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getImportFile()));
		// The snapshot is taken after blank lines are removed, so only lines that still have an
		// import file count as already present. Lines added below are not checked against one
		// another.
		List<DTORecordImportDocLine> oldLines = new ArrayList<>(lines);
		// With no resolvable list, the returned values hold no lines entry, so the client receives
		// no change to lines.
		if (importList == null)
			return values;
		// Each list file id missing from the kept lines becomes a new document line carrying the
		// list line's file id and remarks. For example, kept lines A and B plus list lines A and C
		// give lines A, B, C.
		for (DTORecordImportListLine line : importList.getLines()) {
			if (oldLines.stream().anyMatch(
					ObjectChecker.equalsPredicate(line.getFileId(), DTORecordImportDocLine::getFileId)))
				continue;
			DTORecordImportDocLine l = new DTORecordImportDocLine();
			l.setFileId(line.getFileId());
			l.setRemarks(line.getRemarks());
			lines.add(l);
		}
		// The whole lines collection, kept and new, is flattened and returned as the value for the
		// lines field.
		values.addValue("lines",
				FlatObjectUtilies.processCollection(lines, "lines"));
		return values;
	}

}
