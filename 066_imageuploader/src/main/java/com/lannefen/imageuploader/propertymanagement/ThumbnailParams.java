/*
 * Declares the Thumbnail parameters as shared Setting constants. Text values default to empty,
 * INDEX and VIEW to 0, and the background to white 0xFFFFFF.
 */
package com.lannefen.imageuploader.propertymanagement;

/** The parameters of the Thumbnail applet. */
public final class ThumbnailParams {

    public static final Setting<String> PARENT_CONTROL_NAME = Setting.text("");
    public static final Setting<String> FILE_NAME = Setting.text("");
    public static final Setting<String> INIT_COMPLETE_LISTENER = Setting.text("");
    /**
     * Blank or non-numeric input also gives 0, so it reads the same as an explicit index of 0.
     */
    public static final Setting<Integer> INDEX = Setting.number(0);
    public static final Setting<String> GUID = Setting.text("");
    public static final Setting<Integer> VIEW = Setting.number(0);
    public static final Setting<Integer> BACKGROUND_COLOR = Setting.color(0xFFFFFF);

    private ThumbnailParams() {
    }
}
