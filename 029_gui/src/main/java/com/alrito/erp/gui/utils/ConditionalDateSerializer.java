/*
 * Writes dates as "yyyy-MM-dd HH:mm:ss.SSS" strings and chooses the zone by a heuristic. An
 * instant in January 1970 UTC is taken as a time-only value and formatted in UTC, so its clock
 * reading is not shifted by the server zone. Every other instant uses the system default zone. The
 * two parse helpers reverse each format.
 */
package com.alrito.erp.gui.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ConditionalDateSerializer extends JsonSerializer<Date> {


	private final static TimeZone UTC = TimeZone.getTimeZone("UTC");

	public static final DateTimeFormatter formatWithoutTZ = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
			.withZone(ZoneOffset.UTC);

	public static final DateTimeFormatter formatWithTZ = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
			.withZone(java.time.ZoneId.systemDefault());


	public static Date parseWithTZ(String value) {
		LocalDateTime ldt = LocalDateTime.parse(value, formatWithTZ);
		return Date.from(ldt.atZone(java.time.ZoneId.systemDefault()).toInstant());
	}

	public static Date parseWithoutTZ(String value) {
		LocalDateTime ldt = LocalDateTime.parse(value, formatWithoutTZ);
		return Date.from(ldt.atZone(ZoneOffset.UTC).toInstant());
	}

	@Override
	public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		if (value == null) {
			gen.writeNull();
			return;
		}

		String formatted;
		if (isProbablyTimeField(value)) {
			formatted = formatWithoutTZ.format(value.toInstant());
		} else {
			formatted = formatWithTZ.format(value.toInstant());
		}
		gen.writeString(formatted);
	}

	/**
	 * For example, a time of 08:30 stored as 30,600,000 ms from the epoch falls on 1970-01-01 UTC,
	 * so it returns true and is written as "1970-01-01 08:30:00.000".
	 */
	public static boolean isProbablyTimeField(Date value) {
		Calendar calendar = Calendar.getInstance(UTC);
		calendar.setTime(value);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar months are zero-based, so 0 is January, and any instant in that whole month
		// matches, not only the first day.
		return (year == 1970 && month == 0);
	}
}
