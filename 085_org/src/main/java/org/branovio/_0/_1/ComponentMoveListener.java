/*
 * Keeps the owner's side window and the shared left-panel and left-bar bounds aligned with the
 * component as it moves. The new location is shifted down by the middle bar's y offset before it
 * is applied.
 */
package org.branovio._0._1;

import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.branovio._0._1._3._0._0.SideWindow;

class ComponentMoveListener extends ComponentAdapter {

    final MainFrame owner;

    ComponentMoveListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void componentMoved(ComponentEvent event) {
        super.componentMoved(event);
        Point location = event.getComponent().getLocation();
        // getLocation returns a copy, so this offset does not move the component itself; with
        // default heights the shift is 25 pixels.
        location.setLocation(location.x,location.y+Layout.middleBarBounds.y);
        this.owner.sideWindow.ifPresent(window -> moveTo(location, window));
        Layout.leftPanelBounds.setLocation(location);
        Layout.leftBarBounds.setLocation(location);
    }

    private static void moveTo(Point location, SideWindow window) {
        window.setLocation(location);
    }
}
