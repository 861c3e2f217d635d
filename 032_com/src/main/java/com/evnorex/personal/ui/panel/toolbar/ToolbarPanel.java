package com.evnorex.personal.ui.panel.toolbar;

import java.awt.Dimension;

import javax.swing.JPanel;

import com.evnorex.personal.ui.panel.NodePanel;

/**
 * The strip above a node panel's rows: it keeps what the panel shows (header, selection,
 * compact mode, icons, rows) and takes the width of the rows' content.
 */
public class ToolbarPanel extends JPanel {
    private final NodePanel panel;
    private boolean header;
    private boolean selected;
    private int compactMode;
    private boolean icons;
    private boolean rows;

    public ToolbarPanel(NodePanel panel) {
        this.panel = panel;
        setOpaque(false);
    }

    /** Whether the panel shows a header; redraws when asked. */
    public void setHeaderState(boolean enabled, boolean hasHeader, boolean redraw) {
        header = enabled && hasHeader;
        changed(redraw);
    }

    public void setSelectionState(boolean enabled, boolean selectable, boolean highlighted) {
        selected = enabled && selectable && highlighted;
        changed(true);
    }

    public void setCompactState(boolean enabled, int mode, boolean redraw) {
        compactMode = enabled ? mode : 0;
        changed(redraw);
    }

    public void setIconsState(boolean show, boolean redraw) {
        icons = show;
        changed(redraw);
    }

    public void setRowsState(boolean hasRows, boolean redraw) {
        rows = hasRows;
        changed(redraw);
    }

    /** Takes the width of the rows' content. */
    public void setContentWidth(int width) {
        setPreferredSize(new Dimension(Math.max(width, 0), getPreferredSize().height));
        changed(true);
    }

    private void changed(boolean redraw) {
        setBackground(selected ? panel.getBackground().darker() : panel.getBackground());
        setOpaque(selected);
        if (redraw) {
            revalidate();
            repaint();
        }
    }
}
