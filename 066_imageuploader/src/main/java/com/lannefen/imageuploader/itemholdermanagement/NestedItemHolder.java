package com.lannefen.imageuploader.itemholdermanagement;

import com.lannefen.imageuploader.ItemHolder;

/** An item inside a folder item; it knows the folder it came from. */
public class NestedItemHolder extends ItemHolder {

    protected ItemHolder parentItem = null;

    public NestedItemHolder(ItemHolder item) {
        super(item);
    }

    /** The folder tells each of its children that it holds them. */
    public void onChildChanged(ItemHolder parent) {
        parentItem = parent;
    }

    public ItemHolder getParentItem() {
        return parentItem;
    }
}
