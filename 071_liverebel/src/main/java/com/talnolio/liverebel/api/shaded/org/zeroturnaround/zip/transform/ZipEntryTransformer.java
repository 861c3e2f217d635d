package com.talnolio.liverebel.api.shaded.org.zeroturnaround.zip.transform;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A callback for a zip entry transformation in a zip file.
 */
public interface ZipEntryTransformer {
  /**
   * Implements a the logic for transforming a zip entry in a zip file.
   * @param in input stream for reading current zip entry content
   * @param zipEntry the current zip entry
   * @param out {@link ZipOutputStream} into which the transformed entry
   *    should be written, do not put a new entry yourself and do not call close()
   * @throws IOException in case there were issues during the transformation
   */
  public void transform(InputStream in, ZipEntry zipEntry, ZipOutputStream out) throws IOException;
}
