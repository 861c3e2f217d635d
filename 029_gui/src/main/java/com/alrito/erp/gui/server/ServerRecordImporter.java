/*
 * Imports records into entities from an uploaded file (CSV/TXT, Excel, XML, JSON or ZIP) or from a
 * JSON string, and serves as the RecordImportHelper that BaseRecordImporter calls back to find,
 * create, check and save entities through entity service clients. The GUI entry point validates
 * and stages each uploaded data file and optional attachments zip, then runs one import per pair
 * and merges the outcomes. The integrator entry point skips staging, turns off
 * finish(GUIActionResult) and returns importResultMap instead. The private importRecords() picks
 * the format, builds a DataSet, registers a task and hands control to BaseRecordImporter. In
 * simple-import mode, lookups and saves return the object being imported into instead of calling
 * any service.
 */
package com.alrito.erp.gui.server;

import com.alrito.baseimporter.importer.BaseRecordImporter;
import com.alrito.baseimporter.importerimpl.CSVImportDataManager;
import com.alrito.baseimporter.importerimpl.DataParserImpl;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatRecordList;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;
import com.alrito.common.utils.importer.parser.RecordImportHelper;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.DTOLargeDataUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ImportWriteAccessChecker;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.utils.ImportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportExportUtils;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.erp.gui.utils.TempFileInfo;
import com.alrito.erp.gui.utils.TempFilesMap;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.ImportingExportingType;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Each static entry point creates its own instance, and the fields carry state from staging
 * through reading to the helper callbacks; on the GUI path one instance is reused for every file
 * pair of the request.
 */
public class ServerRecordImporter implements RecordImportHelper<GUIActionResult> {

	/**
	 * importFile is the staged copy named by its file id; renamedImportFile holds the same content
	 * moved to "<fileId>-<uploaded name>", so the path given to format detection and the parsers
	 * ends with the uploaded file name.
	 */
	private File importFile;
	private File renamedImportFile;
	private DTOFileAttachmentInfo importFileInfo;
	/**
	 * These six flags default as shown, but both static entry points overwrite them from the
	 * request before any import runs.
	 */
	private boolean add = true;
	private boolean update = true;
	private boolean ignoreUnfoundRefs = true;
	private boolean continueOnErrors = true;
	private boolean trimExtraSpaces = false;
	private boolean saveAsDraft = false;
	/**
	 * Set by createDataSetFromInput for CSV, Excel, ZIP and JSON input, reset to null before each
	 * import, and handed to utils.finish in finish(GUIActionResult).
	 */
	private ImportDataManager input;
	private boolean useUserDimensions = false;
	private ZipFile attachments;
	private ActionContext context;
	private ImportExportUtils utils;
	/**
	 * False on the integrator path, where finish(GUIActionResult) then returns the result
	 * untouched: no temp files are closed and no download link is made.
	 */
	private boolean useFinishMethod = true;
	/**
	 * Handed to BaseRecordImporter, which fills it, and returned as-is by the integrator entry
	 * point.
	 */
	private final Map<String, Object> importResultMap = new HashMap<>();
	private List<String> responseFields = new ArrayList<>();
	private ImportEntitiesRequest request;
	/**
	 * The same object the GUI caller passes in, given to BaseRecordImporter and to the progress
	 * callback; it stays null on the integrator path.
	 */
	private GUIActionResult progressResult;
	private DTOUser currentUser;
	/**
	 * Set by fieldsLeftUnchanged and never cleared, so once any pair sets it, every later
	 * success() on this instance adds the warning.
	 */
	private boolean someFieldsLeftUnchanged;
	/**
	 * Used as the key for TranslationUtil.translate in both Arabic and English in success().
	 */
	private static final String SOME_FIELDS_LEFT_UNCHANGED_MESSAGE = "Some records were saved without the fields you are not allowed to change. The returned file names those fields";

