package com.norvabex.util.logging;

import java.io.File;
import java.io.IOException;

final class FileHandler extends java.util.logging.FileHandler {

  public FileHandler(File logFile, int limit, int maxFiles) throws IOException, SecurityException {
    // With more than one file and no %g in the path, the files are named path.0, path.1 and so on.
    super(logFile.getPath(), limit, maxFiles);
  }

  /**
   * Force the log file to be written in UTF-8 encoding.
   */
  @Override
  public String getEncoding() {
    return "UTF-8";
  }

}
