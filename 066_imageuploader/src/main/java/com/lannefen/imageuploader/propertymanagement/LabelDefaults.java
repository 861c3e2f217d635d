/*
 * Holds one shared Setting per label property as public constants. Text settings start empty,
 * numbers at zero and the colour at 0xFFFFFF. The private constructor keeps the class from being
 * instantiated.
 */
package com.lannefen.imageuploader.propertymanagement;

/** Defaults of LabelProperties (the settings of the Thumbnail applet). */
public final class LabelDefaults {

    public static final Setting<String> title = Setting.text("");
    public static final Setting<String> subtitle = Setting.text("");
    public static final Setting<String> description = Setting.text("");
    public static final Setting<Integer> size = Setting.number(0);
    public static final Setting<Integer> color = Setting.color(0xFFFFFF);
    public static final Setting<String> hint = Setting.text("");
    public static final Setting<Integer> weight = Setting.number(0);

    private LabelDefaults() {
    }
}
