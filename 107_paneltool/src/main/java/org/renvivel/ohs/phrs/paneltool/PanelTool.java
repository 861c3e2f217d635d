/*
 * Starts the panel tool. The constructor loads the panel and site configuration and sets up the
 * application wrapper, persistence configuration, object factory, a one-connection pool, the Phase
 * 1 database target and the look and feel. main then calls runPanel, which reads and checks the
 * -panel and -subpanel options and opens a PanelBrowser on that pair. A failure during setup or
 * argument checking ends the process with status 1.
 */
package org.renvivel.ohs.phrs.paneltool;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.renvivel.ohs.apps.OHSApplication;
import org.renvivel.ohs.core.utilities.ConnectionPool;
import org.renvivel.ohs.core.utilities.OHSConfig;
import org.renvivel.ohs.core.utilities.ObjectIOException;
import org.renvivel.ohs.dbase.phase1.Phase1SelectStmt;
import org.renvivel.ohs.dfs.ObjectFactory;
import org.renvivel.ohs.persistence.Config;
import org.renvivel.ohs.phrs.common.PhrsPersistCfg;

public class PanelTool extends OHSApplication {

  private static final String CONFIG_FILE_PANEL = "config/panel-db.cf";

  private static final String CONFIG_FILE_SITE = "config/site.cf";

  private static Logger stdlog_ = Logger.getLogger(PanelTool.class);

  // members specific to PanelTool launcher app.

  public final static Object [] PANELS = { "A", "B", "C", "D"};
  /**
   * Both arrays are the allowed values checked in runPanel and the choices handed to PanelBrowser;
   * entries are compared as strings.
   */
  public final static Object [] SUBPANELS = { "1", "2"};


  /**
   * The configuration files must load before app.init, because the window title reads the server
   * and database names from them. An exception while loading them, or in the later setup block, is
   * logged and exits with status 1.
   */
  PanelTool() {

    OHSApplication app = OHSApplication.getApplication();
    OHSConfig cfg = OHSConfig.getInstance();
    try {
      cfg.loadConfigFile(CONFIG_FILE_PANEL);
      cfg.loadConfigFile(CONFIG_FILE_SITE);
    }
    catch (Exception e) {
      stdlog_.error("Error in config file ", e);
      System.exit(1);
    }

    // Initialise the main GUI wrapper
    //
    app.init("OPC Panel Tool", "PanelTool", 
        PanelToolVersion.getVersion() + "  " + 
        cfg.getValue("phrs.database.server") + "/" +
        cfg.getValue("phrs.phase1.database")
    );

    // Initialise the configuration
    //
    try {
      Config.setCfg(new PhrsPersistCfg());
      initialiseStorage();
      ObjectFactory.setFactory (new ObjectFactory());

      setupConnectionPool();

      // define the database pointed at
      Phase1SelectStmt.defineTableDb (
          cfg.getValue("phrs.phase1.database"),
          cfg.getValue("phrs.phase1.owner"));
    }
    catch (Exception e) {
      stdlog_.error("Error in config file", e);
      System.exit(1);
    }

    setLookAndFeel();
    setDefaultGUIResources();
  }

  public static void main (final String [] argv) {
    PanelTool panel_tool = new PanelTool();
    panel_tool.runPanel(argv);
  }

  public void runPanel (final String [] argv) {
    int argc = argv.length;
    String panel = "#";
    String sub_panel = "#";
    String msg = "Usage: " + OHSApplication.getShortName() + 
        " -panel panel -subpanel subpanel";

    // process arguments
    if( argc == 4) {
      // With exactly four arguments the flags may come in either order, and stopping at index 2
      // keeps argv[i+1] in range. The panel is upper-cased but the sub-panel is not, so "-panel b
      // -subpanel 2" gives B and 2.
      for( int i=0; i < 3; ++i) {
        if( argv[i].equals("-panel")) {
          panel = (argv[i+1]).toUpperCase();
        }
        if( argv[i].equals("-subpanel")) {
          sub_panel = argv[i+1];
        }
      }
    }
    else {
      // Any other argument count logs the usage and falls back to panel A, sub-panel 1, which
      // always passes the check below.
      stdlog_.warn(msg);
      panel = "A";
      sub_panel = "1";
    }

    // verify arguments are valid panels and subpanels
    int bad_arg1 = 1;
    // A flag that never appeared keeps its "#" placeholder, which matches no entry, so the check
    // below exits with status 1.
    int bad_arg2 = 1;
    int ii = 0;
    while( ii < PANELS.length) {
      if( panel.equals((String) PANELS[ii])) {
        bad_arg1 = 0;
        break;
      }
      ++ii;
    }

    ii = 0;
    while( ii < SUBPANELS.length) {
      if( sub_panel.equals((String) SUBPANELS[ii])) {
        bad_arg2 = 0;
        break;
      }
      ++ii;
    }

    if( bad_arg1 != 0 || bad_arg2 != 0) {
      stdlog_.debug("Invalid arguments: " +
                    argv[0] + " " + argv[1] + " " + argv[2] + " " + argv[3]);      stdlog_.debug(msg);       System.exit(1);
    }
    // finished argument checking

    PanelBrowser panel_browser = new PanelBrowser(PANELS, SUBPANELS);

    panel_browser.setPanel(panel);
    panel_browser.setSubPanel(sub_panel);
    panel_browser.pack();
    panel_browser.setVisible(true);
  }



  /**
   * Initialise storage (where object persistence is stored).
   */
  private static void initialiseStorage() throws ObjectIOException {
  }

  // Ensure we have the default ConnectionPool configuration
  private void setupConnectionPool() {
    // Asks for a pool of one connection. setInitProperties returns false when the pool is already
    // in use; these values are then ignored and only an error is logged.
    Properties props = new Properties();
    props.put("conn.pool.size","1");
    props.put("conn.pool.timeout","60");
    props.put("conn.pool.reopen","T");
    if (!ConnectionPool.setInitProperties(props)) {
      stdlog_.error("Warning: init properties ignored, connection pool already in use.");
    }
  }


  /**
   * Looks a class up by name and turns ClassNotFoundException into NoClassDefFoundError.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
