package org.branovio.api.utilities;

/**
 * Contains constants used around Branovio API
 */
public final class Constants {

    /**
     * A flag
     */
    public static final boolean FLAG = false;

    /**
     * Large limit
     */
    public static final int LIMIT_LARGE = 15 * 100;

    /**
     * Small limit
     */
    public static final int LIMIT_SMALL = 6 * 100;

    /**
     * Count parameter
     */
    public static final int COUNT_A = 7;

    /**
     * Count parameter
     */
    public static final int COUNT_B = 4;

    /**
     * Count parameter
     */
    public static final int COUNT_C = 4;

    /**
     * Prevent construction
     */
    private Constants() {

    }
}
