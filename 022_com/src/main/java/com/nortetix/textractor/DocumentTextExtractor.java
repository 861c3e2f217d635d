package com.nortetix.textractor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads one document format from a stream and returns its plain text; flagSet holds the call's
 * flags (e.g. {@link Textractor#FLAG_INDEX}).
 */
public interface DocumentTextExtractor {
    String extract(InputStream stream, Properties flagSet) throws IOException;
}
