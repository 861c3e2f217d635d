/*
 * Carries the options for one export run and derives the names used for its output. A caller fills
 * the fields through the setters, then export code reads them back.
 * exportedFileNameWithoutExtension, exportedFileNameWithExtension and entityType each branch on
 * fromFilesExportMenu: menu exports use names built from the menu code, the others names built
 * from exportedUniqueEntityType. For a single-record export the file name carries that record's
 * code, fetched through the entity type's service client. The optional onRecordExported callback
 * lets export code report each exported flat record without knowing who listens.
 */
package com.alrito.erp.gui.utils;

import com.alrito.baseimporter.importerimpl.ExportRecordIterator;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.erp.gui.server.ExportFileHandler;
import com.alrito.erp.gui.server.ExportJSONWriter;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOExportedFilesLine;
import com.alrito.modules.basic.contracts.entities.DTOFilesExportMenu;
import com.alrito.modules.basic.enums.ExporetdFields;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Consumer;

public class ExportEntitiesRequest {
	/**
	 * The pattern gives eight date digits, a dot, then a 24-hour hour and the minute, so names
	 * sort by time. Two exports in the same minute get the same stamp.
	 */
	public static final DateTimeFormatter yyyyMMddHHmmFormat = DateTimeFormatter.ofPattern("yyyyMMdd.HHmm");

	private String exportedFields;
	private String exportedFieldsList;
	private boolean includeIdField;
	private boolean excludeDimensionFields;
	private boolean exportDetailsInSeperateSheets;
	private String exportingType;
	private boolean ignoreAttachments;
	private boolean includeLinesIDs;
	private boolean exportFormattedJson;
	private boolean exportInnerReference;
	private boolean fromFilesExportMenu;
	private String fileExportMenuCode;
	/**
	 * Optional hook that addExportToActionHistoryIfNeeded runs once per record it is given; null
	 * means nobody listens.
	 */
	private Consumer<FlatObject> onRecordExported;
	private ExportFileHandler exportHandler;
	private List<DTOExportedFilesLine> details;
	private String exportedUniqueEntityType;
	private DTOFilesExportMenu exportMenu;
	private ExportJSONWriter jsonWriter;

	public String getExportedFields() {
		return exportedFields;
	}

	public void setExportedFields(String exportedFields) {
		this.exportedFields = exportedFields;
	}

	public String getExportedFieldsList() {
		// Null is replaced by an empty string and stored, so this getter never returns null, even
		// if the setter was never called or was given null.
		if (exportedFieldsList == null) {
			exportedFieldsList = "";
		}
		return exportedFieldsList;
	}

	public void setExportedFieldsList(String exportedFieldsList) {
		this.exportedFieldsList = exportedFieldsList;
	}

	public boolean getIncludeIdField() {
		return includeIdField;
	}

	public void setIncludeIdField(boolean includeIdField) {
		this.includeIdField = includeIdField;
	}

	public boolean getExportDetailsInSeperateSheets() {
		return exportDetailsInSeperateSheets;
	}

	public void setExportDetailsInSeperateSheets(boolean exportDetailsInSeperateSheets) {
		this.exportDetailsInSeperateSheets = exportDetailsInSeperateSheets;
	}

	public String getExportingType() {
		return exportingType;
	}

	public void setExportingType(String exportingType) {
		this.exportingType = exportingType;
	}

	public boolean getIgnoreAttachments() {
		return ignoreAttachments;
	}

	public void setIgnoreAttachments(boolean ignoreAttachments) {
		this.ignoreAttachments = ignoreAttachments;
	}

	public boolean getIncludeLinesIDs() {
		return includeLinesIDs;
	}

	public boolean getExportFormattedJson() {
		return exportFormattedJson;
	}

	public boolean getFromFilesExportMenu() {
		return fromFilesExportMenu;
	}

	public void setFromFilesExportMenu(boolean fromFilesExportMenu) {
		this.fromFilesExportMenu = fromFilesExportMenu;
	}

	public void setExportFormattedJson(boolean exportFormattedJson) {
		this.exportFormattedJson = exportFormattedJson;
	}

	public void setIncludeLinesIDs(boolean includeLinesIDs) {
		this.includeLinesIDs = includeLinesIDs;
	}

	public List<DTOExportedFilesLine> getDetails() {
		return details;
	}

	public String getFileExportMenuCode() {
		return fileExportMenuCode;
	}

	public void setFileExportMenuCode(String fileExportMenuCode) {
		this.fileExportMenuCode = fileExportMenuCode;
	}

	public void setDetails(List<DTOExportedFilesLine> details) {
		this.details = details;
	}

	public void setExportInnerReference(boolean exportInnerReference) {
		this.exportInnerReference = exportInnerReference;
	}

	public boolean getExportInnerReference() {
		return exportInnerReference;
	}
	
	public Consumer<FlatObject> getOnRecordExported() {
		return onRecordExported;
	}
	
