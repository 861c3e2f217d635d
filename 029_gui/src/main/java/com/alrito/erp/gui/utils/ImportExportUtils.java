/*
 * Imports entity records from JSON, XML or Excel uploads and exports records to JSON, XML, Excel
 * or a user report menu. importInstance builds an import instance, and extractData must run before
 * createDataSet because it sets the import type and fills importedMap, the XML record list or
 * excelInputs; finish then writes the per-record results back over the uploaded file.
 * exportInstance builds record iterators, which exportRecords drains into a nested map, an XML
 * record list or workbooks, writing temp files that are optionally zipped and passed to
 * prepareDownload. Both paths share metadata caches keyed by metaDataKey and filled lazily by
 * initMetaDataIfNeeded. A task registered with TaskTracker carries progress and can be killed
 * during JSON and XML exports, and two static maps cap how many exports each user runs at once.
 */
package com.alrito.erp.gui.utils;

import com.alrito.baseimporter.importerimpl.CSVImportDataManager;
import com.alrito.baseimporter.importerimpl.DataParserImpl;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.baseimporter.importerimpl.ExportRecordIterator;
import com.alrito.baseimporter.importerimpl.RecordExporter;
import com.alrito.common.HasIDUtil;
import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.FlatRecord;
import com.alrito.common.flatobjects.FlatRecordList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.edit.CompositeEditScreenField;
import com.alrito.common.layout.edit.EditScreenBlock;
import com.alrito.common.layout.edit.EditScreenField;
import com.alrito.common.layout.edit.EditScreenGrid;
import com.alrito.common.layout.edit.EditScreenGroup;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.edit.GUIActionPlaceholder;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.BasicFieldMetaData;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldSubType;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.importer.data.AttachmentJson;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.data.DetailEntry;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.FieldValue;
import com.alrito.common.utils.importer.data.Indicator;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.FieldSecurityChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.UserExportRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ExportHelperImpl;
import com.alrito.erp.gui.server.GUIAsyncTasks;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.server.ReflectivelyProvidedServicesUtil;
import com.alrito.erp.gui.server.ServerRecordImporter;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.basic.contracts.details.DTOExportedFilesLine;
import com.alrito.modules.basic.enums.ExporetdFields;
import com.alrito.modules.basic.enums.ImportingExportingType;
import com.alrito.modules.commonbasic.enums.ApplicableWhen;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isObjectEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;

public class ImportExportUtils {
	/**
	 * Set only by importInstance, so it is null on export instances.
	 */
	private ImportEntitiesRequest importRequest;
	/**
	 * Set only by the exportInstance factories, so it is null on import instances.
	 */
	private ExportEntitiesRequest exportRequest;
	/**
	 * Metadata per metaDataKey: the plain entity type, or "type:extra" for DocumentTerm and
	 * ConfigEntry. A non-null entry is what metaDataInitiated checks.
	 */
	private Map<String, NaMaMetaData> metaDataMap;
	/**
	 * Non-detail field metadata per metaDataKey, sorted by position in the edit screen layout.
	 */
	private Map<String, List<FieldMetaData>> headerFieldsMetaData;
	/**
	 * Fields that sit inside a detail collection, per metaDataKey; calcParentMap groups them under
	 * their parent detail field.
	 */
	private Map<String, List<FieldMetaData>> detailFieldsMetaData;
	/**
	 * Ordered sub-field IDs of the edit screen per plain entity type; used for sorting header
	 * fields and for the ExportOnlyVisibleFields check.
	 */
	private Map<String, List<String>> screenLayoutMap;
	/**
	 * Export sources, one entity type each. Inner references can append new iterators while a JSON
	 * export is running.
	 */
	private List<ExportRecordIterator<FlatObject>> iterators;
	private IDTOTask task;
	/**
	 * Parsed JSON upload: entity type mapped to a list of record maps. The data manager writes
	 * "inserted", "error" and "note" keys into these same maps, and finish writes them back to
	 * disk.
	 */
	private Map<String, Object> importedMap;
	private ActionContext context;

	/**
	 * One pair per extracted Excel file. The reader stays null until createDataSetForEXCEL opens
	 * it, and finishMulitpleExcelFile needs it set.
	 */
	private List<Pair<File, ImportDataManager>> excelInputs;
	/**
	 * Exports currently running per user ID, shared by all instances; exportRecords increments it
	 * on entry and decrements it in its finally block.
	 */
	private static final ConcurrentHashMap<String, AtomicInteger> userExportCount = new ConcurrentHashMap<>();
	/**
	 * Per-user export limit, fetched once per user and cleared by evictCachedData; zero means
	 * unlimited.
	 */
	private static final ConcurrentHashMap<String, Integer> userMaxExport = new ConcurrentHashMap<>();

	/**
	 * Result handed to progress updates and to the importer, so a running task can report into it.
	 */
	private GUIActionResult pendingActionResult;

	/**
	 * Instances come only from importInstance or exportInstance, which each set up the state their
	 * path needs.
	 */
	private ImportExportUtils() {
	}

	/**
	 * Builds an import instance and registers its task; export-only state such as iterators stays
	 * null, and nothing is read until extractData runs.
	 */
	public static ImportExportUtils importInstance(ImportEntitiesRequest importRequest) {
		ImportExportUtils utils = new ImportExportUtils();
		utils.importRequest = importRequest;
		utils.metaDataMap = new LinkedHashMap<>();
		utils.headerFieldsMetaData = new LinkedHashMap<>();
		utils.detailFieldsMetaData = new LinkedHashMap<>();
		utils.screenLayoutMap = new LinkedHashMap<>();
		utils.context = importRequest.getContext();
		utils.task = ServiceUtility.createTask("import by integrator ");
		TaskTracker.addTask(utils.task);

		return utils;
	}

	/**
	 * The import type is set by extractData from the file format or the zip content. A null or
	 * other type throws.
	 */
	public DataSet createDataSet() {
		if (ObjectChecker.areEqual(importRequest.getImportType(), ImportingExportingType.JSON)) {
			return createDataSetForJSON();
		}
		if (ObjectChecker.areEqual(importRequest.getImportType(), ImportingExportingType.EXCEL)) {
			return createDataSetForEXCEL();
		}
		if (ObjectChecker.areEqual(importRequest.getImportType(), ImportingExportingType.XML)) {
			return createXMlDataSet();
		}
		throw new NaMaServiceExcepption("Unhandled import type " + importRequest.getImportType());
	}

	/**
	 * Builds one DataRecord per record map, with header FieldValues plus one DetailEntry per
	 * detail collection. For example, {"Customer":[{"code":"C1","lines":[{...}]}]} yields a
	 * Customer record with its header fields and a "lines" detail holding row 0. Top-level values
	 * that are not lists are skipped.
	 */
	private DataSet createDataSetForJSON() {
		DataSet dataSet = new DataSet();
		dataSet.setRecords(new ArrayList<>());

		for (Entry<String, Object> entityEntry : importedMap.entrySet()) {
			String entityType = entityEntry.getKey();
			if (!(entityEntry.getValue() instanceof List)) {
				continue;
			}

			List<Map<String, Object>> entityMapList = (List<Map<String, Object>>) entityEntry.getValue();
			if (ObjectChecker.isEmptyOrNull(entityMapList)) {
				continue;
			}

			for (Map<String, Object> entityMap : entityMapList) {
				// Maps that markRecordAsInserted marked in an earlier run, and that finish wrote
				// back, are skipped.
				if (isTrue((Boolean) entityMap.get("inserted"))) {
					continue;
				}

				// DocumentTerm metadata depends on documentType and ConfigEntry metadata on
				// propertyName, so that value becomes the extra part of the metadata key; other
				// types ignore it.
				String actualType = toStringOrEmpty(entityMap.get("documentType"));
				if (areEqual(entityType, "ConfigEntry")) {
					actualType = toStringOrEmpty(entityMap.get("propertyName"));
				}

				String metaDataKey = metaDataKey(entityType, actualType);
				initMetaDataIfNeeded(entityType, actualType);
				Map<FieldMetaData, List<FieldMetaData>> parentsMap = calcParentMap(entityType);

				// The call above uses the plain type, which fits ordinary entities; these two
				// types keep their metadata under the composite key, so the map is rebuilt from
				// it.
				if (isAnyEqualToFirst(entityType, "DocumentTerm", "ConfigEntry"))
					parentsMap = calcParentMap(metaDataKey);

				// Every record gets its own JsonImporterDataManager over the same importedMap, so
				// a mark made through any record lands in the shared maps.
				DataRecord record = new DataRecord(getImportDataManager());
				dataSet.getRecords().add(record);
				record.setEntity(entityType);
				record.setFields(new ArrayList<>());
				for (FieldMetaData fieldMetaData : headerFieldsMetaData.get(metaDataKey))
					addFieldValueTo(record.getFields(), fieldMetaData, fieldMetaData.getFieldId(), entityMap);

				// findByCode has no metadata entry, but it is passed through as a text field when
				// present.
				if (ObjectChecker.isNotEmptyOrNull(entityMap.get("findByCode"))) {
					addFieldValueTo(record.getFields(), FieldMetaData.text("findByCode"), "findByCode", entityMap);
				}

				for (Entry<FieldMetaData, List<FieldMetaData>> detailEntry : parentsMap.entrySet()) {
					// A detail ID may be a dotted path such as "a.lines"; fetchLeafMap walks to
					// the map that holds the last segment.
					List<String> fields = Arrays.asList(detailEntry.getKey().getFieldId().split(Pattern.quote(".")));
					Map<String, Object> leafMap = fetchLeafMap(entityMap, fields);
					if (leafMap == null)
						continue;
					List<Map<String, Object>> lineMapList = (List<Map<String, Object>>) leafMap
							.get(fields.get(fields.size() - 1));
					if (lineMapList == null) {
						continue;
					}
					DetailEntry value = new DetailEntry(detailEntry.getKey().getFieldId());
					value.setRows(new ArrayList<>());
					for (int i = 0; i < lineMapList.size(); i++) {
						// The row index is the position in the JSON list; markDetailLineAsError
						// later uses error.getRow() to find the same line again.
						DetailEntryRow row = new DetailEntryRow(i, null);
						value.getRows().add(row);
						Map<String, Object> lineMap = lineMapList.get(i);
						row.setColumns(new ArrayList<>());
						for (FieldMetaData fieldMetaData : detailEntry.getValue()) {
							// Column IDs lose the parent prefix and its dot: "lines.item" under
							// the detail "lines" is read as "item" from the line map.
							addFieldValueTo(row.getColumns(), fieldMetaData,
									fieldMetaData.getFieldId()
											.substring(detailEntry.getKey().getFieldId().length() + 1),
									lineMap);
						}
					}

					record.getDetails().add(value);

				}

			}

		}
		return dataSet;
	}

