/*
 * Reads the common fields of a flat record by fixed field ids, and builds field ids. Every reader
 * returns null for a null record and otherwise calls FlatObject's getters directly. Text fields go
 * through str and reference-like fields through value as plain objects. The two dates cast
 * getFieldValue's result, so a stored value that is neither a Date nor null throws
 * ClassCastException.
 */
package com.alrito.common.fieldids;

import java.util.Date;

import com.alrito.common.flatobjects.FlatObject;

/** The common fields of a record in flat form, and field id helpers. */
public class Fields {

	/**
	 * Includes the trailing dot, so no dot is left behind: termConfig.taxable becomes taxable,
	 * while a bare termConfig has no dot after it and stays unchanged.
	 */
	private static final String TERM_CONFIG = "termConfig.";

	/** The id of a field under another ("details" and "price" give "details.price"). */
	public static String subId(String fieldId, String subField) {
		// A null or empty parent gives the sub field alone, so top-level ids need no special case:
		// null and price give price.
		return fieldId == null || fieldId.isEmpty() ? subField : fieldId + "." + subField;
	}

	/** A term config field's id inside the term config ("termConfig.taxable" gives "taxable"). */
	public static String removeTermConfig(String fieldId) {
		return fieldId != null && fieldId.startsWith(TERM_CONFIG) ? fieldId.substring(TERM_CONFIG.length()) : fieldId;
	}

	private static String str(FlatObject record, String fieldId) {
		return record == null ? null : record.getFieldValue_Str(fieldId);
	}

	public static String entityType(FlatObject record) {
		return str(record, "entityType");
	}

	public static String id(FlatObject record) {
		return str(record, "id");
	}

	public static String code(FlatObject record) {
		return str(record, "code");
	}

	public static String actualCode(FlatObject record) {
		return str(record, "actualCode");
	}

	public static String name1(FlatObject record) {
		return str(record, "name1");
	}

	public static String name2(FlatObject record) {
		return str(record, "name2");
	}

	public static Date valueDate(FlatObject record) {
		return record == null ? null : (Date) record.getFieldValue("valueDate");
	}

	public static Date creationDate(FlatObject record) {
		return record == null ? null : (Date) record.getFieldValue("creationDate");
	}

	public static Boolean commitedBefore(FlatObject record) {
		return record == null ? null : record.getFieldValue_Boolean("commitedBefore");
	}

	private static Object value(FlatObject record, String fieldId) {
		return record == null ? null : record.getFieldValue(fieldId);
	}

	/**
	 * Term and the fields after it come back untyped, exactly as the record stores them, for the
	 * caller to cast.
	 */
	public static Object term(FlatObject record) {
		return value(record, "term");
	}

	public static Object book(FlatObject record) {
		return value(record, "book");
	}

	public static Object group(FlatObject record) {
		return value(record, "group");
	}

	public static Object legalEntity(FlatObject record) {
		return value(record, "legalEntity");
	}

	public static Object branch(FlatObject record) {
		return value(record, "branch");
	}

	public static Object sector(FlatObject record) {
		return value(record, "sector");
	}

	public static Object department(FlatObject record) {
		return value(record, "department");
	}

	public static Object analysisSet(FlatObject record) {
		return value(record, "analysisSet");
	}

	public static Object fiscalYear(FlatObject record) {
		return value(record, "fiscalYear");
	}

	public static Object fiscalPeriod(FlatObject record) {
		return value(record, "fiscalPeriod");
	}
}
