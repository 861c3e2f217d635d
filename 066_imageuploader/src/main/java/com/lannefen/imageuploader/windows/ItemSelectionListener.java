package com.lannefen.imageuploader.windows;

import com.lannefen.imageuploader.ItemHolder;

import java.util.EventListener;

/** Follows the selection of the thumbnail list; paused while the folder tree changes folder. */
public interface ItemSelectionListener extends EventListener {

    void onItemSelected(ItemHolder item, boolean selected);

    void suspend();

    void resume();
}
