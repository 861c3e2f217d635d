/*
 * Sizes a frame or a dialog, given a minimum size and a larger up-scaled size; DefaultUiScaling
 * chooses between them by screen size.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;

public interface UiScaling {

    void scaleJFrame(JFrame jFrame, Dimension minimumDefaultSize, Dimension upScaledSize);

    JDialog scaleJDialog(JDialog jDialog, Dimension minimumDefaultSize, Dimension upScaledSize);
}
