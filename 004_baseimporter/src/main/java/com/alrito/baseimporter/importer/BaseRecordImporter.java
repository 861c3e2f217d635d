/*
 * Imports a data set of records into stored entities through a RecordImportHelper, which does the
 * finding, creating, saving and result building. For each record it loads the entity metadata,
 * finds the existing object by id or business code or creates a new one, then sets plain fields
 * and detail lines, resolving references, attachments, dates and times. After that it saves the
 * object and records success or failure in the shared result map. A reference to a record that is
 * not stored yet is resolved by first saving the matching record of the same data set,
 * recursively. The current record, metadata, reference errors and unchanged fields are saved
 * before each nested call and restored after it. Resolved references stay cached for the
 * importer's lifetime, and temporary files are deleted when finish runs.
 */
package com.alrito.baseimporter.importer;

import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.baseimporter.importerimpl.RecordExporter;
import com.alrito.common.HasIDUtil;
import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.SateLiteCodeUtil;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.FlatRecord;
import com.alrito.common.flatobjects.FlatRecordList;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.TaskProgressHandler;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.common.utils.importer.data.AttachmentJson;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.data.DetailEntry;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.FieldValue;
import com.alrito.common.utils.importer.parser.RecordImportHelper;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Unmarshaller;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLInputFactory;

import org.apache.commons.codec.binary.Base64InputStream;
import org.apache.commons.io.IOUtils;

import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;

/**
 * The type parameter is a type variable for the helper's result type, returned by its success,
 * failure and finish methods; it is not a class.
 */
public class BaseRecordImporter<ActionResult> {

  /**
   * Sentinels compared by identity: createOrFindObject returns this one when an object exists but
   * the record may not update it.
   */
  private static final FlatObject OBJECT_FOUND = new FlatObject();
  /**
   * Returned by createOrFindObject when no object exists and the record may not add one;
   * tryToSaveRecord turns it into ImportRecordNotFoundException.
   */
  private static final FlatObject OBJECT_NOT_FOUND = new FlatObject();
  /**
   * Shared with the caller when passed in; this class writes saved_records_count, saved_records,
   * failed_records_count, errors, failed_records and fields_left_unchanged into it.
   */
  private Map<String, Object> importResultMap;
  /**
   * When not empty, each saved record is listed under saved_records with these ids as its
   * exportedFields; the no-argument constructor leaves it null, which countRecordAsInserted treats
   * as empty.
   */
  private List<String> resposneFields;
  /**
   * Holds the entity type half of a reference split over two columns until the code half arrives
   * in a later setFieldValue call.
   */
  private String lastEntity = null;
  /**
   * Code half of a split reference; both halves are cleared once the reference is resolved, or
   * when a plain field comes in between.
   */
  private String lastCode = null;
  /**
   * Metadata of the record being imported; swapped to the nested record's metadata while a
   * referenced record is saved, then restored.
   */
  private NaMaMetaData currentMetadata;
  /**
   * Metadata per entity type, so the helper is asked once per entity in one importRecords run;
   * replaced at the start of each run.
   */
  private HashMap<String, NaMaMetaData> metadataMap;
  /**
   * Read by fetchRef to detect a reference that points at the record itself and to prefix book,
   * term and group codes.
   */
  private DataRecord currentRecord;
  /**
   * One-based position of the top-level record; nested records saved while it is resolved report
   * the same index.
   */
  private Integer recordIndex;
  /**
   * When true, each record's object comes from flatRecordList instead of being found and filled
   * from the record's fields.
   */
  private boolean fromXml = false;
  /**
   * Read by position, so its records must line up one to one with the data set's records.
   */
  private FlatRecordList flatRecordList = null;
  /**
   * Resolved references keyed by entity type followed by the full code; never cleared, so it spans
   * every import run of this instance.
   */
  private HashMap<String, Object> cache = new HashMap<>();
  /**
   * Temporary files from zip extraction and URL downloads, deleted by both finish methods.
   */
  private List<File> filesToDelete = new ArrayList<>();
  /**
   * The list unresolved reference exceptions go into; points at the current record's own list
   * while that record is processed.
   */
  private List<Exception> refErrors;
  /**
   * Errors of every record in one run; non-empty at the end makes the run's result a failure.
   */
  private List<NaMaError> allErrors;
  /**
   * Entity types of every record marked as failed, nested records included.
   */
  private Set<String> failedRecordsTypes = new HashSet<>();
  private int failedRecordsCount = 0;
  /**
   * Optional; progress is reported only when both this and a task are given.
   */
  private TaskProgressHandler<ActionResult> progressHandler;
  private ActionResult pendingActionResult;

  /** True when no existing object was found for the current record, so a new one was created. */
  private boolean lastFoundObjectIsNew;

  /**
   * Field ids the client is not allowed to change on the object of the current record. Those fields
   * are skipped while setting values, and reported in the record notes and the import result. Set
   * per record.
   */
  private Set<String> fieldsLeftUnchanged = Set.of();

  /**
   * The {0} placeholder receives the comma-joined field ids when the message is translated.
   */
  private static final String FIELDS_LEFT_UNCHANGED_MESSAGE =
      "The following fields were left unchanged because you are not allowed to change them: {0}";

  public BaseRecordImporter() {
    // resposneFields stays null here, so saved records are counted but not listed.
    this.importResultMap = new HashMap<>();
  }

  public BaseRecordImporter(Map<String, Object> importResultMap) {
    // An empty response field list means saved records are counted but not listed under
    // saved_records.
    this(importResultMap, new ArrayList<String>());
  }

  public BaseRecordImporter(Map<String, Object> importResultMap, List<String> resposneFields) {
    this.importResultMap = importResultMap;
    this.resposneFields = resposneFields;
  }

  public BaseRecordImporter(
      Map<String, Object> importResultMap,
      List<String> resposneFields,
      TaskProgressHandler<ActionResult> progressHandler,
      ActionResult pendingActionResult) {
    this(importResultMap, resposneFields);
    this.progressHandler = progressHandler;
    this.pendingActionResult = pendingActionResult;
  }

  public Set<String> getFailedRecordsTypes() {
    return failedRecordsTypes;
  }

  public int getFailedRecordsCount() {
    return failedRecordsCount;
  }

  public void setFromXml(boolean fromXml) {
    this.fromXml = fromXml;
  }

