/*
 * Configures java.util.logging once per process, on the first call to setupLogging. A static block
 * picks the folder for the log and the config file: the Eclipse instance location when the
 * platform runs, otherwise the working directory. Setup then reads an optional properties file and
 * forwards the Eclipse platform log to SLF4J. It replaces the root logger's handlers with a
 * console handler and a rotating file handler that share one formatter, and sets their level.
 */
package com.norvabex.util.logging;

import com.norvabex.io.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.slf4j.LoggerFactory;

/**
 * Helper class that configures java logging once.
 */
public final class LogUtil {

  /**
   * Time, short logger name and thread id; createHandlers pairs this with a 20-character name
   * width.
   */
  private static final EnumSet<SimpleFormatter.Add> ADD_MASK = EnumSet.of(
      SimpleFormatter.Add.TIME, SimpleFormatter.Add.LOGGER_SHORT_NAME,
      SimpleFormatter.Add.THREAD_ID);

  private static final File CONFIG_DIR;

  private static final String CONFIG_FILE_NAME = "dw_log.properties";

  /**
   * Max log file size - 5 MB.
   */
  private static final int FILE_LIMIT = 5 * 1024 * 1024;

  /**
   * getAndSet in setupLogging makes concurrent first calls race safely; only one caller proceeds.
   */
  private static AtomicBoolean initialized = new AtomicBoolean(false);

  private static final File LOG_DIR;

  private static final String LOG_FILE_NAME = "dw.log";

  private static final int MAX_FILES = 2;

  private static final String NAME_LOGGER_SYSTEM = "garmedor.eclipse";

  static {
    File dir = null;
    File configDir = null;

    if (Platform.isRunning()) {
      try {
        // Both folders come from the same expression, so LOG_DIR and CONFIG_DIR always end up
        // equal.
        dir = configDir = new File(Platform.getInstanceLocation().getURL().getFile());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Reached when the platform is not running or its location lookup threw.
    if (dir == null) {
      dir = new File(System.getProperty("user.dir"));
      System.err.println("Cannot get application location. Use current: " + dir);
    }

    if (configDir == null) {
      configDir = dir;
    }

    LOG_DIR = dir;
    CONFIG_DIR = configDir;
  }

  /**
   * The console handler is always present. The file handler is added only if its construction
   * succeeds, so the result holds one or two handlers, and both share a single formatter.
   */
  private static final Collection<Handler> createHandlers() {
    final SimpleFormatter f = new SimpleFormatter(ADD_MASK, 20);
    final Collection<Handler> handlers = new LinkedList<Handler>();
    handlers.add(new ConsoleHandler());

    try {
      // mkdirs returns false for a folder that already exists, so isDirectory separates that case
      // from a real failure. Even on failure only a message is printed and the file handler is
      // still attempted.
      if (!LOG_DIR.mkdirs() && !LOG_DIR.isDirectory()) {
        System.err.println("Cannot create application config folder " + LOG_DIR);
      }

      File logFile = new File(LOG_DIR, LOG_FILE_NAME);
      // With a count above 1 and no %g in the name, the JDK handler appends ".0"/".1", rotating at
      // 5 MB.
      handlers.add(new FileHandler(logFile, FILE_LIMIT, MAX_FILES));
    } catch (Exception e) {
      e.printStackTrace();
    }

    for (Handler h : handlers) {
      h.setFormatter(f);
    }

    return handlers;
  }

  public static final File getLogDirectory() {
    return LOG_DIR;
  }

  /**
   * Lists the expected names dw.log.0 and dw.log.1 whether or not the files exist.
   */
  public static final Set<File> getLogFiles() {
    final Set<File> logFiles = new HashSet<File>(MAX_FILES);
    for (int i = 0; i < MAX_FILES; i++) {
      // default java rule for log file name
      final File f = new File(LOG_DIR, LOG_FILE_NAME + "." + Integer.toString(i));
      logFiles.add(f);
    }
    return logFiles;
  }

  private static final boolean loadConfiguration() {
    final File f = new File(CONFIG_DIR, CONFIG_FILE_NAME);
    // Returns true only if the file exists and was read; any read error prints and yields false.
    if (f.exists()) {
      try {
        final FileInputStream fis = new FileInputStream(f);
        try {
          LogManager.getLogManager().readConfiguration(fis);
        } finally {
          StreamUtil.closeSilently(fis);
        }

        return true;
      } catch (Exception e) {
        System.err.println(e.toString());
        return false;
      }
    }

    return false;
  }

  public static final void setupLogging() {
    if (initialized.getAndSet(true)) {
      return;
    }

    // Runs before the handlers are installed, because LogManager.readConfiguration resets logging
    // and would remove them.
    final boolean configured = loadConfiguration();

    if (Platform.isRunning()) {
      // hook logging listener for Eclipse
      Platform.addLogListener(new HookLogListener(LoggerFactory
          .getLogger(NAME_LOGGER_SYSTEM)));
    }

    final Collection<Handler> handlers = createHandlers();

    try {
      final Logger logger = Logger.getLogger("");
      try {
        // Clears the JDK default handlers and any that the properties file created, so each record
        // is written once.
        final Handler toRemove[] = logger.getHandlers();
        if (toRemove != null && toRemove.length > 0) {
          for (Handler hh : toRemove) {
            logger.removeHandler(hh);
          }
        }
      } catch (Exception quiet) {
        quiet.printStackTrace();
      }

      Level l = logger.getLevel();

      // A null root level raises only the handlers' threshold, not the logger's. Without a config
      // file, a lower level such as the default INFO is raised to WARNING. With a config file, a
      // level such as FINE is kept as is.
      if (l == null) {
        l = Level.WARNING;
      } else if (!configured && l.intValue() < Level.WARNING.intValue()) {
        l = Level.WARNING;
        logger.setLevel(l);
      }

      for (Handler h : handlers) {
        h.setLevel(l);
        logger.addHandler(h);
      }
    } catch (Exception quiet) {
      quiet.printStackTrace();
    }
  }

  private LogUtil() {
    // can not instantiate
  }

}
