package com.talnolio.liverebel.api.shaded.org.zeroturnaround.zip;

import java.io.IOException;
import java.util.zip.ZipEntry;

/**
 * Is used when processing every zip entry.
 */
public interface ZipInfoCallback {
  
  /**
   * @param zipEntry the current zip entry.
   * @throws IOException
   */
  void process(ZipEntry zipEntry) throws IOException;
  
}
