package org.renvivel.ohs.persistence;

/**
 * The persistence settings in force, set once by the application.
 */
public abstract class Config {

  private static Config cfg_;

  public static void setCfg(Config cfg) {
    cfg_ = cfg;
  }

  public static Config getCfg() {
    return cfg_;
  }

  /** @return the row id in its table of an object's unique id */
  public abstract long uniqueToTableId(long uniqueId);
}
