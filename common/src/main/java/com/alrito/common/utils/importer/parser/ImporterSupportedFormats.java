package com.alrito.common.utils.importer.parser;

import java.util.Locale;

/** The file formats an import reads, by file extension. */
public enum ImporterSupportedFormats {
	csv, txt, xls, xlsx, xml, zip, json;

	/** The format of a file from its extension; unknown extensions are refused. */
	public static ImporterSupportedFormats typeOf(String fileName) {
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		if (dot < 0)
			throw new IllegalArgumentException("File without extension: " + fileName);
		try {
			return valueOf(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Unsupported import file type: " + fileName, e);
		}
	}
}
