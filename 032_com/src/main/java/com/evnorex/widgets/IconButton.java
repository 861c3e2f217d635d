package com.evnorex.widgets;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that shows an icon, without the look's button face.
 */
public class IconButton extends JButton {
    public IconButton(Icon icon) {
        super(icon);
        setContentAreaFilled(false);
        setFocusPainted(false);
    }
}
