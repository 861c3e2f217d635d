/*
 * Draws each path item of the combo with its folder's system display name and icon, using the
 * absolute path when the name is empty, and indents it by its depth in pixels. Other values keep
 * the default list cell look.
 */
package com.lannefen.imageuploader.windows.shellcombobox;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.filechooser.FileSystemView;

/** Shows a folder of the path combo with its system name and icon, indented by its depth. */
public class PathComboRenderer extends DefaultListCellRenderer {
    static final long serialVersionUID = 1L;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        if (value instanceof PathItem) {
            PathItem item = (PathItem) value;
            FileSystemView view = FileSystemView.getFileSystemView();
            String name = view.getSystemDisplayName(item.getFile());
            setText(name == null || name.length() == 0 ? item.getPath() : name);
            setIcon(view.getSystemIcon(item.getFile()));
            // Index -1 is the combo's closed box showing the selection, which is drawn without
            // indent; rows of the open list are indented by depth.
            setBorder(BorderFactory.createEmptyBorder(0, index < 0 ? 0 : item.getDepth(), 0, 0));
        }
        return this;
    }
}
