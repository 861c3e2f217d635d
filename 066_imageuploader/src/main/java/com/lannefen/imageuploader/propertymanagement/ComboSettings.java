/*
 * Holds the four settings of the ShellComboBox applet as plain mutable fields. Each field starts
 * from the default that ShellParams gives for the parameter of the same name. The setters store
 * values as given, with no check, so a reader gets the last value set, or else that default.
 */
package com.lannefen.imageuploader.propertymanagement;

/** The settings of the ShellComboBox applet. */
public final class ComboSettings {

    private String additionalFolderNavigator = ShellParams.ADDITIONAL_FOLDER_NAVIGATOR.defaultValue();
    private String initCompleteListener = ShellParams.INIT_COMPLETE_LISTENER.defaultValue();
    /**
     * The colour is kept as a plain int here, not as a Color object.
     */
    private int backgroundColor = ShellParams.BACKGROUND_COLOR.defaultValue();
    private int padding = ShellParams.PADDING.defaultValue();

    public void setAdditionalFolderNavigator(final String value) {
        additionalFolderNavigator = value;
    }

    public String getAdditionalFolderNavigator() {
        return additionalFolderNavigator;
    }

    public void setInitCompleteListener(final String value) {
        initCompleteListener = value;
    }

    public String getInitCompleteListener() {
        return initCompleteListener;
    }

    public void setBackgroundColor(final int value) {
        backgroundColor = value;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setPadding(final int value) {
        padding = value;
    }

    public int getPadding() {
        return padding;
    }
}
