/*
 * Options for reading records in an import: five Boolean switches and a reference to who runs the
 * import, each with a getter and setter. The switches are boxed Booleans, so each has three
 * states: true, false, or null when unset. Unboxing a null into a boolean throws
 * NullPointerException, so readers must check for null first. Nothing here sets defaults or checks
 * how the switches combine.
 */
package com.alrito.contracts.common.dtos.exporting;

import com.alrito.common.flatobjects.EntityReferenceData;

public class ReadRecordImportConfigDataReq {
    private Boolean copyInsertedPropertyFromOld;
    private Boolean parseDataFromFiles;
    private Boolean importData;
    private Boolean saveResultAsExcelSheets;
    private Boolean continueOnErrors;
    /**
     * Reference to the party that runs the import; it is not checked here and stays null until
     * set.
     */
    private EntityReferenceData importBy;

    public Boolean getCopyInsertedPropertyFromOld() {
        return copyInsertedPropertyFromOld;
    }

    public void setCopyInsertedPropertyFromOld(Boolean copyInsertedPropertyFromOld) {
        this.copyInsertedPropertyFromOld = copyInsertedPropertyFromOld;
    }

    public Boolean getParseDataFromFiles() {
        return parseDataFromFiles;
    }

    public void setParseDataFromFiles(Boolean parseDataFromFiles) {
        this.parseDataFromFiles = parseDataFromFiles;
    }

    public Boolean getImportData() {
        return importData;
    }

    public void setImportData(Boolean importData) {
        this.importData = importData;
    }

    public Boolean getSaveResultAsExcelSheets() {
        return saveResultAsExcelSheets;
    }

    public void setSaveResultAsExcelSheets(Boolean saveResultAsExcelSheets) {
        this.saveResultAsExcelSheets = saveResultAsExcelSheets;
    }

    public Boolean getContinueOnErrors() {
        return continueOnErrors;
    }

    public void setContinueOnErrors(Boolean continueOnErrors) {
        this.continueOnErrors = continueOnErrors;
    }

    public EntityReferenceData getImportBy() {
        return importBy;
    }

    public void setImportBy(EntityReferenceData importBy) {
        this.importBy = importBy;
    }
}
