package org.renvivel.ohs.apps;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Base of the desktop applications: the one running application, its title, short name and
 * version line, and the look of its windows. Creating an application makes it the current one.
 */
public class OHSApplication {

  private static Logger stdlog_ = Logger.getLogger(OHSApplication.class);

  private static OHSApplication application_;

  private String title_ = "";
  private String shortName_ = "";
  private String versionInfo_ = "";

  protected OHSApplication() {
    application_ = this;
  }

  /** @return the running application, a plain one if none was created */
  public static OHSApplication getApplication() {
    if (application_ == null) {
      new OHSApplication();
    }
    return application_;
  }

  public void init(String title, String shortName, String versionInfo) {
    title_ = title;
    shortName_ = shortName;
    versionInfo_ = versionInfo;
    stdlog_.info(title + " " + versionInfo);
  }

  public static String getShortName() {
    return getApplication().shortName_;
  }

  /** @return the title followed by the version line, for window titles */
  public static String getFullTitle() {
    OHSApplication app = getApplication();
    return app.title_ + "  " + app.versionInfo_;
  }

  /** Uses the system's look and feel where there is one. */
  protected void setLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      stdlog_.warn("Look and feel not set", e);
    }
  }

  /** Tool tips show at once and stay up long enough to read. */
  protected void setDefaultGUIResources() {
    ToolTipManager.sharedInstance().setInitialDelay(0);
    ToolTipManager.sharedInstance().setDismissDelay(20000);
  }
}
