/*
 * One record read by an import: its entity type, cells and detail tables, the sheet and line it
 * came from, and what became of it. A record built with a reader copies the reader's current
 * position at once and keeps the reader to send inserted and error marks back through
 * markAsInserted and markAsError. Its id and code are looked up among its cells by field id.
 */
package com.alrito.common.utils.importer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.alrito.common.HasIDUtil;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.importer.parser.ImportDataManager;

/**
 * One imported record: its entity type, fields and details, where it was read (the source, sheet and
 * line), and what became of it (inserted, or its errors, which go back to the source).
 */
public class DataRecord implements Serializable {

	private static final long serialVersionUID = 1L;
	private String entity;
	private List<FieldValue> fields = new ArrayList<>();
	private List<DetailEntry> details = new ArrayList<>();
	private Boolean inserted;
	private List<String> errors = new ArrayList<>();
	/**
	 * Transient, so a deserialized record has a null source and its marks are no longer sent to
	 * any reader.
	 */
	private transient ImportDataManager source;
	/**
	 * Stays -1 when no reader gives a position.
	 */
	private int lineNumber = -1;
	private String sheet;
	private String uniqueBy;
	private String finderField;
	private String finderValue;

	public DataRecord() {
	}

	public DataRecord(ImportDataManager source) {
		this.source = source;
		if (source != null) {
			// The position is read at construction, so the record must be built while the reader
			// is still on the record's line.
			lineNumber = source.currentLineNumber();
			sheet = source.currentSheet();
		}
	}

	public String id() {
		return fetchFieldValue("id");
	}

	public String code() {
		return fetchFieldValue("code");
	}

	/**
	 * The text of the cell that HasIDUtil.find returns for the id; null when it returns none or
	 * the cell's text is null.
	 */
	public String fetchFieldValue(String fieldId) {
		FieldValue value = HasIDUtil.find(fieldId, fields);
		return value == null ? null : value.getValue();
	}

	/**
	 * True only when both match; the code is compared as text, so code 42 with entity type Item
	 * matches a record of entity Item whose code cell is "42".
	 */
	public boolean ifRecordCodeAndEntityTypeEqual(Object code, String entityType) {
		return code != null && code.toString().equals(code()) && entityType != null && entityType.equals(entity);
	}

	public void markAsInserted() {
		// The flag is set before the source is told, so it holds even for a record without a
		// source.
		inserted = true;
		if (source != null)
			source.markRecordAsInserted(this);
	}

	/** Keeps the translated errors and marks the record as failed in its source. */
	public void markAsError(List<NaMaError> errors, Function<NaMaText, String> translator) {
		// Each message is translated and kept on the record before the source is told; the errors
		// list must not be null.
		for (NaMaError error : errors)
			this.errors.add(translator.apply(error.getMessage()));
		if (source != null)
			source.markRecordAsError(this, errors);
	}

	/** Names the record in each error: its position in the request, entity type and code. */
	public void updateErrorsInfo(List<NaMaError> errors, Integer recordIndex) {
		// Only errors without a field id are named. For entity Item, code A1 and index 3 the id
		// becomes "Item:A1#3"; with no code it is "Item#3".
		for (NaMaError error : errors)
			if (error.getFieldId() == null)
				error.setFieldId(entity + (code() != null ? ":" + code() : "") + (recordIndex != null ? "#" + recordIndex : ""));
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public List<FieldValue> getFields() {
		return fields;
	}

	public void setFields(List<FieldValue> fields) {
		this.fields = fields;
	}

	public List<DetailEntry> getDetails() {
		return details;
	}

	public Boolean getInserted() {
		return inserted;
	}

	public void setInserted(Boolean inserted) {
		this.inserted = inserted;
	}

	public List<String> getErrors() {
		return errors;
	}

	public ImportDataManager getSource() {
		return source;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getSheet() {
		return sheet;
	}

	public String getUniqueBy() {
		return uniqueBy;
	}

	public void setUniqueBy(String uniqueBy) {
		this.uniqueBy = uniqueBy;
	}

	public String getFinderField() {
		return finderField;
	}

	public void setFinderField(String finderField) {
		this.finderField = finderField;
	}

	public String getFinderValue() {
		return finderValue;
	}

	public void setFinderValue(String finderValue) {
		this.finderValue = finderValue;
	}
}
