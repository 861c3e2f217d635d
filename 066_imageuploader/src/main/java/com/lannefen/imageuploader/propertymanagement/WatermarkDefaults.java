/*
 * Declares one Setting per watermark parameter, each fixing a default and how the string is read.
 * Colours parse hex with an optional #, numbers trim and parse as decimal, and flags become true
 * only for "true". Bad input falls back to the default.
 */
package com.lannefen.imageuploader.propertymanagement;

/** Defaults of WatermarkProperties and how each watermark parameter is read. */
public final class WatermarkDefaults {

    public static final Setting<String> font = Setting.text("Arial");
    public static final Setting<String> text = Setting.text("");
    public static final Setting<Integer> position = Setting.number(0);
    public static final Setting<Integer> size = Setting.number(12);
    public static final Setting<Integer> offsetX = Setting.number(0);
    public static final Setting<Integer> offsetY = Setting.number(0);
    public static final Setting<Integer> backgroundMarginWidth = Setting.number(0);
    public static final Setting<Integer> backgroundMarginHeight = Setting.number(0);
    public static final Setting<Integer> outlineWidth = Setting.number(1);
    /**
     * Colours are 0xRRGGBB with no alpha: white fill, with a black background and outline.
     */
    public static final Setting<Integer> fillColor = Setting.color(0xFFFFFF);
    public static final Setting<Integer> backgroundColor = Setting.color(0x000000);
    public static final Setting<Integer> outlineColor = Setting.color(0x000000);
    public static final Setting<String> style = Setting.text("");
    /**
     * Defaults to 100, with the same number parsing as the other numeric parameters.
     */
    public static final Setting<Integer> opacity = Setting.number(100);
    public static final Setting<Boolean> outline = Setting.flag(false);
    public static final Setting<Boolean> background = Setting.flag(false);
    /**
     * Only fill defaults to true, so outline and background stay off unless a parameter reads
     * "true".
     */
    public static final Setting<Boolean> fill = Setting.flag(true);

    private WatermarkDefaults() {
    }
}
