package com.talnolio.liverebel.api.shaded.org.zeroturnaround.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * Represents an entity from which a zip entry can be constructed.
 */
public interface ZipEntrySource {
  /**
   * Returns the path of the entry in the target zip file
   * @return the path of the entry in the target zip file
   */
  public String getPath();

  /**
   * Returns a prepared zip entry for writting
   * @return a prepared zip entry for writting
   */
  public ZipEntry getEntry();

  /**
   * Returns input stream for reading entry content
   * @return input stream for reading entry content
   * @throws IOException in case preparing input stream failed
   */
  public InputStream getInputStream() throws IOException;
}
