/*
 * One component serves every row. getListCellRendererComponent stores the row and whether it is
 * selected, and paintComponent draws column 0 in bold and column 4 in small plain type, in the
 * list's colours. setRows sets the row size from the widest text, and setSize widens it to fit the
 * list. attach must be called before painting, since the colours come from the list.
 */
package com.evnorex.personal.view.filelist;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Draws a row of a file list: the name above, the secondary text (where the file lies) below.
 * All rows have one size, wide enough for the longest text.
 */
public class FileRowRenderer extends JComponent implements ListCellRenderer<Object> {
    static final Font nameFont = UIManager.getFont("Label.font").deriveFont(Font.BOLD);
    static final Font metaFont = UIManager.getFont("Label.font").deriveFont(Font.PLAIN, 10f);
    private static final int PAD = 4;

    /**
     * One size shared by every row; its height is 0 until setRows runs.
     */
    final Dimension rowSize = new Dimension(FileList.MIN_ROW_WIDTH, 0);
    final Rectangle nameBounds = new Rectangle();
    final Rectangle metaBounds = new Rectangle();
    private FileList list;
    private String[] row;
    private boolean selected;

    /** Takes the list it draws for. */
    void attach(FileList list) {
        this.list = list;
    }

    /** Sizes the rows for their texts. */
    void setRows(String[][] rows) {
        FontMetrics names = getFontMetrics(nameFont);
        FontMetrics metas = getFontMetrics(metaFont);
        int width = FileList.MIN_ROW_WIDTH;
        for (String[] each : rows) {
            // The width is the wider of the name and the second line plus PAD on both sides, and
            // never below the minimum: a 200-pixel name gives 208.
            width = Math.max(width, Math.max(names.stringWidth(each[0]), metas.stringWidth(each[4])) + 2 * PAD);
        }
        nameBounds.setBounds(PAD, PAD, width - 2 * PAD, names.getHeight());
        // The second line starts right under the name. The row height is PAD, plus the name
        // height, plus the second line's height, plus PAD.
        metaBounds.setBounds(PAD, nameBounds.y + nameBounds.height, width - 2 * PAD, metas.getHeight());
        rowSize.setSize(width, metaBounds.y + metaBounds.height + PAD);
    }

    /** Takes the width that the list was given. */
    @Override
    public void setSize(Dimension size) {
        // Only the width follows the list, and it never drops below the minimum; the height stays
        // as setRows left it. super is not called, so the component's own bounds are not changed
        // here.
        rowSize.width = Math.max(size.width, FileList.MIN_ROW_WIDTH);
        nameBounds.width = rowSize.width - 2 * PAD;
        metaBounds.width = rowSize.width - 2 * PAD;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        row = (String[]) value;
        selected = isSelected;
        setPreferredSize(rowSize);
        return this;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(selected ? list.getSelectionBackground() : list.getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(selected ? list.getSelectionForeground() : list.getForeground());
        g.setFont(nameFont);
        // drawString takes the baseline, so the font's ascent is added to the top of the box.
        g.drawString(row[0], nameBounds.x, nameBounds.y + g.getFontMetrics().getAscent());
        g.setFont(metaFont);
        g.drawString(row[4], metaBounds.x, metaBounds.y + g.getFontMetrics().getAscent());
    }
}
