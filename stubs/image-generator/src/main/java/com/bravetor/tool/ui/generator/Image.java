// Stand-in for the image generator tool's API (host program, not served): only the members its plug-ins call.
package com.bravetor.tool.ui.generator;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image the tool asks a converter to convert.
 */
public interface Image {

	/** The image's path inside its source folder, starting with '/'. */
	String getRelativePath();

	/** The output format the user asked for, e.g. "VG16". */
	String getOutputFormat();

	InputStream getInputData() throws IOException;
}
