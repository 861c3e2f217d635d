package org.branovio._0._2;

import java.awt.event.MouseEvent;
import java.util.Optional;

import javax.swing.JPanel;
import javax.swing.event.MouseInputListener;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A panel coloured by the theme: its background (and text) colour groups. It also takes the mouse events of
 * the components it hosts, and ignores them unless it handles them.
 */
public class PanelWidget extends JPanel implements ThemedWidget, MouseInputListener {
    private final Optional<ColorGroup> background;

    /** A panel outside the theme. */
    public PanelWidget() {
        this(Optional.empty());
    }

    public PanelWidget(Optional<ColorGroup> background) {
        this(background, Optional.empty());
    }

    public PanelWidget(Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        this.background = background;
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }

    @Override
    public void mouseClicked(MouseEvent event) {
    }

    @Override
    public void mousePressed(MouseEvent event) {
    }

    @Override
    public void mouseReleased(MouseEvent event) {
    }

    @Override
    public void mouseEntered(MouseEvent event) {
    }

    @Override
    public void mouseExited(MouseEvent event) {
    }

    @Override
    public void mouseDragged(MouseEvent event) {
    }

    @Override
    public void mouseMoved(MouseEvent event) {
    }

    /** The colour group of the background. */
    public Optional<ColorGroup> getBackgroundGroup() {
        return background;
    }
}
