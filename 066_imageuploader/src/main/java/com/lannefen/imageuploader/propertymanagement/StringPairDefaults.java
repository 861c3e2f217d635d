/*
 * Both are text settings defaulting to empty, and parse passes non-empty input through unchanged.
 */
package com.lannefen.imageuploader.propertymanagement;

/** Defaults of StringPair. */
public final class StringPairDefaults {

    public static final Setting<String> primary = Setting.text("");
    public static final Setting<String> secondary = Setting.text("");

    private StringPairDefaults() {
    }
}
