/*
 * Turns flat entity records into a DataSet of header fields and detail rows, then writes that
 * DataSet line by line through an ImportDataManager. The constructor splits the metadata fields
 * into header fields and first-level detail tables, drops ignored ones, and sorts them by their
 * place in the preferred order. createRecord builds one DataRecord per object, with an optional
 * per-record visibility filter and an after-export callback. exportDataSet writes comment, header
 * and data lines, putting details inline or on one sheet per detail table. A task, when given, is
 * registered at construction, checked for a kill request inside the loops, and removed from the
 * tracker when exportDataSet ends.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.HasIDUtil;
import com.alrito.common.HasId;
import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.TaskTracker;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.TaskProgressHandler;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.data.DetailEntry;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.FieldValue;
import com.alrito.common.utils.importer.data.Indicator;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64OutputStream;

public class RecordExporter<ActionResult> {

	private final boolean includeIdField;
	private final String entityType;
	private final List<FieldMetaData> headerFields = new ArrayList<>();
	/**
	 * Maps each first-level detail table id to the metadata of its accepted columns, in sorted
	 * order once the constructor finishes.
	 */
	private final HashMap<String, List<FieldMetaData>> details = new HashMap<>();
	/**
	 * Metadata of each detail table, added once when its first column is accepted; it sets the
	 * order in which details are exported.
	 */
	private final List<FieldMetaData> sortedDetails = new ArrayList<>();
	private final List<TitledID> preferedOrder;
	private final boolean exportDetailsInSeperateSheets;
	private Consumer<FlatObject> onRecordExported;
	private Function<FlatObject, Predicate<String>> visibleFieldsOfRecord;
	private final ExportHelper helper;
	private IDTOTask task;
	private final TaskProgressHandler<ActionResult> progressHandler;
	private final ActionResult pendingActionResult;

	public void setOnRecordExported(Consumer<FlatObject> onRecordExported) {
		this.onRecordExported = onRecordExported;
	}

	public void setVisibleFieldsOfRecord(Function<FlatObject, Predicate<String>> visibleFieldsOfRecord) {
		this.visibleFieldsOfRecord = visibleFieldsOfRecord;
	}

	/**
	 * Fields whose parent detail has a parent of its own are nested more than one level deep and
	 * are dropped, so they are neither header fields nor detail columns.
	 */
	public RecordExporter(String entityType, NaMaMetaData metadata, List<TitledID> preferedOrder,
			boolean includeOnlyTheProvidedFields, boolean includeIdField,
			boolean exportDetailsInSeperateSheets, ExportHelper helper,boolean ignoreAttachments,
					  boolean includeLinesIDs, IDTOTask task, TaskProgressHandler<ActionResult> progressHandler, ActionResult pendingActionResult) {
		super();
		this.pendingActionResult = pendingActionResult;
		this.progressHandler = progressHandler;
		this.helper = helper;
		this.entityType = entityType;
		this.preferedOrder = preferedOrder;
		this.exportDetailsInSeperateSheets = exportDetailsInSeperateSheets;
		this.includeIdField = includeIdField;
		if (task != null) {
			this.task = task;
			TaskTracker.addTask(task);
		}
		for (FieldMetaData fieldMetaData : metadata.getFieldsMetaData()) {
			if (shouldIgnoreField(fieldMetaData,preferedOrder,includeOnlyTheProvidedFields,ignoreAttachments,includeLinesIDs)) {
				continue;
			}
			String fieldParentDetail = metadata.getFieldParentDetail(fieldMetaData.getId());
			if (ObjectChecker.isEmptyOrNull(fieldParentDetail)) {
				headerFields.add(fieldMetaData);
			} else if (ObjectChecker.isEmptyOrNull(metadata.getFieldParentDetail(fieldParentDetail))) {
				List<FieldMetaData> detail = details.get(fieldParentDetail);
				if (detail == null) {
					// The first accepted column of a detail creates its column list and records
					// the detail's own metadata in sortedDetails, so each table appears there
					// once.
					details.put(fieldParentDetail, detail = new ArrayList<>());
					sortedDetails.add(metadata.getFieldMetadata(fieldParentDetail));
				}
				detail.add(fieldMetaData);
			}
		}
		// Ids are compared without their #code or #type style suffix, and ids missing from the
		// preferred order get Integer.MAX_VALUE so they sort last. List.sort is stable, so
		// unlisted fields keep their metadata order: with preferred order [code, name], the fields
		// name, x, code become code, name, x.
		Comparator<FieldMetaData> comparator = (o1, o2) -> {
			String o1Id = getActualId(o1.getId());
			String o2Id = getActualId(o2.getId());
			int o1Index = HasIDUtil.indexOf(o1Id, preferedOrder);
			int o2Index = HasIDUtil.indexOf(o2Id, preferedOrder);
			if (o1Index == -1) {
				o1Index = Integer.MAX_VALUE;
			}
			if (o2Index == -1) {
				o2Index = Integer.MAX_VALUE;
			}
			return Integer.compare(o1Index, o2Index);
		};
		// These pseudo-fields, prefixed with &, hold a whole nested object or a criteria text in
		// one column; createRecord fills them, while shouldIgnoreField drops the termConfig and
		// value fields they replace.
		if (ObjectChecker.areEqual(entityType, "DocumentTerm")) {
			headerFields.add(new FieldMetaData("&termConfig"));
		}
		if (ObjectChecker.areEqual(entityType, "ConfigEntry")) {
			headerFields.add(new FieldMetaData("&value"));
		}
		if (ObjectChecker.areEqual(entityType, "CriteriaDefinition")) {
			headerFields.add(new FieldMetaData("&textualCriteria"));
		}
		headerFields.sort(comparator);
		sortedDetails.sort(comparator);
		for (Map.Entry<String, List<FieldMetaData>> detail : details.entrySet()) {
			detail.getValue().sort(comparator);
		}
	}

	/**
	 * Returns true when the field must not be exported. The "id" field is always kept, even when
	 * only the provided fields are wanted.
	 */
	private boolean shouldIgnoreField(FieldMetaData fieldMetaData, List<TitledID> prefferedOrder,
									  boolean includeOnlyTheProvidedFields, boolean ignoreAttachments, boolean includeLinesIDs) {
		if ("id".equals(fieldMetaData.getFieldId())) {
			return false;
		}

		if (ignoreAttachments && fieldMetaData.getFieldType() == FieldType.Binary) {
			return true;
		}

		if (ObjectChecker.areEqual(fieldMetaData.getFieldId(), "reportContent")) {
			return true;
		}

		// GUI, detail and ID-type fields are skipped by default; when only the provided fields are
		// wanted, any field missing from the preferred order is skipped too.
		boolean ignored = fieldMetaData.isGuiField() || fieldMetaData.isDetail() || fieldMetaData.getFieldType() == FieldType.ID;
		if (!ignored && includeOnlyTheProvidedFields) {
			ignored = HasIDUtil.find(fieldMetaData.getId(), prefferedOrder) == null;
		}

		// Line ID columns ending in .id, .sourceLineId or .masterRowId are brought back when
		// includeLinesIDs is set. When the export is limited to the provided fields, they come
		// back only if the preferred order names something under their detail.
		if (ignored && includeLinesIDs && fieldMetaData.getFieldType() == FieldType.ID &&
				(fieldMetaData.getFieldId().endsWith(".id") ||
						fieldMetaData.getFieldId().endsWith(".sourceLineId") ||
						fieldMetaData.getFieldId().endsWith(".masterRowId"))) {
			if (includeOnlyTheProvidedFields) {
				ignored = !doesPreferedOrderContainParentOfField(fieldMetaData, prefferedOrder);
			} else {
				ignored = false;
			}
		}
		if (ObjectChecker.areEqual(entityType, "DocumentTerm") && fieldMetaData
				.getFieldId().startsWith("termConfig")) {
			return true;
		}

		if (ObjectChecker.areEqual(entityType, "ConfigEntry") && fieldMetaData
				.getFieldId().startsWith("value")) {
			return true;
		}
		return ignored;
	}

	/**
	 * Walks up the dotted field id, one segment at a time, until it reaches a known detail table;
	 * for example "lines.item.id" tries "lines.item" and then "lines". details holds only tables
	 * whose columns were accepted earlier in the constructor loop, so the result depends on the
	 * order of the metadata.
	 */
	private boolean doesPreferedOrderContainParentOfField(FieldMetaData fieldMetaData, List<TitledID> preferedOrder) {
		String currentId = fieldMetaData.getFieldId();
		List<FieldMetaData> parentDetail;
		do {
			currentId = StringUtils.substringBeforeLast(currentId,".");
			parentDetail = details.get(currentId);
		} while(ObjectChecker.isEmptyOrNull(parentDetail) && ObjectChecker.isNotEmptyOrNull(currentId) && currentId.contains("."));

		if (ObjectChecker.isNotEmptyOrNull(parentDetail)) {
			// The detail's first column id serves as the prefix; any preferred id that starts with
			// it counts as a match.
			String parentId = parentDetail.get(0).getId();
			return preferedOrder.stream().
					map(HasId::getId).
					filter(Objects::nonNull).
					anyMatch(s -> s.startsWith(parentId));
		}
		return false;
	}

	/**
	 * Strips at most one trailing suffix, the first of the list that matches; for example
	 * "customer#code" becomes "customer".
	 */
	public static String getActualId(String id) {
		for (String suffix : List.of("#entityType", "#code", "#value", "#type")) {
			if (id.endsWith(suffix)) {
				return id.substring(0, id.length() - suffix.length());
			}
		}
		return id;
	}

	/**
	 * Stops at the first kill request and writes the kill message into result. Progress counts are
	 * 1-based and are reported only when a progress handler was given.
	 */
	public DataSet createDataSet(ExportRecordIterator<FlatObject> data, ResultDTO result) {
		DataSet dataSet = new DataSet();
		int i = 0;
		while (data.hasNext() && !ifTaskKilled(result)) {
			FlatObject next = data.next();
			dataSet.getRecords().add(createRecord(next, result));
			if (progressHandler != null) {
				String entityType = Fields.entityType(next);
				progressHandler.updateProgress(task,pendingActionResult, i + 1,data.getTotalRecords(),
						"Create data " + entityType + " record " + (i + 1) + " of " +
								data.getTotalRecords());
			}
			i++;
		}
		return dataSet;
	}
	/**
	 * Each record gets a fresh ResultDTO, so a kill message from this overload goes nowhere and
	 * the loop itself never checks for a kill.
	 */
	public DataSet createDataSet(Iterator<FlatObject> data) {
		DataSet dataSet = new DataSet();
		while (data.hasNext()) {
			dataSet.getRecords().add(createRecord(data.next(), new ResultDTO()));
		}
		return dataSet;
	}
	/**
	 * Without a visibility function every field is shown; with one, the predicate is built once
	 * per record and applied to header fields, detail tables and detail columns alike.
	 */
	public DataRecord createRecord(FlatObject record, ResultDTO result) {
		DataRecord dataRecord = new DataRecord();
		dataRecord.setEntity(entityType);
		Predicate<String> visibleFields = visibleFieldsOfRecord == null ? (fieldId -> true) : visibleFieldsOfRecord.apply(record);
		for (FieldMetaData headerField : headerFields) {
			if (ifTaskKilled(result)) {
				break;
			}
			if (!visibleFields.test(headerField.getFieldId())) {
				continue;
			}
			Object value = record.getFieldValue(headerField.getId());
			if (ObjectChecker.areEqual(headerField.getFieldId(), "&termConfig")) {
				value = toXml((FlatObject) record.getFieldValue("termConfig"));
			}
			if (ObjectChecker.areEqual(headerField.getFieldId(), "&value")) {
				value = toXml((FlatObject) record.getFieldValue("value"));
			}
			if (ObjectChecker.areEqual(headerField.getFieldId(), "&textualCriteria")) {
				value = "";
				// The criteria text is built only when the textual flag is false or null;
				// otherwise the column stays empty.
				if (ObjectChecker.isFalseOrNull(record.getFieldValue_Boolean("textual"))) {
					DTOCriteria crt = (DTOCriteria) FlatObjectUtilies
							.toRealObject((FlatObject) record.getFieldValue("criteria"));
					value = crt.toTextual();
				}
			}
			dataRecord.getFields().addAll(createFieldValue(headerField, value));
		}
		for (FieldMetaData sortedDetail : sortedDetails) {
			if (ifTaskKilled(result)) {
				break;
			}
			if (!visibleFields.test(sortedDetail.getFieldId())) {
				continue;
			}
			// Detail tables without rows add no DetailEntry at all, so an empty list and a missing
			// list are exported the same way.
			FlatObjectList list = (FlatObjectList) record.getFieldValue(sortedDetail.getFieldId());
			if (ObjectChecker.isEmptyOrNull(list)) {
				continue;
			}
			DetailEntry detailEntry = new DetailEntry(sortedDetail.getFieldId());
			dataRecord.getDetails().add(detailEntry);
			for (int i = 0; i < list.getList().size(); i++) {
				// Rows are numbered from 1, and each column value is read by field id and
				// zero-based row index.
				DetailEntryRow row = new DetailEntryRow(i + 1, null);
				detailEntry.getRows().add(row);
				for (FieldMetaData columnMetaData : details.get(sortedDetail.getFieldId())) {
					if (!visibleFields.test(columnMetaData.getFieldId())) {
						continue;
					}
					Object value = record.getFieldValue(columnMetaData.getFieldId(), i);
					row.getColumns().addAll(createFieldValue(columnMetaData, value));
				}
			}
		}
		// The callback runs after the loops, including when a kill request cut them short.
		if (onRecordExported != null) {
			onRecordExported.accept(record);
		}
		return dataRecord;
	}

	/**
	 * Each call made while the kill flag stays set removes the task from the tracker again and
	 * adds another bilingual failure entry to result.
	 */
	private boolean ifTaskKilled(ResultDTO result) {
		if (task == null) {
			return false;
		}
		if (ObjectChecker.isFalseOrNull(task.isMarkedForKill())) {
			return false;
		}
		TaskTracker.removeTask(task);
		result.addInnerResult(ResultDTO.fail(" تم إنهاء المهمه " + task.getTaskId(),
				task.getTaskId() + " has been killed"));
		return true;
	}

	/**
	 * Marshals the object to UTF-8 XML through JAXB, gzips it and Base64-encodes the bytes, so the
	 * result is printable text. A null object or any failure gives an empty string, and failures
	 * are logged.
	 */
	public static String toXml(FlatObject obj) {
		if (obj == null) {
			return "";
		}
		try {
			JAXBContext context = JAXBContext.newInstance(FlatObject.class);
			Marshaller m = context.createMarshaller();
			m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			Base64OutputStream stream = new Base64OutputStream(byteStream);
			GZIPOutputStream compressed = new GZIPOutputStream(stream);
			m.marshal(obj, compressed);
			// Closing the gzip stream also closes the Base64 stream beneath it, which writes the
			// gzip trailer and the final Base64 bytes before the buffer is read.
			compressed.close();
			return byteStream.toString();
		} catch (Exception e) {
			NaMaLogger.error(e);
			return "";
		}
	}

	/**
	 * A generic reference becomes two values, id#type and id#code; every other type becomes one
	 * value under the field id. A reference that qualifies also gets an id@name value in the
	 * current language.
	 */
	private List<FieldValue> createFieldValue(FieldMetaData fieldMetaData, Object value) {
		List<FieldValue> list = new ArrayList<>();
		if (fieldMetaData.getFieldType() == FieldType.Genericreference) {
			list.add(new FieldValue(fieldMetaData.getId() + "#type", Fields.entityType((FlatObject) value)));
			list.add(new FieldValue(fieldMetaData.getId() + "#code", Fields.code((FlatObject) value)));
		} else {
			list.add(new FieldValue(fieldMetaData.getId(), getFieldValue(fieldMetaData, value)));
		}
		if (shouldAddReferenceName(fieldMetaData, helper)) {
			Object name = TranslationUtil.getName(TranslationUtil.getCurrentLanguage(), Fields.name1((FlatObject) value),
					Fields.name2((FlatObject) value));
			list.add(new FieldValue(fieldMetaData.getId() + "@name", ObjectChecker.toStringOrEmpty(name)));
		}
		return list;
	}

	/**
	 * The helper must enable reference names and the field must be a Reference or
	 * Genericreference. The candidate types are the allowed values plus the referenced entity
	 * type, and one master type among them is enough.
	 */
	private static boolean shouldAddReferenceName(FieldMetaData field, ExportHelper helper) {
		if (!helper.shouldAddReferenceName()) {
			return false;
		}
		if (ObjectChecker.NOTisAnyEqualToFirst(field.getFieldType(),FieldType.Reference,FieldType.Genericreference)) {
			return false;
		}
		List<String> types = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(field.getAllowedValues())) {
			types.addAll(field.getAllowedValues());
		}
		if (ObjectChecker.isNotEmptyOrNull(field.getReferencedEntityType())) {
			types.add(field.getReferencedEntityType());
		}
		return types.stream().anyMatch(helper::isMaster);
	}

	/**
	 * Empty values export as "". A reference uses its actualCode and falls back to code. A decimal
	 * drops trailing zeros in plain notation, so 12.500 becomes "12.5" and 1E+3 becomes "1000". A
	 * binary value hands its attachment info to the helper, which returns the cell text.
	 */
	private String getFieldValue(FieldMetaData fieldMetaData, Object fieldValue) {
		if (ObjectChecker.isEmptyOrNull(fieldValue)) {
			return "";
		}
		if (fieldMetaData.getFieldType() == FieldType.Reference) {
			return (String) ObjectChecker.getFirstNotEmptyObj(Fields.actualCode((FlatObject) fieldValue),
					Fields.code((FlatObject) fieldValue));
		}
		if (fieldMetaData.getFieldType() == FieldType.Decimal) {
			return ((BigDecimal) fieldValue).stripTrailingZeros().toPlainString();
		}
		if (fieldMetaData.getFieldType() == FieldType.Binary) {
			DTOFileAttachmentInfo info = FlatObjectUtilies.toRealObject(((FlatObject) fieldValue)
					.getFieldValue("attachmentInfo"));
			return helper.addAttachment(info);
		}
		return ServerStringUtils.toStringForExporter(fieldMetaData.getFieldType(), fieldValue);
	}

	/**
	 * Writes a commented banner and the translated titles, then the record header ids; both lists
	 * get a trailing errors column.
	 */
	public ResultDTO exportDataSet(DataSet dataSet, ImportDataManager dataManager ) {
		try {
			ResultDTO result = new ResultDTO();
			dataManager.addLine(Indicator.commented(), "Export list of " + entityType, "created on: " + new Date());
			List<String> fieldTitles = createFieldTitles(headerFields);
			fieldTitles.add("Errors الاخطاء");
			dataManager.addLine(Indicator.commented(), fieldTitles);
			List<String> headerIds = getIds(headerFields, null);
			headerIds.add("@errors");
			dataManager.addLine(Indicator.recordHeader(entityType), headerIds);
			Set<Pair<String, String>> objects = new HashSet<>();
			for (int i = 0; i < dataSet.getRecords().size(); i++) {
				DataRecord record = dataSet.getRecords().get(i);
				// Records are keyed by entity and by the first non-empty of id, code and uniqueBy.
				// A record with no key, or with a key already written, is skipped before the kill
				// check.
				String idOrCode = (String) ObjectChecker.getFirstNotEmptyObj(record.id(), record.code(),
						record.getUniqueBy());
				if (ObjectChecker.isEmptyOrNull(idOrCode)
						|| !objects.add(new Pair<String, String>(record.getEntity(), idOrCode))) {
					continue;
				}
				if (ifTaskKilled(result)) {
					break;
				}
				if (task != null) {
					task.updateProgress("Exporting " + record.getEntity() + " record " + (i + 1) + " of "
							+ dataSet.getRecords().size() + " records");
				}
				List<FieldValue> fields = record.getFields();
				// When fields are reordered or filtered, the record's values are rebuilt in header
				// order with blanks for missing ids, so each cell sits under its header id; the
				// errors cell is appended only when there are errors.
				if (shouldAlignFieldsById()) {
					fields = new ArrayList<FieldValue>(headerFields.size());
					for (FieldMetaData headerField : headerFields) {
						resort(fields, headerField, record.getFields());
					}
					if (ObjectChecker.isNotEmptyOrNull(record.getErrors())) {
						fields.add(new FieldValue("@errors", String.join("\n",record.getErrors())));
					}
				}
				dataManager.addLine(ObjectChecker.isTrue(record.getInserted()) ? Indicator.inserted()
						: Indicator.dataRecordOrError(record.getErrors()), exportFields(fields, null));
				for (DetailEntry entry : record.getDetails()) {
					List<FieldMetaData> detailFields = details.get(entry.getTable());
					List<String> detailTitles = createFieldTitles(detailFields);
					detailTitles.add("Errors الاخطاء");
					// On separate sheets, the first row of a detail table creates its sheet with
					// titles and a header starting with the join column. Each row is prefixed with
					// the record's code, and activateSheet("") switches back to the record sheet.
					if (exportDetailsInSeperateSheets) {
						if (!dataManager.activateSheet(entry.getTable())) {
							dataManager.addSheet(entry.getTable());
							detailTitles.add(0, "#headerconnector");
							dataManager.addLine(Indicator.commented(), detailTitles);
							List<String> ids = getIds(detailFields, "code");
							ids.add("@errors");
							dataManager.addLine(Indicator.detailHeader(entry.getTable()), ids );
						}
						addDetailLines(dataManager, entry, record, "code", detailFields);
						dataManager.activateSheet("");// Return to
														// recrd Sheet

					} else {
						// Inline details repeat their titles and header for every record that has
						// rows and close with an end-detail marker.
						dataManager.addLine(Indicator.commented(), detailTitles);
						List<String> ids = getIds(detailFields, null);
						ids.add("@errors");
						dataManager.addLine(Indicator.detailHeader(entry.getTable()), ids);
						addDetailLines(dataManager, entry, record, null, detailFields);
						dataManager.addLine(Indicator.endDetail());
					}
				}
			}
			// The finally block removes the task from the tracker even when writing throws.
			dataManager.finish();
			return result;
		} finally {
			TaskTracker.removeTask(task);
		}
	}

	/**
	 * Alignment is needed whenever values may be missing or out of order, that is, when the helper
	 * asks for reordering or a visibility filter is set.
	 */
	private boolean shouldAlignFieldsById() {
		return helper.shouldReorderRecordFields() || visibleFieldsOfRecord != null;
	}

	private void resort(List<FieldValue> fieldsToAdTo, FieldMetaData fieldMetaData,
			List<FieldValue> originalFields) {
		resortValue(fieldsToAdTo, fieldMetaData, originalFields);
		if (shouldAddReferenceName(fieldMetaData, helper)) {
			String nameId = fieldMetaData.getId() + "@name";
			FieldValue name = HasIDUtil.find(nameId, originalFields);
			fieldsToAdTo.add(name == null ? new FieldValue(nameId, "") : name);
		}
	}

	/**
	 * createFieldValue stores generic references under id#type and id#code rather than the bare
	 * id, so the bare lookup usually fails for them. The pair is then added with blanks for any
	 * missing part, keeping the two columns the header declares.
	 */
	private void resortValue(List<FieldValue> fieldsToAdTo, FieldMetaData fieldMetaData,
			List<FieldValue> originalFields) {
		FieldValue value = HasIDUtil.find(fieldMetaData.getId(), originalFields);
		if (value == null && fieldMetaData.getFieldType() == FieldType.Genericreference) {
			FieldValue type = HasIDUtil.find(fieldMetaData.getId() + "#type", originalFields);
			if (type == null) {
				type = new FieldValue(fieldMetaData.getId() + "#type", "");
			}
			FieldValue code = HasIDUtil.find(fieldMetaData.getId() + "#code", originalFields);
			if (code == null) {
				code = new FieldValue(fieldMetaData.getId() + "#code", "");
			}
			fieldsToAdTo.add(type);
			fieldsToAdTo.add(code);
		} else {
			if (value == null) {
				value = new FieldValue(fieldMetaData.getId(),"");
			}
			fieldsToAdTo.add(value);
		}
	}

	/**
	 * With a join column, its value is read from the header record and put first in every row;
	 * with none, rows start at their first column.
	 */
	private void addDetailLines(ImportDataManager dataManager, DetailEntry entry, DataRecord record,
			String joinColumn, List<FieldMetaData> detailFields) {
		String joinColumnValue = null;
		if (ObjectChecker.isNotEmptyOrNull(joinColumn)) {
			joinColumnValue = record.fetchFieldValue(joinColumn);
		}
		for (DetailEntryRow row : entry.getRows()) {
			List<FieldValue> columns = row.getColumns();
			if (shouldAlignFieldsById()) {
				columns = new ArrayList<FieldValue>(detailFields.size());
				for (FieldMetaData headerField : detailFields) {
					resort(columns, headerField, row.getColumns());
				}
				if (ObjectChecker.isNotEmptyOrNull(row.getErrors())) {
					columns.add(new FieldValue("@errors", String.join("\n",row.getErrors())));
				}
			}
			dataManager.addLine(Indicator.dataRecordOrError(row.getErrors()), exportFields(columns, joinColumnValue));
		}
	}

	/**
	 * A join column adds a leading "#"-prefixed id that matches the value put first in each detail
	 * row. The id field is left out here exactly as in exportFields and createFieldTitles, so
	 * headers, titles and data keep the same column count.
	 */
	private List<String> getIds(List<FieldMetaData> fields, String joinColumn) {
		List<String> ids = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(joinColumn)) {
			ids.add("#" + joinColumn);
		}
		for (FieldMetaData field : fields) {
			if (ObjectChecker.isFalse(includeIdField) && ObjectChecker.areEqual(field.getId(), "id")) {
				continue;
			}
			if (field.getFieldType() == FieldType.Genericreference) {
				ids.add(field.getId() + "#type");
				ids.add(field.getId() + "#code");
			} else {
				ids.add(field.getId());
			}
			if (shouldAddReferenceName(field, helper)) {
				ids.add(field.getId() + "@name");
			}
		}
		return ids;
	}

	/**
	 * Only the cell values are written; their ids matter only for leaving out "id" when
	 * includeIdField is false.
	 */
	private List<String> exportFields(List<FieldValue> field, String joinColumnValue) {
		List<String> line = new ArrayList<String>();
		if (joinColumnValue != null) {
			line.add(joinColumnValue);
		}
		for (FieldValue entry : field) {
			if (ObjectChecker.isFalse(includeIdField) && ObjectChecker.areEqual(entry.getId(), "id")) {
				continue;
			}
			line.add(entry.getValue());
		}
		return line;
	}

	/**
	 * A field listed in the preferred order takes its title from that entry; other fields are
	 * translated from their metadata. Generic references get an entity type title and a value
	 * title, and qualifying references get an extra name title, matching the ids from getIds.
	 */
	private List<String> createFieldTitles(List<FieldMetaData> fields) {
		List<String> fieldTitles = new ArrayList<>();
		for (FieldMetaData field : fields) {
			if (ObjectChecker.isFalse(includeIdField) && ObjectChecker.areEqual(field.getId(), "id")) {
				continue;
			}
			TitledID title = HasIDUtil.find(field.getId(), preferedOrder);
			String baseTitle;
			if (title != null) {
				baseTitle = TranslationUtil.translateTitledId(title, entityType, TranslationUtil.getCurrentLanguage());
			} else {
				baseTitle = TranslationUtil.translateId(field, entityType, TranslationUtil.getCurrentLanguage());
			}
			if (field.getFieldType() == FieldType.Genericreference) {
				fieldTitles.add(baseTitle + ": " + TranslationUtil.translate(
						NaMaText.resource("entityType"), TranslationUtil.getCurrentLanguage()));
				fieldTitles.add(baseTitle + ": " + TranslationUtil.translate(NaMaText.resource("value"),
						TranslationUtil.getCurrentLanguage()));
			} else {
				fieldTitles.add(baseTitle);
			}
			if (shouldAddReferenceName(field, helper)) {
				fieldTitles.add(baseTitle + ": " + TranslationUtil.translate(NaMaText.resource("name"),
						TranslationUtil.getCurrentLanguage()));
			}
		}
		return fieldTitles;
	}
}
