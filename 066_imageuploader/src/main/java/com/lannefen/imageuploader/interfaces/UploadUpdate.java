package com.lannefen.imageuploader.interfaces;

import com.lannefen.imageuploader.ItemHolder;

/** Sent before a block is uploaded: a listener may change the path the block is sent to. */
public interface UploadUpdate extends UploaderEvent {

    String getPathValue();

    void setPathValue(String value);

    ItemHolder[] getItemHolders();
}
