/*
 * Provides the server-side hooks for RecordImportConfig forms. These are post-actions that derive
 * a mapping line's field type and default reference type, a searcher filter for constant reference
 * values, suggestion lists (workbook ids, field ids, constant values, sheet names, cell names,
 * date formats) and a sheet preview action. The spreadsheet-based suggestions find their file
 * through fetchWorkbooks, which prefers an uploaded sample and otherwise uses the sample stored on
 * the matching import list line, then ask BasicUtilityWS to parse it. One handler serves the
 * header and all five detail sections, told apart by the field ids in its annotations. Sibling
 * field ids are derived by swapping the suffix of the current field id. No state is kept between
 * calls.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.HasId.objectListToStringAsHasIdList;
import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.params;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestFromHasIdList;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestListOfFieldsId;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;

import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NamaExcelRow;
import com.alrito.common.flatobjects.NamaExcelWorkBook;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.DTOImportDataReq;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.common.actions.GenericSearchContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.gui.utils.TempFileInfo;
import com.alrito.modules.basic.contracts.RecordImportListWS;
import com.alrito.modules.basic.contracts.details.GeneratedDTORecordImportListLine;
import com.alrito.modules.basic.contracts.entities.DTORecordImportList;

import java.util.Comparator;
import java.util.Objects;

@ActionsClass(entityTypes = { "RecordImportConfig" })
public class RecordImportConfigPostActions {

	// Runs when a mapping line's fieldId changes and returns values to write back into that same
	// line. It always sets the sibling fieldType once metadata is found. For a Reference, or a
	// Genericreference with exactly one allowed value, it may also pre-fill constantRefValue with
	// an empty reference of the referenced entity type. Example: "detail2Fields.fieldId" set to a
	// Reference field pointing at type X writes "detail2Fields.fieldType" = Reference and
	// "detail2Fields.constantRefValue" = (X, no id, no code).
	@PostActors({
			@PostActor(value = "headerFields.fieldId", contextFields = {
					"headerFields.constantRefValue", "header.importedType" }),
			@PostActor(value = "detail1Fields.fieldId", contextFields = {
					"detail1Fields.constantRefValue", "header.importedType" }),
			@PostActor(value = "detail2Fields.fieldId", contextFields = {
					"detail2Fields.constantRefValue", "header.importedType" }),
			@PostActor(value = "detail3Fields.fieldId", contextFields = {
					"detail3Fields.constantRefValue", "header.importedType" }),
			@PostActor(value = "detail4Fields.fieldId", contextFields = {
					"detail4Fields.constantRefValue", "header.importedType" }),
			@PostActor(value = "detail5Fields.fieldId", contextFields = {
					"detail5Fields.constantRefValue", "header.importedType" }) })
	public ListOfGenericValues postFieldId(ActionContext context, EntityReferenceData currentValue,
			String importedType) {
		var values = new ListOfGenericValues();

		var fieldIdColumnValue = context.fieldValueStr();
		// An empty field id returns no values, so nothing else in the line is touched.
		if (isEmptyOrNull(fieldIdColumnValue)) {
			return values;
		}

		var metaData = UIServerUtils.fetchMetaData(importedType);
		// Without metadata for the imported type, no field type can be derived, so the line is
		// left unchanged.
		if (metaData == null) {
			return values;
		}
		FieldMetaData fieldMetadata = metaData.getFieldMetadata(fieldIdColumnValue);
		// Ids missing from the metadata still get a field type. Ids containing "#", such as the
		// "#type" parts that suggestConstantValue also handles, are reported as Text. Anything
		// else is reported as "Unknown", and no reference default is written.
		if (fieldMetadata == null) {
			return values.addValue(context.getFieldId().replace(".fieldId", ".fieldType"),
					fieldIdColumnValue.contains("#") ? FieldType.Text.name() : "Unknown");
		}

		// The sibling id comes from swapping the suffix, so "headerFields.fieldId" becomes
		// "headerFields.fieldType".
		values.addValue(context.getFieldId().replace(".fieldId", ".fieldType"),
				fieldMetadata.getFieldType().name());

		// Only the two reference types can need a default constantRefValue; every other type
		// returns here with just the field type.
		if (NOTisAnyEqualToFirst(fieldMetadata.getFieldType(), FieldType.Reference, FieldType.Genericreference)) {
			return values;
		}

		if (areEqual(fieldMetadata.getFieldType(), FieldType.Reference)) {
			addEntityTypeIfNeeded(values, context.getFieldId(), fieldMetadata.getReferencedEntityType(), currentValue);
			return values;
		}

		// A generic reference gets a default type only when its allowed values hold exactly one
		// entry. With none or several, the type is ambiguous and the final return leaves
		// constantRefValue alone.
		if (areEqual(fieldMetadata.getFieldType(), FieldType.Genericreference)
				&& fieldMetadata.getAllowedValues().size() == 1) {
			addEntityTypeIfNeeded(values, context.getFieldId(), fieldMetadata.getReferencedEntityType(), currentValue);
			return values;
		}

		return values;
	}

	// Narrows the searcher behind a header line's constant reference value. The field mapped on
	// that line must match the entity type the searcher is filtering: group with MasterGroup, book
	// with DocumentBook, term with DocumentTerm, docCategory with DocCategory. Any other pairing,
	// such as fieldId "book" while the searcher filters "MasterGroup", returns null.
	@SearcherContexts(@SearcherContext(fieldId = "headerFields.constantRefValue", contextFields = {
			"header.importedType", "headerFields.fieldId" }))
	public DTOCriteria filterConstantRefValue(ActionContext context, String importedType, String fieldId) {
		if (areEqual(fieldId, "group")
				&& areEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup")) {
			return GenericSearchContexts.filterMasterGroup(importedType);
		}

		if (areEqual(fieldId, "book")
				&& areEqual(context.getFilteredTypeForSearcherContext(),
						"DocumentBook")) {
			// Only the imported type is given to the book filter; all other optional arguments
			// stay null before the builder is built.
			return GenericSearchContexts.doFilterBook(context, importedType, null, null, null,
					null, null, null).build();
		}
		if (areEqual(fieldId, "term")
				&& areEqual(context.getFilteredTypeForSearcherContext(),
						"DocumentTerm")) {
			// Same pattern as the book filter: the imported type is the only restriction passed.
			return GenericSearchContexts.doFilterTerm(context, importedType, null, null, null, null,
					null, null).build();
		}
		if (areEqual(fieldId, "docCategory")
				&& areEqual(context.getFilteredTypeForSearcherContext(), "DocCategory")) {
			return GenericSearchContexts.filterDocCategory(importedType);
		}

		return null;
	}

	// Writes a type-only reference into the sibling constantRefValue. It skips the write when the
	// current value already has that entity type, so a record the user already picked is not
	// replaced by an empty reference of the same type. A value of another type is overwritten.
	private void addEntityTypeIfNeeded(ListOfGenericValues values, String fieldId, String type,
			EntityReferenceData currentValue) {
		if (currentValue != null && areEqual(currentValue.getEntityType(), type))
			return;
		// A referenced type that is empty or null leaves nothing to pre-fill.
		if (isEmptyOrNull(type))
			return;

		values.addValue(fieldId.replace(".fieldId", ".constantRefValue"),
				new EntityReferenceData(type, null, null));
	}

	// Offers the file ids of the selected import list's lines as workbook ids for the header and
	// each detail section. The list is narrowed by the text typed so far and capped at 25 items.
	// With no import list selected, the list is empty.
	@SuggestionProviders({ @SuggestionProvider(fieldId = { "header.workbookId",
			"detail1.workbookId", "detail2.workbookId",
			"detail3.workbookId", "detail4.workbookId",
			"detail5.workbookId" }, contextFields = { "importList" }) })
	public SuggestionList suggestWorkbookId(ActionContext context, EntityReferenceData importListRef) {
		// The import list is loaded from its reference through the action context; a null result
		// means nothing can be suggested.
		var importList = (DTORecordImportList) getReference(context, importListRef);
		var list = new SuggestionList();

		if (importList == null)
			return list;

		for (var line : importList.getLines()) {
			list.addItem(line.getFileId());
		}

		return list.filter(context.fieldValueStr()).limit(25);
	}

	// Header mapping lines and detail 1's header link field both choose from the imported type's
	// header-level fields. The type-and-code flag is set for generic references, as in
	// suggestDetailFieldIds.
	@SuggestionProviders({ @SuggestionProvider(fieldId = { "headerFields.fieldId",
			"detail1.headerLinkField" }, contextFields = { "header.importedType" }) })
	public SuggestionList suggestHeaderFieldIds(ActionContext context, String importedType) {
		return suggestListOfFieldsId(params().context(context).entityType(importedType)
				.headerOnlyFields(true).addTypeAndCodeForGenericRef(true));
	}

	// Only fields of type Detail are offered here, since a section's detailField names which
	// detail collection that section fills.
	@SuggestionProviders({ @SuggestionProvider(fieldId = { "detail1.detailField",
			"detail2.detailField", "detail3.detailField",
			"detail4.detailField", "detail5.detailField" }, contextFields = {
					"header.importedType" }) })
	public SuggestionList suggestDetails(ActionContext context, String importedType) {
		return suggestListOfFieldsId(
				params().context(context).entityType(importedType).fieldTypes(FieldType.Detail));
	}

	// A section's link field and its mapping field ids are both picked from fields under that
	// section's detailField. The id must start with detailField plus a dot, so detailField "lines"
	// keeps "lines.item" but drops "linesTotal".
	@SuggestionProviders({
			@SuggestionProvider(fieldId = { "detail1.detailLinkField",
					"detail1Fields.fieldId" }, contextFields = { "header.importedType",
							"detail1.detailField" }),
			@SuggestionProvider(fieldId = { "detail2.detailLinkField",
					"detail2Fields.fieldId" }, contextFields = { "header.importedType",
							"detail2.detailField" }),
			@SuggestionProvider(fieldId = { "detail3.detailLinkField",
					"detail3Fields.fieldId" }, contextFields = { "header.importedType",
							"detail3.detailField" }),
			@SuggestionProvider(fieldId = { "detail4.detailLinkField",
					"detail4Fields.fieldId" }, contextFields = { "header.importedType",
							"detail4.detailField" }),
			@SuggestionProvider(fieldId = { "detail5.detailLinkField",
					"detail5Fields.fieldId" }, contextFields = { "header.importedType",
							"detail5.detailField" }) })
	public SuggestionList suggestDetailFieldIds(ActionContext context, String importedType, String detailField) {

		return suggestListOfFieldsId(params().context(context).entityType(importedType)
				.idMustStartWith(detailField + ".").addTypeAndCodeForGenericRef(true));
	}

	// Suggests fixed values for a mapping line's constantValue from the mapped field's allowed
	// values. Fields with no allowed values, or unknown metadata, get an empty list.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "headerFields.constantValue", contextFields = {
					"header.importedType", "headerFields.fieldId" }),
			@SuggestionProvider(fieldId = "detail1Fields.constantValue", contextFields = {
					"header.importedType", "detail1Fields.fieldId" }),
			@SuggestionProvider(fieldId = "detail2Fields.constantValue", contextFields = {
					"header.importedType", "detail2Fields.fieldId" }),
			@SuggestionProvider(fieldId = "detail3Fields.constantValue", contextFields = {
					"header.importedType", "detail3Fields.fieldId" }),
			@SuggestionProvider(fieldId = "detail4Fields.constantValue", contextFields = {
					"header.importedType", "detail4Fields.fieldId" }),
			@SuggestionProvider(fieldId = "detail5Fields.constantValue", contextFields = {
					"header.importedType", "detail5Fields.fieldId" }) })
	public SuggestionList suggestConstantValue(ActionContext context, String importedType, String originalFieldId) {

		// Everything from the first "#" onward is removed before the metadata lookup, so
		// "party#type" is looked up as "party". The full original id is kept for the "#type" check
		// below.
		String fieldId = StringUtils.substringBefore(originalFieldId, "#");
		var metaData = UIServerUtils.fetchMetaData(importedType);
		if (metaData == null) {
			return new SuggestionList();
		}
		FieldMetaData fieldMetadata = metaData.getFieldMetadata(fieldId);

		if (fieldMetadata != null && !isEmptyOrNull(fieldMetadata.getAllowedValues())) {
			// For a generic reference, the allowed values apply only to its "#type" part. The
			// plain id or any other suffix gets no suggestions.
			if (fieldMetadata.getFieldType() == FieldType.Genericreference
					&& !originalFieldId.endsWith("#type")) {
				return new SuggestionList();
			}
			// Allowed values are turned into id-bearing items and matched against the text typed
			// so far.
			return suggestFromHasIdList(context.fieldValueStr(),
					objectListToStringAsHasIdList(fieldMetadata.getAllowedValues()));
		}
		return new SuggestionList();

	}

	// Suggests spreadsheet column names for a mapping line's cellName. If a row with data is found
	// in the sample sheet, each column is offered with that row's cell text as its label, and
	// choosing it also copies that text into the sibling cellTitle. Otherwise only the bare column
	// names are offered. The header annotation lists "sampleWorkbook" twice, so for the header
	// both sample parameters receive the header sample.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "headerFields.cellName", contextFields = {
					"header.sheetNameOrIndex", "sampleWorkbook", "sampleWorkbook", "importList",
					"header.workbookId",
					"header.ignoreLinesFromTop",
					"header.titlesRowNumber" }),
			@SuggestionProvider(fieldId = "detail1Fields.cellName", contextFields = {
					"detail1.sheetNameOrIndex", "sampleWorkbook", "d1SampleWorkbook",
					"importList", "detail1.workbookId",
					"detail1.ignoreLinesFromTop",
					"detail1.titlesRowNumber" }),
			@SuggestionProvider(fieldId = "detail2Fields.cellName", contextFields = {
					"detail2.sheetNameOrIndex", "sampleWorkbook", "d2SampleWorkbook",
					"importList", "detail2.workbookId",
					"detail2.ignoreLinesFromTop",
					"detail2.titlesRowNumber" }),
			@SuggestionProvider(fieldId = "detail3Fields.cellName", contextFields = {
					"detail3.sheetNameOrIndex", "sampleWorkbook", "d3SampleWorkbook",
					"importList", "detail3.workbookId",
					"detail3.ignoreLinesFromTop",
					"detail3.titlesRowNumber" }),
			@SuggestionProvider(fieldId = "detail4Fields.cellName", contextFields = {
					"detail4.sheetNameOrIndex", "sampleWorkbook", "d4SampleWorkbook",
					"importList", "detail4.workbookId",
					"detail4.ignoreLinesFromTop",
					"detail4.titlesRowNumber" }),
			@SuggestionProvider(fieldId = "detail5Fields.cellName", contextFields = {
					"detail5.sheetNameOrIndex", "sampleWorkbook", "d5SampleWorkbook",
					"importList", "detail5.workbookId",
					"detail5.ignoreLinesFromTop",
					"detail5.titlesRowNumber" }) })
	public SuggestionList suggestCellNames(ActionContext context, String sheet, FlatObject headerSample,
			FlatObject detailSample, EntityReferenceData importList, String workbookId, Integer ignoreLinesFromTop,
			Integer titlesRowNumber) {

		var list = new SuggestionList();
		var cellNames = NamaExcelRow.constructNames();

		var firstRowWithData = getFirstExcelRowWithData(sheet, headerSample, detailSample, importList, workbookId,
				ignoreLinesFromTop, titlesRowNumber);

		if (firstRowWithData != null) {
			// Cell i is paired with the i-th generated column name, so the suggestion value is the
			// column name and the row text is only its label.
			for (int i = 0; i < firstRowWithData.getCells().size(); i++) {
				var content = firstRowWithData.calcCell(i);
				list.addItem(
						new SuggestionProvidedItem(cellNames.get(i).getX(), content, content)
								.addFieldToUpdate(
										context.getFieldId().replace(".cellName", ".cellTitle"),
										content));
			}
		} else {
			// Without a data row, every generated column name is offered with no label or
			// cellTitle update.
			cellNames.stream().map(Pair::getX).forEach(list::addItem);
		}

		return list.filter(context.fieldValueStr()).limit(25);
	}

	// Offers five fixed date and time patterns, each with an Arabic and an English label, for the
	// dateFormats column of any mapping line. The patterns use letters like yyyy, HH and SSS, with
	// hh plus a for 12-hour time, and are filtered by the text typed so far.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = { "headerFields.dateFormats" }),
			@SuggestionProvider(fieldId = { "detail1Fields.dateFormats" }),
			@SuggestionProvider(fieldId = { "detail2Fields.dateFormats" }),
			@SuggestionProvider(fieldId = { "detail3Fields.dateFormats" }),
			@SuggestionProvider(fieldId = { "detail4Fields.dateFormats" }),
			@SuggestionProvider(fieldId = { "detail5Fields.dateFormats" }) })
	public SuggestionList suggest(ActionContext context) {
		var list = new SuggestionList();

		list.addItem("yyyy-MM-dd'T'HH:mm:ss.SSS", "تاريخ ووقت بصيغة 24", "Date and Time - 24 Hours Format");
		list.addItem("dd-MM-yyyy", "تاريخ فقط", "Date Only");
		list.addItem("dd-MM-yyyy HH:mm:ss", "تاريخ ووقت بصيغة 24", "Date and Time - 24 Hours Format");
		list.addItem("dd-MM-yyyy hh:mm:ss a", "تاريخ ووقت بصيغة 12 ساعة مع AM/PM", "Date and Time - 12 Hours Format with AM/PM");
		list.addItem("HH:mm:ss", "وقت فقط بصيغة 24 ساعة", "Time - 24 Hours Format");

		return list.filter(context.fieldValueStr()).limit(25);
	}

	// Lists the sheet names of the chosen sample file for a section's sheetNameOrIndex. If no file
	// can be found, or the service returns no workbooks, only the empty list is filtered and
	// returned.
	@SuggestionProviders({ @SuggestionProvider(fieldId = { "header.sheetNameOrIndex" }, contextFields = {
			"sampleWorkbook", "sampleWorkbook", "importList",
			"header.workbookId" }),
			@SuggestionProvider(fieldId = { "detail1.sheetNameOrIndex" }, contextFields = {
					"sampleWorkbook", "d1SampleWorkbook", "importList",
					"detail1.workbookId" }),
			@SuggestionProvider(fieldId = { "detail2.sheetNameOrIndex" }, contextFields = {
					"sampleWorkbook", "d2SampleWorkbook", "importList",
					"detail2.workbookId" }),
			@SuggestionProvider(fieldId = { "detail3.sheetNameOrIndex" }, contextFields = {
					"sampleWorkbook", "d3SampleWorkbook", "importList",
					"detail3.workbookId" }),
			@SuggestionProvider(fieldId = { "detail4.sheetNameOrIndex" }, contextFields = {
					"sampleWorkbook", "d4SampleWorkbook", "importList",
					"detail4.workbookId" }),
			@SuggestionProvider(fieldId = { "detail5.sheetNameOrIndex" }, contextFields = {
					"sampleWorkbook", "d5SampleWorkbook", "importList",
					"detail5.workbookId" }) })
	public SuggestionList suggestSheetNameOrIndex(ActionContext context, FlatObject headerSample,
			FlatObject detailSample, EntityReferenceData importList, String workbookId) {

		var list = new SuggestionList();
		var workbooks = fetchWorkbooks(headerSample, detailSample, importList, workbookId);

		if (workbooks != null && isNotEmptyOrNull(workbooks.getList())) {
			// Only the first returned workbook is read here. getFirstExcelRowWithData, by
			// contrast, searches every non-empty workbook for the sheet.
			for (var sheet : workbooks.getList().get(0).getSheets()) {
				list.addItem(sheet.getName());
			}
		}

		return list.filter(context.fieldValueStr()).limit(25);

	}

	// Finds the row whose cells name the columns of the sample sheet. It uses the configured
	// titles row when that row holds data, and otherwise the first raw row with any non-empty
	// cell. Returns null when no file, sheet or such row exists.
	private static NamaExcelRow getFirstExcelRowWithData(String sheet, FlatObject headerSample,
			FlatObject detailSample, EntityReferenceData importList, String workbookId, Integer ignoreLinesFromTop,
			Integer titlesRowNumber) {

		var workbooks = fetchWorkbooks(headerSample, detailSample, importList, workbookId);

		if (workbooks == null) {
			return null;
		}

		// A blank sheet defaults to "1". The first non-empty workbook that contains the sheet by
		// name or index supplies it.
		var excelSheet = workbooks.getList().stream()//
				.filter(ObjectChecker::isNotEmptyOrNull) //
				.map(wb -> wb.findSheetByIdOrIndex(getFirstNotEmptyObj(sheet, "1")))//
				.filter(Objects::nonNull)//
				.findFirst()//
				.orElse(null);

		if (excelSheet == null) {
			return null;
		}

		// A missing or zero titles row falls back to ignoreLinesFromTop. With titlesRowNumber null
		// and ignoreLinesFromTop 3, row 3 is tried.
		titlesRowNumber = getFirstNotEmptyOrZero(titlesRowNumber, ignoreLinesFromTop);

		// The row number is one-based and must be non-zero, and the row must hold data. An empty
		// titles row falls through to the scan for the first row with data.
		if (!isEmptyOrZero(titlesRowNumber)
				&& excelSheet.rowContainsNonEmptyCells_oneBased(titlesRowNumber)) {
			return excelSheet.getRowAtOneBasedIndex(titlesRowNumber);
		}

		return excelSheet.getRawRows().stream() //
				.filter(NamaExcelRow::containsNonEmptyCells) //
				.findFirst()//
				.orElse(null);
	}

	// Builds a data request for the sample file and asks BasicUtilityWS to parse it into
	// workbooks. It returns null, without calling the service, when neither the samples nor the
	// import list supply a file.
	private static ListResult<NamaExcelWorkBook> fetchWorkbooks(FlatObject headerSample, FlatObject detailSample,
			EntityReferenceData importList, String workbookId) {
		var sheetsReq = new DTOImportDataReq();

		// The detail sample is preferred over the header sample; the last argument is passed as an
		// empty string.
		TempFileInfo.setDataFile(getFirstNotEmptyObj(detailSample, headerSample), sheetsReq, "");

		// The import list is consulted only when the uploaded sample gave neither inline data nor
		// a large-data id.
		if (sheetsReq.getData() == null && isEmptyOrNull(sheetsReq.getLargeDataId())) {
			sheetsReq.setLargeDataId(fetchSampleIdFromImportList(importList, workbookId));
		}

		if (sheetsReq.getData() == null && isEmptyOrNull(sheetsReq.getLargeDataId())) {
			return null;
		}

		var ws = getUtilityServiceClient(BasicUtilityWS.class);
		return ws.fetchWorkbooks(new SendRequest(sheetsReq));
	}

	// Returns the file id of the sample attached to the import list line whose file id equals
	// workbookId. Returns null when either input is empty, the list cannot be loaded, or no line
	// matches.
	private static String fetchSampleIdFromImportList(EntityReferenceData importListRef, String workbookId) {
		if (isAnyEmptyOrNull(importListRef, workbookId)) {
			return null;
		}

		// This overload loads the import list through RecordImportListWS rather than the action
		// context used by suggestWorkbookId.
		var importList = (DTORecordImportList) getReference(importListRef, RecordImportListWS.class);
		if (isEmptyOrNull(importList)) {
			return null;
		}

		// Lines are matched on file id, and the first match wins if several lines share the same
		// id.
		var sample = importList.getLines().stream() //
				.filter(equalsPredicate(workbookId, GeneratedDTORecordImportListLine::getFileId))
				.map(GeneratedDTORecordImportListLine::getSampleFile) //
				.findFirst()//
				.orElse(null);

		if (sample == null) {
			return null;
		}

		// Sample will contain the uploaded file info
		return sample.getAttachmentInfo().getFileId();

	}

	// Renders a sheet of an uploaded file as an HTML table and returns it as the updated value of
	// sheetHTML. The header row holds "#" and the generated column names; each body row starts
	// with its one-based row number.
	@GUIAction(id = "previewSheet", questions = { "file", "sheetNameOrNumber",
			"maxRows" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "file", enabled = true, calculated = false, type = FieldType.Binary),
					@GuiField(id = "sheetNameOrNumber", type = FieldType.Text, defaultValue = "1"),
					@GuiField(id = "maxRows", type = FieldType.Integer, defaultValue = "50"), }))
	public GUIActionResult previewSheet(ActionContext context, DTOFileAttachmentInfo file, String sheetNameOrIndex,
			Integer maxRows) {

		// Without a file, the action fails at once and no service call is made.
		if (file == null || isEmptyOrNull(file.getFileId())) {
			return GUIActionResult.create().failure(text("Please select file and sheet", "Please select file and sheet"));
		}

		// A missing or zero maxRows means no limit, so every row of the sheet is rendered.
		if (isEmptyOrZero(maxRows)) {
			maxRows = Integer.MAX_VALUE;
		}

		var attendanceLinesReq = new DTOImportDataReq();
		TempFileInfo.setDataFile(createFlatObject(new DTOLargeData(file)), attendanceLinesReq, "");

		var ws = getUtilityServiceClient(BasicUtilityWS.class);
		var workbooks = ws.fetchWorkbooks(new SendRequest(attendanceLinesReq));

		// Only the first workbook of the parsed file is previewed.
		var workBook = workbooks.getList().get(0);

		// A blank sheet falls back to "1", matching the question's default.
		if (isEmptyOrNull(sheetNameOrIndex)) {
			sheetNameOrIndex = "1";
		}

		var sheetById = workBook.findSheetByIdOrIndex(sheetNameOrIndex);
		if (sheetById == null) {
			return GUIActionResult.create().failure(text("Please select file and sheet", "Please select file and sheet"));
		}

		var html = new StringBuilder();
		// The table is as wide as the longest row, so rows of 3 and 5 cells give 5 columns. Every
		// row is rendered with 5 cells, letting calcCell fill the positions past a short row's
		// end.
		var maxColumns = sheetById.getRawRows().stream()//
				.map(r -> r.getCells().size())//
				.max(Comparator.naturalOrder())//
				.orElse(0);

		html.append("<table border='1' cellspacing='0'><tr><td>#</td>");
		var cellNames = NamaExcelRow.constructNames(maxColumns);
		for (int c = 0; c < maxColumns; c++) {
			html.append("<td>").append(cellNames.get(c).getX()).append("</td>");
		}
		html.append("</tr>");

		NamaExcelRow row;
		// The loop stops at the sheet's row count or at maxRows, whichever comes first; with
		// maxRows 50 and 80 rows, rows 1 to 50 are shown.
		for (int i = 0; i < sheetById.getRawRows().size() && i < maxRows; i++) {
			html.append("<tr><td>").append(i + 1).append("</td>");
			row = sheetById.getRawRows().get(i);
			for (int c = 0; c < maxColumns; c++) {
				// Each cell's text is escaped before it is placed inside the table markup.
				html.append("<td>").append(escapeHtml(row.calcCell(c))).append("</td>");
			}
			html.append("</tr>");
		}

		return GUIActionResult.create().addUpdatedValues("sheetHTML", html.toString());
	}

	// Cell contents come from the uploaded file and must not be interpreted as markup
	private static String escapeHtml(String value) {
		if (value == null)
			return null;
		// Ampersands must be replaced first. Otherwise the entities added by the later
		// replacements would be escaped again, for example "<" would become "&lt;" and then
		// "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