  /**
   * Imports the records of the data set, always removing the task from the task tracker afterwards.
   * A kill request on the task is checked before each record.
   */
  public ActionResult importRecords(
      DataSet dataSet, RecordImportHelper<ActionResult> saveRecordService, IDTOTask baseTask) {
    // The finally block removes the task even when the import throws or stops early.
    try {
      return importRecordsInternal(dataSet, saveRecordService, baseTask);
    } finally {
      TaskTracker.removeTask(baseTask);
    }
  }

  private ActionResult importRecordsInternal(
      DataSet dataSet, RecordImportHelper<ActionResult> saveRecordService, IDTOTask baseTask) {
    // The data set path always builds objects from DataRecords, so the XML flag is cleared first.
    fromXml = false;
    // Fresh per run, so metadata changes between runs are picked up.
    metadataMap = new HashMap<>();
    allErrors = new ArrayList<>(); // All errors produced by all records
    for (int r = 0; r < dataSet.getRecords().size(); r++) {
      // Checked before each record: a kill request stops the loop and adds an error, so the run
      // ends as a failure.
      if (baseTask != null && baseTask.isMarkedForKill()) {
        allErrors.add(NaMaError.error(
            "Import task killed at " + ObjectChecker.toStringOrEmpty(baseTask.getMarkedForKillOn())));
        break;
      }
      // The list is reset per top-level record. Records saved from the data set while resolving
      // that record's references collect into a list of their own, which is then added to this
      // one, so their unfound references also block the outer record at the check below.
      refErrors = new ArrayList<>();
      DataRecord record = dataSet.getRecords().get(r);
      // Example message for the third of ten records after one failure: "Importing 3 of 10 -
      // Customer: C1 Fail: 1 Success: 2"; success is the position minus the failures, so the
      // current record counts as a success before it is tried.
      if (baseTask != null && progressHandler != null) {
        progressHandler.updateProgress(
            baseTask,
            pendingActionResult,
            r + 1,
            dataSet.getRecords().size(),
            "Importing "
                + (r + 1)
                + " of "
                + dataSet.getRecords().size()
                + " - "
                + record.getEntity()
                + ": "
                + ObjectChecker.getFirstNotEmptyObj(
                    record.code(), record.id(), record.getUniqueBy())
                + " Fail: "
                + getFailedRecordsCount()
                + " Success: "
                + (r + 1 - getFailedRecordsCount()));
      }
      FlatRecord flatRecord = null;
      // The XML list is read at the same index as the data set record.
      if (fromXml) flatRecord = flatRecordList.getRecords().get(r);
      recordIndex = r + 1;
      // A fresh visited set per top-level record lets nested saves guard against cycles within one
      // record's reference chain.
      Pair<Boolean, ActionResult> returnPairReslt =
          tryToSaveRecord(
              dataSet.getRecords(), record, flatRecord, saveRecordService, new HashSet<>());
      // X is true only when a record failed and the helper does not continue on errors; Y is then
      // the finished failure result.
      if (returnPairReslt.getX()) return returnPairReslt.getY();
    }
    ActionResult result;
    // finish also deletes temporary files, which the early return above does through the other
    // finish overload.
    if (isEmptyOrNull(allErrors)) result = saveRecordService.success();
    else result = saveRecordService.failure(allErrors);
    return finish(result, saveRecordService);
  }

  /**
   * Saves one record, and recursively any data set records it references, and returns whether the
   * whole import must stop together with the result to return then. Records already visited in
   * this chain, records with neither fields nor details and records already inserted are skipped
   * with a non-stopping result.
   */
  private Pair<Boolean, ActionResult> tryToSaveRecord(
      List<DataRecord> allRecords,
      DataRecord record,
      FlatRecord flatRecord,
      RecordImportHelper<ActionResult> saveRecordService,
      Set<DataRecord> innerRecords) {
    // Cycle guard: if record A references B and B references A, saving A visits B, and B's attempt
    // to save A returns here without saving, so B's reference to A stays unresolved.
    if (!innerRecords.add(record)) return new Pair<Boolean, ActionResult>(false, null);
    if (areAllEmptyOrNull(record.getFields(), record.getDetails()))
      return new Pair<Boolean, ActionResult>(false, null);
    // A record saved earlier as a dependency of another record is not saved again when the loop
    // reaches it.
    if (isTrue(record.getInserted())) return new Pair<Boolean, ActionResult>(false, null);

    // The outer record's state is kept so a nested save, started from fetchRef, can hand it back
    // in the finally block.
    DataRecord currentRecordOfOuterRecord = currentRecord;
    NaMaMetaData currentMetadataOfOuterRecord = currentMetadata;
    List<Exception> refErrorsOfOuterRecord = refErrors;
    List<Exception> recordRefErrors = new ArrayList<>();
    refErrors = recordRefErrors;
    currentRecord = record; // Set The Class Current Record Fields
    Set<String> fieldsLeftUnchangedOfOuterRecord = fieldsLeftUnchanged;
    fieldsLeftUnchanged = Set.of(); // per record, restored below for an enclosing inner record
    try {
      FlatObject object = null;
      // On the XML path the object is saved as given: no metadata, no lookup, no field reading.
      if (fromXml) object = flatRecord.getRecord(); // Get the Record from the XML
      else {
        // 1. Find Metadata For Record
        findRecordMetadata(record, saveRecordService);
        // 2. Create New Object Or Find Existing One
        object = createOrFindObject(record, saveRecordService, object, saveRecordService);
        // Identity checks against the sentinels; the exceptions are turned into plain message
        // errors by exceptionToErrors.
        if (object == OBJECT_FOUND)
          throw new ImportRecordAlreadyExistsException(
              "Record already exists and you do not want to update");
        if (object == OBJECT_NOT_FOUND)
          throw new ImportRecordNotFoundException(
              "Record does not exist and you do not want to add");

        // Reached only when the record may be added but creating the new object produced nothing.
        if (object == null) throw new RuntimeException("Could not find existing record");

        // 2.1 which of the object's fields the client may not change
        fieldsLeftUnchanged = saveRecordService.checkWriteAccess(
            record, object, lastFoundObjectIsNew);
        // 3. Read All Records
        readEntries(allRecords, record, object, saveRecordService, innerRecords);
      }
      // Unless unfound references are ignored, any recorded reference error skips the save, and
      // the errors are reported after the finally block.
      if (saveRecordService.isIgnoreUnfoundRefs() || refErrors.isEmpty()) {
        // Writing the saved id back lets later references and the saved_records list see the
        // record's id.
        updateIdIfNeeded(record, saveRecord(saveRecordService, object, record));
        // markInserted also counts the record and adds it to saved_records when response fields
        // are set.
        markInserted(record, flatRecord);
        reportFieldsLeftUnchanged(record, saveRecordService);
      }
    } catch (Exception e) {
      // The helper may want the exception itself; the finally block still restores the outer state
      // before it propagates.
      if (saveRecordService.shouldReceiveException(e)) throw e;
      List<NaMaError> errors = exceptionToErrors(e);
      // Stop mode: the record is marked and the whole import finishes at once with these errors.
      if (!saveRecordService.isContinueOnErrors()) {
        markError(record, flatRecord, errors);
        return new Pair<>(true, finish(errors, saveRecordService));
      }
      // The helper decides whether the exception's own errors reach allErrors, but the record is
      // marked with them either way, together with its reference errors.
      if (saveRecordService.shouldAddExceptionErrorsToList(e)) allErrors.addAll(errors);
      errors = new ArrayList<>(errors);
      errors.addAll(exceptionToErrors(recordRefErrors));
      allErrors.addAll(exceptionToErrors(recordRefErrors));
      markError(record, flatRecord, errors);
      return new Pair<>(false, null);
    } finally {
      // restored even when the record fails, so a failed record can't leak its unchanged fields
      // into the record that follows it in the import
      fieldsLeftUnchanged = fieldsLeftUnchangedOfOuterRecord;
      currentRecord = currentRecordOfOuterRecord;
      currentMetadata = currentMetadataOfOuterRecord;
      // Nested reference errors flow up into the outer record's list, so an unresolved reference
      // deep in the chain also blocks every record above it.
      refErrorsOfOuterRecord.addAll(recordRefErrors);
      refErrors = refErrorsOfOuterRecord;
    }
    // When unfound references are not ignored, a non-empty list here means the save was skipped;
    // the errors become the record's errors and the run's.
    if (isNotEmptyOrNull(recordRefErrors)) {
      List<NaMaError> errors = exceptionToErrors(recordRefErrors);
      allErrors.addAll(errors);
      markError(record, flatRecord, errors);
    }
    return new Pair<>(false, null);
  }

