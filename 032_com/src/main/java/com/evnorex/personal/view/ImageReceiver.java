package com.evnorex.personal.view;

import java.awt.Image;

/**
 * Takes an image once it has been loaded.
 */
public interface ImageReceiver {
    void setImage(Image image);
}