	/**
	 * GUI entry point: in each detail pair, X carries the data file and Y the optional attachments
	 * zip. Checked exceptions are wrapped in RuntimeException, and the last open zip is closed in
	 * the finally block.
	 */
	public static GUIActionResult importRecords(ImportEntitiesRequest request, ImportExportUtils utils,
			GUIActionResult result) {
		ServerRecordImporter importer = new ServerRecordImporter();
		importer.setAdd(request.getAddRecord());
		importer.setContinueOnErrors(request.getContinueOnErrors());
		importer.setIgnoreUnfoundRefs(request.getIgnoredUnFoundRefs());
		importer.setUpdate(request.getUpdateRecord());
		importer.setTrimExtraSpaces(request.getTrimExtraSpaces());
		importer.setSaveAsDraft(request.getSaveAsDraft());
		importer.utils = utils;
		importer.useUserDimensions = request.getUseUserDimension();
		importer.context = request.getContext();
		importer.request = request;
		// A null result is replaced, and the same object becomes progressResult, so progress
		// updates and merged outcomes land in one result.
		if (result == null) {
			result = new GUIActionResult();
		}
		importer.progressResult = result;
		try {
			for (Pair<DTOLargeData, DTOLargeData> pair : request.getDetails()) {
				// A fresh result per pair lets one pair's validation failure skip only that pair,
				// while later pairs are still imported.
				GUIActionResult validation = new GUIActionResult();
				importer.validateFileInfoAndGetFileIfNeeded(pair.getX().getAttachmentInfo(), validation);
				// A pair is not imported when its own validation has failed. The failure is merged into the result.
				if (validation.isMessageIsError()) {
					result.mergeWith(validation);
					continue;
				}
				importer.readAttachmentFileIfNeeded(pair.getY().getAttachmentInfo());
				result.mergeWith(importer.importRecords());
			}
			return result;

		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		} finally {
			if (importer.attachments != null) {
				try {
					importer.attachments.close();
				} catch (IOException e) {
					// ignore this error
				}
			}
		}

	}