	public void setOnRecordExported(Consumer<FlatObject> onRecordExported) {
		this.onRecordExported = onRecordExported;
	}
	
	public void addExportToActionHistoryIfNeeded(FlatObject flatRecord) {
		// A missing callback makes this a no-op instead of a NullPointerException, so export code
		// can call it unconditionally.
		if(onRecordExported == null) return;
		onRecordExported.accept(flatRecord);
	}

	public ExportFileHandler getExportHandler() {
		return exportHandler;
	}

	public void setExportHandler(ExportFileHandler exportHandler) {
		this.exportHandler = exportHandler;
	}
	
	public void setExportedUniqueEntityType(String exportedUniqueEntityType) {
		this.exportedUniqueEntityType = exportedUniqueEntityType;
	}
	
	public String getExportedUniqueEntityType() {
		return exportedUniqueEntityType;
	}
	
	public boolean exportOnlyVisibleFields() {
		// Both sides are lowercased, so a value equal to the ExportOnlyVisibleFields constant name
		// in any letter case gives true; any other value gives false.
		String exportedFields = ObjectChecker.toStringOrEmpty(getExportedFields());
		return ObjectChecker.areEqual(exportedFields.toLowerCase(), ExporetdFields.ExportOnlyVisibleFields.name().toLowerCase());
	}
	
	public String exportedFileNameWithoutExtension() {
		// Menu exports are named by menu code plus the current stamp, e.g. code M1 gives
		// ExportFile-M1-<stamp>. Otherwise the name is fixed per entity type with no stamp, e.g.
		// Customer-ExportFile.
		if(fromFilesExportMenu) {
			return "ExportFile-" + fileExportMenuCode + "-" + yyyyMMddHHmmFormat.format(LocalDateTime.now());
		}
		return exportedUniqueEntityType + "-" + "ExportFile";
	}
	
	public String exportedFileNameWithExtension(String suffixAndExtension, List<ExportRecordIterator<FlatObject>> iterators) {
		// Taken once, so whichever branch runs uses the same minute.
		String timeStamp = yyyyMMddHHmmFormat.format(LocalDateTime.now());
		// Menu exports always end in .zip and ignore both suffixAndExtension and the iterators.
		if(fromFilesExportMenu) {
			return "ExportFile-" + fileExportMenuCode + "-" + timeStamp + ".zip";
		}
		// An id comes back only when exactly one iterator reports exactly one exported id;
		// anything else falls through to the generic stamped name.
		String id = fetchIdIfSingleRecordRequest(iterators);	
		if (ObjectChecker.isNotEmptyOrNull(id)) {
			// Looks up the record's reference through the service client for the exported entity
			// type, so the file is named after its code. For example, Customer with code C001
			// gives Customer-C001-<stamp> followed by suffixAndExtension. This adds a service call
			// each time a name is built.
			BaseEntityServiceProxy<BaseEntityDTO, EntityReferenceData> serviceClient = ServiceUtility.getServiceClient(exportedUniqueEntityType);
			GetResult<EntityReferenceData> findRefById = serviceClient
					.findRefById(new ByIdRequest(exportedUniqueEntityType, id));
			EntityReferenceData data = findRefById.getData();
			return exportedUniqueEntityType + "-" + data.getCode() + "-" + timeStamp + suffixAndExtension;
		}
		else {
			return exportedUniqueEntityType + "-" + "ExportFile-" + timeStamp + suffixAndExtension;
		}
	}
	
	private String fetchIdIfSingleRecordRequest(List<ExportRecordIterator<FlatObject>> iterators) {
		// A null list, an empty list or several iterators all mean the export is not a single
		// record.
		if(iterators == null || iterators.size() != 1) return null;
		ExportRecordIterator<FlatObject> iterator = iterators.getFirst();
		List<String> recordsId = iterator.fetchExportedIds();
		// fetchExportedIds may return null or several ids; only a list of exactly one id counts.
		if(recordsId != null && recordsId.size() == 1) {
			return recordsId.getFirst();
		}
		return null;
	}

	public String entityType() {
		// Menu exports report the fixed type DocumentBook instead of exportedUniqueEntityType.
		if(fromFilesExportMenu) return "DocumentBook";
		return exportedUniqueEntityType;
	}

	public DTOFilesExportMenu getExportMenu() {
		return exportMenu;
	}

	public void setExportMenu(DTOFilesExportMenu exportMenu) {
		this.exportMenu = exportMenu;
	}

	public ExportJSONWriter getJsonWriter() {
		return jsonWriter;
	}

	public void setJsonWriter(ExportJSONWriter jsonWriter) {
		this.jsonWriter = jsonWriter;
	}

	public boolean isExcludeDimensionFields() {
		return excludeDimensionFields;
	}

	public void setExcludeDimensionFields(boolean excludeDimensionFields) {
		this.excludeDimensionFields = excludeDimensionFields;
	}
}
