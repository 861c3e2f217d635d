package com.talnolio.liverebel.util;

/**
 * Various LiveRebel-specific constants that might
 * be useful for third-party developers, e.g. in case
 * you write extensions for LiveRebel.
 * 
 */
public interface LRConstants {

  /**
   * Separate class for holding layout constants
   * because otherwise they might be mixed with
   * other strings, e.g. in case of static imports.
   */
  static interface Layout {
    
    /**
     * Path of LiveRebel files within the war archive.
     */
    public static final String LIVEREBEL_DIR_PATH = "liverebel";

    /**
     * Path to the LiveRebel directory within exploded application.
     */
    public static final String WEBINF_LIVEREBEL_DIR_PATH = "WEB-INF/liverebel";

    /**
     * Name of the directory with files to be expanded
     * into the application directory on deployment.
     */
    public static final String LR_EXPAND_DIR_NAME = "expand";
    
    /**
     * Path to the directory with files to be expanded
     * into the application directory on deployment
     * within the war archive.
     */
    public static final String LR_EXPAND_DIR = LIVEREBEL_DIR_PATH + "/" + LR_EXPAND_DIR_NAME;
    
    /**
     * Path to the directory with files to be expanded
     * into the application directory on deployment
     * within the exploded application directory.
     */
    public static final String WEBINF_LR_EXPAND_DIR = WEBINF_LIVEREBEL_DIR_PATH + "/" + LR_EXPAND_DIR_NAME;

  }

  /**
   * Name of the properties file with configuration info, and the keys stored in it.
   */
  static interface ConfInfoFile {
    
    public static final String CONF_INFO_FILE_NAME = "confInfo.properties";
    
    public static final String CONF_INFO_PROP_CREATED = "created";
    /**
     * Derived key: "created" + "Text" gives "createdText", so changing CONF_INFO_PROP_CREATED
     * renames both keys.
     */
    public static final String CONF_INFO_PROP_CREATED_TEXT = CONF_INFO_PROP_CREATED + "Text";

    public static final String CONF_INFO_PROP_CHECKSUM = "checksumMD5";
    
  }
  
}
