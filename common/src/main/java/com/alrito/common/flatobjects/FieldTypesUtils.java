/*
 * Converts field values to text and back by field type, formatting dates through DateFieldUtils
 * and parsing numbers, booleans and dates from trimmed text.
 */
package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.alrito.common.layout.metadata.FieldType;

/** Field values to the text criteria and exports carry, and texts back to values of a field type. */
public class FieldTypesUtils {

	public static String dateToString(Date date) {
		return DateFieldUtils.serializedDate(date);
	}

	public static String toString(FieldType type, Object value) {
		if (value == null)
			return null;
		if (value instanceof Date date)
			return switch (type == null ? FieldType.Date : type) {
			case DateAndTime -> DateFieldUtils.serializedDateTime(date);
			case Time -> new SimpleDateFormat("HH:mm:ss").format(date);
			default -> DateFieldUtils.serializedDate(date);
			};
		if (value instanceof EntityReferenceData ref)
			return ref.getId();
		if (value instanceof BigDecimal d)
			return d.toPlainString();
		if (value instanceof Enum<?> e)
			return e.name();
		return value.toString();
	}

	public static String toString(DataTypes type, Object value) {
		return toString(type == DataTypes.DATE ? FieldType.Date : null, value);
	}

	/** The value of a field type that a text stands for; empty text is no value. */
	public static Object parseString(String text, FieldType type, TimePeriodAdder adder) {
		if (text == null || text.isBlank() || type == null)
			return text == null || text.isBlank() ? null : text;
		String t = text.trim();
		return switch (type) {
		case Date -> DateFieldUtils.deserializeDate(t, adder);
		case DateAndTime -> DateFieldUtils.deserializeDateAndTime(t, adder);
		// A time is parsed as a time on 01-01-1970; "08:30" is padded to "08:30:00".
		case Time -> DateFieldUtils.deserializeDateAndTime("01-01-1970 " + (t.length() == 5 ? t + ":00" : t), adder);
		case Decimal -> new BigDecimal(t);
		case Integer -> java.lang.Integer.valueOf(t);
		case Long -> java.lang.Long.valueOf(t);
		// Any text other than "true", in any case, gives false.
		case Boolean -> java.lang.Boolean.valueOf(t);
		default -> t;
		};
	}
}