	/**
	 * Groups the detail field metadata of one key by the metadata of each field's parent detail.
	 * The LinkedHashMap keeps the order of the sorted metadata. initMetaDataIfNeeded must already
	 * have filled both caches for this key.
	 */
	private Map<FieldMetaData, List<FieldMetaData>> calcParentMap(String entityType) {
		NaMaMetaData metaData = metaDataMap.get(entityType);
		return CollectionsUtility.mapList(detailFieldsMetaData.get(entityType),
				d -> metaData.getFieldMetadata(metaData.getFieldParentDetail(d.getFieldId())), new LinkedHashMap<>());
	}

	/**
	 * Opens a reader on each extracted file and parses it into its own DataSet. All records are
	 * then appended to the first DataSet. Each reader is stored in its pair so finish can finish
	 * it later. Returns null when no files were extracted, and an IOException is rethrown
	 * unchecked.
	 */
	private DataSet createDataSetForEXCEL() {
		List<DataSet> dataSets = new ArrayList<>();
		try {
			for (Pair<File, ImportDataManager> pair : excelInputs) {
				ExcelImportDataManager reader = ExcelImportDataManager.reader(pair.getX().getAbsolutePath());
				pair.setY(reader);
				dataSets.add(new DataParserImpl(importRequest.getTrimExtraSpaces()).parse(reader, importRequest.getHelper()));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		DataSet first = CollectionsUtility.getFirst(dataSets);
		if (first == null)
			return null;

		dataSets.remove(0);

		for (DataSet data : dataSets) {
			first.getRecords().addAll(data.getRecords());
		}

		return first;
	}

	/**
	 * Filled by extractXMLData; createXMlDataSet and finish read the same list.
	 */
	public FlatRecordList flatRecordList() {
		return importRequest.getXmlRecordsList();
	}

	public boolean fromXML() {
		return areEqual(importRequest.getImportType(), ImportingExportingType.XML);
	}

	/**
	 * Must run before createDataSet. At most one branch runs, because the import type
	 * extractFilesFromZipIfNeeded leaves holds a single value.
	 */
	public void extractData() {
		List<File> files = extractFilesFromZipIfNeeded();

		if (areEqual(importRequest.getImportType(), ImportingExportingType.JSON)) {
			extractJSONData(files);
		}

		if (areEqual(importRequest.getImportType(), ImportingExportingType.XML)) {
			extractXMLData(files);
		}

		if (areEqual(importRequest.getImportType(), ImportingExportingType.EXCEL)) {
			extractEXCELData(files);
		}
	}

	/**
	 * Only the first file is read, so any other entries in the zip are ignored for JSON.
	 */
	private void extractJSONData(List<File> files) {
		File jsonFile = CollectionsUtility.getFirst(files);
		if (jsonFile == null) {
			return;
		}
		// The temp file is deleted only when it came out of a zip. A plain json upload is the
		// imported file itself and is kept so the data manager's finish can overwrite it.
		importedMap = GenericValue.assistant.readAsJSONFromFile(jsonFile.getAbsolutePath(), LinkedHashMap.class);
		deleteFileIfNeeded(jsonFile);
	}

	/**
	 * Lets a caller supply already parsed JSON instead of going through extractData.
	 */
	public void setImportedMap(Map<String, Object> importedMap) {
		this.importedMap = importedMap;
	}

	private void deleteFileIfNeeded(File file) {
		if (areEqual(importRequest.getFileFormat(), ImporterSupportedFormats.zip))
			file.delete();
	}

	private void extractXMLData(List<File> files) {
		File xmlFile = CollectionsUtility.getFirst(files);
		if (xmlFile == null) {
			return;
		}

		// Stored on the request, so the importer and finish work on the same record list.
		importRequest.setXmlRecordsList(ServerRecordImporter.unmarshalRecordList(xmlFile));
		deleteFileIfNeeded(xmlFile);
	}

	/**
	 * Readers are opened later in createDataSetForEXCEL, so every pair starts with a null second
	 * element.
	 */
	private void extractEXCELData(List<File> files) {
		excelInputs = new ArrayList<>();
		for (File file : files) {
			excelInputs.add(new Pair(file, null));
		}
	}

	/**
	 * A json upload is returned as is, with the type JSON. Any other upload is read as a zip, and
	 * each non-directory entry is copied to its own temp file, returned in entry order. The first
	 * entry with an xls, xlsx, xml or json extension fixes the import type; if none matches, the
	 * type stays null and createDataSet throws.
	 */
	public List<File> extractFilesFromZipIfNeeded() {
		try {
			// The import type is cleared and then derived from the first zip entry with a
			// recognised extension. Later entries do not change it.
			importRequest.setImportType(null);
			List<File> files = new ArrayList<>();

			if (areEqual(importRequest.getFileFormat(), ImporterSupportedFormats.json)) {
				importRequest.setImportType(ImportingExportingType.JSON);
				return Collections.singletonList(importRequest.getImportedFile());
			}
			try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(importRequest.getImportedFile()))) {
			ZipEntry entry;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				if (entry.isDirectory())
					continue;

				// createTempFile reserves a unique path and delete frees it. The entry name is
				// then appended after "@@@@@" with slashes replaced, so "data/Items.xlsx" becomes
				// "<temp path>@@@@@data_Items.xlsx"; finishMulitpleExcelFile takes the entry name
				// back from after the marker.
				File t = File.createTempFile("nama", "import");
				t.delete();

				File file = new File(
						t.getAbsolutePath() + "@@@@@" + entry.getName().replace('/', '_').replace('\\', '_'));
				files.add(file);

				OutputStream fileOutputStream = new FileOutputStream(file);

				if (isEmptyOrNull(importRequest.getImportType())) {
					if (isAnyEqualToFirst(ImporterSupportedFormats.typeOf(entry.getName()),
							ImporterSupportedFormats.xls, ImporterSupportedFormats.xlsx)) {
						importRequest.setImportType(ImportingExportingType.EXCEL);
					}
					if (areEqual(ImporterSupportedFormats.typeOf(entry.getName()), ImporterSupportedFormats.xml)) {
						importRequest.setImportType(ImportingExportingType.XML);
					}
					if (areEqual(ImporterSupportedFormats.typeOf(entry.getName()), ImporterSupportedFormats.json)) {
						importRequest.setImportType(ImportingExportingType.JSON);
					}
				}
				// The output file is closed in finally even if the copy fails, while the zip
				// stream stays open for the next entry.
				try {
					IOUtils.copy(zipInputStream, fileOutputStream);
				} finally {
					fileOutputStream.close();
				}

			}

			}
			return files;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Turns the value at a dotted path of a record map into FieldValues. A missing key adds
	 * nothing, so absent fields stay untouched, and a null value is skipped only when
	 * IgnoreNullValues is set. A binary map is encoded with AttachmentJson and dropped if the
	 * encoding is null. Json-subtype maps and lists are written back as JSON text. Any other map
	 * is taken as a reference: {"customer":{"code":"C1","entityType":"Customer"}} gives
	 * customer#code=C1 and customer#type=Customer, and actualCode wins over code.
	 */
	private void addFieldValueTo(List<FieldValue> values, FieldMetaData fieldMetaData, String fieldOrSubFieldId,
			Map<String, Object> map) {
		// fetchLeafMap creates missing intermediate maps, so reading an absent nested path adds
		// empty maps to the source map.
		List<String> fields = Arrays.asList(fieldOrSubFieldId.split(Pattern.quote(".")));
		Map<String, Object> leafMap = fetchLeafMap(map, fields);
		if (leafMap == null)
			return;
		if (!leafMap.containsKey(fields.get(fields.size() - 1))) {
			return;
		}
		Object value = leafMap.get(fields.get(fields.size() - 1));
		if (value == null && importRequest.getIgnoreNullValues())
			// we do not add null values when option is selected
			return;

		if (areEqual(fieldMetaData.getFieldType(), FieldType.Binary)) {
			if (value instanceof Map<?, ?> attachment) {
				String encoded = AttachmentJson.encodeForImport(attachment);
				if (encoded != null) {
					values.add(new FieldValue(fieldMetaData.getFieldId(), encoded));
				}
				return;
			}
		}

		if (isJsonField(fieldMetaData) && (value instanceof Map || value instanceof List)) {
			values.add(new FieldValue(fieldMetaData.getFieldId(), GenericValue.assistant.toJSON(value)));
			return;
		}

		if (value instanceof Map<?, ?>) {
			@SuppressWarnings("unchecked")
			Map<String, Object> genRefMap = (Map<String, Object>) value;
			String code = toStringOrEmpty(getFirstNotNullObj(genRefMap.get("actualCode"), genRefMap.get("code")));
			values.add(new FieldValue(fieldMetaData.getFieldId() + "#code", code));
			values.add(new FieldValue(fieldMetaData.getFieldId() + "#type", toStringOrEmpty(genRefMap.get("entityType"))));
		} else {
			values.add(new FieldValue(fieldMetaData.getFieldId(), toStringOrEmpty(value)));
		}

	}

	/**
	 * Only JSON imports get a data manager here; finish treats a null input on a non-XML import as
	 * the Excel case.
	 */
	public ImportDataManager getImportDataManager() {
		if (areEqual(importRequest.getImportType(), ImportingExportingType.JSON)) {
			return new JsonImporterDataManager(importedMap);
		}

		return null;
	}

	/**
	 * Hands the import to ServerRecordImporter, together with this instance and the pending
	 * result.
	 */
	public GUIActionResult importRecords() {
		return ServerRecordImporter.importRecords(importRequest, this, pendingActionResult);
	}

	public ImportEntitiesRequest getImportRequest() {
		return importRequest;
	}

	/**
	 * Writes the import outcome back into the uploaded file. For XML the record list is marshalled
	 * either straight over an .xml upload, or into a temp file that replaces the zip's content
	 * under the upload's base name plus ".xml". Otherwise a given input finishes itself, and a
	 * null input finishes all Excel readers. Any failure is rethrown unchecked.
	 */
	public void finish(ImportDataManager input) {
		try {
			if (fromXML()) {
				File zipFile = null;
				File xmlFile = new File(importRequest.getImportedFile().getAbsolutePath());
				if (areNotEqual(importRequest.getFileFormat(), ImporterSupportedFormats.xml)) {
					zipFile = new File(importRequest.getImportedFile().getAbsolutePath());
					xmlFile = File.createTempFile("nama", "export");
				}
				ServerRecordImporter.marshal(importRequest.getXmlRecordsList(), xmlFile.getAbsolutePath());
				if (zipFile != null) {
					String name = importRequest.getImportedFile().getName();
					// The name is cut at the first dot, so "stock.final.zip" yields the entry
					// "stock.xml". A name without a dot makes indexOf return -1 and substring
					// throw.
					name = name.substring(0, name.indexOf("."));
					writeFileEntryToZipFile(xmlFile, name + ".xml", zipFile);
					xmlFile.delete();
				}
			} else if (input != null) {
				input.finish();
			} else {
				finishMulitpleExcelFile();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calls finish on every stored reader. It then packs the extracted files back into the
	 * uploaded file under their original entry names and deletes the temp copies.
	 * createDataSetForEXCEL must have run, or the readers are still null.
	 */
	private void finishMulitpleExcelFile() {
		try {
			List<Pair<File, String>> files = new ArrayList<>();
			for (Pair<File, ImportDataManager> pair : excelInputs) {
				pair.getY().finish();
				File file = pair.getX();
				// the entry name is the original name inside the imported zip
				files.add(new Pair<>(file, StringUtils.substringAfter(file.getName(), "@@@@@")));
			}
			writeFilesToZipFile(files, importRequest.getImportedFile());
			for (Pair<File, String> pair : files)
				pair.getX().delete();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Import data manager for JSON. There are no lines or sheets, so those methods do nothing or
	 * return fixed values. Results are kept by writing "inserted", "error" and "note" keys into
	 * the matching record map of the shared importedMap.
	 */
	private class JsonImporterDataManager implements ImportDataManager {
		private final Map<String, Object> map;
		/**
		 * Starts null; the first finish on a non-json upload sets it to the uploaded zip.
		 */
		private File zipFile;

		public JsonImporterDataManager(Map<String, Object> map) {
			this.map = map;
		}

		public List<String> nextLine() {
			return new ArrayList<>();
		}

		public int currentLineNumber() {
			return 0;
		}

		public void markRecordAsInserted(DataRecord dataRecord) {
			Map<String, Object> map = findMapForRecord(dataRecord);
			if (map == null)
				return;
			map.put("inserted", true);
		}

		/**
		 * Returns the first map in the record's entity list whose "code" matches the record. When
		 * none matches, the mark methods do nothing.
		 */
		private Map<String, Object> findMapForRecord(DataRecord dataRecord) {
			Map<String, Object> map = ((List<Map<String, Object>>) this.map.get(dataRecord.getEntity())).stream()
					.filter(e -> dataRecord.ifRecordCodeAndEntityTypeEqual(e.get("code"), dataRecord.getEntity()))
					.findFirst().orElse(null);
			return map;
		}

		public void markRecordAsError(DataRecord dataRecord, List<NaMaError> errors) {
			Map<String, Object> map = findMapForRecord(dataRecord);
			if (map == null)
				return;
			map.put("error", CSVImportDataManager.describeErrors(errors, "\n"));
		}

		public void markRecordNote(DataRecord dataRecord, String note) {
			Map<String, Object> map = findMapForRecord(dataRecord);
			if (map != null)
				map.put("note", note);
		}

		/**
		 * For a json upload the results overwrite the uploaded file itself. Otherwise they go to a
		 * temp file that becomes the only entry of the uploaded zip, named after the zip with
		 * ".zip" replaced by ".json".
		 */
		@Override
		public void finish() {
			try {
				File jsonFile = File.createTempFile("nama", "export");
				if (areEqual(importRequest.getFileFormat(), ImporterSupportedFormats.json)) {
					jsonFile = new File(importRequest.getImportedFile().getAbsolutePath());
				} else {
					if (zipFile == null)
						zipFile = new File(importRequest.getImportedFile().getAbsolutePath());
				}
				writeMapRenamedImportedFile(jsonFile, importRequest.getFormattedJson(), map, zipFile);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public void addLine(Indicator indicator, String... cells) {

		}

		public void addLine(Indicator indicator, List<String> cells) {

		}

		public boolean activateSheet(String id) {
			return false;
		}

		public void addSheet(String id) {

		}

		public boolean moveToNextSheet() {
			return false;
		}

		public String currentSheet() {
			return "main";
		}

		/**
		 * parentID is used directly as a key of the record map, not as a dotted path. The error's
		 * row index picks the line, and an index at or past the end of the list is ignored.
		 */
		public void markDetailLineAsError(DataRecord dataRecord, String parentID, DetailEntryRow row, NaMaError error) {
			Map<String, Object> map = findMapForRecord(dataRecord);
			if (map == null)
				return;
			List<Map<String, Object>> details = (List<Map<String, Object>>) map.get(parentID);
			if (details == null)
				return;

			Map<String, Object> lineMap = null;
			if (error.getRow() < details.size()) {
				lineMap = details.get(error.getRow());
			}
			if (lineMap == null)
				return;

			lineMap.put("error", CSVImportDataManager.describeErrors(Arrays.asList(error), "\n"));
		}

	}

	/**
	 * Walks every segment but the last and returns the map meant to hold the last one; for [a, b,
	 * c] it returns the map at a.b. Missing or null intermediate maps are created and stored in
	 * place, so the result is never null. A single segment returns objectMap itself, and a non-map
	 * value on the path fails the cast.
	 */
	private Map<String, Object> fetchLeafMap(Map<String, Object> objectMap, List<String> fields) {
		Map<String, Object> lastMap;
		lastMap = objectMap;
		for (int i = 0; i < fields.size() - 1; i++) {
			Map<String, Object> innerMap = (Map<String, Object>) lastMap.get(fields.get(i));
			if (innerMap == null)
				innerMap = new LinkedHashMap<>();
			lastMap.put(fields.get(i), innerMap);
			lastMap = innerMap;
		}
		return lastMap;
	}

	/**
	 * Export instance driven by the request's lines: createIterators builds the iterators right
	 * away, so the metadata caches must already exist when it runs.
	 */
	public static ImportExportUtils exportInstance(ActionContext context, ExportEntitiesRequest exportRequest) {
		ImportExportUtils utils = new ImportExportUtils();
		utils.iterators = new ArrayList<>();
		utils.metaDataMap = new LinkedHashMap<>();
		utils.headerFieldsMetaData = new LinkedHashMap<>();
		utils.detailFieldsMetaData = new LinkedHashMap<>();
		utils.screenLayoutMap = new LinkedHashMap<>();
		utils.exportRequest = exportRequest;
		utils.task = ServiceUtility.createTask("Export Entities From Files Export Menu");

		utils.context = context;
		TaskTracker.addTask(utils.task);
		utils.createIterators();
		return utils;
	}

	/**
	 * Export instance over a single given iterator. createIterators is not called, so the
	 * request's lines add no sources.
	 */
	public static ImportExportUtils exportInstance(ActionContext context, ExportEntitiesRequest exportRequest,
			ExportRecordIterator<FlatObject> iterator) {
		ImportExportUtils utils = new ImportExportUtils();
		utils.iterators = new ArrayList<>();
		utils.iterators.add(iterator);
		utils.metaDataMap = new LinkedHashMap<>();
		utils.headerFieldsMetaData = new LinkedHashMap<>();
		utils.detailFieldsMetaData = new LinkedHashMap<>();
		utils.screenLayoutMap = new LinkedHashMap<>();
		utils.exportRequest = exportRequest;
		utils.task = ServiceUtility.createTask("Export Records");

		utils.context = context;
		TaskTracker.addTask(utils.task);
		return utils;
	}

	/**
	 * Also takes the task off TaskTracker when the instance is finalized.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		TaskTracker.removeTask(task);
	}

	public IDTOTask task() {
		return task;
	}

	/**
	 * For each request line this collects forType plus the distinct, non-empty types in the
	 * "lines.entityType" CSV, so "Item" with "Item,Unit,Unit" gives [Item, Unit]. The line's
	 * single record goes into a RecordsIterator for its type. Each collected type gets a paged
	 * iterator, filtered by the line's criteria when that reference resolves.
	 */
	private void createIterators() {

		for (DTOExportedFilesLine line : exportRequest.getDetails()) {
			List<String> entityTypes = new ArrayList<>();
			if (ObjectChecker.isNotEmptyOrNull(line.getForType())) {
				entityTypes.add(line.getForType());
			}
			if (line.getEntityList() != null) {
				String types = toStringOrEmpty(line.getEntityList().get("lines.entityType"));
				StringUtils.csvLineToList(types).stream().distinct().filter(ObjectChecker::isNotEmptyOrNull)
						.filter(t -> areNotEqual(line.getForType(), t)).forEach(entityTypes::add);
			}
			if (isNotEmptyOrNull(line.getRecord())) {
				addToIteratorsOrCreateNew(iterators, line.getRecord());
			}

			if (isEmptyOrNull(entityTypes)) {
				continue;
			}
			entityTypes = entityTypes.stream().distinct().collect(Collectors.toList());
			for (String type : entityTypes) {
				DTOCriteria criteria = null;
				if (line.getCriteria() != null) {
					DTOCriteriaDefinition crtDef = ActionContextUtils.getReference(context, line.getCriteria());
					if (crtDef != null) {
						criteria = crtDef.fetchCriteria();
					}
				}
				ExportRecordIterator<FlatObject> objects = createExportRecordIterator(criteria, type, false);
				iterators.add(objects);
			}
		}

	}

	/**
	 * Paged iterator over all records of one type, ordered by code. The query joins the export
	 * menu filters with criteria and includes drafts when either the argument or the basic module
	 * config asks for them.
	 */
	private ExportRecordIterator<FlatObject> createExportRecordIterator(DTOCriteria criteria, String type,
			Boolean exportDrafs) {
			DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			boolean exportDraftVersion = isAnyTrue(exportDrafs, config.getInfo().getExportDraftVersion());
			ExportRecordIterator<FlatObject> objects = new ExportRecordIterator<FlatObject>() {
			// Counted once and cached. This request carries criteria alone, without the export
			// menu filters that hasNext adds.
			public long getTotalRecords() {
				if (count == null) {
					ListPageMatchingRequest request = new ListPageMatchingRequest();
					request.setCriteria(criteria);
					request.setEntityType(type);
					request.setPage(currentPageNumber);
					request.setPageSize(pageSize);
					request.setFindDraft(exportDraftVersion);
					request.setOrderBy("code");
					count = serviceClient.countRecordsMatching(request).getData();
				}
				return count;
			}

			public String getEntityType() {
				return type;
			}

			private Long count = null;
			private int currentRecord = 0;
			private int currentPageNumber = 0;
			private List<FlatObject> currentPage = null;
			private final int pageSize = 2;
			private EntityService<?, ?> serviceClient = (EntityService<?, ?>) ServiceUtility.getServiceClient(type);

			public void remove() {
				throw new UnsupportedOperationException();
			}

			// Relies on hasNext having loaded a page and returned true just before.
			public FlatObject next() {
				FlatObject next = currentPage.get(currentRecord);
				currentRecord++;
				return next;
			}

			// A page is fetched when none is loaded yet, or when the current one is used up and
			// was full. With pageSize 2 and 5 records, the pages hold 2, 2 and 1, and the short
			// page ends the loop. If the last page is exactly full, one more fetch comes back
			// empty.
			public boolean hasNext() {
				if (currentPage == null || currentRecord == currentPage.size() && currentPage.size() == pageSize) {
					currentRecord = 0;
					ListPageMatchingRequest request = new ListPageMatchingRequest(type, null);
					request.setPage(currentPageNumber);
					request.setPageSize(pageSize);
					request.setOrderBy("code");
					request.setFindDraft(exportDraftVersion);
					request.setCriteria(
							GenericGUIActions.addFilesExportMenuFilters(exportRequest.getExportMenu()).build());
					request.setCriteria(DTOCriteria.join(request.getCriteria(), criteria));
					ListResult<?> listResult = serviceClient.listPageMatching(request);
					currentPage = FlatObjectUtilies.convertToListOfFlatObjects(listResult.getList());
					currentPageNumber++;
				}
				return currentRecord < currentPage.size();
			}
		};
		return objects;
	}

	/**
	 * Adds the referenced record to the first iterator of the same entity type, or to a new
	 * RecordsIterator appended to the list.
	 */
	private <T extends ExportRecordIterator> void addToIteratorsOrCreateNew(List<T> iterators,
			EntityReferenceData data) {
		T iterator = iterators.stream()
				.filter(ObjectChecker.equalsPredicate(data.getEntityType(), ExportRecordIterator::getEntityType))
				.findFirst().orElse(null);
		if (iterator == null) {
			iterator = (T) new RecordsIterator(data.getEntityType(), false);
			iterators.add(iterator);
		}
		iterator.addToIterator(data);
	}

	/**
	 * Caps concurrent exports per user, then dispatches on the exporting type. Export methods add
	 * their downloads or failures to the shared result. The task is removed and the user's count
	 * is decremented in finally, also on the limit-failure return, so the count stays balanced.
	 */
	public GUIActionResult exportRecords() {
		String userId = new ServiceRequest().getUserId();
		try {
			if (isNotEmptyOrNull(userId)) {
				// Fetched once per user and cached. A null limit becomes zero, and an empty or
				// zero limit is treated as unlimited below.
				Integer maxExport = userMaxExport.computeIfAbsent(userId, u -> {
					CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
					return toZeroIfNull(
							ws.fetchCurrentUserMaxExportCount(new SendRequest(new ServiceRequest().getUserId()))
									.getData());
				});
				if (isEmptyOrZero(maxExport))
					maxExport = Integer.MAX_VALUE;
				// The count includes this call: with a limit of 2 and two exports running, the
				// third call raises it to 3 and fails.
				int count = userExportCount.computeIfAbsent(userId, k -> new AtomicInteger(0)).incrementAndGet();
				if (count > maxExport) {
					return GUIActionResult.create().failure(NaMaText.resource("maxExportReached"));
				}
			}
			GUIActionResult result = GUIActionResult.success();
			if (areEqual(exportRequest.getExportingType(), ImportingExportingType.JSON.name())) {
				exportJSON(result);
			}
			if (areEqual(exportRequest.getExportingType(), ImportingExportingType.XML.name())) {
				exportXML(result);
			}

			if (areEqual(exportRequest.getExportingType(), ImportingExportingType.EXCEL.name())) {
				exportEXCEL(result);
			}
			if (areEqual(exportRequest.getExportingType(), ImportingExportingType.UserReport.name())) {
				exportUserReport(result);
			}

			return result;
		} finally {
			if (task != null) {
				TaskTracker.removeTask(task);
			}
			if (isNotEmptyOrNull(userId)) {
				userExportCount.get(userId).decrementAndGet();
			}

		}
	}

	/**
	 * Allows at most one iterator. With none, it falls back to an iterator for the export menu's
	 * entity type. The reporting service builds the file from the exported IDs, and the download
	 * is named after the menu name for the current language, followed by a yyyyMMdd.HHmm stamp and
	 * ".xlsx". Exceptions become a failure on the result.
	 */
	private void exportUserReport(GUIActionResult result) {
		if (iterators.size() > 1) {
			result.failure(NaMaText.resource("canNotExportMultipleTypesToUserReport"));
			return;
		}
		try {
			String exportedFileAbsolutePath = "";
			if (ObjectChecker.isEmptyOrNull(iterators)
					&& ObjectChecker.isNotEmptyOrNull(exportRequest.getExportMenu().getExportedEntityType())) {
				iterators.add(ExportRecordIterator.forType(exportRequest.getExportMenu().getExportedEntityType()));
			}
			for (ExportRecordIterator<FlatObject> iterator : iterators) {
				String entityType = iterator.getEntityType();
				ReportingWS ws = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
				UserExportRequest userExportRequest = new UserExportRequest();
				userExportRequest.setExportedEntityType(entityType);
				userExportRequest.setIds(
						iterator.fetchExportedIds());
				userExportRequest.setExportMenu((exportRequest.getExportMenu().toRef()));
				GetResult<String> response = ws.exportUsingUserExportMenu(userExportRequest);
				exportedFileAbsolutePath = response.getData();

			}

			String name = new ServiceRequest().getLang() == Language.Arabic ? exportRequest.getExportMenu().getName1()
					: exportRequest.getExportMenu().getName2();
			String fileName = name + "-" + new SimpleDateFormat("yyyyMMdd.HHmm").format(new Date()) + ".xlsx";
			result.mergeWith(GenericGUIActions.prepareDownload(exportRequest.entityType(),
					exportedFileAbsolutePath,
					fileName));

		} catch (Exception e) {
			result.mergeWith(GUIActionResult.create().failure(NaMaError.fromThrowable(e).getMessage()));
		}
	}

	public static void evictCachedData() {
		userMaxExport.clear();
	}

	/**
	 * Admin only. A null map, returned when the task is killed, or an empty map skips writing
	 * altogether.
	 */
	private void exportJSON(GUIActionResult result) {
		if (LoginUtils.errorIfNotAdmin(s -> result.failure(NaMaText.text(s, s))))
			return;
		ExportHelperImpl helper = new ExportHelperImpl();
		Map<String, Object> map = createJsonMapForEntities(helper, result);
		if (ObjectChecker.isNotEmptyOrNull(map)) {
			result.mergeWith(writeJsonFile(map, helper));
		}
	}

	/**
	 * Admin only. Records from all iterators go into one FlatRecordList, which is marshalled to
	 * the temp path plus ".xml". Duplicates by entity type and ID are skipped, but they still
	 * advance the progress counter. From the files export menu, the XML becomes the single entry
	 * of a zip named after the exported file, and the download's entity type becomes DocumentBook.
	 */
	private void exportXML(GUIActionResult result) {
		if (LoginUtils.errorIfNotAdmin(s -> result.failure(NaMaText.text(s, s))))
			return;
		try {
			FlatRecordList list = new FlatRecordList();
			int i = 0;
			Set<Pair<String, String>> objects = new HashSet<>();
			long totalRecords = NaMaMath.totalize(iterators, ExportRecordIterator::getTotalRecords);

			for (ExportRecordIterator<FlatObject> iterator : iterators) {
				while (iterator.hasNext()) {
					// Killing the task stops the export at once: the task is removed, and a
					// failure naming its ID is added without writing any file.
					if (task.isMarkedForKill()) {
						TaskTracker.removeTask(task);
						result.mergeWith(GUIActionResult.create().failure(NaMaText.text(task.getTaskId() + "تم إنهاء المهمة ",task.getTaskId() + " has been killed")));
						return;
					}
					FlatObject next = iterator.next();
					if (!objects.add(new Pair(next.getFieldValue_Str("entityType"), next.getFieldValue_Str("id")))) {
						i++;
						continue;
					}
					String type = Fields.entityType(next);
					GUIAsyncTasks.updateProgress(task, pendingActionResult, i + 1, totalRecords,
							"XML Exporting " + type + " record " + (i + 1) + " of " + totalRecords + " records");
					i++;
					exportRequest.addExportToActionHistoryIfNeeded(next);
					list.add(next);
				}
			}

			String entityType = exportRequest.getExportedUniqueEntityType();
			File xmlFile = File.createTempFile("nama", "export");
			String fileNameWithoutExtension = exportRequest.exportedFileNameWithoutExtension();
			String xmlFileNameWithoutExtension = isTrue(exportRequest.getFromFilesExportMenu())
					? fileNameWithoutExtension
					: xmlFile.getAbsolutePath();
			// The data goes to the reserved temp path plus ".xml", not to the reserved file
			// itself.
			String exportedAbsolutePath = xmlFile.getAbsolutePath() + ".xml";

			ServerRecordImporter.marshal(list, exportedAbsolutePath);
			if (isTrue(exportRequest.getFromFilesExportMenu())) {
				xmlFile.delete();
				entityType = "DocumentBook";
				File zipFile = File.createTempFile("nama", "export");

				writeFileEntryToZipFile(new File(exportedAbsolutePath), xmlFileNameWithoutExtension + ".xml", zipFile);
				exportedAbsolutePath = zipFile.getAbsolutePath();
			}
			result.mergeWith(GenericGUIActions.prepareDownload(entityType, exportedAbsolutePath,
					exportRequest.exportedFileNameWithExtension(".xml", iterators)));

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For each iterator this fetches edit-screen preferences with metadata and orders the fields
	 * by layout. It then builds a DataSet with RecordExporter and writes it as a workbook. A
	 * failed result stops everything and returns. One helper collects attachments across all
	 * types, and they are offered as a separate zip. From the files export menu each workbook
	 * becomes the zip entry "<type>-Export.xlsx"; otherwise exportedFileAbsolutePath holds the
	 * workbook of the last iterator.
	 */
	private void exportEXCEL(GUIActionResult result) {
		ExportHelperImpl helper = new ExportHelperImpl();
		try {
			boolean exportOnlyVisibleFields = exportRequest.exportOnlyVisibleFields();

			String exportedFileAbsolutePath = "";
			String exportedAttachmentFileAbsolutePath = "";
			List<Pair<File, String>> files = new ArrayList<>();
			boolean exportAsZip = false;

			for (ExportRecordIterator<FlatObject> iterator : iterators) {

				String entityType = iterator.getEntityType();
				FetchPreferencesRequest request = FetchPreferencesRequest.editScreen(entityType, "");
				request.getProperties().add("metaData");
				UIPreferences preferences = ReflectivelyProvidedServicesUtil.instance().fetchPreferences(request);
				List<TitledID> fields = extractFieldsInOrder(preferences.getEditLayout());
				String exportedFieldsList = exportRequest.getExportedFieldsList();
				if (isNotEmptyOrNull(exportedFieldsList)) {
					exportOnlyVisibleFields = true;
					// A field list such as "code, name" is trimmed to [code, name] and picked out
					// of the layout fields. Setting it also forces visible-only export.
					String[] fieldIds = exportedFieldsList.split(",");
					for (int i = 0; i < fieldIds.length; i++) {
						fieldIds[i] = fieldIds[i].trim();
					}

					fields = HasIDUtil.getSubList(fields, Arrays.asList(fieldIds));
				}
				CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
				DTOUser user = webService.findCurrentUserFullProfile(new ServiceRequest()).getData();
				FieldSecurityChecker fieldSecurity = new FieldSecurityChecker(user, entityType);
				// A null user is not restricted. A restricted user loses fields hidden in both
				// draft and update mode, and the remaining fields are filtered per record through
				// visibleFieldsOf.
				boolean restricted = user != null && !fieldSecurity.hasFullAuthority();
				if (restricted) {
					fields.removeIf(field -> isHiddenInEveryExistingRecord(fieldSecurity, field.getId()));
				}
				RecordExporter<GUIActionResult> exporter = new RecordExporter<>(entityType, preferences.getMetaData(), fields, exportOnlyVisibleFields,
						exportRequest.getIncludeIdField(), exportRequest.getExportDetailsInSeperateSheets(), helper, exportRequest.getIgnoreAttachments(), exportRequest.getIncludeLinesIDs(),
						task, (progressTask, pendingResult, current, total, message) -> GUIAsyncTasks.updateProgress(progressTask, (GUIActionResult) pendingResult, current, total, message), pendingActionResult);
				exporter.setOnRecordExported(exportRequest.getOnRecordExported());
				if (restricted) {
					exporter.setVisibleFieldsOfRecord(record -> visibleFieldsOf(fieldSecurity, record));
				}
				ResultDTO dtoResult = new ResultDTO();
				DataSet dataSet = exporter.createDataSet(iterator, dtoResult);
				// Reserves a unique name, then writes the workbook to that name plus ".xlsx".
				File file = File.createTempFile("nama", "export");
				exportedFileAbsolutePath = file.getAbsolutePath() + ".xlsx";
				file.delete();

				if (dtoResult.isSucceded()) {
					dtoResult.addInnerResult(
							exporter.exportDataSet(dataSet,
									ExcelImportDataManager.writer(exportedFileAbsolutePath)));
				}
				if (dtoResult.isFailed()) {
					result.mergeWith(GUIActionResult.create().failure(dtoResult));
					return;
				}
				if (helper.hasAttachments()) {
					exportedAttachmentFileAbsolutePath = helper.getFile().getAbsolutePath();
				}
				if (exportRequest.getFromFilesExportMenu()) {
					exportAsZip = true;
					files.add(new Pair<>(new File(exportedFileAbsolutePath), entityType + "-Export.xlsx"));
					file.delete();
				}
			}
			if (helper.hasAttachments())
				helper.finish();

			if (exportAsZip) {
				File zipFile = File.createTempFile("nama", "export");
				writeFilesToZipFile(files, zipFile);
				exportedFileAbsolutePath = zipFile.getAbsolutePath();
			}
			String fileName = exportRequest.exportedFileNameWithExtension(".xlsx", iterators);

			result.mergeWith(GenericGUIActions.prepareDownload(exportRequest.entityType(),
					exportedFileAbsolutePath,
					fileName));

			if (ObjectChecker.isNotEmptyOrNull(exportedAttachmentFileAbsolutePath)) {
				result.mergeWith(GenericGUIActions.prepareDownload(exportRequest.entityType(),
						exportedAttachmentFileAbsolutePath,
						fileName.substring(0, fileName.indexOf(".")) + "-attachments.zip"));

			}

		} catch (Exception e) {
			result.mergeWith(GUIActionResult.create().failure(NaMaError.fromThrowable(e).getMessage()));
		}
	}

	/**
	 * Hidden in every existing record (DraftMode and UpdateMode).
	 */
	private static boolean isHiddenInEveryExistingRecord(FieldSecurityChecker fieldSecurity, String fieldId) {
		return !fieldSecurity.canView(fieldId, ApplicableWhen.DraftMode)
				&& !fieldSecurity.canView(fieldId, ApplicableWhen.UpdateMode);
	}

	/**
	 * Visible fields of a single exported record: the mode is per-record.
	 */
	private static Predicate<String> visibleFieldsOf(FieldSecurityChecker fieldSecurity, FlatObject record) {
		ApplicableWhen mode = FieldSecurityChecker.modeOf(false, record.getFieldValue_Boolean("commitedBefore"));
		return fieldId -> fieldSecurity.canView(fieldId, mode);
	}

	/**
	 * Flattens the edit layout into export order. Group fields are added, composite fields are
	 * expanded recursively, and action placeholders are dropped. A grid adds itself and then its
	 * columns. Other block kinds add nothing.
	 */
	private static List<TitledID> extractFieldsInOrder(EditScreenLayout editLayout) {
		List<TitledID> orderedFields = new ArrayList<>();
		for (EditScreenPage page : editLayout.getPages()) {
			for (EditScreenBlock block : page.getBlocks()) {
				if (block instanceof EditScreenGroup) {
					for (EditScreenField field : ((EditScreenGroup) block).getFields()) {
						addField(orderedFields, field);
					}
				} else if (block instanceof EditScreenGrid) {
					orderedFields.add((EditScreenGrid) block);
					orderedFields.addAll(((EditScreenGrid) block).getColumns());
				}
			}
		}
		return orderedFields;
	}

	private static void addField(List<TitledID> orderedFields, EditScreenField field) {
		if (field instanceof CompositeEditScreenField) {
			for (EditScreenField subField : ((CompositeEditScreenField) field).getSubFields()) {
				addField(orderedFields, subField);
			}
		} else if (!(field instanceof GUIActionPlaceholder)) {
			orderedFields.add(field);
		}
	}

	/**
	 * Exports each record once, judged by ID and entity type. Metadata for its type is loaded
	 * first, and then its map is appended under that type. The progress counter restarts for each
	 * iterator, while the total covers all of them. Returns null when the task is killed, after
	 * putting a failure on the result.
	 */
	private Map<String, Object> createJsonMapForEntities(ExportHelperImpl helper, GUIActionResult result) {
		int maxRecordsCount = Integer.MAX_VALUE;
		Map<String, Object> map = new LinkedHashMap<>();
		Set<Pair<String, String>> exportedObjects = new HashSet<>();
		Long totalRecords = NaMaMath.totalize(iterators, ExportRecordIterator::getTotalRecords);
		// The size is read again on every pass, so iterators that
		// addToInnerReferenceIteratorIfNeeded appends during this loop are exported too.
		for (int it = 0; it < iterators.size() && (task == null || !task.isMarkedForKill()); it++) {
			ExportRecordIterator<FlatObject> iterator = iterators.get(it);
			int i = 0;
			while (iterator.hasNext()) {
				FlatObject next = iterator.next();
				if (!exportedObjects.add(new Pair(next.getFieldValue_Str("id"), next.getFieldValue_Str("entityType")))) {
					continue;
				}
				String type = Fields.entityType(next);
				GUIAsyncTasks.updateProgress(task, pendingActionResult, i + 1, totalRecords,
						"Exporting " + type + " record " + (i + 1) + " of " + totalRecords + " records");

				if (task != null && task.isMarkedForKill()) {
					TaskTracker.removeTask(task);
					result.failure(NaMaText.text(task.getTaskId() + "تم إنهاء المهمة ",task.getTaskId() + " has been killed"));
					return null;
				}

				initMetaDataIfNeeded(type, calcExtraMetaData(type, next));
				mapObjectToJson(next, type, map, helper);

				// maxRecordsCount is Integer.MAX_VALUE, so these exits only matter once a single
				// iterator reaches that many records.
				if (i == maxRecordsCount)
					break;
				i++;
			}
			if (i == maxRecordsCount)
				return map;
		}

		return map;
	}

	/**
	 * Loads metadata once per key. Ordinary types fetch metadata and edit layout and cache the
	 * layout's sub-field order. DocumentTerm and ConfigEntry take their metadata from dedicated
	 * services keyed by extraKey, and fetch the layout only while either type's layout is still
	 * uncached; when that fetch is skipped, allFields is empty and fields sort by ID alone. Header
	 * fields are sorted by layout position, then split into detail fields that have a parent
	 * detail and header fields without detail containers.
	 */
	private void initMetaDataIfNeeded(String entityType, String extraKey) {
		if (metaDataInitiated(entityType, extraKey))
			return;

		CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
		NaMaMetaData metaData = null;
		List<String> allFields = new ArrayList<>();
		if (NOTisAnyEqualToFirst(entityType, "DocumentTerm",
				"ConfigEntry") || screenLayoutMap.get("DocumentTerm") == null || screenLayoutMap.get("ConfigEntry") == null) {
			FetchPreferencesRequest request = new FetchPreferencesRequest(Owner.entity(entityType),
					Arrays.asList("metaData", "editLayout"));
			UIPreferences response = webService.fetchPreferences(request).getData();
			EditScreenLayout editLayout = response.getEditLayout();
			allFields.addAll(
					editLayout.getPages().stream().map(EditScreenPage::getBlocks).flatMap(Collection::stream)
							.map(EditScreenBlock::subFieldsIds) // This will convert each block to a list of sub-field
							// IDs
							.flatMap(Collection::stream) // This will flatten the list of lists into a single list
							.collect(Collectors.toList()));
			screenLayoutMap.put(entityType, allFields);
			metaData = response.getMetaData();
		}
		if (areEqual(entityType, "DocumentTerm")) {
			metaData = webService.fetchDocTermMetadataForEntity(new SendRequest(extraKey)).getData();
		}
		if (areEqual(entityType, "ConfigEntry")) {
			metaData = webService.fetchConfigEntryMetaDataForModule(new SendRequest(extraKey)).getData();
		}
		// With no metadata nothing is cached, so metaDataInitiated stays false and the next call
		// tries again.
		if (metaData == null)
			return;
		metaDataMap.put(metaDataKey(entityType, extraKey), metaData);
		List<FieldMetaData> headerMeta = new ArrayList<>(metaData.getFieldsMetaData());
		NaMaMetaData finalMetaData = metaData;
		// Fields missing from the layout go last, and ties sort by field ID. With layout [code,
		// name], the fields name, remarks, code and active become code, name, active, remarks.
		headerMeta.sort(Comparator.comparing((FieldMetaData m) -> allFields.indexOf(m.getFieldId()) < 0 ? Integer.MAX_VALUE : allFields.indexOf(m.getFieldId())).thenComparing(BasicFieldMetaData::getFieldId));
		List<FieldMetaData> detailsMeta = headerMeta.stream()
				.filter(l -> isNotEmptyOrNull(finalMetaData.getFieldParentDetail(l.getFieldId())))
				.collect(Collectors.toList());
		headerMeta.removeAll(detailsMeta);
		headerMeta.removeIf(FieldMetaData::isDetail);
		headerFieldsMetaData.put(metaDataKey(entityType, extraKey), headerMeta);
		detailFieldsMetaData.put(metaDataKey(entityType, extraKey), detailsMeta);

	}

	/**
	 * An empty entity type counts as initialised, so nothing is fetched for records without a
	 * type.
	 */
	private boolean metaDataInitiated(String entityType, String actualType) {
		if (ObjectChecker.isEmptyOrNull(entityType))
			return true;
		return metaDataMap.get(metaDataKey(entityType, actualType)) != null;
	}

	/**
	 * ("ConfigEntry", "x") gives "ConfigEntry:x", while ("Item", "x") gives "Item".
	 */
	private String metaDataKey(String entityType, String actualType) {
		if (isAnyEqualToFirst(entityType, "DocumentTerm", "ConfigEntry"))
			return entityType.concat(":").concat(actualType);
		return entityType;
	}

	/**
	 * Builds one record's nested map. Header fields are added when they pass canAddFieldToJson and
	 * have a value. Detail lists follow, line by line, at their dotted paths. Empty lines, empty
	 * lists and an empty object are dropped. The object is appended to the list under entityType
	 * in map.
	 */
	private void mapObjectToJson(FlatObject object, String entityType, Map<String, Object> map, ExportHelperImpl helper) {
		if (isEmptyOrNull(entityType))
			return;
		String metaDataKey = metaDataKey(entityType, calcExtraMetaData(entityType, object));

		Map<String, Object> objectMap = new LinkedHashMap<>();
		for (FieldMetaData data : headerFieldsMetaData.get(metaDataKey)) {
			if (isFalse(canAddFieldToJson(data, entityType, exportRequest.getIncludeIdField(),
					exportRequest.isExcludeDimensionFields())))
				continue;
			Object value = object.getFieldValue(data.getFieldId());
			if (isObjectEmptyOrZero(value))
				continue;

			// For reference fields, this can queue the referenced record for export before its own
			// value is written.
			addToInnerReferenceIteratorIfNeeded(object, -1, null, data);
			createJsonForField(data, "", data.getFieldId(), object, -1, objectMap, entityType,
					exportRequest.getIncludeIdField(), exportRequest.isExcludeDimensionFields(), helper);
		}

		Map<FieldMetaData, List<FieldMetaData>> parentsMap = calcParentMap(metaDataKey);

		for (Entry<FieldMetaData, List<FieldMetaData>> entry : parentsMap.entrySet()) {
			FieldMetaData detailMetadata = entry.getKey();
			Object fieldValue = object.getFieldValue(detailMetadata.getFieldId());
			if (fieldValue == null)
				continue;
			// A non-null detail value is expected to be a FlatObjectList.
			List value = ((FlatObjectList) fieldValue).getList();
			if (isObjectEmptyOrZero(value)) {
				continue;
			}

			List<Map<String, Object>> detailsMapList = new ArrayList<>();
			for (int i = 0; i < value.size(); i++) {
				Map<String, Object> lineMap = new LinkedHashMap<>();
				for (FieldMetaData fieldMetaData : entry.getValue()) {
					if (isFalse(canAddFieldToJson(fieldMetaData, entityType, exportRequest.getIncludeLinesIDs(),
							exportRequest.isExcludeDimensionFields())))
						continue;
					addToInnerReferenceIteratorIfNeeded(object, i, detailMetadata, fieldMetaData);
					createJsonForField(fieldMetaData, entry.getKey().getFieldId(),
							fieldMetaData.getFieldId().substring(entry.getKey().getFieldId().length() + 1), object, i,
							lineMap, entityType, exportRequest.getIncludeLinesIDs(), exportRequest.isExcludeDimensionFields(), helper);
				}
				if (!lineMap.isEmpty())
					detailsMapList.add(lineMap);
			}
			if (isEmptyOrNull(detailsMapList)) {
				continue;
			}
			List<String> fields = new ArrayList<>(Arrays.asList(detailMetadata.getFieldId().split(Pattern.quote("."))));
			Map<String, Object> lastMap = fetchLeafMap(objectMap, fields);
			lastMap.put(fields.get(fields.size() - 1), detailsMapList);

		}
		if (objectMap.isEmpty())
			return;
		List<Map<String, Object>> list = (List<Map<String, Object>>) map.get(entityType);
		if (list == null)
			list = new ArrayList<>();
		list.add(objectMap);
		map.put(entityType, list);
	}

	/**
	 * DocumentTerm uses documentType and ConfigEntry uses propertyName; other types get null and
	 * use the plain key.
	 */
	private static String calcExtraMetaData(String type, FlatObject next) {
		String extraKey = null;
		if (areEqual(type, "DocumentTerm")) {
			extraKey = next.getFieldValue_Str("documentType");
		}
		if (areEqual(type, "ConfigEntry")) {
			extraKey = next.getFieldValue_Str("propertyName");
		}
		return extraKey;
	}

	/**
	 * Applies only to Reference and Genericreference fields, with the line picked by
	 * parentMetaData and index. When ExportInnerReference is set, the referenced record is queued
	 * for export as well. Dimension records coded PUBLIC are never queued.
	 */
	private void addToInnerReferenceIteratorIfNeeded(FlatObject object, int index, FieldMetaData parentMetaData,
			FieldMetaData metaData) {
		if (NOTisAnyEqualToFirst(metaData.getFieldType(), FieldType.Reference, FieldType.Genericreference))
			return;

		FlatObject value;
		if (parentMetaData != null) {
			FlatObjectList list = (FlatObjectList) object.getFieldValue(parentMetaData.getFieldId());
			value = (FlatObject) ((FlatObject) list.getList().get(index)).getFieldValue(metaData.getFieldId());
		} else {
			value = (FlatObject) object.getFieldValue(metaData.getFieldId());
		}

		if (isObjectEmptyOrZero(value))
			return;
		String entityType = value.getFieldValue_Str("entityType");
		String code = value.getFieldValue_Str("code");
		if (isAnyEqualToFirst(entityType, "AnalysisSet", "Branch", "Department", "LegalEntity", "Sector")
				&& areEqual(code, "PUBLIC"))
			return;
		Object real = FlatObjectUtilies.toRealObject(value);
		if (real instanceof EntityReferenceData && exportRequest.getExportInnerReference()) {
			addToIteratorsOrCreateNew(iterators, (EntityReferenceData) real);
			return;
		}
	}

	/**
	 * Reads the value at prefix.id, or at that line when index is 0 or more. It converts the value
	 * with calculateValue and stores it at the dotted id path inside objectMap. Values that
	 * isObjectEmptyOrZero rejects are left out.
	 */
	private void createJsonForField(FieldMetaData data, String prefix, String id, FlatObject object, int index,
			Map<String, Object> objectMap, String entityType, boolean includeFieldId, boolean excludeDimensionFields,
			ExportHelperImpl helper) {
		if (isEmptyOrNull(id))
			return;
		String fieldId = isEmptyOrNull(prefix) ? id : prefix + "." + id;
		Object o = index < 0
				? calculateValue(object.getFieldValue(fieldId), data, entityType, includeFieldId, excludeDimensionFields, helper)
				: calculateValue(object.getFieldValue(fieldId, index), data, entityType, includeFieldId, excludeDimensionFields,
						helper);

		if (isObjectEmptyOrZero(o)) {
			return;
		}
		List<String> fields = new ArrayList<>(Arrays.asList(id.split(Pattern.quote("."))));
		Map<String, Object> lastMap = fetchLeafMap(objectMap, fields);
		lastMap.put(fields.get(fields.size() - 1), o);

	}

	/**
	 * Json-subtype strings are parsed back into structures. Binary values register their
	 * attachment with the helper and return what addAttachment gives. Date and time values become
	 * exporter strings. Decimals lose trailing zeros, so 12.500 gives 12.5 and 100.00 gives 100. A
	 * Reference gives its actualCode, a Genericreference gives {entityType, code}, and any other
	 * FlatObject gives an empty map.
	 */
	private Object calculateValue(Object value, FieldMetaData data, String entityType, boolean includeFieldId, boolean excludeDimensionFields,
			ExportHelperImpl helper) {
		if (isFalse(canAddFieldToJson(data, entityType, includeFieldId, excludeDimensionFields)))
			return null;
		if (isJsonField(data) && value instanceof String) {
			return parseJsonFieldValueIfPossible((String) value);
		}
		if (areEqual(data.getFieldType(), FieldType.Binary))
			return value == null ? null
					: helper.addAttachment(FlatObjectUtilies.toRealObject(((FlatObject) value).getFieldValue("attachmentInfo")));
		if (isAnyEqualToFirst(data.getFieldType(), FieldType.Date, FieldType.DateAndTime, FieldType.Time)) {
			return ServerStringUtils.toStringForExporter(data.getFieldType(), value);
		}
		if (value instanceof BigDecimal)
			return new BigDecimal(((BigDecimal) value).stripTrailingZeros().toPlainString());

		if (!(value instanceof FlatObject))
			return value;

		FlatObject flat = (FlatObject) value;
		if (areEqual(data.getFieldType(), FieldType.Reference)) {
			return flat.getFieldValue("actualCode");
		}
		Map<String, Object> map = new LinkedHashMap<>();

		if (areEqual(data.getFieldType(), FieldType.Genericreference)) {
			map.put("entityType", flat.getFieldValue("entityType"));
			map.put("code", flat.getFieldValue("actualCode"));
		}

		return map;
	}

	private static boolean isJsonField(BasicFieldMetaData fieldMetaData) {
		return fieldMetaData != null && areEqual(fieldMetaData.getFieldSubType(), FieldSubType.Json);
	}

	private static Object parseJsonFieldValueIfPossible(String json) {
		if (isEmptyOrNull(json)) {
			return json;
		}

		// Text that starts with "[" is parsed as a list and anything else as a map. A null result
		// or a parse error returns the original string.
		Class<?> klass = json.trim().startsWith("[") ? ArrayList.class : LinkedHashMap.class;
		try {
			Object parsed = GenericValue.assistant.readJSON(json, klass);
			return parsed == null ? json : parsed;
		} catch (Exception e) {
			return json;
		}
	}

	/**
	 * Checks run in order. ConfigEntry's propertyName is always kept. A non-blank exported field
	 * list overrides everything else, and it must not be null. Fields named "id" or ending in
	 * ".id" follow includeIdField. Base-entity user fields, system fields and calculated fields
	 * are dropped, as are dimension fields when excluded. ExportAllFields keeps the rest,
	 * ExportOnlyVisibleFields keeps layout fields, and any other setting drops the field.
	 */
	private boolean canAddFieldToJson(FieldMetaData fieldMetaData, String entityType,
			boolean includeIdField, boolean excludeDimensionFields) {
		if (areEqual(entityType, "ConfigEntry") && areEqual(fieldMetaData.getId(), "propertyName")) {
			return true;
		}
		if (isNotEmptyOrNull(exportRequest.getExportedFieldsList().trim())) {
			// if exported fields not empty, no other logic is to be used
			return StringUtils.csvLineToList(exportRequest.getExportedFieldsList()).contains(fieldMetaData.getFieldId());
		}

		if (areEqual(fieldMetaData.getFieldType(), FieldType.ID)) {
			if (areEqual(fieldMetaData.getId(), "id") || fieldMetaData.getFieldId().endsWith(".id"))
				return isTrue(includeIdField);
		}

		if (fieldMetaData.baseEntityUserField()) {
			return false;
		}
		if (fieldMetaData.isSystemField())
			return false;
		if (fieldMetaData.isCalculated())
			return false;
		if (excludeDimensionFields) {
			switch (fieldMetaData.getFieldId()) {
				case "legalEntity", "branch", "sector", "department", "analysisSet" -> {
					return false;
				}
			}
		}
		String exportedFields = ObjectChecker.toStringOrEmpty(exportRequest.getExportedFields()).toLowerCase();
		if (areEqual(exportedFields, ExporetdFields.ExportAllFields.name().toLowerCase()))
			return true;

		if (areEqual(exportedFields, ExporetdFields.ExportOnlyVisibleFields.name().toLowerCase()))
			return ifVisibleField(fieldMetaData, entityType);
		return false;
	}

	/**
	 * Visible means listed among the cached layout sub-field IDs of the type. With no cached
	 * layout the field counts as not visible.
	 */
	private boolean ifVisibleField(FieldMetaData fieldMetaData, String entityType) {
		List<String> layoutFields = screenLayoutMap.get(entityType);
		if (layoutFields == null)
			return false;
		return layoutFields.contains(fieldMetaData.getFieldId());
	}

	private GUIActionResult writeJsonFile(Map<String, Object> map, ExportHelperImpl helper) {

		return writeJsonFile(exportRequest.getExportFormattedJson(), map, helper);
	}

	/**
	 * Writes compact JSON unless formatJson is true. With a zipFile, the zip is rewritten to hold
	 * only this JSON, named after the zip with ".zip" replaced by ".json".
	 */
	private void writeMapRenamedImportedFile(File jsonFile, boolean formatJson, Map<String, Object> map, File zipFile) {

		if (isFalseOrNull(formatJson))
			GenericValue.assistant.writeAsJSONToFile(map, jsonFile.getAbsolutePath());
		else
			GenericValue.assistant.writeAsPrettyJSONToFile(map, jsonFile.getAbsolutePath());
		if (zipFile != null) {
			writeFileEntryToZipFile(jsonFile, zipFile.getName().replace(".zip", ".json"), zipFile);
		}

	}

	/**
	 * A JSON writer set on the request takes over completely. Otherwise the map goes to a temp
	 * file, zipped under the exported name when the export comes from the files export menu. The
	 * attachment zip download is added before the main file. Errors are logged and returned as a
	 * failure, and the task is removed in every case.
	 */
	private GUIActionResult writeJsonFile(boolean formatJson, Map<String, Object> map, ExportHelperImpl helper) {
		try {

			if (exportRequest.getJsonWriter() != null) {
				return exportRequest.getJsonWriter().writeJsonFile(formatJson, map, helper);
			}
			String fileNameWithoutExtension = exportRequest.exportedFileNameWithoutExtension();

			String fileName = fileNameWithoutExtension + ".json";
			File exportedFile = File.createTempFile("nama", "export");
			writeMapRenamedImportedFile(exportedFile, formatJson, map, null);
			
			if (exportRequest.getFromFilesExportMenu()) {
				File zipFile = File.createTempFile("nama", "export");
				writeFileEntryToZipFile(exportedFile, fileName, zipFile);
				exportedFile.delete();
				exportedFile = zipFile;
			}
			GUIActionResult result = GUIActionResult.create();
			String downloadedFileName = exportRequest.exportedFileNameWithExtension(".json",
					iterators);
			if (helper.hasAttachments()) {
				helper.finish();
				result.mergeWith(
						GenericGUIActions.prepareDownload(exportRequest.entityType(), helper.getFile().getAbsolutePath(),
								downloadedFileName.substring(0, downloadedFileName.indexOf(".")) + "-attachments.zip"));

			}
			result.mergeWith(
					GenericGUIActions.prepareDownload(exportRequest.entityType(), exportedFile.getAbsolutePath(),
							downloadedFileName));
			return result;

		} catch (Exception e) {
			NaMaLogger.error(e);
			return GUIActionResult.failure(Collections.singletonList(NaMaError.fromThrowable(e)));
		} finally {
			TaskTracker.removeTask(task);
		}
	}

	/**
	 * FileOutputStream truncates zipFile, so the zip ends up holding only this one entry. Failures
	 * are logged and rethrown to the caller.
	 */
	private static void writeFileEntryToZipFile(File file, String entryName, File zipFile) {
		try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile))) {
			zipOutputStream.putNextEntry(new ZipEntry(entryName));
			try (InputStream fileInputStream = new FileInputStream(file)) {
				IOUtils.copy(fileInputStream, zipOutputStream);
			}
			zipOutputStream.closeEntry();
		} catch (Exception e) {
			NaMaLogger.error(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * The zip file is truncated and gets one entry per pair, named by the pair's second element
	 * and in list order.
	 */
	private static void writeFilesToZipFile(List<Pair<File, String>> pairs, File zipFile) {
		try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile))) {
			for (Pair<File, String> pair : pairs) {
				zipOutputStream.putNextEntry(new ZipEntry(pair.getY()));
				try (InputStream fileInputStream = new FileInputStream(pair.getX())) {
					IOUtils.copy(fileInputStream, zipOutputStream);
				}
				zipOutputStream.closeEntry();
			}

		} catch (Exception e) {
			NaMaLogger.error(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Records carry only their entity type and inserted flag; the field data stays in the
	 * FlatRecordList on the request.
	 */
	public DataSet createXMlDataSet() {
		DataSet dataSet = new DataSet();

		for (FlatRecord record : flatRecordList().getRecords()) {
			DataRecord dataRecord = new DataRecord();
			dataRecord.setEntity(record.getEntityType());
			dataRecord.setInserted(record.isInserted());
			dataSet.getRecords().add(dataRecord);
		}
		return dataSet;
	}

	public void setPendingActionResult(GUIActionResult pendingActionResult) {
		this.pendingActionResult = pendingActionResult;
	}

	public GUIActionResult getPendingActionResult() {
		return pendingActionResult;
	}

	/**
	 * Holds records that were named explicitly. addToIterator loads each record by ID right away
	 * and queues it, and next takes from the front, returning null when empty. Drafts are loaded
	 * when the argument or the basic module config asks for them.
	 */
	private static class RecordsIterator implements ExportRecordIterator<FlatObject> {
		private final List<FlatObject> objects = new ArrayList<>();

		private final String entityType;
		private final boolean exportDraftData;

		public RecordsIterator(String entityType, Boolean exportDrafts) {
			this.entityType = entityType;
			DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			this.exportDraftData = isAnyTrue(exportDrafts, config.getInfo().getExportDraftVersion());
		}

		@Override
		public long getTotalRecords() {
			// Counts the records still queued, so the value shrinks as they are consumed.
			return objects.size();
		}

		@Override
		public FlatObject next() {
			if (isEmptyOrNull(objects)) {
				return null;
			}
			return objects.remove(0);
		}

		@Override
		public boolean hasNext() {
			return isNotEmptyOrNull(objects);
		}

		@Override
		public void addToIterator(EntityReferenceData ref) {
			// Empty references are ignored; any other reference costs one findByID call against
			// its entity's service.
			if (isEmptyOrNull(ref))
				return;
			EntityService service = (EntityService) ServiceUtility.getServiceClient(ref.getEntityType());
			FindByIDRequest id = new FindByIDRequest(ref);
			id.setFindDraft(this.exportDraftData);
			Object object = service.findByID(id).getData();
			objects.add(FlatObjectUtilies.createFlatObject(object));
		}

		@Override
		public String getEntityType() {
			return entityType;
		}
	}
}