  /** Stamps the saved id onto the record when it has none. */
  private static void updateIdIfNeeded(DataRecord record, String entityID) {
    FieldValue id =
        record.getFields().stream()
            .filter(equalsPredicate("id", FieldValue::getId))
            .findFirst()
            .orElse(null);
    if (id == null) {
      id = new FieldValue("id", entityID);
      record.getFields().add(id);
    }
    if (isEmptyOrNull(record.id())) id.setValue(entityID);
  }

  private ActionResult finish(List<NaMaError> errors, RecordImportHelper<ActionResult> service) {
    // Temporary files are removed before the helper builds the final result.
    for (File file : filesToDelete) file.delete();
    return service.finish(errors);
  }

  private ActionResult finish(ActionResult result, RecordImportHelper<ActionResult> service) {
    for (File file : filesToDelete) file.delete();
    return service.finish(result);
  }

  /**
   * Flattens the errors of each exception into one list, keeping their order.
   */
  private List<NaMaError> exceptionToErrors(List<Exception> exceptions) {
    return exceptions.stream()
        .map(this::exceptionToErrors)
        .flatMap(Collection::stream)
        .collect(Collectors.toList());
  }

  /**
   * Service exceptions give one error per leaf result; the already-exists and not-found exceptions
   * give their message only; anything else is converted from the throwable.
   */
  private List<NaMaError> exceptionToErrors(Exception e) {
    List<NaMaError> errors = new ArrayList<>();
    if (e instanceof NaMaServiceExcepption) {
      errors = NaMaError.createErrorsForLeafResults(((NaMaServiceExcepption) e).getFaultInfo());
    } else if (e instanceof ImportRecordAlreadyExistsException
        || e instanceof ImportRecordNotFoundException) {
      errors.add(NaMaError.error(e.getMessage()));
    } else {
      errors.add(NaMaError.fromThrowable(e));
    }
    return errors;
  }

  /**
   * Saves as a draft only when the helper asks for a draft and the object's commitedBefore is
   * false or null; an object committed before is saved and committed again, and the returned
   * string is the saved id.
   */
  private String saveRecord(
      RecordImportHelper<ActionResult> service, FlatObject object, DataRecord record) {
    if (service.isSaveAsDraft(record)) {
      if (isFalseOrNull(object.getFieldValue_Boolean("commitedBefore")))
        return service.saveDraft(object);
      // OW Normal Save & Commit
    }
    return service.saveAndCommit(object);
  }

  /**
   * Plain fields go first, in their given order, which the pairing of split reference columns in
   * setFieldValue depends on; detail tables follow.
   */
  private void readEntries(
      List<DataRecord> allRecords,
      DataRecord record,
      FlatObject object,
      RecordImportHelper<ActionResult> service,
      Set<DataRecord> innerRecords) {
    for (FieldValue entry : record.getFields()) {
      if (isLeftUnchanged(entry)) continue;
      setFieldValue(allRecords, object, entry, -1, service, innerRecords);
    }
    for (DetailEntry entry : record.getDetails())
      parseDetail(allRecords, object, entry, service, innerRecords);
  }

  private boolean isLeftUnchanged(FieldValue value) {
    // The actual field id derived from the column id is what gets compared against the protected
    // set.
    return fieldsLeftUnchanged.contains(FieldValue.actualFieldId(value.getId()));
  }

