package com.garmedor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extracts the plain text of a compound (office) document.
 */
public interface ICompoundDocReader {

	String extractText(InputStream is) throws IOException;
}
