package com.lannefen.imageuploader.interfaces;

import java.awt.Container;

/** The uploader that shows an UploadPane's content in its own window. */
public interface PaneHost {

    void attachPane(Container pane);

    void detachPane();

    void resizePane(int width, int height);
}
