package org.branovio._0._1._0;

import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._1.MainFrame;
import org.branovio._0._2.ThemedDialog;

/**
 * A window of the main window, made hidden at the start; its content is not in the fragment.
 */
public class HiddenWindow extends ThemedDialog {

    public HiddenWindow(MainFrame frame) {
        super(Optional.of(new Rectangle(0, 0, 300, 200)), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        setLocationRelativeTo(frame);
    }
}
