// Stand-in for the image generator tool's API (host program, not served): only the members its plug-ins call.
package com.bravetor.tool.ui.generator;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A converter plug-in: the tool hands it each image whose format it may handle.
 */
public interface ImageConverter {

	/** Kinds of files a converter produces. */
	enum OutputFileType {
		RESOURCE
	}

	/** A file a converter wrote into the temporary folder. */
	interface OutputFile {
		OutputFileType getType();

		String getRelativePath();
	}

	/** Writes the converted image to out; false when this converter doesn't handle it. */
	boolean generate(Image image, OutputStream out) throws IOException;

	/** Writes the converted image into tmpFilesDirectory; null when it doesn't handle it. */
	OutputFile generate(Image image, File tmpFilesDirectory) throws IOException;

	String getOutputFileExtension();

	String[] getListFileExtensions();
}
