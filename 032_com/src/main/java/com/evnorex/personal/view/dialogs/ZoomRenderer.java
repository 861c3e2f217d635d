/*
 * Draws each value as its text followed by a percent sign, so "120" shows as "120%"; everything
 * else is as the default renderer draws it.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows a size in per cent. */
final class ZoomRenderer extends DefaultListCellRenderer {
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focused) {
        return super.getListCellRendererComponent(list, value + "%", index, selected, focused);
    }
}