  /**
   * Reports the fields left unchanged as a record note and in the import result (in english), and
   * passes them to the helper.
   */
  private void reportFieldsLeftUnchanged(
      DataRecord record, RecordImportHelper<ActionResult> service) {
    // Nothing is reported or passed to the helper when every field could be changed.
    if (fieldsLeftUnchanged.isEmpty()) return;
    String fieldIds = String.join(", ", fieldsLeftUnchanged);
    // The message is built in both languages; the note uses the translated form and the result map
    // keeps the English text.
    NaMaText message =
        NaMaText.text(
            TranslationUtil.translate(
                Language.Arabic, FIELDS_LEFT_UNCHANGED_MESSAGE, fieldIds),
            TranslationUtil.translate(
                Language.English, FIELDS_LEFT_UNCHANGED_MESSAGE, fieldIds));
    if (!fromXml && record.getSource() != null)
      record.getSource().markRecordNote(record, TranslationUtil.translate(message));
    // LinkedHashMap keeps the keys in insertion order in the reported entry.
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> records =
        (List<Map<String, Object>>)
            importResultMap.computeIfAbsent("fields_left_unchanged", x -> new ArrayList<>());
    Map<String, Object> recordMap = new LinkedHashMap<>();
    recordMap.put("entityType", record.getEntity());
    recordMap.put("code", record.code());
    recordMap.put("indexInRequest", recordIndex);
    recordMap.put("fields", new ArrayList<>(fieldsLeftUnchanged));
    recordMap.put("message", message.getEnglishText());
    records.add(recordMap);
    service.fieldsLeftUnchanged(record, fieldsLeftUnchanged);
  }

  /**
   * Looks the object up by id, then by code, and decides from the helper's add and update flags:
   * exists and update allowed gives the stored object; exists without update gives OBJECT_FOUND;
   * missing with add allowed gives a new object; missing without add gives OBJECT_NOT_FOUND.
   */
  private FlatObject createOrFindObject(
      DataRecord record,
      RecordImportHelper service,
      FlatObject object,
      RecordImportHelper<ActionResult> saveRecordService) {
    // Try Find By Primary Key ID
    object = tryFindbyId(record, service, object, saveRecordService);
    // Try Find by string fields (code, findByCode, altCode)
    object = tryFindByCode(new ArrayList<>(), record, service, object, saveRecordService, new HashSet<>());
    // Set before the sentinel returns so checkWriteAccess sees whether this record's object is
    // new.
    lastFoundObjectIsNew = object == null;
    if (!saveRecordService.isUpdate(record) && object != null) return OBJECT_FOUND;
    if (object == null && saveRecordService.isAdd(record)) { // Create A New Object
      object = FlatObjectUtilies.createFlatObject(service.createNew(record.getEntity()));
    }
    if (!saveRecordService.isAdd(record) && object == null) return OBJECT_NOT_FOUND;
    return object;
  }

  /**
   * Replaces the detail table with a fresh list of lines. If any row lacks a line id, rows reuse
   * the old lines by position; otherwise each row reuses the old line with the same id or gets a
   * new one. Old lines that match no row are dropped. When adding to current lines, every row
   * becomes a new line and the original lines are put in front; for example two stored lines plus
   * three imported rows give five lines, the stored ones first.
   */
  private void parseDetail(
      List<DataRecord> allRecords,
      FlatObject object,
      DetailEntry entry,
      RecordImportHelper<ActionResult> service,
      Set<DataRecord> innerRecords) {
    // A table with no metadata in the current entity is silently skipped.
    FieldMetaData detailMetaData = currentMetadata.getFieldMetadata(entry.getTable());
    if (detailMetaData != null) {
      FlatObjectList list = new FlatObjectList();
      Object o = object.getFieldValue(entry.getTable());
      // A value that is present but is not a line list aborts the record with this message.
      if (o != null && !(o instanceof FlatObjectList))
        throw new RuntimeException(
            "The field "
                + entry.getTable()
                + " has the value "
                + o
                + " which is invalid, please review");
      FlatObjectList old = (FlatObjectList) o;
      FlatObjectList original = (FlatObjectList) object.getFieldValue(entry.getTable());
      if (old == null) old = new FlatObjectList();
      if (service.isAddToCurrentLines()) old = new FlatObjectList();
      // The new list must be on the object before the rows are filled, since setFieldValue writes
      // into it by line index.
      object.setFieldValue(entry.getTable(), list);
      boolean isIdEmptyOrNullForAnyRow =
          isIdEmptyOrNullForAnyRow(entry.getRows(), detailMetaData.getFieldId());
      for (int i = 0; i < entry.getRows().size(); i++) {
        DetailEntryRow row = entry.getRows().get(i);
        FlatObject e;
        if (isIdEmptyOrNullForAnyRow)
          e =
              old.getList().size() > i
                  ? (FlatObject) old.getList().get(i)
                  : new FlatObject(detailMetaData.getDetailClassName());
        else {
          FieldValue idField =
              (FieldValue) HasIDUtil.find(detailMetaData.getFieldId() + ".id", row.getColumns());
          e = findRowByIdOrCreateNew(idField.getValue(), old.getList(), detailMetaData);
        }
        // The line is added first so setFieldValue's index i addresses it.
        list.getList().add(e);
        for (FieldValue value : row.getColumns())
          if (!isLeftUnchanged(value))
            setFieldValue(allRecords, object, value, i, service, innerRecords);
      }
      // original is the list read before replacement, so the stored lines survive only in this
      // mode.
      if (service.isAddToCurrentLines() && isNotEmptyOrNull(original)) {
        list.getList().addAll(0, original.getList());
      }
    }
  }

  /**
   * Matches by the line's id field; a row whose id matches no old line gets a new, empty line of
   * the detail class.
   */
  private FlatObject findRowByIdOrCreateNew(
      String id, ArrayList<Object> list, FieldMetaData detailMetaData) {
    return list.stream()
        .map(r -> (FlatObject) r)
        .filter(f -> areEqual(Fields.id(f), id))
        .findFirst()
        .orElseGet(() -> new FlatObject(detailMetaData.getDetailClassName()));
  }

  /**
   * One row without an id, or with an empty id, switches the whole table to matching by position.
   */
  private static boolean isIdEmptyOrNullForAnyRow(List<DetailEntryRow> rows, String field) {
    return rows.stream()
        .map(r -> (FieldValue) HasIDUtil.find(field + ".id", r.getColumns()))
        .anyMatch(x -> x == null || isEmptyOrNull(x.getValue()));
  }

  /**
   * XML records carry their own inserted flag; data set records are marked on themselves, which
   * makes tryToSaveRecord skip them afterwards.
   */
  private void markInserted(DataRecord record, FlatRecord flatRecord) {
    if (fromXml) {
      flatRecord.setInserted(true);
    } else {
      record.markAsInserted();
    }
    countRecordAsInserted(record);
  }

  /**
   * Every failure is counted and its entity type remembered, and its errors go to the result map
   * with the current index.
   */
  private void markError(DataRecord record, FlatRecord flatRecord, List<NaMaError> errors) {
    if (fromXml) flatRecord.setError(NaMaError.toString(errors));
    else record.markAsError(errors, TranslationUtil::translate);
    countRecordAsFailed();
    failedRecordsTypes.add(record.getEntity());
    updateErrorsInMap(record, errors);
  }

