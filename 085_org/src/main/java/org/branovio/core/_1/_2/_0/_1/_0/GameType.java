package org.branovio.core._1._2._0._1._0;

import java.io.File;

/**
 * The game whose cache the client reads, and the folder its cache lies in: -Dcache.dir=, else ~/cache.
 */
public enum GameType {
    OLD_SCHOOL;

    /** The cache's folder, ending with the separator. */
    public String getDirectory() {
        String directory = System.getProperty("cache.dir", System.getProperty("user.home") + File.separator + "cache");
        return directory.endsWith(File.separator) ? directory : directory + File.separator;
    }
}
