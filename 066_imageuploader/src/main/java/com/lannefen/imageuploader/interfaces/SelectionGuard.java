package com.lannefen.imageuploader.interfaces;

/** A list that knows whether the mouse is over one of its items. */
public interface SelectionGuard {

    boolean isOverItem();
}