  /**
   * The helper is asked only for entity types not yet in the map of this run.
   */
  private void findRecordMetadata(DataRecord record, RecordImportHelper service) {
    currentMetadata = metadataMap.get(record.getEntity());
    if (currentMetadata == null)
      metadataMap.put(
          record.getEntity(),
          currentMetadata =
              service.getEntityMetada(record.getEntity()));
  }

  /**
   * Lookup by code only when the id lookup found nothing; any failure while building the code or
   * looking it up counts as not found.
   */
  private FlatObject tryFindByCode(
      List<DataRecord> allRecords,
      DataRecord record,
      RecordImportHelper<ActionResult> service,
      FlatObject object,
      RecordImportHelper<ActionResult> saveRecordService,
      Set<DataRecord> innerRecords) {
    if (object != null) return object;
    try {
      String code = addSateliteCodeIfNeeded(allRecords, record, saveRecordService, innerRecords);
      object = tryFindByCode(record, service, object, code);
    } catch (Exception ignored) {}
    return object;
  }

  /**
   * Builds the business code to look up: the code field, else findByCode, else altCode, with null
   * turned into an empty string. Entities with satellite fields get those fields' values prefixed
   * to the code.
   */
  private String addSateliteCodeIfNeeded(
      List<DataRecord> allRecords,
      DataRecord record,
      RecordImportHelper<ActionResult> saveRecordService,
      Set<DataRecord> innerRecords) {
    FieldValue codeField = (FieldValue) HasIDUtil.find("code", record.getFields());
    String code = null;
    if (codeField != null) code = codeField.calcValue(saveRecordService);
    if (isEmptyOrNull(code)) {
      // calcValueFromField returns an empty string for an absent field, so the next fallback is
      // tried.
      code = calcValueFromField(record, saveRecordService, "findByCode");
      if (isEmptyOrNull(code)) code = calcValueFromField(record, saveRecordService, "altCode");
    }
    code = toStringOrEmpty(code);
    List<String> codeSateLiteFieldIds =
        SateLiteCodeUtil.getCodeSateLiteFielIds(record.getEntity());
    if (isNotEmptyOrNull(codeSateLiteFieldIds)) {
      List<String> codeSateliteFieldValues = new ArrayList<>();
      for (String codeSateLiteFieldId : codeSateLiteFieldIds) {
        addSateliteValue(
            allRecords,
            record,
            codeSateliteFieldValues,
            codeSateLiteFieldId,
            saveRecordService,
            innerRecords);
      }
      code = constructCode(code, codeSateliteFieldValues);
    }
    return code;
  }

  private String calcValueFromField(
      DataRecord record, RecordImportHelper<ActionResult> saveRecordService, String fieldId) {
    FieldValue field = (FieldValue) HasIDUtil.find(fieldId, record.getFields());
    if (field != null) return field.calcValue(saveRecordService);
    return "";
  }

  /**
   * Appends one satellite value, keeping one slot per satellite field: an empty string when the
   * record lacks the field, the referenced object's id with dashes removed for a reference, and
   * the raw value otherwise.
   */
  private void addSateliteValue(
      List<DataRecord> allRecords,
      DataRecord record,
      List<String> codeSateliteFieldValues,
      String codeSateLiteFieldId,
      RecordImportHelper<ActionResult> saveRecordService,
      Set<DataRecord> innerRecords) {
    FieldValue codeSateLiteValue =
        (FieldValue) HasIDUtil.find(codeSateLiteFieldId, record.getFields());
    if (codeSateLiteValue == null) {
      codeSateliteFieldValues.add("");
      return;
    }

    FieldMetaData sateliteMetada = currentMetadata.getFieldMetadata(codeSateLiteFieldId);

    if (sateliteMetada != null && sateliteMetada.getFieldType() == FieldType.Reference) {
      FlatObject ref =
          fetchRef(
              allRecords,
              sateliteMetada.getReferencedEntityType(),
              codeSateLiteValue.calcValue(saveRecordService),
              sateliteMetada.getFieldId(),
              saveRecordService,
              innerRecords);
      // An unresolved satellite reference still takes a slot, as an empty string.
      if (isEmptyOrNull(ref)) codeSateliteFieldValues.add("");
      else codeSateliteFieldValues.add(Fields.id(ref).replace("-", ""));
    } else {
      codeSateliteFieldValues.add(codeSateLiteValue.calcValue(saveRecordService));
    }
  }

  /**
   * A code that is already a UUID is used as is. Otherwise each satellite value is put in front
   * with "$#", so code "C1" with values "A" then "B" gives "A$#C1" and then "B$#A$#C1": the last
   * satellite ends up first.
   */
  private String constructCode(String code, List<String> codeSateliteFieldValues) {
    if (ServerStringUtils.checkIfStrIsUUID(code)) return code;
    if (isNotEmptyOrNull(codeSateliteFieldValues)) {
      String alteredCode = code;
      for (String codeSateLiteFieldValue : codeSateliteFieldValues) {
        alteredCode = codeSateLiteFieldValue + "$#" + alteredCode;
      }
      code = alteredCode;
    }
    return code;
  }

  private FlatObject tryFindByCode(
      DataRecord record,
      RecordImportHelper<ActionResult> service,
      FlatObject object,
      String code) {
    try {
      // Any exception from the helper leaves the object as passed in, so a failed lookup reads as
      // not found.
      Object o = service.findByBusinessCode(record.getEntity(), code);
      if (o != null) object = FlatObjectUtilies.createFlatObject(o);
    } catch (Exception ignored) {
    }
    return object;
  }

  private FlatObject tryFindbyId(
      DataRecord record,
      RecordImportHelper service,
      FlatObject object,
      RecordImportHelper<ActionResult> saveRecordService) {
    // Records without an id field skip the id lookup; lookup failures are swallowed the same way.
    FieldValue idField = (FieldValue) HasIDUtil.find("id", record.getFields());
    if (idField != null) {
      String id = idField.calcValue(saveRecordService);
      try {
        Object o = service.findByID(record.getEntity(), id);
        if (o != null) object = FlatObjectUtilies.createFlatObject(o);
      } catch (Exception ignored) {
      }
    }
    return object;
  }

