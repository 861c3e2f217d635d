/*
 * Turns the rows of an ImportDataManager into a DataSet of DataRecords with detail entries. A
 * ":-record:" row sets the entity type and field order for the data rows after it. A ":-detail:"
 * row pushes a detail spec that applies until ":-enddetail" or the next header. Every other row is
 * data, read against the spec on top of the stack. A detail row with a "#"-prefixed join column is
 * attached to an earlier record found through lazily built lookup maps, instead of to the current
 * record.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.HasIDUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.data.DetailEntry;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.FieldValue;
import com.alrito.common.utils.importer.parser.DataParser;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.RecordImportHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class DataParserImpl implements DataParser {
	/**
	 * Cell 0 holds the indicator, such as a header, "inserted" or a detail row number, so data
	 * starts at cell 1.
	 */
	private static final int FIRST_DATA_CELL = 1;
	private static final int FIRST_FIELD_CELL = 1;
	private static final int INDICATOR_CELL = 0;
	private DataSet dataSet;
	/**
	 * Holds at most one record spec, with at most one detail spec above it, because a record
	 * header clears the stack and a detail header first pops detail specs.
	 */
	private Stack<DataSpecs> specs = new Stack<>();
	private ImportDataManager input;
	private DataRecord lastRecord;
	/**
	 * Counts detail rows since the last detail header, starting at 1.
	 */
	private Integer lastDetailRow = 0;
	private DetailEntry lastDetailEntry;
	private static final int MIN_ROW_LENGTH = 2;
	/**
	 * Maps a join field id to a map from that field's calculated value to its record; a later
	 * record with the same value replaces the earlier one.
	 */
	private HashMap<String, HashMap<String, DataRecord>> joinColumnsMap = new HashMap<String, HashMap<String, DataRecord>>();
	private boolean trimExtraSpaces;

	public DataParserImpl(boolean trimExtraSpaces) {
		this.trimExtraSpaces = trimExtraSpaces;
	}

	public DataSet parse(ImportDataManager input, RecordImportHelper<?> helper) {
		dataSet = new DataSet();
		this.input = input;

		// Only dataSet and input are reset here; specs, lastRecord and the join maps carry over
		// from any earlier call on the same instance.
		while (readNext(helper))
			;

		return dataSet;
	}

	private boolean readNext(RecordImportHelper<?> helper) {
		List<String> nextLine = input.nextLine();
		if (isEndOfSheet(nextLine)) {
			if (input.moveToNextSheet())
				return readNext(helper);
			else
				return false;
		}
		// Trimming runs before the indicator checks, so a header cell with leading spaces is
		// recognised only when trimming is on.
		if (trimExtraSpaces)
			for (int i = 0; i < nextLine.size(); i++) {
				nextLine.set(i, nextLine.get(i).trim());
			}
		// Matching is case-insensitive, while the record or detail name is cut from the original
		// cell and keeps its case.
		if (indicatorCellToLower(nextLine).startsWith(":-record:"))
			readRecordHeader(nextLine);
		else if (indicatorCellToLower(nextLine).startsWith(":-detail:"))
			readDetailsHeader(nextLine);
		else if (indicatorCellToLower(nextLine).equals(":-enddetail"))
			popLastDetailSpecs();
		else
			readDataLine(nextLine, helper);
		return true;
	}

	private boolean isEndOfSheet(List<String> nextLine) {
		return nextLine == null || ObjectChecker.isEmptyOrNull(nextLine)
				|| ObjectChecker.isEmptyOrNull(ObjectChecker.getFirstNotEmptyObj(nextLine));
	}

	private void readDataLine(List<String> nextLine, RecordImportHelper<?> helper) {
		// Stack.peek throws EmptyStackException if a data row comes before any header.
		if (specs.peek().getType().isRecord())
			readRecord(nextLine, helper);
		else if (specs.peek().getType().isDetail())
			readDetail(nextLine, helper);
		else
			throw new RuntimeException("Unkown row type at " + input.currentLineNumber());
	}

	private void readDetail(List<String> nextLine, RecordImportHelper<?> helper) {
		// The counter advances on every detail row, so a row numbered in cell 0 does not shift
		// later unnumbered rows. For example, cells "", "5", "" give the rows 1, 5, 3.
		lastDetailRow++;
		List<String> values = nextLine.subList(FIRST_DATA_CELL, nextLine.size());
		DataSpecs lastDetailSpecs = specs.peek();
		Integer specifiedRow = null;
		specifiedRow = ObjectChecker.tryParseInt(nextLine.get(0));
		int rowIndex = (int) ObjectChecker.getFirstNotEmptyObj(specifiedRow, lastDetailRow);
		DetailEntryRow row = new DetailEntryRow(rowIndex, input);
		String joinColumnId = null;
		String joinColumnValue = null;
		for (int i = 0; i < values.size() && i < lastDetailSpecs.getFieldOrder().size(); i++) {
			// A "#" column is not stored as a field; its id, without the "#", and its value pick
			// the record the row belongs to, and the last such column wins.
			if (lastDetailSpecs.getFieldOrder().get(i).startsWith("#")) {
				joinColumnId = lastDetailSpecs.getFieldOrder().get(i).substring(1);
				joinColumnValue = values.get(i);
				continue;
			}
			row.getColumns().add(new FieldValue(lastDetailSpecs.getFieldOrder().get(i), values.get(i)));
		}
		// Missing trailing cells become empty values, so every row has one column for each field
		// in the header.
		for (int i = values.size(); i < lastDetailSpecs.getFieldOrder().size(); i++) {
			row.getColumns().add(new FieldValue(lastDetailSpecs.getFieldOrder().get(i), ""));
		}
		// A row whose join value matches no record is dropped.
		if (ObjectChecker.isAnyEmptyOrNull(joinColumnId, joinColumnValue)) {
			lastDetailEntry.getRows().add(row);
		} else {
			DetailEntry detailEntryOf = getDetailEntryOf(lastDetailSpecs, joinColumnId, joinColumnValue, helper);
			if (detailEntryOf != null)
				detailEntryOf.getRows().add(row);
		}
	}

	private DetailEntry getDetailEntryOf(DataSpecs detailSpecs, String joinColumnId, String joinColumnValue,
			RecordImportHelper<?> helper) {
		// The row's raw cell value is compared with each record's calculated field value.
		DataRecord record = getOrCreateJoinColumnMap(joinColumnId, helper).get(joinColumnValue);
		if (record != null) {
			DetailEntry detailEntry = HasIDUtil.find(detailSpecs.getDetailId(), record.getDetails());
			if (detailEntry != null)
				return detailEntry;
			else {
				DetailEntry e = new DetailEntry(detailSpecs.getDetailId());
				record.getDetails().add(e);
				// Later unjoined rows also go to this new entry.
				lastDetailEntry = e;
				return e;
			}
		}
		return null;
	}

	private HashMap<String, DataRecord> getOrCreateJoinColumnMap(String joinColumnId, RecordImportHelper<?> helper) {
		HashMap<String, DataRecord> hashMap = joinColumnsMap.get(joinColumnId);
		if (hashMap != null)
			return hashMap;
		// Built once per join field from all records parsed so far; updateJoinColumnsMaps adds
		// later records.
		joinColumnsMap.put(joinColumnId, hashMap = createJoinColumnMap(joinColumnId, helper));
		return hashMap;
	}

	private HashMap<String, DataRecord> createJoinColumnMap(String joinColumnId, RecordImportHelper<?> helper) {
		HashMap<String, DataRecord> hashMap;
		hashMap = new HashMap<>();
		for (DataRecord record : dataSet.getRecords()) {
			FieldValue joinField = HasIDUtil.find(joinColumnId, record.getFields());
			if (joinField != null)
				hashMap.put(joinField.calcValue(helper), record);
		}
		return hashMap;
	}

	private void updateJoinColumnsMaps(DataRecord record, RecordImportHelper<?> helper) {
		for (Map.Entry<String, HashMap<String, DataRecord>> entry : joinColumnsMap.entrySet()) {
			FieldValue joinField = HasIDUtil.find(entry.getKey(), record.getFields());
			if (joinField != null)
				entry.getValue().put(joinField.calcValue(helper), record);
		}
	}

	private void readRecord(List<String> nextLine, RecordImportHelper<?> helper) {
		addNewRecord();
		List<String> values = nextLine.subList(FIRST_DATA_CELL, nextLine.size());
		// Pairs with CSVImportDataManager.markRecordAsInserted, so a record marked on an earlier
		// run is flagged again.
		if ("inserted".equalsIgnoreCase(nextLine.get(0)))
			lastRecord.setInserted(true);
		DataSpecs lastRecordSpecs = getLastRecordSpecs();
		for (int i = 0; i < values.size() && i < lastRecordSpecs.getFieldOrder().size(); i++) {
			lastRecord.getFields().add(new FieldValue(lastRecordSpecs.getFieldOrder().get(i), values.get(i)));
		}
		for (int i = values.size(); i < lastRecordSpecs.getFieldOrder().size(); i++) {
			lastRecord.getFields().add(new FieldValue(lastRecordSpecs.getFieldOrder().get(i), ""));
		}
		// The finder field is set only when the spec names one and that field's calculated value
		// is not empty.
		if (ObjectChecker.isNotEmptyOrNull(lastRecordSpecs.getFinderField())) {
			FieldValue finderField = HasIDUtil.find(lastRecordSpecs.getFinderField(), lastRecord.getFields());
			if (ObjectChecker.isNotEmptyOrNull(finderField)
					&& ObjectChecker.isNotEmptyOrNull(finderField.calcValue(helper))) {
				lastRecord.setFinderField(finderField.getId());
				lastRecord.setFinderValue(finderField.calcValue(helper));
			}
		}

		updateJoinColumnsMaps(lastRecord, helper);
	}

	private void addNewRecord() {
		lastRecord = new DataRecord(input);
		lastRecord.setEntity(getLastRecordSpecs().getEntityType());
		dataSet.getRecords().add(lastRecord);
	}

	/**
	 * Searches from the top of the stack so any detail spec above the record spec is skipped;
	 * returns null when no record header has been read.
	 */
	private DataSpecs getLastRecordSpecs() {
		for (int i = specs.size() - 1; i >= 0; i--) {
			if (specs.get(i).getType().isRecord()) {
				return specs.get(i);
			}
		}
		return null;
	}

	private void readDetailsHeader(List<String> nextLine) {
		// Ending the previous detail spec first keeps detail specs from nesting.
		popLastDetailSpecs();
		if (nextLine.size() < MIN_ROW_LENGTH)
			throw new RuntimeException(
					"Line " + input.currentLineNumber() + " should have indicator:detail name, and column ids");
		DataSpecs detailSpecs = DataSpecs.detail(
				nextLine.get(INDICATOR_CELL).substring(":-detail:".length()),
				nextLine.subList(1, nextLine.size()));
		specs.push(detailSpecs);
		lastDetailRow = 0;
		lastDetailEntry = new DetailEntry(detailSpecs.getDetailId());
		// A detail header that directly follows a record header gets an empty record of that
		// entity to hold it.
		if (lastRecord == null) {
			addNewRecord();
			lastDetailRow = 0;
		}
		lastRecord.getDetails().add(lastDetailEntry);
	}

	private void popLastDetailSpecs() {
		// Pops only detail specs, so after ":-enddetail" data rows are read as records again.
		while (!specs.isEmpty() && specs.peek().getType() == DataSpecsType.Detail)
			specs.pop();
	}

	private void readRecordHeader(List<String> nextLine) {
		if (nextLine.size() < MIN_ROW_LENGTH)
			throw new RuntimeException(
					"Line " + input.currentLineNumber() + " should have indicator:record type, and field ids");
		DataSpecs recordSpecs = DataSpecs.record(
				nextLine.get(INDICATOR_CELL).substring(":-record:".length()),
				nextLine.subList(1, nextLine.size()));
		// Clearing lastRecord makes a detail header right after this row start a fresh record
		// rather than extend one of the previous type.
		specs.clear();
		lastRecord = null;
		specs.push(recordSpecs);
	}

	private String indicatorCellToLower(List<String> nextLine) {
		return nextLine.get(INDICATOR_CELL).toLowerCase();
	}

}
