/*
 * Renders thumbnail entries for both JTable and JList, but hands back a view object that the
 * ItemHolder supplies for this renderer's kind rather than this label. Each call may first push
 * the cell's focus and selection into the holder. It then styles the view with the host
 * component's colors and font, sets its alignment and icon, and returns it for painting. Table
 * cells choose the view and its layout by the column's file-info type, while list cells always use
 * type 1.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Provides rendering of thumbnail list entries (either table cell or list cell).
 */
public final class ThumbCellRenderer extends JLabel implements ListCellRenderer, TableCellRenderer {

    /**
     * Serialization support.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Holds the kind of thumbnail rendering.
     */
    protected int kind;

    /**
     * Initializes a new instance of the ThumbCellRenderer class.
     * @param kind kind of the rendering
     */
    public ThumbCellRenderer(int kind) {
        super();
        // The kind goes to ItemHolder.getThumbView on every call, so one renderer instance always
        // asks for the same kind of view.
        this.kind = kind;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                         boolean hasFocus, int row, int column) {
        // Anything that is not an ItemHolder gets no component at all; the instanceof test on its
        // own already rejects null.
        if (value == null || !(value instanceof ItemHolder)) {
            return null;
        }

        if (!FeatureFlags.skipTableItemState) {
            // Only the type-1 column writes focus and selection into the holder, so the other
            // columns of the same row leave that state alone.
            if (ThumbTableModel.columnToFileInfoType(column) == 1) {
                ((ItemHolder)value).setHighlightInternal(hasFocus, false);
                ((ItemHolder)value).setExpandedInternal(isSelected, false);
            }
        }

        int type = ThumbTableModel.columnToFileInfoType(column);

        ThumbnailListItem thumb = ((ItemHolder)value).getThumbView(kind, type);

        // Colors are seeded from the table only while the view reports them unset, but background
        // and foreground are still overwritten on every call below.
        if (thumb.isColorsUnset()) {
            thumb.setColors(table.getSelectionBackground(), table.getSelectionForeground(),
                            table.getBackground(), table.getForeground());
        }

        thumb.setFont(table.getFont());

        if (isSelected) {
            thumb.setBackground(table.getSelectionBackground());
            thumb.setForeground(table.getSelectionForeground());
        } else {
            thumb.setBackground(table.getBackground());
            thumb.setForeground(table.getForeground());
        }

        thumb.setOpaque(true);

        if (type == 2) {
            thumb.setHorizontalAlignment(JLabel.RIGHT);
        } else {
            thumb.setHorizontalAlignment(JLabel.LEFT);
        }

        // Only type-1 columns get an icon. The holder's thumbnail is used, and the settings'
        // default icon fills in when it is null.
        if (type == 1) {
            // Show entry icon.
            Icon icon;
            icon = ((ItemHolder)value).getThumbnailIcon();
            if (icon == null) {
                icon = ((ItemHolder)value).getSettings().getIcons().defaultIcon;
            }
            thumb.setIcon(icon);
        }

        // The column's current width is passed as the text limit on every call, so resizing the
        // column takes effect at the next render.
        thumb.setMaxTextX(table.getColumnModel().getColumn(column).getWidth());

        return thumb;
    }

    public final Component getListCellRendererComponent(JList list, Object value,
                                                        int index, boolean isSelected, boolean cellHasFocus) {
        if (value == null || !(value instanceof ItemHolder)) {
            return null;
        }

        ((ItemHolder)value).setHighlightInternal(cellHasFocus, false);
        ((ItemHolder)value).setExpandedInternal(isSelected, false);

        ItemHolder holder = (ItemHolder)value;
        // List cells always ask for the type-1 view, which is the view the table uses for its icon
        // column.
        ThumbnailListItem thumb = holder.getThumbView(kind, 1);

        if (thumb.isColorsUnset()) {
            thumb.setColors(list.getSelectionBackground(), list.getSelectionForeground(),
                            list.getBackground(), list.getForeground());
        }

        thumb.setText(value.toString());
        thumb.setFont(list.getFont());

        if (isSelected) {
            // With this flag on and selection highlight disabled in the settings, a selected cell
            // gets no color change here and keeps whatever background and foreground the view last
            // had.
            if (FeatureFlags.conditionalListSelection) {
                if (!holder.getSettings().isSelectionHighlightDisabled()) {
                    thumb.setBackground(list.getSelectionBackground());
                    thumb.setForeground(list.getSelectionForeground());
                }
            } else {
                thumb.setBackground(list.getSelectionBackground());
                thumb.setForeground(list.getSelectionForeground());
            }
        } else {
            thumb.setBackground(list.getBackground());
            thumb.setForeground(list.getForeground());
        }

        thumb.setOpaque(true);

        thumb.setVerticalAlignment(JLabel.CENTER);

        // Kind 1 centers the text under the icon with an 8 px gap, kinds 0 and 2 are left aligned,
        // and any other kind keeps the alignment the view already had.
        switch (kind) {
        case 0:
            thumb.setHorizontalAlignment(JLabel.LEFT);
            break;
        case 1:
            thumb.setHorizontalAlignment(JLabel.CENTER);
            thumb.setVerticalTextPosition(JLabel.BOTTOM);
            thumb.setHorizontalTextPosition(JLabel.CENTER);
            thumb.setIconTextGap(8);
            break;
        case 2:
            thumb.setHorizontalAlignment(JLabel.LEFT);
            break;
        default:
            break;
        }

        // Show entry icon.
        Icon icon;
        // Unlike the table path, every list cell gets an icon, with the same fallback to the
        // default icon.
        icon = ((ItemHolder)value).getThumbnailIcon();
        if (icon == null) {
            icon = ((ItemHolder)value).getSettings().getIcons().defaultIcon;
        }
        thumb.setIcon(icon);

        // The holder's view is returned, not this label, so all the styling above lands on that
        // view.
        return thumb;
    }
}
