package com.lannefen.imageuploader.windows.uploadprogressdialog;

import java.awt.Dimension;

import javax.swing.JLabel;

/** A line of text in the upload progress dialog; a fixed size keeps long texts from resizing it. */
public class StatusLabel extends JLabel {
    static final long serialVersionUID = 1L;

    private Dimension fixedSize = null;

    public void setFixedSize(Dimension size) {
        fixedSize = size == null ? null : new Dimension(size);
    }

    public Dimension getPreferredSize() {
        return fixedSize != null ? new Dimension(fixedSize) : super.getPreferredSize();
    }
}
