/*
 * Holds the settings and inputs for one import run, which the caller sets before the import code
 * reads them. Apart from simpleImport, every member is a plain getter or setter with no
 * validation, so unset flags read as false and unset objects as null. The four
 * simpleImport-prefixed fields describe a payload-based import. The file, format, helper and
 * record list describe a file-based one. Nothing here enforces that only one of these sets is
 * filled.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatRecordList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;
import com.alrito.common.utils.importer.parser.RecordImportHelper;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.ImportingExportingType;

import java.io.File;
import java.util.List;

public class ImportEntitiesRequest {
    /**
     * fileFormat and importedFile are set separately; nothing checks that the format matches the
     * file.
     */
    private ImporterSupportedFormats fileFormat;
    private File importedFile;
    private boolean ignoreNullValues;
    private boolean formattedJson;
    /**
     * addRecord and updateRecord are independent flags. Both may be true at once, and this class
     * rejects no combination.
     */
    private boolean addRecord;
    private boolean updateRecord;
    private boolean continueOnErrors;
    private boolean ignoredUnFoundRefs;
    private boolean saveAsDraft;
    private boolean useUserDimension;
    private boolean trimExtraSpaces;
    private String fileExportMenuCode;
    private ImportingExportingType importType;
    private ActionContext context;
    /**
     * Each entry pairs two DTOLargeData values. setDetails stores the caller's list itself, so
     * later changes the caller makes to that list are seen here.
     */
    private List<Pair<DTOLargeData, DTOLargeData>> details;
    /**
     * The wildcard lets one request carry a helper for any record type; readers must know which
     * type they expect.
     */
    private RecordImportHelper<?> helper;
    private FlatRecordList xmlRecordsList;
    private List<String> responseFields;
    /**
     * This is a boxed Boolean, so it has a third state: null when never set. Unboxing it while
     * null throws NullPointerException, so callers must check for null first.
     */
    private Boolean addToCurrentLines;
    private String simpleImportJSON;
    /**
     * simpleImportInto holds an entity reference, while simpleImportIntoObject holds an arbitrary
     * object. The two are set independently and never checked against each other.
     */
    private EntityReferenceData simpleImportInto;
    private String simpleImportEntityType;
    /**
     * Typed as Object, so readers must cast it to whatever the caller stored.
     */
    private Object simpleImportIntoObject;

    public List<String> getResponseFields() {
        return responseFields;
    }

    public void setResponseFields(List<String> responseFields) {
        this.responseFields = responseFields;
    }

    public ImporterSupportedFormats getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(ImporterSupportedFormats fileFormat) {
        this.fileFormat = fileFormat;
    }

    public File getImportedFile() {
        return importedFile;
    }

    public void setImportedFile(File importedFile) {
        this.importedFile = importedFile;
    }

    public boolean getIgnoreNullValues() {
        return ignoreNullValues;
    }

    public void setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
    }

    public boolean getFormattedJson() {
        return formattedJson;
    }

    public void setFormattedJson(boolean formattedJson) {
        this.formattedJson = formattedJson;
    }

    public boolean getAddRecord() {
        return addRecord;
    }

    public void setAddRecord(boolean add) {
        this.addRecord = add;
    }

    public boolean getUpdateRecord() {
        return updateRecord;
    }

    public void setUpdateRecord(boolean updateRecord) {
        this.updateRecord = updateRecord;
    }

    public boolean getContinueOnErrors() {
        return continueOnErrors;
    }

    public void setContinueOnErrors(boolean continueOnErrors) {
        this.continueOnErrors = continueOnErrors;
    }

    public boolean getIgnoredUnFoundRefs() {
        return ignoredUnFoundRefs;
    }

    public void setIgnoredUnFoundRefs(boolean ignoredUnFoundRefs) {
        this.ignoredUnFoundRefs = ignoredUnFoundRefs;
    }

    public boolean getSaveAsDraft() {
        return saveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    public boolean getUseUserDimension() {
        return useUserDimension;
    }

    public void setUseUserDimension(boolean useUserDimension) {
        this.useUserDimension = useUserDimension;
    }

    public boolean getTrimExtraSpaces() {
        return trimExtraSpaces;
    }

    public void setTrimExtraSpaces(boolean trimExtraSpaces) {
        this.trimExtraSpaces = trimExtraSpaces;
    }

    public String getFileExportMenuCode() {
        return fileExportMenuCode;
    }

    public void setFileExportMenuCode(String fileExportMenuCode) {
        this.fileExportMenuCode = fileExportMenuCode;
    }

    public List<Pair<DTOLargeData, DTOLargeData>> getDetails() {
        return details;
    }

    public void setDetails(List<Pair<DTOLargeData, DTOLargeData>> details) {
        this.details = details;
    }

    public ActionContext getContext() {
        return context;
    }

    public void setContext(ActionContext context) {
        this.context = context;
    }

    public ImportingExportingType getImportType() {
        return importType;
    }

    public void setImportType(ImportingExportingType importType) {
        this.importType = importType;
    }

    public RecordImportHelper<?> getHelper() {
        return helper;
    }

    public void setHelper(RecordImportHelper<?> helper) {
        this.helper = helper;
    }

    public void setXmlRecordsList(FlatRecordList flatRecordList) {
        this.xmlRecordsList = flatRecordList;
    }

    public FlatRecordList getXmlRecordsList() {
        return xmlRecordsList;
    }

    public Boolean getAddToCurrentLines() {
        return addToCurrentLines;
    }

    public void setAddToCurrentLines(Boolean addToCurrentLines) {
        this.addToCurrentLines = addToCurrentLines;
    }

    public void setSimpleImportJSON(String simpleImportJSON) {
        this.simpleImportJSON = simpleImportJSON;
    }

    public String getSimpleImportJSON() {
        return simpleImportJSON;
    }

    public void setSimpleImportInto(EntityReferenceData simpleImportInto) {
        this.simpleImportInto = simpleImportInto;
    }

    public EntityReferenceData getSimpleImportInto() {
        return simpleImportInto;
    }

    public void setSimpleImportEntityType(String simpleImportEntityType) {
        this.simpleImportEntityType = simpleImportEntityType;
    }

    public String getSimpleImportEntityType() {
        return simpleImportEntityType;
    }

    public Object getSimpleImportIntoObject() {
        return simpleImportIntoObject;
    }

    public void setSimpleImportIntoObject(Object simpleImportIntoObject) {
        this.simpleImportIntoObject = simpleImportIntoObject;
    }

    /**
     * This is true only when simpleImportJSON holds content. A request carrying only a file gives
     * false, and the other simpleImport fields do not affect the result.
     */
    public boolean simpleImport() {
        return ObjectChecker.isNotEmptyOrNull(getSimpleImportJSON());
    }
}
