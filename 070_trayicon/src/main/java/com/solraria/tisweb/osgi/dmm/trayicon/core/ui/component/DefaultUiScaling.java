/*
 * A stateless singleton: frame and dialog sizing both go through one check. The minimum size is
 * always set, and the up-scaled size is used only if both its width and its height fit the bounds
 * of the window's current screen.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.component;

import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.UiScaling;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Sizes a window for the screen it stands on: the up-scaled size where that screen holds it,
 * else the minimum size.
 */
public class DefaultUiScaling implements UiScaling {
    private static final DefaultUiScaling INSTANCE = new DefaultUiScaling();

    private DefaultUiScaling() {
    }

    public static DefaultUiScaling getInstance() {
        return INSTANCE;
    }

    @Override
    public void scaleJFrame(JFrame jFrame, Dimension minimumDefaultSize, Dimension upScaledSize) {
        scale(jFrame, minimumDefaultSize, upScaledSize);
    }

    @Override
    public JDialog scaleJDialog(JDialog jDialog, Dimension minimumDefaultSize, Dimension upScaledSize) {
        scale(jDialog, minimumDefaultSize, upScaledSize);
        return jDialog;
    }

    private void scale(Window window, Dimension minimumDefaultSize, Dimension upScaledSize) {
        // Uses the window's present graphics configuration, so the window should be on its target
        // screen before scaling. For example, 1600×1000 fits a 1920×1080 screen, while a 1366×768
        // screen gets the minimum size.
        Rectangle screen = window.getGraphicsConfiguration().getBounds();
        boolean fits = upScaledSize.width <= screen.width && upScaledSize.height <= screen.height;
        window.setMinimumSize(minimumDefaultSize);
        window.setSize(fits ? upScaledSize : minimumDefaultSize);
    }
}