	/**
	 * Rejects a missing file (no id and no name) and any name ending in ".xls" in any case:
	 * "Report.XLS" is lowercased and rejected, while "report.xlsx" passes because it does not end
	 * with ".xls". Otherwise it finds the staged file in TempFilesMap, or downloads it again, then
	 * moves it to renamedImportFile.
	 */
	private void validateFileInfoAndGetFileIfNeeded(DTOFileAttachmentInfo info, GUIActionResult result)
			throws Exception {
		if (info == null || ObjectChecker.areAllEmptyOrNull(info.getFileId(), info.getFileName())) {
			result.mergeWith(new GUIActionResult().failure(NaMaText.text("فضلا اختر ملف", "Please select a file")));
			return;
		}
		if (ObjectChecker.isNotEmptyOrNull(info.getFileName())
				&& info.getFileName().toLowerCase().endsWith(".xls")) {
			result.mergeWith(new GUIActionResult().failure(NaMaText.text(TranslationUtil.translate(Language.Arabic,
					"The attachment {0} file type (xls) is not supported, please convert to xlsx format (using excel)",
					info.getFileName()),
					TranslationUtil.translate(Language.English,
							"The attachment {0} file type (xls) is not supported, please convert to xlsx format (using excel)",
							info.getFileName()))));
			return;
		}
		TempFileInfo fileInfo = TempFilesMap.get(info.getFileId());
		if (fileInfo != null) {
			renamedImportFile = new File(fileInfo.getDirectory(),
					info.getFileId() + "-" + fileNameOnly(info.getFileName()));
		}
		// Download again when the map has no entry or the expected renamed file is missing; the
		// download gives info a new file id, so the renamed path is rebuilt from that id.
		if (fileInfo == null || !renamedImportFile.exists()) {
			fileInfo = readFileFromServerAndRandomizeFileID(context, info);
			if (fileInfo != null) {
				renamedImportFile = new File(fileInfo.getDirectory(),
						info.getFileId() + "-" + fileNameOnly(info.getFileName()));
			}
		}
		// Kept so that finish(GUIActionResult) and the task name can use the uploaded file's name
		// and info.
		importFileInfo = info;
		importFile = new File(fileInfo.getDirectory(), importFileInfo.getFileId());
		// REPLACE_EXISTING lets the move overwrite a renamed file already present at that path.
		Files.move(importFile.toPath(), renamedImportFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Keeps only the last path element, as File.getName does: "uploads/items.csv" gives
	 * "items.csv", and null stays null.
	 */
	private static String fileNameOnly(String fileName) {
		return fileName == null ? null : new File(fileName).getName();
	}

	/**
	 * The attachments zip is optional. Once opened, it is closed in finish(GUIActionResult), before
	 * the next zip is opened, or when the GUI import ends.
	 */
	private void readAttachmentFileIfNeeded(DTOFileAttachmentInfo info) throws Exception {
		// With null info, or no staged or downloadable file, the attachments field keeps whatever
		// value it already had.
		TempFileInfo attachmentsInfo = null;
		if (info != null) {
			attachmentsInfo = TempFilesMap.get(info.getFileId());
			if (attachmentsInfo == null) {
				attachmentsInfo = readFileFromServerAndRandomizeFileID(context, info);
			}
		}
		if (info != null && attachmentsInfo != null) {
			// Closes the previous pair's zip before replacing the field, so only one zip is open
			// at a time.
			if (attachments != null) {
				attachments.close();
			}
			// The zip is opened under its file id, not under a renamed name.
			attachments = new ZipFile(new File(attachmentsInfo.getDirectory(), info.getFileId()));
		}
	}

	/**
	 * Copies the same six flags as the GUI entry point and also registers this instance as the
	 * request's helper.
	 */
	private void copyInfoFrom(ImportEntitiesRequest request) {
		setAdd(request.getAddRecord());
		setContinueOnErrors(request.getContinueOnErrors());
		setIgnoreUnfoundRefs(request.getIgnoredUnFoundRefs());
		setUpdate(request.getUpdateRecord());
		setTrimExtraSpaces(request.getTrimExtraSpaces());
		setSaveAsDraft(request.getSaveAsDraft());
		request.setHelper(this);
	}

	/**
	 * Integrator entry point: no file validation or staging happens, and the caller receives
	 * importResultMap rather than a GUIActionResult.
	 */
	public static Map<String, Object> importRecords(ImportEntitiesRequest request) throws Exception {
		ServerRecordImporter recordImporter = new ServerRecordImporter();
		recordImporter.copyInfoFrom(request);
		ImportExportUtils utils = ImportExportUtils.importInstance(request);
		recordImporter.useFinishMethod = false;
		recordImporter.request = request;
		recordImporter.utils = utils;
		// A fresh context with entity type "DocumentBook"; only calls that read
		// context.getEntityType see it.
		recordImporter.context = new ActionContext();
		// The file comes straight from the request and is used under its own name, with no rename.
		recordImporter.renamedImportFile = request.getImportedFile();
		recordImporter.context.setEntityType("DocumentBook");
		// A null responseFields list from the request becomes an empty list.
		recordImporter.responseFields = ObjectChecker
				.getFirstNotNullObj(request.getResponseFields(), new ArrayList<>());
		recordImporter.importRecords();
		return recordImporter.importResultMap;
	}

	@SuppressWarnings("unchecked")
	private GUIActionResult importRecords() throws Exception {
		if (utils == null) {
			ImportEntitiesRequest request = new ImportEntitiesRequest();
			request.setContext(context);
			utils = ImportExportUtils.importInstance(request);
		}

		// Simple import forces json; otherwise the format comes from the file path, and a format
		// already set on utils' import request overrides both. That requested format is saved
		// because this method writes the chosen format into the same request, and the finally
		// block restores it.
		ImporterSupportedFormats format = request.simpleImport() ? ImporterSupportedFormats.json
				: ImporterSupportedFormats.typeOf(renamedImportFile.getAbsolutePath());
		ImporterSupportedFormats requestedFormat = utils.getImportRequest().getFileFormat();
		if (ObjectChecker.isNotEmptyOrNull(utils.getImportRequest().getFileFormat())) {
			format = utils.getImportRequest().getFileFormat();
		}
		DataSet dataSet = null;
		input = null;
		if (renamedImportFile != null) {
			utils.getImportRequest().setImportedFile(renamedImportFile);
		}
		// JSON is the default import type; createDataSetFromInput switches it to EXCEL or XML for
		// those formats.
		utils.getImportRequest().setImportType(ImportingExportingType.JSON);
		utils.getImportRequest().setFileFormat(format);
		if (request.simpleImport()) {
			dataSet = createDataSetFromSimpleJSON();
		} else {
			dataSet = createDataSetFromInput(format, dataSet);
		}
		// Uses the task from utils or registers a new one named "import -- " plus the file name,
		// or the integrator label when no file info exists; in both cases the finally block
		// removes it from TaskTracker.
		IDTOTask task = utils.task();
		if (task == null) {
			task = TaskTracker.addTask(
					createTask(importFileInfo == null ? "import by integrator " : importFileInfo.getFileName()));
		}
		try {
			// The progress lambda casts the progress object to GUIActionResult before forwarding
			// it to GUIAsyncTasks.
			BaseRecordImporter<GUIActionResult> importer = new BaseRecordImporter<>(importResultMap, responseFields,
					(progressTask, progress, current, total, message) -> {
						GUIAsyncTasks.updateProgress(progressTask, (GUIActionResult) progress, current, total, message);
					}, progressResult);

			return importer.importRecords(dataSet, this, task);
		} finally {
			TaskTracker.removeTask(task);
			utils.getImportRequest().setFileFormat(requestedFormat);
		}
	}

	/**
	 * Parses the JSON into an order-keeping LinkedHashMap and wraps it as a one-record list under
	 * the entity type: {"code":"A1"} for "InvItem" becomes {"InvItem": [{"code":"A1"}]}.
	 */
	private DataSet createDataSetFromSimpleJSON() throws IOException {
		String entityType = request.getSimpleImportEntityType();
		Map<String, Object> record = NamaJSON.read(request.getSimpleImportJSON(), LinkedHashMap.class);
		Map<String, Object> importedMap = new HashMap<>();
		importedMap.put(entityType, List.of(record));
		utils.setImportedMap(importedMap);
		return utils.createDataSet();
	}

	/**
	 * CSV, TXT and Excel go through DataParserImpl with this instance as helper, XML goes through
	 * a FlatRecordList, and ZIP and JSON are extracted by utils. Any other format returns the
	 * dataSet argument unchanged, which is null from the only caller.
	 */
	private DataSet createDataSetFromInput(ImporterSupportedFormats format, DataSet dataSet) throws IOException {
		switch (format) {
		case csv:
		case txt:
			input = new CSVImportDataManager(renamedImportFile.getAbsolutePath());
			dataSet = new DataParserImpl(trimExtraSpaces).parse(input, this);
			break;
		case xls:
		case xlsx:
			utils.getImportRequest().setImportType(ImportingExportingType.EXCEL);
			input = ExcelImportDataManager.reader(renamedImportFile.getAbsolutePath());
			dataSet = new DataParserImpl(trimExtraSpaces).parse(input, this);
			break;
		case xml:
			utils.getImportRequest().setImportType(ImportingExportingType.XML);
			utils.getImportRequest().setXmlRecordsList(unmarshalRecordList(renamedImportFile));
			dataSet = utils.createXMlDataSet();
			break;
		case zip:
		case json:
			utils.getImportRequest().setHelper(this);
			utils.getImportRequest().setTrimExtraSpaces(trimExtraSpaces);
			utils.getImportRequest().setFileFormat(format);
			// Only ZIP and JSON imports set ignoreNullValues.
			utils.getImportRequest().setIgnoreNullValues(true);
			utils.extractData();
			input = utils.getImportDataManager();
			dataSet = utils.createDataSet();
			break;
		default:
			break;

		}
		return dataSet;
	}

	/**
	 * Fills an existing object from JSON without saving it: simple-import mode makes findByID,
	 * createNew, saveDraft and saveAndCommit return that object or its id. The result map is
	 * discarded.
	 */
	public static void importIntoRecordWithoutSave(FlatObject object, String json, Boolean addToCurrentLines)
			throws Exception {
		ImportEntitiesRequest request = new ImportEntitiesRequest();
		request.setSimpleImportJSON(json);
		request.setSimpleImportEntityType(Fields.entityType(object));
		request.setAddRecord(true);
		request.setSimpleImportIntoObject(object);
		request.setAddToCurrentLines(addToCurrentLines);
		ServerRecordImporter.importRecords(request);
	}

	/**
	 * Builds the target before importing, either from the given reference or as a new entity from
	 * the type's service, then returns it after the import has filled it.
	 */
	public static FlatObject importIntoRecordWithoutSave(String json, String importIntoEntityType,
			EntityReferenceData importInto) throws Exception {
		ImportEntitiesRequest request = new ImportEntitiesRequest();
		request.setSimpleImportJSON(json);
		request.setSimpleImportInto(importInto);
		request.setSimpleImportEntityType(importIntoEntityType);
		request.setAddRecord(true);
		FlatObject object;
		if (ObjectChecker.isNotEmptyOrNull(importInto)) {
			object = FlatObjectUtilies.createFlatObject(ActionContextUtils.getReference(importInto));
		} else {
			@SuppressWarnings("unchecked")
			EntityService<BaseEntityDTO, EntityReferenceData> service = (EntityService<BaseEntityDTO, EntityReferenceData>) ServiceUtility
					.getServiceClient(importIntoEntityType);
			object = FlatObjectUtilies
					.createFlatObject(service.createNew(new CreateNewRequest(importIntoEntityType)).getData());
		}
		request.setSimpleImportIntoObject(object);
		ServerRecordImporter.importRecords(request);
		return object;
	}

	/**
	 * Returns null when there is no file id. Otherwise it downloads the file, uses a new temp file
	 * only to find the temp directory, renames that file to a fresh GUI UUID and copies the
	 * downloaded content into it.
	 */
	private static TempFileInfo readFileFromServerAndRandomizeFileID(ActionContext context,
			DTOFileAttachmentInfo info) throws IOException {
		if (info == null || ObjectChecker.isEmptyOrNull(info.getFileId())) {
			return null;
		} else {
			ExportHelperImpl.FileInfo file = ExportHelperImpl.getFile(info.getFileId(), context.getEntityType(),
					info.isUpdated(), DownloadPurpose.DOWNLOAD, null);
			File tempFile = File.createTempFile("nama", "tmp");
			// This changes the caller's info, so later file names built from info.getFileId() use
			// the new id.
			info.setFileId(SequentialUUID.guiUUID());
			File dest = new File(tempFile.getParent(), info.getFileId());
			tempFile.renameTo(dest);
			try (InputStream in = file.data.getInputStream()) {
				Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return new TempFileInfo(dest.getName(), dest.getParent(), dest.length(), false);
		}
	}

	private static DTOGUITask createTask(String fileName) {
		return ServiceUtility.createTask("import -- " + fileName);
	}

	/**
	 * Any JAXB failure is rethrown wrapped in RuntimeException.
	 */
	public static FlatRecordList unmarshalRecordList(File file) {
		try {
			JAXBContext context = JAXBContext.newInstance(FlatRecordList.class);
			Unmarshaller u = context.createUnmarshaller();
			return (FlatRecordList) u.unmarshal(file);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public GUIActionResult finish(GUIActionResult result) {
		if (ObjectChecker.isFalse(useFinishMethod)) {
			return result;
		}
		utils.finish(input);

		try {
			if (attachments != null) {
				attachments.close();
			}
		} catch (IOException e) {
			// ignore this error
		}

		DTOLargeData data = new DTOLargeData();
		// A fresh id makes the download link distinct from the upload's id; importFileInfo is
		// changed in place.
		importFileInfo.setFileId(SequentialUUID.guiUUID());
		data.setAttachmentInfo(importFileInfo);
		data.setData(new DataHandler(new FileDataSource(renamedImportFile)));
		data.setDataLength(renamedImportFile.length());
		TempFilesUtils.prepareOneTimeDownload(data);
		return result.internalUrl(
				PlaceTokens.linkToFile(importFileInfo.getFileId(), importFileInfo, context.getEntityType()));
	}

	public boolean isAdd() {
		return add;
	}

	/**
	 * False when there is no request or its flag is null or false.
	 */
	public boolean isAddToCurrentLines() {
		return request != null && ObjectChecker.isTrue(request.getAddToCurrentLines());
	}

	public void setAdd(boolean add) {
		this.add = add;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public boolean isIgnoreUnfoundRefs() {
		return ignoreUnfoundRefs;
	}

	public void setIgnoreUnfoundRefs(boolean ignoreUnfoundRefs) {
		this.ignoreUnfoundRefs = ignoreUnfoundRefs;
	}

	public boolean isContinueOnErrors() {
		return continueOnErrors;
	}

	public void setContinueOnErrors(boolean continueOnErrors) {
		this.continueOnErrors = continueOnErrors;
	}

	public boolean isTrimExtraSpaces() {
		return trimExtraSpaces;
	}

	public void setTrimExtraSpaces(boolean trimExtraSpaces) {
		this.trimExtraSpaces = trimExtraSpaces;
	}

	/**
	 * Writes the list as formatted UTF-8 XML, wrapping any failure in RuntimeException.
	 */
	public static void marshal(FlatRecordList list, String file) {
		try {
			JAXBContext context = JAXBContext.newInstance(FlatRecordList.class);
			Marshaller m = context.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			m.marshal(list, new File(file));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public GUIActionResult finish(List<NaMaError> errors) {
		return GUIActionResult.failure(errors);
	}

	/**
	 * In simple import, the target object is returned whatever type and id are asked for.
	 * Otherwise the service is asked by id with the same otherInfo marker used by every lookup
	 * when useUserDimensions is on, and a null answer returns null instead of a flat object.
	 */
	public Object findByID(String entityType, String id) {
		if (request.simpleImport()) {
			return request.getSimpleImportIntoObject();
		}
		FindByIDRequest request = new FindByIDRequest(entityType, id);
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, Object> service = (EntityService<BaseEntityDTO, Object>) ServiceUtility
				.getServiceClient(entityType);
		Object o = service.findByID(request).getData();
		if (o != null) {
			return FlatObjectUtilies.createFlatObject(o);
		} else {
			return null;
		}
	}

	public Object getFile(Pair<File, String> file) {
		return DTOLargeDataUtil.createForRecordImport(file);
	}

	/**
	 * Returns a pair only when both the temp file and its map entry exist, pairing the file with
	 * its recorded file name.
	 */
	public Pair<File, String> findUploadedFile(String uploadId) {
		File file = TempFilesUtils.getTempFileById(uploadId);
		TempFileInfo info = TempFilesMap.get(uploadId);
		if (file != null && info != null) {
			return new Pair<>(file, info.getFileName());
		} else {
			return null;
		}
	}

	/**
	 * Returns the service's reference data as it comes, without flattening, and this may be null.
	 */
	public Object findRefByBusinessCode(String entityType, String code) {
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, EntityReferenceData> refService = (EntityService<BaseEntityDTO, EntityReferenceData>) ServiceUtility
				.getServiceClient(entityType);
		ByCodeRequest request = new ByCodeRequest(entityType, code);
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		EntityReferenceData ref = refService.findRefByBusinessCode(request).getData();
		return ref;
	}

	/**
	 * In simple import, no service is called and the object's current id is returned. Otherwise
	 * the object is converted to its real DTO and saved as a draft, marked as importing, with the
	 * import type taken as text from utils' request.
	 */
	public String saveDraft(FlatObject object) {
		if (request.simpleImport()) {
			return Fields.id(object);
		}
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, EntityReferenceData> service = (EntityService<BaseEntityDTO, EntityReferenceData>) ServiceUtility
				.getServiceClient(Fields.entityType(object));
		SaveDraftRequest request = new SaveDraftRequest(FlatObjectUtilies.toRealObject(object));
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		request.setImporting(true);
		if (ObjectChecker.isNotEmptyOrNull(utils.getImportRequest())) {
			request.setImportType(ObjectChecker.toStringOrEmpty(utils.getImportRequest().getImportType()));
		}
		BaseEntityDTO data = service.saveDraft(request).getData();
		return data.getId();
	}

	/**
	 * Builds the same SaveDraftRequest as saveDraft but calls the service's saveAndCommit.
	 */
	public String saveAndCommit(FlatObject object) {
		if (request.simpleImport()) {
			return Fields.id(object);
		}
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, EntityReferenceData> service = (EntityService<BaseEntityDTO, EntityReferenceData>) ServiceUtility
				.getServiceClient(Fields.entityType(object));
		SaveDraftRequest request = new SaveDraftRequest(FlatObjectUtilies.toRealObject(object));
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		request.setImporting(true);
		if (ObjectChecker.isNotEmptyOrNull(utils.getImportRequest())) {
			request.setImportType(ObjectChecker.toStringOrEmpty(utils.getImportRequest().getImportType()));
		}
		BaseEntityDTO data = service.saveAndCommit(request).getData();
		return data.getId();
	}

	/**
	 * When the entity service finds nothing and the type is "InvItem", a second lookup by item
	 * code runs through NaMaLayersConnector before null is returned.
	 */
	public Object findByBusinessCode(String entityType, String code) {
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, Object> service = (EntityService<BaseEntityDTO, Object>) ServiceUtility
				.getServiceClient(entityType);
		FindByBusinessCodeRequest request = new FindByBusinessCodeRequest(entityType, code);
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		Object o = service.findByBusinessCode(request).getData();
		if (o != null) {
			return FlatObjectUtilies.createFlatObject(o);
		} else {
			if (ObjectChecker.areEqual(entityType, "InvItem")) {
				o = NaMaLayersConnector.getInstance().findItemByCode(code);
				if (o != null) {
					return FlatObjectUtilies.createFlatObject(o);
				}
			}
			return null;
		}
	}

	@Override
	public GUIActionResult success() {
		GUIActionResult result = GUIActionResult.success();
		if (someFieldsLeftUnchanged) {
			result.getMessages().add(com.alrito.common.layout.edit.NaMaText.text(
					TranslationUtil.translate(Language.Arabic, SOME_FIELDS_LEFT_UNCHANGED_MESSAGE),
					TranslationUtil.translate(Language.English, SOME_FIELDS_LEFT_UNCHANGED_MESSAGE)));
		}
		return result;
	}

	@Override
	public GUIActionResult failure(List<NaMaError> allErrors) {
		return GUIActionResult.failure(allErrors);
	}

	/**
	 * In simple import, the target object stands in for a new record; otherwise a new entity is
	 * created with the forImport request.
	 */
	public Object createNew(String entity) {
		if (request.simpleImport()) {
			return request.getSimpleImportIntoObject();
		}
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, Object> service = (EntityService<BaseEntityDTO, Object>) ServiceUtility
				.getServiceClient(entity);
		CreateNewRequest request = CreateNewRequest.forImport(entity);
		if (useUserDimensions) {
			request.setOtherInfo("xfetamandoreliance");
		}
		request.setDoNotRememberLoginDimensions(true);
		return FlatObjectUtilies.createFlatObject(service.createNew(request).getData());
	}

	public NaMaMetaData getEntityMetada(String entity) {
		return ReflectivelyProvidedServicesUtil.instance().getEntityMetada(entity);
	}

	public boolean isSaveAsDraft() {
		return saveAsDraft;
	}

	public ZipFile getAttachments() {
		return attachments;
	}

	public void setSaveAsDraft(boolean saveAsDraft) {
		this.saveAsDraft = saveAsDraft;
	}

	/**
	 * Each call makes a remote call to CoreUtilitiesWS.
	 */
	public String evaluateValue(String value) {
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		return ws.evalImportValue(new SendRequest(value)).getData();
	}

	public boolean shouldReceiveException(Exception e) {
		return false;
	}

	/**
	 * Combines the cached current user, the add-to-current-lines flag and the global reject
	 * setting with the record and target for ImportWriteAccessChecker.
	 */
	public Set<String> checkWriteAccess(DataRecord rec, FlatObject target, boolean isNewObject) {
		return ImportWriteAccessChecker.check(currentUser(), rec, target, isNewObject, isAddToCurrentLines(),
				shouldRejectFieldsUserCannotChange());
	}

	public void fieldsLeftUnchanged(DataRecord rec, Set<String> fieldIdsLeftUnchanged) {
		// Only remembered so that success() can warn the user.
		someFieldsLeftUnchanged = true;
	}

	/**
	 * False when the basic module config, its info, or the flag is missing, or when the flag is
	 * false.
	 */
	private static boolean shouldRejectFieldsUserCannotChange() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config != null && config.getInfo() != null
				&& ObjectChecker.isTrue(config.getInfo().getRejectImportOfFieldsUserCannotChange());
	}

	/**
	 * Fetched on the first call and cached; a null answer is fetched again on the next call.
	 */
	private DTOUser currentUser() {
		if (currentUser == null) {
			currentUser = ServiceUtility.getServiceClient(CoreWS.class)
					.findCurrentUserFullProfile(new ServiceRequest()).getData();
		}
		return currentUser;
	}
}
