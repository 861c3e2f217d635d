package com.lannefen.imageuploader.interfaces;

import com.lannefen.imageuploader.ItemHolder;

/** Is told when an item changes and when the loaders of its images must start again. */
public interface ItemHolderListener {

    void itemHolderChanged(ItemHolder item, int changeMask);

    void restartLoaders(ItemHolder item, int threadMask);
}
