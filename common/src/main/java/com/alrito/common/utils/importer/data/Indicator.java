package com.alrito.common.utils.importer.data;

import java.util.List;

/**
 * The first cell of a line of an import sheet, which says what the line is: ":-record:<entity>" and
 * ":-detail:<detail>" head the field ids, ":-enddetail" ends a detail, "//" comments a line, "inserted"
 * and "error" mark a record, and an empty cell holds data.
 */
public class Indicator {

	private final String cell;

	private Indicator(String cell) {
		this.cell = cell;
	}

	public static Indicator recordHeader(String entityType) {
		return new Indicator(":-record:" + entityType);
	}

	public static Indicator detailHeader(String detailId) {
		return new Indicator(":-detail:" + detailId);
	}

	public static Indicator endDetail() {
		return new Indicator(":-enddetail");
	}

	public static Indicator commented() {
		return new Indicator("//");
	}

	public static Indicator inserted() {
		return new Indicator("inserted");
	}

	/** A data line, marked as an error when there are errors. */
	public static Indicator dataRecordOrError(List<?> errors) {
		return new Indicator(errors == null || errors.isEmpty() ? "" : "error");
	}

	@Override
	public String toString() {
		return cell;
	}
}
