package org.renvivel.ohs.core.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The configuration: "key = value" lines from the files loaded, later files winning. A file is
 * looked for in the working directory, then on the class path.
 */
public class OHSConfig {

  private static final OHSConfig instance_ = new OHSConfig();

  private final Properties values_ = new Properties();

  public static OHSConfig getInstance() {
    return instance_;
  }

  public synchronized void loadConfigFile(String name) throws IOException {
    File file = new File(name);
    try (InputStream in = file.exists() ? new FileInputStream(file)
        : OHSConfig.class.getResourceAsStream("/" + name)) {
      if (in == null) {
        throw new FileNotFoundException(name);
      }
      values_.load(in);
    }
  }

  /** @return the value, or null when not configured */
  public synchronized String getValue(String key) {
    String value = values_.getProperty(key);
    return value == null ? null : value.trim();
  }

  /** @return true for "true", "T", "yes" or "1" */
  public boolean getBoolean(String key) {
    String value = getValue(key);
    return value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("T")
        || value.equalsIgnoreCase("yes") || value.equals("1"));
  }
}
