package com.talnolio.liverebel.api.shaded.org.zeroturnaround.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * Is used when processing every zip entry.
 */
public interface ZipEntryCallback {
  
  /**
   * @param in {@link InputStream} of the current zip entry.
   * @param zipEntry the current zip entry.
   * @throws IOException
   */
  void process(InputStream in, ZipEntry zipEntry) throws IOException;
  
}
