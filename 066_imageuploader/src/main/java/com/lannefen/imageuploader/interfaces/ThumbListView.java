package com.lannefen.imageuploader.interfaces;

/**
 * A list that shows items as thumbnails (the thumbnail list). The class
 * windows.thumblist.ThumbListView is one item's view in such a list, not the list itself.
 */
public interface ThumbListView {
}
