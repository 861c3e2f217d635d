package org.renvivel.ohs.apps;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Version strings of the applications, read from /version.properties on the class path.
 */
public class OHSVersion {

  /** @return the version stored under the key, or "unknown" */
  public static String getVersion(String key) {
    Properties versions = new Properties();
    try (InputStream in = OHSVersion.class.getResourceAsStream("/version.properties")) {
      if (in != null) {
        versions.load(in);
      }
    }
    catch (IOException e) {
      // no version file: unknown
    }
    return versions.getProperty(key, "unknown");
  }
}
