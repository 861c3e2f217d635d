/*
 * Holds two text Settings, both empty by default; the private constructor prevents instances.
 */
package com.lannefen.imageuploader.propertymanagement;

/** The parameters of the UploadPane applet. */
public final class PropertyConverters {

    public static final Setting<String> PARENT_CONTROL_NAME = Setting.text("");
    public static final Setting<String> INIT_COMPLETE_LISTENER = Setting.text("");

    private PropertyConverters() {
    }
}
