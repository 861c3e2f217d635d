package org.branovio.api.methods.widget;

import org.branovio.api.wrappers.widgets.WidgetChild;

/**
 * The game's open interfaces. Stand-in: the game applet and its hooks are not rebuilt, so no interface is open.
 */
public class Widgets {

    public Widget getWidget(int id) {
        return null;
    }

    public WidgetChild getWidgetChild(int widgetId, int childId) {
        Widget widget = getWidget(widgetId);
        return widget == null ? null : widget.getChild(childId);
    }
}
