/*
 * Groups the thumbnail icons as public fields with no methods, so callers read and assign them
 * directly. Every field stays null until other code assigns it.
 */
package com.lannefen.imageuploader.propertymanagement;

import javax.swing.Icon;

/** The icons the thumbnail views draw; null where none is set. */
public final class IconSet {

    public Icon defaultIcon;
    public Icon checkBoxIcon;
    public Icon checkBoxHoverIcon;
    public Icon radioIcon;
    public Icon radioHoverIcon;
    public Icon topButtonIcon;
    public Icon topButtonHoverIcon;
    public Icon bottomButtonIcon;
    public Icon placeholderIcon;
    public Icon leftButtonIcon;
    public Icon leftButtonHoverIcon;
    public Icon rightButtonIcon;
    public Icon rightButtonHoverIcon;
    public Icon adjustIcon;
    public Icon badgeIcon;
    public Icon badgeHoverIcon;
}
