package com.lannefen.imageuploader.propertymanagement;

import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.windows.ThumbnailListPanel;
import com.lannefen.imageuploader.windows.thumblist.DetailThumbView;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.JOptionPane;

/**
 * What the settings know of the uploader that runs them: the component that owns its dialogs,
 * its background image, the list that shows its items and the view that draws an empty list.
 */
public class UploaderContext {

    /** The uploader that owns the dialogs; this one. */
    public final UploaderContext owner = this;

    /** The uploader's main window; this one. */
    public final UploaderContext mainWindow = this;

    public ThumbnailListPanel mainView;

    public DetailThumbView view;

    /** The pane that shows the thumbnails, repainted when a description changes. */
    public Component thumbnailPane;

    private int descriptionEditorWidth = 300;

    private int descriptionEditorHeight = 200;

    private final Component parent;

    private Image backgroundImage;

    public UploaderContext(final Component parent) {
        this.parent = parent;
    }

    public Component getParentComponent() {
        return parent;
    }

    public Frame getOwnerFrame() {
        return JOptionPane.getFrameForComponent(parent);
    }

    public Font getFont() {
        return parent == null ? null : parent.getFont();
    }

    public int getDescriptionEditorWidth() {
        return descriptionEditorWidth;
    }

    public int getDescriptionEditorHeight() {
        return descriptionEditorHeight;
    }

    /** The uploader's events for its page; this one. */
    public UploaderContext getEventManager() {
        return this;
    }

    /**
     * A download's status for the page: its code, state, address and local file. No page hosts
     * the uploader any more, so the event goes to the debug output.
     */
    public void fireDownloadEvent(long code, long state, String url, String path) {
        ImageTools.debugLog("Download event " + code + ", state " + state + ": " + url + " -> " + path);
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(final Image value) {
        backgroundImage = value;
    }
}
