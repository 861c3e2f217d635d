package com.lannefen.imageuploader.windows.shellcombobox;

import javax.swing.DefaultComboBoxModel;

/** The folders of the path combo. */
public class PathComboModel extends DefaultComboBoxModel {
    static final long serialVersionUID = 1L;

    /** Selects the item without telling the combo's listeners of a user choice; null is ignored. */
    public void selectPathItem(PathItem item) {
        if (item != null)
            setSelectedItem(item);
    }
}
