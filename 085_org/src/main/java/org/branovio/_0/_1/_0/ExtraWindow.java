package org.branovio._0._1._0;

import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._2.ThemedDialog;

/**
 * A window that the menu opens; its content is not in the fragment, so it opens empty.
 */
public class ExtraWindow extends ThemedDialog {

    public ExtraWindow() {
        super(Optional.of(new Rectangle(0, 0, 300, 200)), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
    }
}
