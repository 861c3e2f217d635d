/*
 * Serializes DateWrapper values with the same rule as ConditionalDateSerializer. Each wrapper is
 * converted to a Date, then formatted in UTC for January-1970 instants and in the system zone
 * otherwise, so wrapped and plain dates produce matching strings.
 */
package com.alrito.erp.gui.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.alrito.common.constants.DateWrapper;

import java.io.IOException;

public class DateWrapperSerializer extends StdSerializer<DateWrapper> {

	public DateWrapperSerializer() {
		// StdSerializer needs the handled type so Jackson can match this serializer to
		// DateWrapper.
		super(DateWrapper.class);
	}

	@Override
	public void serialize(DateWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
		if (value == null) {
			gen.writeNull();
			return;
		}

		String formatted;
		if (ConditionalDateSerializer.isProbablyTimeField(value.toDate())) {
			formatted = ConditionalDateSerializer.formatWithoutTZ.format(value.toDate().toInstant());
		} else {
			formatted = ConditionalDateSerializer.formatWithTZ.format(value.toDate().toInstant());
		}
		gen.writeString(formatted);
	}

}