  /**
   * Applies one column to the object, at a detail line when lineNumber is zero or more, or on the
   * object itself at -1. A column whose id differs from its actual id carries half of a reference;
   * a column known to the metadata is parsed by its field type; the ids "&termConfig", "&value"
   * and "&textualCriteria" are handled specially; any other column is ignored.
   */
  private void setFieldValue(
      List<DataRecord> allRecords,
      FlatObject object,
      FieldValue entry,
      int lineNumber,
      RecordImportHelper<ActionResult> service,
      Set<DataRecord> innerRecords) {
    String actualId = RecordExporter.getActualId(entry.getId());
    // A private marker distinct from null: null still gets written and clears the field, while
    // this marker leaves the field as it was.
    Object doNotSet = new Object();
    if (areNotEqual(actualId, entry.getId())) {
      // A column ending in #entityType or #type stores the type half, and one ending in #value or
      // #code stores the code half; once both have arrived, in either order, the reference is
      // resolved and written to the actual field.
      if (entry.getId().endsWith("#entityType") || entry.getId().endsWith("#type"))
        lastEntity = entry.calcValue(service);
      else if (entry.getId().endsWith("#value") || entry.getId().endsWith("#code"))
        lastCode = entry.calcValue(service);
      if (lastCode != null && lastEntity != null) {
        // Reference
        Object ref = fetchRef(allRecords, lastEntity, lastCode, actualId, service, innerRecords);
        if (lineNumber > -1) object.setFieldValue(actualId, ref, lineNumber);
        else object.setFieldValue(actualId, ref);
        lastEntity = null;
        lastCode = null;
      }
    } else {
      // A plain column between two halves discards the pending half.
      lastEntity = null;
      lastCode = null;
      // The metadata is looked up under the object's entityType, which findRecordMetadata must
      // have stored for this run.
      FieldMetaData fieldMetaData =
          metadataMap
              .get(object.getFieldValue_Str("entityType"))
              .getFieldMetadata(entry.getId());
      if (fieldMetaData != null) {
        Object value;
        if (fieldMetaData.getFieldType() == FieldType.Reference) {
          value =
              fetchRef(
                  allRecords,
                  fieldMetaData.getReferencedEntityType(),
                  entry.calcValue(service),
                  fieldMetaData.getFieldId(),
                  service,
                  innerRecords);
        } else if (fieldMetaData.getFieldType() == FieldType.Binary
            && AttachmentJson.isRemoveRequest(entry.calcValue(service))) {
          // an explicit request to remove the current attachment
          value = markAttachmentRemoved(object, fieldMetaData.getFieldId(), lineNumber);
        } else if (fieldMetaData.getFieldType() == FieldType.Binary) {
          Pair<File, String> file;
          try {
            // Any failure to locate or fetch the file is rethrown as a service error that names
            // the column and, for detail lines, the line.
            file = getFile(entry.calcValue(service), service);
          } catch (Exception e) {
            // reported as an error of the record, naming the field and the line
            throw new NaMaServiceExcepption(
                ResultDTO.fail(
                    "Error: "
                        + e.getMessage()
                        + ", Field: "
                        + entry.getId()
                        + (lineNumber > -1 ? ", Line: " + lineNumber : "")));
          }
          // A null file, from an empty value or a zip without that entry, leaves the current
          // attachment unchanged.
          if (file != null) value = service.getFile(file);
          else value = doNotSet;
        } else if (fieldMetaData.getFieldType() == FieldType.Time) {
          // The Date's milliseconds are the time of day from midnight, not a real instant; a bad
          // time string throws and fails the record.
          value = new Date(timeStringToTime(entry.calcValue(service)));
        } else {
          try {
            String entryValue = entry.calcValue(service);
            boolean isDateOrDateAndTime =
                fieldMetaData.getFieldType() == FieldType.Date
                    || fieldMetaData.getFieldType() == FieldType.DateAndTime;
            // Soft hyphens, backslashes and slashes all become dashes before date parsing.
            if (isDateOrDateAndTime) entryValue = entryValue.replace('\u00AD', '-').replace('\\', '-').replace('/', '-');
            // Full dates go to the spreadsheet date parser; everything else to the generic parser,
            // which gets a callback for adding time periods to dates.
            if (isDateOrDateAndTime && ExcelImportDataManager.isFullDate(entryValue))
              value = ExcelImportDataManager.parseFullDate(entryValue);
            else
              value =
                  FieldTypesUtils.parseString(
                      entryValue,
                      fieldMetaData.getFieldType(),
                      (d, f, n) -> TimePeriodUtilsNormal.addTimePeriodToDate(
                          (Date) d, (TimePeriodType) f, (BigDecimal) n));
          } catch (Exception e) {
            // Parse failures name the column, the line (-1 for a plain field) and the raw value in
            // the record's error.
            throw new NaMaServiceExcepption(
                ResultDTO.fail(
                    "Error: "
                        + e.getMessage()
                        + ", Field: "
                        + entry.getId()
                        + ", Line: "
                        + lineNumber
                        + ", Value:"
                        + entry.calcValue(service)));
          }
        }
        if (value != doNotSet) {
          if (lineNumber > -1) object.setFieldValue(fieldMetaData.getFieldId(), value, lineNumber);
          else object.setFieldValue(fieldMetaData.getFieldId(), value);
        }
      } else if (entry.getId().equals("&termConfig")) {
        // These special columns hold a base64, gzip-compressed XML FlatObject; an undecodable
        // value is written as null.
        object.setFieldValue("termConfig", fromXml(entry.calcValue(service)), lineNumber);
      } else if (entry.getId().equals("&value")) {
        object.setFieldValue("value", fromXml(entry.calcValue(service)), lineNumber);
      // criteria given in its textual form
      } else if (entry.getId().equals("&textualCriteria")) {
        String crt = entry.calcValue(service);
        if (isNotEmptyOrNull(crt))
          object.setFieldValue(
              "criteria", FlatObjectUtilies.createFlatObject(DTOCriteria.criteriaFromStr(crt)), lineNumber);
      }
    }
  }

  /** Formats the time of day taken from a date and time value. */
  private static final DateTimeFormatter TIME_FORMAT =
      DateTimeFormatter.ofPattern("HH:mm:ss");

