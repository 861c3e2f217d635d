package com.lannefen.imageuploader.itemholdermanagement;

import com.lannefen.imageuploader.ItemHolder;

/**
 * A file found in a selected folder. Its description is its path below the selected folder, and
 * it is uploaded under that name.
 */
public class FileItem extends NestedItemHolder {

    private String description = null;

    public FileItem(ItemHolder item) {
        super(item);
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getDisplayFileName() {
        return description != null ? description : super.getDisplayFileName();
    }
}
