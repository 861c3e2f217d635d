package com.alrito.erp.gui.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.math.BigDecimal;

public class LenientBigDecimalDeserializer extends JsonDeserializer<BigDecimal> {

    /**
     * Accepts blank text, the literal "null" and grouping commas, e.g. "1,234.50" gives 1234.50.
     * Text that is not numeric throws NumberFormatException.
     */
    @Override
    public BigDecimal deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String raw = p.getText();

        if (raw == null || raw.isBlank() || "null".equalsIgnoreCase(raw)) {
            return null;
        }

        return new BigDecimal(
                raw.replace(",", "")
        );
    }
}
