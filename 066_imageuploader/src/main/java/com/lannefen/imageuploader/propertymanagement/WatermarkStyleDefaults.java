/*
 * Holds compile-time constants, all false; unlike WatermarkDefaults, these are not Settings and
 * parse nothing.
 */
package com.lannefen.imageuploader.propertymanagement;

/** Default font style of a watermark. */
public final class WatermarkStyleDefaults {

    public static final boolean bold = false;
    public static final boolean italic = false;
    public static final boolean underlined = false;

    private WatermarkStyleDefaults() {
    }
}
