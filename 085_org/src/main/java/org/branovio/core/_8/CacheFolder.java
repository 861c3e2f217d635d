package org.branovio.core._8;

import org.branovio.core._1._2._0._1._0.GameType;

/**
 * The owner of the client's cache files: the folder they lie in.
 */
public class CacheFolder {
    /** The cache's folder, ending with the separator. */
    public String getDirectory() {
        return GameType.OLD_SCHOOL.getDirectory();
    }
}
