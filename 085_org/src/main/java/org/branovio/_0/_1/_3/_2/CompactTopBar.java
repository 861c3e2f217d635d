package org.branovio._0._1._3._2;

import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._1.MainFrame;

/**
 * The compact window's top bar: the same bar, with no menu and no side window beside it.
 */
public class CompactTopBar extends TopBar {

    public CompactTopBar(Optional<Rectangle> bounds, Optional<MainFrame> frame) {
        super(bounds, frame);
    }
}
