/*
 * Reads dates back from the strings written by ConditionalDateSerializer. The text is first parsed
 * in the system zone. If the result falls in January 1970 UTC, it is treated as a time-only value
 * and reparsed as UTC, matching the serializer's choice.
 */
package com.alrito.erp.gui.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

public class ConditionalDateDeserializer extends JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		String raw = p.getText();
		// Blank text or the literal "null" gives a null date.
		if (raw == null || raw.isBlank() || "null".equalsIgnoreCase(raw)) {
			return null;
		}
		Date parsed = ConditionalDateSerializer.parseWithTZ(raw);
		if (ConditionalDateSerializer.isProbablyTimeField(parsed)) {
			return ConditionalDateSerializer.parseWithoutTZ(raw);
		}
		return parsed;
	}

}
