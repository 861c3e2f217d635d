package org.branovio._0._2;

import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JDialog;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A window of the client coloured by the theme: its size, title and a title bar at its top.
 */
public class ThemedDialog extends JDialog {

    private final Optional<PanelWidget> titleBar;

    public ThemedDialog(Optional<Rectangle> bounds, Optional<ColorGroup> background) {
        this(bounds, Optional.empty(), background);
    }

    /** A window that stays above the others while it is shown. */
    public ThemedDialog(Optional<Rectangle> bounds, Optional<String> title, Optional<ColorGroup> background, boolean alwaysOnTop) {
        this(bounds, title, background);
        setAlwaysOnTop(alwaysOnTop);
    }

    public ThemedDialog(Optional<Rectangle> bounds, Optional<String> title, Optional<ColorGroup> background) {
        bounds.ifPresent(rectangle -> setBounds(rectangle));
        title.ifPresent(this::setTitle);
        ThemedWidget.bind(getContentPane(), background);
        PanelWidget bar = new PanelWidget(background);
        bar.setBounds(0, 0, bounds.map(rectangle -> rectangle.width).orElse(0), 25);
        add(bar);
        titleBar = Optional.of(bar);
    }

    /** The title bar. */
    public Optional<PanelWidget> getTitleBar() {
        return titleBar;
    }
}
