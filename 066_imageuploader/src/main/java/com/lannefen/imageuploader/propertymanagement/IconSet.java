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
}
