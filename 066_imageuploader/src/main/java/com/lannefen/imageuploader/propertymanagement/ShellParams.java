/*
 * Declares the ShellComboBox parameters as shared constants: empty text by default, white 0xFFFFFF
 * background and zero padding.
 */
package com.lannefen.imageuploader.propertymanagement;

/** The parameters of the ShellComboBox applet. */
public final class ShellParams {

    public static final Setting<String> ADDITIONAL_FOLDER_NAVIGATOR = Setting.text("");
    public static final Setting<String> INIT_COMPLETE_LISTENER = Setting.text("");
    public static final Setting<Integer> BACKGROUND_COLOR = Setting.color(0xFFFFFF);
    public static final Setting<Integer> PADDING = Setting.number(0);

    private ShellParams() {
    }
}