  /**
   * Converts a time value to milliseconds since midnight. The value may be a plain time with colon
   * or dot as a separator, or an iso date and time string, whose time of day is used.
   */
  private Integer timeStringToTime(String strValue) {
    if (isEmptyOrNull(strValue)) return 0;
    // A value with a "T" is read as a date and time and replaced by its time of day in the
    // server's default zone; if parsing fails the string is left as is and most likely fails the
    // number parsing below.
    if (strValue.contains("T")) {
      try {
        Date date =
            DateFieldUtils.deserializeDateAndTime(
                strValue, (d, f, n) -> TimePeriodUtilsNormal.addTimePeriodToDate(
                    (Date) d, (TimePeriodType) f, (BigDecimal) n));
        strValue = TIME_FORMAT.format(date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime());
      } catch (Exception ignored) {
      }
    }
    strValue = strValue.replace('.', ':');
    String[] parts = strValue.split(":");
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    if (parts.length > 0) hours = Integer.parseInt(parts[0]);
    if (parts.length > 1) minutes = Integer.parseInt(parts[1]);
    if (parts.length > 2) seconds = Integer.parseInt(parts[2]);
    return hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000;
  }

  /**
   * Marks the saved attachment at the given field and line as removed, in place, and returns it.
   * Null when no saved attachment sits there.
   */
  private static Object markAttachmentRemoved(FlatObject object, String fieldId, int lineNumber) {
    Object current =
        lineNumber > -1
            ? object.getFieldValue(fieldId, lineNumber)
            : object.getFieldValue(fieldId);
    if (current instanceof FlatObject attachment
        && attachment.getFieldValue("attachmentInfo")
            instanceof FlatObject info
        && !isEmptyOrNull(info.getFieldValue_Str("fileId"))) {
      info.setFieldValue("removed", true);
      return attachment;
    }
    return null;
  }

  /**
   * Resolves an attachment field's value to a file and the file name to store it under. The value
   * is either an object with one of "url" or "uploadId", plus an optional "fileName", or a plain
   * file name inside the zip of the import.
   */
  private Pair<File, String> getFile(String value, RecordImportHelper<ActionResult> service)
      throws IOException, InterruptedException {
    if (isEmptyOrNull(value)) return null;
    // Null means the value is not an attachment object and is taken as a path inside the import's
    // zip.
    AttachmentJson.Source source = AttachmentJson.decodeImported(value);
    if (source == null) {
      // not an attachment object — a plain file name inside the import's zip
      if (service.getAttachments() == null)
        throw new IllegalArgumentException(
            "An attachment is given as an object: {\"uploadId\":\"<id of a file uploaded beforehand>\"} or "
                + "{\"url\":\"<http(s) address to download the file from>\"}, optionally with \"fileName\" to store "
                + "it under. An object with neither (such as the {\"id\",\"fileName\",\"size\"} object a read "
                + "returns) leaves the attachment unchanged. To remove the attachment, send the string "
                + "\"remove-attachment\" instead of an object. A plain string names a file inside the zip of an "
                + "import, and this import has none: "
                + value);
      return extractFromAttachmentsZip(value, service.getAttachments());
    }
    // A source naming both an upload and a URL is rejected and fails the record.
    if (source.uploadId() != null && source.url() != null)
      throw new IllegalArgumentException(
          "An attachment gives either uploadId or url, not both");
    Pair<File, String> file;
    if (source.uploadId() != null) file = findUploadedFile(source.uploadId(), service);
    else {
      // Downloaded files are temporary and scheduled for deletion; uploaded files are not added to
      // that list.
      file = ImportUrlFetcher.fetch(source.url());
      filesToDelete.add(file.getX());
    }
    // A given fileName replaces the name the file came with; the file itself is unchanged.
    return source.fileName() == null ? file : new Pair<>(file.getX(), source.fileName());
  }

  /** Finds the file uploaded beforehand under the given id; fails when no such file exists. */
  private static Pair<File, String> findUploadedFile(
      String uploadId, RecordImportHelper<?> service) {
    Pair<File, String> file = service.findUploadedFile(uploadId);
    // A missing pair, a missing file, or a path that is not a regular file all fail the record
    // with the same message.
    if (file == null || file.getX() == null || !file.getX().isFile())
      throw new IllegalArgumentException(
          "No uploaded file was found for uploadId "
              + uploadId
              + ". An upload is kept only for a limited time, and an AI upload only for the user "
              + "who prepared it");
    return file;
  }

  /**
   * Copies one zip entry to a temporary file; a missing entry gives null, which leaves the
   * attachment unchanged.
   */
  private Pair<File, String> extractFromAttachmentsZip(String value, ZipFile attachments)
      throws IOException {
    ZipEntry entry = attachments.getEntry(value);
    if (entry == null) return null;
    File tmpFile = File.createTempFile("nama", "tmp");
    // Registered before writing, so the temp file is deleted at finish even if the copy fails.
    filesToDelete.add(tmpFile);
    try (InputStream input = attachments.getInputStream(entry);
        FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
      IOUtils.copy(input, outputStream);
    }
    return new Pair<>(tmpFile, getFileName(value));
  }

  /**
   * Keeps the last path segment with either separator: "docs\\a\\b.pdf" gives "b.pdf".
   */
  private String getFileName(String value) {
    if (!value.contains("\\") && !value.contains("/")) return value;
    return StringUtils.substringAfterLast(value.replace("\\", "/"), "/");
  }

  /**
   * Decodes base64, then gunzips, then unmarshals the XML into a FlatObject; any failure is logged
   * and yields null.
   */
  private FlatObject fromXml(String xml) {
    try {
      JAXBContext context = JAXBContext.newInstance(FlatObject.class);
      Unmarshaller u = context.createUnmarshaller();
      Base64InputStream inputStream = new Base64InputStream(new ByteArrayInputStream(xml.getBytes()));
      GZIPInputStream decompressed = new GZIPInputStream(inputStream);
      // no DTDs or external entities in the imported xml
      XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
      xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      return (FlatObject) u.unmarshal(xmlInputFactory.createXMLStreamReader(decompressed));
    } catch (Exception e) {
      NaMaLogger.error(e);
    }
    return null;
  }

