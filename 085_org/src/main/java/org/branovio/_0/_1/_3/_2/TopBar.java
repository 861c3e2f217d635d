package org.branovio._0._1._3._2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Optional;

import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;

/**
 * The main window's top bar, in the given bounds: it holds the menu bar, and dragging it moves the window.
 */
public class TopBar extends PanelWidget {
    private final Optional<MainFrame> frame;
    private Point grab;

    public TopBar(Optional<Rectangle> bounds, Optional<MainFrame> frame) {
        super(org.branovio._0._1._2._0.ThemeColor.MENU_BAR.getColorGroup());
        this.frame = frame;
        setLayout(null);
        bounds.ifPresent(this::setBounds);
        bounds.map(Rectangle::getSize).ifPresent(this::setPreferredSize);
        addMouseListener(this);
        addMouseMotionListener(this);
        new org.branovio._0._1._3._2._0.MenuBar().install(this);
    }

    @Override
    public void mousePressed(MouseEvent event) {
        grab = event.getPoint();
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        if (grab != null) {
            frame.ifPresent(window -> window.setLocation(event.getXOnScreen() - grab.x, event.getYOnScreen() - grab.y));
        }
    }
}
