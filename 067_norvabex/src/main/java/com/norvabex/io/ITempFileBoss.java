package com.norvabex.io;

import java.io.File;
import java.io.IOException;

/**
 * Hands out temporary files and takes them back.
 */
public interface ITempFileBoss {

	File createTempFile() throws IOException;

	void deleteTempFile(File file);
}