  /**
   * Resolves a reference to its stored object. Book, term and group codes without "$#" first get
   * the current record's entity worked in by bookActualTermCode. Results are cached under type
   * plus full code. A lookup exception is null for a self-reference; otherwise the matching data
   * set record is saved and the lookup retried. Still missing, it is logged when unfound
   * references are ignored, or else added to refErrors, and null is returned.
   */
  private FlatObject fetchRef(
      List<DataRecord> allRecords,
      String entityType,
      String code,
      String fieldId,
      RecordImportHelper<ActionResult> service,
      Set<DataRecord> innerRecords) {
    if (isEmptyOrNull(entityType) || isEmptyOrNull(code)) return null;
    if ((isDocBookOrTerm(entityType, fieldId) || isMasterGroup(entityType, fieldId))
        && !code.contains("$#")) {
      code = ServerStringUtils.bookActualTermCode(currentRecord.getEntity(), code);
    }
    String actualCode = code;
    // For a composite code the second "$#" segment is the record's own code: "X$#C1" gives "C1".
    if (code.contains("$#")) {
      String[] codeParts = code.split(Pattern.quote("$#"));
      actualCode = codeParts[1];
    }
    String key = entityType + code;
    Object cached = cache.get(key);
    // Only non-null results are cached, so a reference that failed once is looked up again next
    // time.
    if (cached != null) return (FlatObject) cached;
    Object ref;
    try {
      ref = service.findRefByBusinessCode(entityType, code);
    } catch (NaMaServiceExcepption e) {
      if (refIsTheSameAsCurrentRecord(entityType, actualCode)) {
        return null;
      }
      // If it is found in the data set, then try to save the record
      ref = findRefAfterSaveFromDataSet(allRecords, entityType, code, service, innerRecords);
      if (ref == null) {
        if (service.isIgnoreUnfoundRefs()) {
          NaMaLogger.error(e);
          return null;
        }
        refErrors.add(e);
        return null;
      }
    }
    // A lookup that returns null without throwing fails the record at once, unless unfound
    // references are ignored or the reference is the record itself.
    if (!service.isIgnoreUnfoundRefs() && ref == null && !refIsTheSameAsCurrentRecord(entityType, code))
      throw new RuntimeException("Could not find reference " + entityType + ": " + code);
    FlatObject refFlat = FlatObjectUtilies.createFlatObject(ref);
    cache.put(key, refFlat);
    return refFlat;
  }

  /** True when the reference points at the record being imported, matched by its code or id. */
  private boolean refIsTheSameAsCurrentRecord(String entityType, String code) {
    if (areNotEqual(currentRecord.getEntity(), entityType)) return false;
    return isAnyEqualToFirst(code, currentRecord.code(), currentRecord.id());
  }

  /**
   * Finds the data set record with the wanted code and type, saves it through tryToSaveRecord
   * sharing the visited set, then repeats the lookup. That record's own failures are marked on it;
   * a failed repeat lookup is logged or added to refErrors, like in fetchRef.
   */
  private Object findRefAfterSaveFromDataSet(
      List<DataRecord> allRecords,
      String entityType,
      String code,
      RecordImportHelper<ActionResult> service,
      Set<DataRecord> innerRecords) {
    try {
      String actualCode = code;
      if (code.contains("$#")) {
        String[] codeParts = code.split(Pattern.quote("$#"));
        actualCode = codeParts[1];
      }
      String finalCode = actualCode;
      DataRecord record =
          allRecords.stream()
              .filter(r -> r.ifRecordCodeAndEntityTypeEqual(finalCode, entityType))
              .findFirst()
              .orElse(null);
      if (record == null) return null;
      // The nested save's stop flag is not used, so an inner failure never stops the import from
      // here.
      tryToSaveRecord(allRecords, record, null, service, innerRecords);
      return service.findRefByBusinessCode(entityType, code);
    } catch (NaMaServiceExcepption ee) {
      if (service.isIgnoreUnfoundRefs()) {
        NaMaLogger.error(ee);
        return null;
      }
      refErrors.add(ee);
      return null;
    }
  }

  private boolean isDocBookOrTerm(String entityType, String fieldId) {
    return isAnyEqualToFirst(entityType, "DocumentBook", "DocumentTerm")
        && isAnyEqualToFirst(fieldId, "book", "term");
  }

  private boolean isMasterGroup(String entityType, String fieldId) {
    return isAnyEqualToFirst(entityType, "MasterGroup") && isAnyEqualToFirst(fieldId, "group");
  }

  private void countRecordAsInserted(DataRecord record) {
    // Counter kept in the result map, starting from 0 when absent.
    Integer insertedCount = (Integer) importResultMap.get("saved_records_count");
    if (insertedCount == null) insertedCount = 0;
    importResultMap.put("saved_records_count", insertedCount + 1);
    if (isEmptyOrNull(resposneFields)) return;
    createAndAddRecordMapToResponse(record);
  }

  /**
   * Each entry tells the caller which entity and id to export with the response fields, dropping
   * hidden ones.
   */
  private void createAndAddRecordMapToResponse(DataRecord record) {
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> records =
        (List<Map<String, Object>>)
            importResultMap.computeIfAbsent("saved_records", x -> new ArrayList<>());
    Map<String, Object> recordMap = new HashMap<>();
    recordMap.put("entityType", record.getEntity());
    recordMap.put("id", record.id());
    recordMap.put("exportedFields", resposneFields);
    recordMap.put("dropHiddenExportedFields", true);
    records.add(recordMap);
  }

  private void countRecordAsFailed() {
    // The map holds the running total, rewritten after each failure.
    failedRecordsCount++;
    importResultMap.put("failed_records_count", failedRecordsCount);
  }

  /**
   * Also stamps the errors and the request index on the record itself. Errors are appended to the
   * flat errors list, and one entry per failed record to failed_records, both created on first
   * use.
   */
  private void updateErrorsInMap(DataRecord record, List<NaMaError> errors) {
    record.updateErrorsInfo(errors, recordIndex);
    @SuppressWarnings("unchecked")
    List<NaMaError> list = (List<NaMaError>) importResultMap.get("errors");
    if (list == null) importResultMap.put("errors", list = new ArrayList<>());
    list.addAll(errors);
    importResultMap.computeIfAbsent("failed_records", x -> new ArrayList<>());
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> failedRecords =
        (List<Map<String, Object>>) importResultMap.get("failed_records");
    Map<String, Object> recordMap = new HashMap<>();
    recordMap.put("entityTyp", record.getEntity());
    recordMap.put("code", record.code());
    recordMap.put("indexInRequest", recordIndex);
    recordMap.put("errors", errors);
    failedRecords.add(recordMap);
    importResultMap.put("failed_records", failedRecords);
  }
}
